package app.core;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.HashMap;

/**
 * Requests camera and storage permissions together and reports results through subjects.
 * PublishSubject keeps no value, so a subscriber attached after a result is emitted misses it.
 */
public final class PermissionManager {
    public static final Companion companion = new Companion(null);
    public final PublishSubject<Boolean> cameraSubject;
    public final PublishSubject<Boolean> storageSubject;
    public final HashMap<String, PublishSubject<Boolean>> permissionsMap = new HashMap<>();
    public final PublishSubject<Boolean> requestResult;

    /**
     * The map's keys decide which permissions are requested and which subject receives each
     * result.
     */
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
     * True only when every listed permission is granted (0 means granted). A null context gives
     * false, and an empty array gives true.
     */
    public final boolean hasPermissions(Context context, String[] strArr) {
        if (context == null) {
            return false;
        }
        for (String permission : strArr) {
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        Timber.d("permissions result :" + permissions.length);
        // Results for other request codes are ignored
        if (i != 1983 && i != 1984 && i != 1985) {
            return;
        }
        // grantResults must be at least as long as permissions. Example: camera granted and
        // storage denied sends true to the camera subject, false to storage, and false to
        // requestResult. A denied permission that is not in the map also makes the overall result
        // false.
        int i2 = 0;
        boolean z = true;
        for (int length = permissions.length; i2 < length; length = length) {
            PublishSubject<Boolean> subject = this.permissionsMap.get(permissions[i2]);
            Timber.d("Permission %s result %s", permissions[i2], Integer.valueOf(grantResults[i2]));
            if (subject != null) {
                Timber.d("Publish permission %s", permissions[i2]);
                subject.onNext(Boolean.valueOf(grantResults[i2] == 0));
            }
            if (grantResults[i2] != 0) {
                z = false;
            }
            i2++;
        }
        this.requestResult.onNext(Boolean.valueOf(z));
    }

    /**
     * Emits true at once when every permission in the map is held. Otherwise it starts a system
     * request with code 1983 and returns requestResult. That only emits once the activity's result
     * is forwarded to onRequestPermissionsResult, so without forwarding it never emits.
     */
    public final Observable<Boolean> requestPermissions(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Context applicationContext = activity.getApplicationContext();
        Collection<String> keySet = this.permissionsMap.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "permissionsMap.keys");
        Object[] array = keySet.toArray(new String[0]);
        if (hasPermissions(applicationContext, (String[]) array)) {
            Observable<Boolean> just = Observable.just(true);
            Intrinsics.checkNotNullExpressionValue(just, "just(true)");
            return just;
        } else {
            Collection<String> keySet2 = this.permissionsMap.keySet();
            Intrinsics.checkNotNullExpressionValue(keySet2, "permissionsMap.keys");
            Object[] array2 = keySet2.toArray(new String[0]);
            ActivityCompat.requestPermissions(activity, (String[]) array2, 1983);
            return this.requestResult;
        }
    }

    /**
     * Companion for {@link PermissionManager} class
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
