/*
 * Rebuilds ConnectionEvent objects from a Parcel and makes arrays of them, and the two Creator
 * methods only hand off to zzaF and zzcl. zzaF walks the tagged fields one header at a time,
 * stores each known tag in a local, and then passes all eleven values to the constructor. A field
 * whose tag never shows up keeps its zero or null default.
 */
package com.google.android.gms.common.stats;

import app.internal.util.text.ParcelStrings;

import android.os.Parcel;
import android.os.Parcelable;

public class zza implements Parcelable.Creator {
    @Override
    public Object[] newArray(int size) {
        return zzcl(size);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzaF(parcel);
    }

    public ConnectionEvent[] zzcl(int size) {
        return new ConnectionEvent[size];
    }

    /**
     * If a tag shows up twice, the later value overwrites the earlier one, so the last one wins.
     */
    public ConnectionEvent zzaF(Parcel parcel) {
        long timeMillis = 0;
        String processName = null;
        int callingPid = 0;
        long eventKey = 0;
        long timeout = 0;
        String serviceName = null;
        String componentName = null;
        String intentData = null;
        String logTag = null;
        int logSourceId = 0;
        String eventType = null;
        // The loop reads headers until it reaches the position where this object ends.
        int objectEnd = com.google.android.gms.common.internal.safeparcel.zza.zzau(parcel);
        while (parcel.dataPosition() < objectEnd) {
            // zzca takes the field tag from the header.
            int header = com.google.android.gms.common.internal.safeparcel.zza.zzat(parcel);
            // Tags 3 and 9 have no case, so they go to the default branch like any other unlisted
            // tag.
            switch (com.google.android.gms.common.internal.safeparcel.zza.zzca(header)) {
                case 1:
                    logSourceId = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, header);
                    break;
                case 2:
                    // Tags 2, 10 and 11 are read with zzi into long locals, tags 1 and 12 with zzg
                    // into ints, and the rest with zzp into Strings.
                    timeMillis = com.google.android.gms.common.internal.safeparcel.zza.zzi(parcel, header);
                    break;
                case 4:
                    processName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;
                case 5:
                    componentName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;
                case 6:
                    intentData = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;
                case 7:
                    serviceName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;
                case 8:
                    logTag = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;
                case 10:
                    eventKey = com.google.android.gms.common.internal.safeparcel.zza.zzi(parcel, header);
                    break;
                case 11:
                    timeout = com.google.android.gms.common.internal.safeparcel.zza.zzi(parcel, header);
                    break;
                case 12:
                    callingPid = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, header);
                    break;
                case 13:
                    eventType = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;
                default:
                    // The header is passed to zzb so that unlisted tags are still handled before
                    // the loop moves on.
                    com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, header);
                    break;
            }
        }
        // The fields must end exactly at objectEnd. If the last read went past it, the position is
        // larger, and the code throws instead of returning a result.
        if (parcel.dataPosition() == objectEnd) {
            // The argument order does not follow tag order: tags 1, 2 and 12 come first, then the
            // Strings from tags 4 through 8 and 13, then tags 10 and 11.
            return new ConnectionEvent(logSourceId, timeMillis, callingPid, processName, componentName, intentData, serviceName, logTag, eventType, eventKey, timeout);
        }
        throw new com.google.android.gms.common.internal.safeparcel.zza.zza(ParcelStrings.format("Overread allowed size end=", objectEnd), parcel);
    }
}
