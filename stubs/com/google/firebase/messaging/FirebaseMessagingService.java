// Stand-in for Firebase Cloud Messaging's service (firebase-messaging is not served, and FCM is a
// Google cloud service this app can't reach): a plain Service whose message and token callbacks
// nothing calls here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
