package app.classify;

import com.velrevel.demo.entity.network.TDetection;

import java.util.ArrayList;

import typetoken.TypeCapture;

/**
 * Captures ArrayList<TDetection> as a runtime Type so JSON can be read into a typed list.
 */
public final class DetectionListToken extends TypeCapture<ArrayList<TDetection>> {
}
