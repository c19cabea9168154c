/*
 * Checks that ServiceInfoCreator reads a SafeParcelWriter object one field at a time and passes
 * over a field id it does not know. query writes ids 1, 3 and 4, and can add a long under id 9
 * between them. The zzk read from the version with the extra field must write back the same bytes
 * as the version without it.
 */
package com.google.android.gms.common;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceInfoCreatorTest {
    private static Parcel query(boolean withUnknownField) {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "com.example.caller", false);
        if (withUnknownField) SafeParcelWriter.writeLong(parcel, 9, 42L);
        SafeParcelWriter.writeBoolean(parcel, 3, true);
        SafeParcelWriter.writeBoolean(parcel, 4, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        return parcel;
    }

    @Test
    public void readsEachFieldIntoItsPlaceAndSkipsUnknownOnes() {
        Parcel in = query(true);
        // Writing leaves the data position at the end of the parcel, so it is set back to 0 before
        // reading.
        in.setDataPosition(0);
        zzk read = (zzk) new ServiceInfoCreator().createFromParcel(in);

        // zzk keeps its fields private: writing it back shows what was read.
        Parcel out = Parcel.obtain();
        read.writeToParcel(out, 0);
        assertArrayEquals(query(false).marshall(), out.marshall());
    }
}
