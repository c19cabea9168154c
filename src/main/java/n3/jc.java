/*
 * Declares fifteen abstract methods with single-letter names over origins, names, bundles, strings
 * and a boolean; the interface holds no state and fixes no call order, so all behaviour comes from
 * its implementations.
 */
package n3;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The measurement proxy that f5.a_2 forwards to (the measurement SDK's internal client). */
public interface jc {
    void a(String userId);

    void b(String origin, String name, Bundle bundle);

    void c(String milliseconds);

    long d();

    List<Bundle> e(String origin, String name);

    String f();

    String g();

    String h();

    int i(String origin);

    Map<String, Object> j(String origin, String name, boolean includeInternal);

    void k(String origin, String name, Bundle params);

    void l(Bundle bundle);

    void n(boolean enabled);

    void o(String origin, String name, Object value);

    String Q();
}
