/*
 * Captures the generic type of a TClassification list so Gson can decode stored output.
 */
package app.classify;

import com.velrevel.demo.entity.network.TClassification;

import java.util.ArrayList;

import typetoken.TypeToken;

public final class ClassificationListToken extends TypeToken<ArrayList<TClassification>> {
}
