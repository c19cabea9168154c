package f5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import n3.jc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class a_2Test {
    @Test
    public void forwardsEveryCallToItsProxyMethodWithArgumentsAndResult() {
        List<Bundle> bundles = new ArrayList<>();
        Map<String, Object> properties = Collections.emptyMap();
        List<String> calls = new ArrayList<>();
        jc measurement = (jc) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{jc.class},
                (proxy, method, args) -> {
                    // A call with no arguments gets null args, logged as [].
                    calls.add(method.getName() + (args == null ? "[]" : Arrays.toString(args)));
                    Class<?> type = method.getReturnType();
                    // Results must be boxed to match primitive return types; a jc method returning
                    // any other primitive would get null and throw.
                    return type == int.class ? 7 : type == long.class ? 8L : type == String.class ? method.getName()
                            : type == List.class ? bundles : type == Map.class ? properties : null;
                });
        a_2 sdk = new a_2(measurement);
        Bundle bundle = new Bundle();

        assertSame(bundles, sdk.a("o", "n"));
        assertEquals(7, sdk.b("o"));
        assertSame(properties, sdk.c("o", "n", true));
        sdk.clearConditionalUserProperty("o", "n", bundle);
        // String results echo the proxy method's name, so "h" shows which method d reached.
        assertEquals("h", sdk.d());
        assertEquals("f", sdk.e());
        sdk.f(bundle);
        assertEquals("Q", sdk.g());
        sdk.h("user");
        assertEquals(8L, sdk.i());
        assertEquals("g", sdk.j());
        sdk.k("unit");
        sdk.l("o", "n", bundle);
        sdk.m("o", "n", 5);
        sdk.setDataCollectionEnabled(false);

        // The whole list is compared, so each sdk call must reach exactly one proxy method, in
        // call order; the names differ, as a reaches e and b reaches i.
        assertEquals(Arrays.asList("e[o, n]", "i[o]", "j[o, n, true]", "b[o, n, " + bundle + "]", "h[]", "f[]",
                "l[" + bundle + "]", "Q[]", "a[user]", "d[]", "g[]", "c[unit]", "k[o, n, " + bundle + "]",
                "o[o, n, 5]", "n[false]"), calls);
    }
}
