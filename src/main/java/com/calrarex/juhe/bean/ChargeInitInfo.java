/*
 * Holds three charge totals that are passed between Android components as a Parcelable; the
 * ChargeInitInfoCreator in CREATOR does the reverse of writeToParcel.
 */
package com.calrarex.juhe.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeInitInfo implements Parcelable 
{
	float AllAmount;
	float Coin;
	float Amount;
	public static Creator getCreator() 
	{
		return CREATOR;
	}
	public float getAllAmount() 
	{
		return AllAmount;
	}
	public float getAmount() 
	{
		return Amount;
	}
	public float getCoin() 
	{
		return Coin;
	}
	public void setAllAmount(float allAmount) 
	{
		AllAmount = allAmount;
	}
	public void setAmount(float amount) 
	{
		Amount = amount;
	}
	public void setCoin(float coin) 
	{
		Coin = coin;
	}
	@Override
	public int describeContents() 
	{
		return 0;
	}
	@Override
	public final String toString() 
	{
		return "ChargeInfo [Coin=" + Coin + ", Amount=" + Amount
				+ ", AllAmount=" + AllAmount + "]";
	}
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The floats are written as Coin, Amount, AllAmount, which differs from their declaration
		// order. The creator must read them in this written order, or the values swap without any
		// error.
		dest.writeFloat(Coin);
		dest.writeFloat(Amount);
		dest.writeFloat(AllAmount);
	}
	public static final Parcelable.Creator CREATOR = new ChargeInitInfoCreator();
}
