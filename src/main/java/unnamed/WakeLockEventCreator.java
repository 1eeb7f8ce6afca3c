/*
 * Rebuilds a WakeLockEvent from a parcel in the safe-parcel format. It validates the object header
 * to find where the object ends, then reads tagged fields in any order until that position, then
 * builds the event from the collected values. Fields absent from the parcel keep their defaults of
 * 0, false or null, and unknown field ids are skipped, so both missing and extra fields are
 * accepted.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute position just past this object; the loop must stop there rather than
        // at the end of the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int eventType = 0;
        int wakeLockType = 0;
        int deviceState = 0;
        boolean acquiredWithTimeout = false;
        String wakeLockName = null;
        ArrayList<String> callingPackages = null;
        String secondaryWakeLockName = null;
        String hostPackage = null;
        String codePackage = null;
        String customParams = null;
        long timeMillis = 0;
        long elapsedRealtime = 0;
        long timeout = 0;
        float beginPowerPercentage = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which are the field id. The
            // header as a whole goes to each reader call, which takes the field's size from it.
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    timeMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    wakeLockName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    wakeLockType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6: {
                    int size = SafeParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    // A zero-length field stands for a null list rather than an empty one.
                    if (size == 0) {
                        callingPackages = null;
                        break;
                    }
                    callingPackages = parcel.createStringArrayList();
                    // Jumping to the recorded start plus size leaves the position exactly past the
                    // field, whatever createStringArrayList consumed.
                    parcel.setDataPosition(dataPosition + size);
                    break;
                }
                case 8:
                    elapsedRealtime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    hostPackage = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    eventType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    secondaryWakeLockName = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    codePackage = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    deviceState = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    beginPowerPercentage = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    timeout = SafeParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    customParams = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    acquiredWithTimeout = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids not listed here, including 3, 7 and 9, are skipped by their encoded
                    // size, which keeps the loop aligned with the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading stopped anywhere other than end, so fields that overrun the object are
        // rejected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Values are passed in constructor parameter order, which differs from field id order. For
        // example, eventType (id 11) comes third, after timeMillis (id 2).
        return HiddenMembers.construct(WakeLockEvent.class, versionCode, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, secondaryWakeLockName, elapsedRealtime, deviceState, hostPackage, codePackage, beginPowerPercentage, timeout, customParams, acquiredWithTimeout);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new WakeLockEvent[size];
    }
}
