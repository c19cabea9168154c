/*
 * Writes a parcel in SafeParcel layout with a string at field 1, a Bundle at field 2 and an int at
 * field 3. It then checks that RemoteMessageCreator builds the message from field 2's bundle and
 * still reads through to the object's end.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteMessageCreatorTest {
    @Test
    public void readsTheBundleOfFieldTwoAndSkipsTheRest() {
        Parcel parcel = Parcel.obtain();
        // The header that finishObjectHeader later fills records the object's total length, which
        // is what lets a reader skip unknown fields and stop at the end.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "skipped", false);
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        SafeParcelWriter.writeBundle(parcel, 2, bundle, false);
        SafeParcelWriter.writeInt(parcel, 3, 7);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds the parcel so the creator starts reading at the header.
        parcel.setDataPosition(0);

        RemoteMessage message = (RemoteMessage) new RemoteMessageCreator().createFromParcel(parcel);

        // toIntent exposes the bundle's entries as extras, so "from" shows the bundle from field 2
        // was read.
        assertEquals("sender", message.toIntent().getStringExtra("from"));
        // A position equal to the data size shows that field 3 was skipped over too, rather than
        // the reader stopping right after the bundle.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
