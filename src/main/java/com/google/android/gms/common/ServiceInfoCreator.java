/*
 * Rebuilds zzk objects from a SafeParcel-encoded Parcel. The object header gives the end offset.
 * Each field header is then read and dispatched by id until that offset: id 1 is a string, id 2 a
 * binder, and ids 3 and 4 are booleans. Unknown ids are skipped, and absent fields keep their null
 * or false defaults.
 */
package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzk;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ServiceInfoCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    return new zzk[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String str = null;
    IBinder iBinder = null;
    boolean thirdField = false;
    boolean fourthField = false;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        str = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == 2) {
        iBinder = SafeParcelReader.readIBinder(parcel, header);
      } else if (fieldId == 3) {
        thirdField = SafeParcelReader.readBoolean(parcel, header);
      } else if (fieldId != 4) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        fourthField = SafeParcelReader.readBoolean(parcel, header);
      }
    }
    // Checks that the loop stopped exactly at the end offset from the object header before the
    // result is built.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzk(str, iBinder, thirdField, fourthField);
  }
}
