/*
 * Declares fifteen abstract methods, thirteen with single-letter names plus
 * clearConditionalUserProperty and setDataCollectionEnabled, over origins, names, bundles and
 * values; nothing here holds state or fixes an order, only the signatures an implementation must
 * supply.
 */
package q3;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The measurement calls that f5.a_2 offers (the measurement SDK's scion interface). */
public interface m6_2 {
    List<Bundle> a(String origin, String name);

    int b(String origin);

    Map<String, Object> c(String origin, String name, boolean includeInternal);

    void clearConditionalUserProperty(String origin, String name, Bundle bundle);

    String d();

    String e();

    void f(Bundle bundle);

    String g();

    void h(String userId);

    long i();

    String j();

    void k(String milliseconds);

    void l(String origin, String name, Bundle params);

    void m(String origin, String name, Object value);

    void setDataCollectionEnabled(boolean enabled);
}
