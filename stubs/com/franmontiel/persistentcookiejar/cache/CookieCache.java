// Stand-in for PersistentCookieJar's CookieCache (com.github.franmontiel:PersistentCookieJar),
// because that library is not served here. Only the members PersistentCookieJar uses.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * Lacks the library's clear().
 */
public interface CookieCache extends Iterable<Cookie> {

    void addAll(Collection<Cookie> cookies);
}
