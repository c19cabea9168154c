package com.velrevel.demo.app.init;

import com.google.firebase.FirebaseApp;
import com.velrevel.demo.App;

/**
 * Start-up work that the build's merged manifest would otherwise do: Firebase's default app,
 * which firebase-common's init provider sets up from the app's Firebase resources when there are
 * some.
 */
public final class Initializer {

    /**
     * Run once with the App before any Firebase use.
     */
    public static void init(App app) {
        FirebaseApp.initializeApp(app);
    }
}
