/*
 * Asks for the camera and write-storage permissions and reports the outcome through RxJava
 * subjects. requestPermissions checks every key of permissionsMap. If all are granted it returns a
 * one-item Observable of true; otherwise it asks the system with request code 1983 and returns
 * requestResult. The host must forward the system callback to onRequestPermissionsResult. That
 * method pushes each permission's grant to its own subject in the map, then publishes one combined
 * all-granted flag to requestResult.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.HashMap;

public final class PermissionManager {
    public static final Companion companion = new Companion();
    public final PublishSubject<Boolean> cameraSubject;
    public final PublishSubject<Boolean> storageSubject;
    /**
     * Maps a permission name to the subject that receives its individual grant result; the key set
     * is also the list that requestPermissions checks and requests.
     */
    public final HashMap<String, PublishSubject<Boolean>> permissionsMap = new HashMap<>();
    /**
     * Emits one all-granted flag per handled result callback; a PublishSubject replays nothing, so
     * subscribers must attach before the result arrives.
     */
    public final PublishSubject<Boolean> requestResult;

    public PermissionManager() {
        PublishSubject<Boolean> create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create<Boolean>()");
        this.requestResult = create;
        PublishSubject<Boolean> create2 = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create2, "create<Boolean>()");
        this.cameraSubject = create2;
        PublishSubject<Boolean> create3 = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create3, "create<Boolean>()");
        this.storageSubject = create3;
        this.permissionsMap.put("android.permission.CAMERA", create2);
        this.permissionsMap.put("android.permission.WRITE_EXTERNAL_STORAGE", create3);
    }

    /**
     * True only when every listed permission is granted. A null context gives false, and an empty
     * array gives true.
     */
    public final boolean hasPermissions(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        Timber.d("permissions result :" + permissions.length);
        // Results for other request codes are ignored
        if (requestCode != 1983 && requestCode != 1984 && requestCode != 1985) {
            return;
        }
        // Starts true and turns false at the first denial, so an empty permissions array publishes
        // true.
        boolean allGranted = true;
        for (int index = 0; index < permissions.length; index++) {
            // A permission absent from the map gets no per-permission event, but its result still
            // counts toward allGranted.
            PublishSubject<Boolean> subject = this.permissionsMap.get(permissions[index]);
            Timber.d("Permission %s result %s", permissions[index], Integer.valueOf(grantResults[index]));
            if (subject != null) {
                Timber.d("Publish permission %s", permissions[index]);
                subject.onNext(Boolean.valueOf(grantResults[index] == PackageManager.PERMISSION_GRANTED));
            }
            if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        this.requestResult.onNext(Boolean.valueOf(allGranted));
    }

    public final Observable<Boolean> requestPermissions(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Context applicationContext = activity.getApplicationContext();
        Collection<String> permissionNames = this.permissionsMap.keySet();
        Intrinsics.checkNotNullExpressionValue(permissionNames, "permissionsMap.keys");
        // Passing a zero-length array lets the collection allocate a String[] of the right size.
        String[] permissions = permissionNames.toArray(new String[0]);
        // hasPermissions returns false if the application context is null or if any permission is
        // not granted, and that sends control to the request branch.
        if (hasPermissions(applicationContext, permissions)) {
            Observable<Boolean> just = Observable.just(true);
            Intrinsics.checkNotNullExpressionValue(just, "just(true)");
            return just;
        } else {
            Collection<String> requestedNames = this.permissionsMap.keySet();
            Intrinsics.checkNotNullExpressionValue(requestedNames, "permissionsMap.keys");
            String[] requested = requestedNames.toArray(new String[0]);
            // Only 1983 is sent here, although results carrying 1984 or 1985 are handled too.
            ActivityCompat.requestPermissions(activity, requested, 1983);
            // The returned subject emits only when onRequestPermissionsResult runs, so the caller
            // sees nothing unless the activity forwards that callback.
            return this.requestResult;
        }
    }

    /**
     * Companion for {@link PermissionManager} class
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
