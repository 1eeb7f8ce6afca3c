/*
 * Rebuilds a MethodInvocation from a Parcel in the SafeParcel layout. The object header gives the
 * end position, and each field header then picks which local receives the value that follows. The
 * collected values are passed to the MethodInvocation constructor, and newArray supplies typed
 * arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MethodInvocationCreator implements Parcelable.Creator {
    public MethodInvocationCreator() {
        super();
    }

    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends; the loop reads
        // field headers until it gets there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: null strings, zero numbers, and -1
        // for latencyMillis.
        String callingModuleId = null;
        long startTimeMillis = 0;
        long endTimeMillis = 0;
        int serviceId = 0;
        String callingEntryPoint = null;
        int latencyMillis = -1;
        int connectionResultStatusCode = 0;
        int resultStatusCode = 0;
        int methodKey = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char keeps its low 16 bits as the field id; for example, a
            // header whose low 16 bits are 4 reads a long into startTimeMillis.
            switch(((char)header)) {
                case 1: {
                    methodKey = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    resultStatusCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    connectionResultStatusCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    startTimeMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 5: {
                    endTimeMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 6: {
                    callingModuleId = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 7: {
                    callingEntryPoint = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 8: {
                    serviceId = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 9: {
                    latencyMillis = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                // Ids outside 1 to 9 are skipped rather than ending the loop.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }

        // Checks that reading stopped exactly at the end position before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        // Elements start as null, as in any new Java object array.
        return new MethodInvocation[size];
    }
}
