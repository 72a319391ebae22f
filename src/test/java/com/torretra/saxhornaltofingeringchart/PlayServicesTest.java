/*
 * Tests of the bundled Play services classes. A ConnectionEvent is built by hand in a Parcel from
 * tagged fields and read back through zza, and an object declared too short must fail with the
 * size message. zzd$zza.zzbs must pass local objects through and wrap remote binders. The field
 * helpers write each tag with its length in the next int, then patch that length once the value is
 * written.
 */
package com.torretra.saxhornaltofingeringchart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.stats.ConnectionEvent;
import com.google.android.gms.common.stats.zza;
import com.google.android.gms.dynamic.zzd;
import com.google.android.gms.dynamic.zzd$zza;

/**
 * The bundled Play services classes.
 */
public class PlayServicesTest extends AppTest
{
	/**
	 * Writes a field header whose length follows in its own int, and gives where that length goes.
	 */
	private static int header(Parcel parcel, int tag)
	{
		// High 16 bits all set mark a length held in the following int. The zero is a placeholder
		// that end() overwrites.
		parcel.writeInt(0xFFFF0000 | tag);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	private static void end(Parcel parcel, int start)
	{
		int end = parcel.dataPosition();
		// start - 4 is where header() put the zero length. For an int field written at position 0,
		// the header takes bytes 0 to 4, the length 4 to 8, start is 8 and the value ends at 12,
		// so 4 is written at position 4.
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	private static void field(Parcel parcel, int tag, Object value)
	{
		int start = header(parcel, tag);
		if (value instanceof Integer)
		{
			parcel.writeInt((Integer) value);
		}
		else if (value instanceof Long)
		{
			parcel.writeLong((Long) value);
		}
		else
		{
			parcel.writeString((String) value);
		}
		end(parcel, start);
	}

	@Test
	public void aConnectionEventIsReadFromItsTaggedFieldsSkippingUnknownOnes()
	{
		// Tags 3 and 9 ("skipped" and 99L) are absent from the expected values, so the reader must
		// step over them by their lengths.
		Object[] values = {7, 1000L, "skipped", "process", "component", "intent", "service", "tag", 99L, 2000L, 3000L, 42, "event"};
		Parcel parcel = Parcel.obtain();
		int object = header(parcel, 20293);
		for (int tag = 1; tag <= 13; tag++)
		{
			field(parcel, tag, values[tag - 1]);
		}
		end(parcel, object);
		parcel.setDataPosition(0);

		ConnectionEvent event = (ConnectionEvent) new zza().createFromParcel(parcel);
		assertArrayEquals(new Object[] {7, 1000L, "process", "component", "intent", "service", "tag", 2000L, 3000L, 42, "event"},
				new Object[] {event.logSourceId, event.timeMillis, event.processName, event.componentName, event.intentData, event.serviceName, event.logTag, event.eventKey, event.timeout, event.callingPid, event.eventType});
		// The reader must stop exactly at the end of the data, having consumed the skipped fields
		// too.
		assertEquals(parcel.dataSize(), parcel.dataPosition());
	}

	@Test
	public void aFieldRunningPastTheObjectsEndFails()
	{
		Parcel parcel = Parcel.obtain();
		// This object header carries size 8 in its high 16 bits, so the object runs from position
		// 4 to 12. The int field after it takes 12 bytes, from 4 to 16, so reading it runs past
		// 12.
		parcel.writeInt((8 << 16) | 20293);
		field(parcel, 1, 7);
		parcel.setDataPosition(0);
		try
		{
			new zza().createFromParcel(parcel);
			fail();
		}
		catch (RuntimeException e)
		{
			assertTrue(e.getMessage(), e.getMessage().startsWith("Overread allowed size end=12"));
		}
	}

	@Test
	public void newArrayGivesEmptySlots()
	{
		// newArray gives an array of the asked length with every slot null.
		assertArrayEquals(new ConnectionEvent[3], new zza().newArray(3));
	}

	@Test
	public void zzbsGivesTheLocalObjectOrAProxyAndAnswersTheInterfaceTransaction() throws Exception
	{
		zzd$zza local = new zzd$zza() {};
		IBinder remote = new Binder("another.Interface");

		// A null binder gives null, and an object that already is the stub comes back as itself. A
		// binder with another descriptor is wrapped in a proxy whose asBinder returns that binder.
		assertNull(zzd$zza.zzbs(null));
		assertSame(local, zzd$zza.zzbs(local));
		zzd proxy = zzd$zza.zzbs(remote);
		assertFalse(proxy instanceof zzd$zza);
		assertSame(remote, proxy.asBinder());

		Parcel reply = Parcel.obtain();
		// INTERFACE_TRANSACTION writes the stub's descriptor into the reply.
		assertTrue(local.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
		assertEquals("com.google.android.gms.dynamic.IObjectWrapper", reply.readString());
	}
}
