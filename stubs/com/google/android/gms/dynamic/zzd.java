/*
 * Stand-in for Play services' IObjectWrapper interface (com.google.android.gms.dynamic.zzd), which
 * no registry here serves.
 */
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface zzd extends IInterface
{
}
