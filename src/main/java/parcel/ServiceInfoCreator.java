package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzk;

import safeparcel.ParcelReader;

public final class ServiceInfoCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int i) {
    return new zzk[i];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    String str = null;
    IBinder iBinder = null;
    boolean thirdField = false;
    boolean fourthField = false;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      if (fieldId == 1) {
        str = ParcelReader.createString(parcel, header);
      } else if (fieldId == 2) {
        iBinder = ParcelReader.readIBinder(parcel, header);
      } else if (fieldId == 3) {
        thirdField = ParcelReader.readBoolean(parcel, header);
      } else if (fieldId != 4) {
        ParcelReader.skipUnknownField(parcel, header);
      } else {
        fourthField = ParcelReader.readBoolean(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new zzk(str, iBinder, thirdField, fourthField);
  }
}
