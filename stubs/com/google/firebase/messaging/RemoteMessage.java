// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging), because
// firebase-messaging is not served here. Only the members this app's code uses.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

public final class RemoteMessage {
    final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        return intent;
    }
}
