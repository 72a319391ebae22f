/*
 * Stand-in for Play services' IObjectWrapper proxy (com.google.android.gms.dynamic.zzd$zza$zza),
 * which no registry here serves : it stands for an object behind a remote binder.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;

class zzd$zza$zza implements zzd
{
	private final IBinder remote;

	zzd$zza$zza(IBinder remote)
	{
		this.remote = remote;
	}

	@Override
	public IBinder asBinder()
	{
		return remote;
	}
}
