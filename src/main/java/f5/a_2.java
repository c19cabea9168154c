/*
 * Adapter that satisfies m6_2 by passing each call, with its arguments unchanged, to the jc object
 * it wraps and returning that object's result. It keeps no state besides that reference and adds
 * no checks, conversions or threading.
 */
package f5;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import n3.jc;

import q3.m6_2;

public final class a_2 implements m6_2 {

    public final jc a;

    public a_2(jc measurement) {
        // The reference is set only here and a null is not rejected, so every later call would
        // then throw NullPointerException.
        this.a = measurement;
    }

    @Override
    public List<Bundle> a(String origin, String name) {
        // Method names differ between the two types (a calls e, b calls i, c calls j), so match
        // each pair by its call when changing either side.
        return a.e(origin, name);
    }

    @Override
    public int b(String origin) {
        return a.i(origin);
    }

    @Override
    public Map<String, Object> c(String origin, String name, boolean includeInternal) {
        return a.j(origin, name, includeInternal);
    }

    @Override
    public void clearConditionalUserProperty(String origin, String name, Bundle bundle) {
        a.b(origin, name, bundle);
    }

    @Override
    public String d() {
        return a.h();
    }

    @Override
    public String e() {
        return a.f();
    }

    @Override
    public void f(Bundle bundle) {
        a.l(bundle);
    }

    @Override
    public String g() {
        return a.Q();
    }

    @Override
    public void h(String userId) {
        a.a(userId);
    }

    @Override
    public long i() {
        return a.d();
    }

    @Override
    public String j() {
        return a.g();
    }

    @Override
    public void k(String milliseconds) {
        a.c(milliseconds);
    }

    @Override
    public void l(String origin, String name, Bundle params) {
        a.k(origin, name, params);
    }

    @Override
    public void m(String origin, String name, Object value) {
        a.o(origin, name, value);
    }

    @Override
    public void setDataCollectionEnabled(boolean enabled) {
        a.n(enabled);
    }
}
