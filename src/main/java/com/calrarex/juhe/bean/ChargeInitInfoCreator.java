/*
 * Rebuilds a ChargeInitInfo from a Parcel as three floats, Coin, Amount and AllAmount.
 */
package com.calrarex.juhe.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ChargeInitInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		ChargeInitInfo chargeInitInfo = new ChargeInitInfo();
		// The order of these reads must match the order the floats were written.
		chargeInitInfo.Coin=parcel.readFloat();
		chargeInitInfo.Amount=parcel.readFloat();
		chargeInitInfo.AllAmount=parcel.readFloat();
		return chargeInitInfo;
	}

	@Override
	public final Object[] newArray(int size) {
		return new ChargeInitInfo[size];
	}
}
