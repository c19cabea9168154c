package com.velrevel.demo.managers.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.velrevel.demo.App;

import app.core.NetworkStore;
import app.core.ProfileManager;

/**
 * Receives Firebase Cloud Messaging events; a new token registers the device again.
 */
public final class FcmMessageService extends FirebaseMessagingService {
    /**
     * Both fields are public so FcmServiceInjector can set them. They stay null until that
     * happens.
     */
    public NetworkStore remoteSource;
    public ProfileManager profileManager;

    @Override
    public void onCreate() {
        // onNewToken reads profileManager, so the injection after this call must have run before a
        // token arrives.
        super.onCreate();
        ((App) getApplication()).getAppComponent().injectFcmService(this);
    }

    @Override
    public void onNewToken(String token) {
        // The token argument is not used here; registration goes through profileManager alone.
        profileManager.registerFcm();
    }
}
