/*
 * Stand-in for Play services' ConnectionEvent (com.google.android.gms.common.stats), which no
 * registry here serves : it holds the values that common.stats.zza reads from a parcel.
 */
package com.google.android.gms.common.stats;

public class ConnectionEvent
{
	public final int logSourceId;
	public final long timeMillis;
	public final int callingPid;
	public final String processName;
	public final String componentName;
	public final String intentData;
	public final String serviceName;
	public final String logTag;
	public final String eventType;
	public final long eventKey;
	public final long timeout;

	public ConnectionEvent(int logSourceId, long timeMillis, int callingPid, String processName, String componentName, String intentData, String serviceName, String logTag, String eventType, long eventKey, long timeout)
	{
		this.logSourceId = logSourceId;
		this.timeMillis = timeMillis;
		this.callingPid = callingPid;
		this.processName = processName;
		this.componentName = componentName;
		this.intentData = intentData;
		this.serviceName = serviceName;
		this.logTag = logTag;
		this.eventType = eventType;
		this.eventKey = eventKey;
		this.timeout = timeout;
	}
}
