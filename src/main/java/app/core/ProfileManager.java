/*
 * Holds the injected dependencies for profile work and reads, from shared preferences, whether FCM
 * registration was recorded. registerFcm asks Firebase for the instance ID asynchronously. On
 * success it passes the result through invokeCallback to an FcmStateHandler, whose handler reads
 * the stored registration flag.
 */
package app.core;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.di.ClassifyApi;

import kotlin.jvm.functions.Function1;

import com.google.gson.Gson;

import com.google.android.gms.tasks.Task;

import com.google.firebase.iid.InstanceIdResult;

import kotlin.Unit;

public final class ProfileManager {
    public static final Companion companion = new Companion();

    public final ClassifyApi hiveApi;

    public final NetworkStore networkStore;

    public final SchedulerProvider schedulerProvider;

    public final SharedPreferences preferences;

    public final Gson gson;

    public ProfileManager(NetworkStore networkStore, ClassifyApi api, SchedulerProvider schedulerProvider,
            SharedPreferences preferences, Gson gson) {
        Intrinsics.checkNotNullParameter(networkStore, "networkStore");
        Intrinsics.checkNotNullParameter(api, "hiveApi");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.networkStore = networkStore;
        this.hiveApi = api;
        this.schedulerProvider = schedulerProvider;
        this.preferences = preferences;
        this.gson = gson;
    }

    public final boolean isFcmRegistered() {
        // Defaults to false when the key has never been written.
        return this.preferences.getBoolean("is_fcm_registered", false);
    }

    public final void registerFcm() {
        // getInstanceId returns a Task that completes later; only a success listener is attached
        // to it.
        Task<InstanceIdResult> instanceId = FirebaseInstanceId.getInstance().getInstanceId();

        instanceId.addOnSuccessListener(instanceIdResult -> invokeCallback(new FcmStateHandler(), instanceIdResult));
    }

    /**
     * Calls a Kotlin Function1 with one untyped argument and drops its return value.
     */
    public static final void invokeCallback(Function1 function1, Object argument) {
        function1.invoke(argument);
    }

    /**
     * Kotlin-style lambda with arity 1, passed as super(1); as an inner class it can call the
     * outer isFcmRegistered.
     */
    final class FcmStateHandler extends Lambda implements Function1 {
        FcmStateHandler() {
            super(1);
        }

        public final void handleResult(InstanceIdResult result) {
            boolean fcmRegistered = isFcmRegistered();
        }

        @Override
        public Object invoke(Object result) {
            // The cast relies on registerFcm always passing an InstanceIdResult; any other
            // argument would throw ClassCastException.
            handleResult((InstanceIdResult) result);
            return Unit.INSTANCE;
        }
    }

    /**
     * Companion object for {@link ProfileManager} class.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
