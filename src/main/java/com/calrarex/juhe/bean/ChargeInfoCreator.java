/*
 * Rebuilds a ChargeInfo from a Parcel by reading its eight fields back in a fixed order, and
 * creates typed arrays for the Parcelable framework.
 */
package com.calrarex.juhe.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ChargeInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		ChargeInfo chargeInfo = new ChargeInfo();
		// Reads must match the order and types of the matching write exactly, or each later field
		// gets shifted data.
		chargeInfo.calrarexId = parcel.readString();
		chargeInfo.serverid = parcel.readString();
		chargeInfo.serverName = parcel.readString();
		chargeInfo.roleId = parcel.readString();
		chargeInfo.roleName = parcel.readString();
		chargeInfo.amout = parcel.readFloat();
		chargeInfo.isCanChange = parcel.readInt();
		chargeInfo.callback = parcel.readString();
		return chargeInfo;
	}

	@Override
	public final Object[] newArray(int size) {
		return new ChargeInfo[size];
	}
}
