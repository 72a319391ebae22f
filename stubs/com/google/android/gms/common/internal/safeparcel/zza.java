/*
 * Stand-in for Play services' parcel reader (com.google.android.gms.common.internal.safeparcel.zza),
 * which no registry here serves, with the members that common.stats.zza calls.
 *
 * Each field starts with an int header : its tag in the low 16 bits and its length in bytes in the
 * high 16 bits, or 0xFFFF there and the length in the next int. An object is such a field, whose
 * body holds its own fields.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class zza implements zzaErrors
{
	/**
	 * Reads the object's header and gives the position where the object ends.
	 */
	public static int zzau(Parcel parcel)
	{
		// Unlike Play services, this stub checks neither the header's tag nor that the end lies
		// within the parcel.
		int size = readSize(parcel, zzat(parcel));
		return parcel.dataPosition() + size;
	}

	/**
	 * Reads a field header.
	 */
	public static int zzat(Parcel parcel)
	{
		return parcel.readInt();
	}

	/**
	 * The field's tag in its header.
	 */
	public static int zzca(int header)
	{
		return header & 0xFFFF;
	}

	public static int zzg(Parcel parcel, int header)
	{
		readSize(parcel, header);
		return parcel.readInt();
	}

	public static long zzi(Parcel parcel, int header)
	{
		readSize(parcel, header);
		return parcel.readLong();
	}

	public static String zzp(Parcel parcel, int header)
	{
		int size = readSize(parcel, header);
		int start = parcel.dataPosition();
		String value = parcel.readString();
		parcel.setDataPosition(start + size);
		return value;
	}

	/**
	 * Skips the field.
	 */
	public static void zzb(Parcel parcel, int header)
	{
		int size = readSize(parcel, header);
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	private static int readSize(Parcel parcel, int header)
	{
		if ((header & 0xFFFF0000) != 0xFFFF0000)
		{
			return (header >> 16) & 0xFFFF;
		}
		return parcel.readInt();
	}
}

/**
 * Holds the exception class, so that it is reached as zza.zza (Java lets no class declare a member
 * of its own name).
 */
interface zzaErrors
{
	/**
	 * A parcel that does not hold what its headers say.
	 */
	class zza extends RuntimeException
	{
		public zza(String message, Parcel parcel)
		{
			super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
		}
	}
}
