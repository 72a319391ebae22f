/*
 * Binder stub for the "com.google.android.gms.dynamic.IObjectWrapper" descriptor. It registers
 * itself under that descriptor, converts incoming binders to zzd (the local object in-process,
 * otherwise a zzd$zza$zza wrapper), and answers only the interface transaction itself.
 */
package com.google.android.gms.dynamic;

import android.os.RemoteException;

public abstract class zzd$zza extends android.os.Binder implements zzd {
    public zzd$zza() {
        // Registering here makes queryLocalInterface on this binder return the stub itself, so
        // zzbs hands it back directly instead of wrapping it.
        this.attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
    }

    public static zzd zzbs(android.os.IBinder binder) {
        zzd wrapper;
        if (binder != null) {
            android.os.IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A remote binder yields no local interface, and a mismatched one fails the instanceof
            // check; both get the wrapper.
            if ((local == null) || (!(local instanceof zzd))) {
                wrapper = new zzd$zza$zza(binder);
            } else {
                wrapper = ((zzd) local);
            }
        } else {
            // A null binder maps to null rather than a wrapper.
            wrapper = null;
        }
        return wrapper;
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        // Every code but the interface transaction is left to Binder, so this stub handles no
        // methods of its own.
        if (code != android.os.IBinder.INTERFACE_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // Interface transaction: answer with the descriptor
            reply.writeString("com.google.android.gms.dynamic.IObjectWrapper");
        }
        return handled;
    }
}
