/*
 * Captures the generic type of a TDetection list so Gson can decode stored output.
 */
package app.classify;

import com.velrevel.demo.entity.network.TDetection;

import java.util.ArrayList;

import typetoken.TypeToken;

public final class DetectionListToken extends TypeToken<ArrayList<TDetection>> {
}
