package com.velrevel.demo.managers.fcm;

import app.core.NetworkStore;
import app.core.ProfileManager;

/**
 * Static setters for FcmMessageService's public fields, one per dependency. Each call overwrites
 * what the field held.
 */
public final class FcmServiceInjector {

    public static void injectRemoteSource(FcmMessageService instance, NetworkStore remoteSource) {
        instance.remoteSource = remoteSource;
    }

    public static void injectProfileManager(FcmMessageService instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }
}
