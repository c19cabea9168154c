/*
 * Rebuilds a RemoteMessage from a parcel in safe-parcel layout. It reads the object header to find
 * the end position, walks each field header up to it, keeps the bundle field and wraps it in a new
 * message.
 */
package app.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RemoteMessageCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        // Returns the position where this object's data ends, bounding the field loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Only field 2 (the message bundle) is read; every other field is skipped.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 2 never appears, the bundle stays null and is passed on as is.
        return new RemoteMessage(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RemoteMessage[size];
    }
}
