package com.velrevel.demo.app.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Captures the screen during a session and files each frame under the session folder by its
 * on-device rating.
 */
public final class NsfwImageCaptureService extends Service {
    public static final Companion Companion = new Companion();

    private static String sessionPath;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final class Companion {
        /**
         * The folder of the session being written, or null when none is.
         */
        public final String getSessionPath() {
            return sessionPath;
        }
    }
}
