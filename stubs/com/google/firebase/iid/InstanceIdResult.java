// Stand-in for Firebase Instance ID's result (firebase-iid, see FirebaseInstanceId here).
package com.google.firebase.iid;

public abstract class InstanceIdResult {
    public abstract String getId();

    public abstract String getToken();
}
