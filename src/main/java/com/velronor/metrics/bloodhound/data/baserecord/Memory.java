/*
 * Snapshot of this process's memory use, taken once at construction through Debug.getMemoryInfo.
 * It copies the PSS, private dirty and shared dirty figures for the Dalvik, native and other
 * groups into fields that Gson writes under the same names.
 */
package com.velronor.metrics.bloodhound.data.baserecord;

import android.os.Debug;

import com.google.gson.annotations.SerializedName;

public class Memory {
	@SerializedName("dalvikPss") int dalvikPss;
	@SerializedName("dalvikPrivateDirty") int dalvikPrivateDirty;
	@SerializedName("dalvikSharedDirty") int dalvikSharedDirty;
	@SerializedName("nativePss") int nativePss;
	@SerializedName("nativePrivateDirty") int nativePrivateDirty;
	@SerializedName("nativeSharedDirty") int nativeSharedDirty;
	@SerializedName("otherPss") int otherPss;
	@SerializedName("otherPrivateDirty") int otherPrivateDirty;
	@SerializedName("otherSharedDirty") int otherSharedDirty;

	public Memory() {
		// The values are fixed when the object is built and are never refreshed afterwards.
		Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
		Debug.getMemoryInfo(memInfo);
		dalvikPss = memInfo.dalvikPss;
		dalvikPrivateDirty = memInfo.dalvikPrivateDirty;
		dalvikSharedDirty = memInfo.dalvikSharedDirty;
		nativePss = memInfo.nativePss;
		nativePrivateDirty = memInfo.nativePrivateDirty;
		nativeSharedDirty = memInfo.nativeSharedDirty;
		otherPss = memInfo.otherPss;
		otherPrivateDirty = memInfo.otherPrivateDirty;
		otherSharedDirty = memInfo.otherSharedDirty;
	}
}
