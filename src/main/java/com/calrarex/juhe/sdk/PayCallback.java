/*
 * Runs when the server accepts the order that CalrarexSdk.pay requested. The server's order id and
 * amount go into the QuickSDK OrderInfo, while the role and goods fields are copied from the
 * caller's bundle. QuickSDK then reports the payment through QuickPayNotifier. A server failure
 * skips QuickSDK and goes straight to the pay listener's onFail.
 */
package com.calrarex.juhe.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.quicksdk.Payment;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.common.SdkLog;
import com.calrarex.juhe.net.Callback;
import com.calrarex.juhe.bean.ChargeOrderInfo;
import com.calrarex.juhe.listener.PayListener;

/**
 * Turns the server order reply into a QuickSDK payment, using the bundle saved by CalrarexSdk.pay.
 */
final class PayCallback implements Callback {
	private CalrarexSdk sdk;

	PayCallback(CalrarexSdk calrarexSdk) {
		this.sdk = calrarexSdk;
	}
	
	@Override
	public final void onSuccess(Object result) {
		ChargeOrderInfo.OrderInfoResponData orderData=(ChargeOrderInfo.OrderInfoResponData)result;
		// These are the activity and bundle of the most recent pay call.
		Activity activity = sdk.mActivity;
		Bundle bundle = sdk.mBundle;
		// Concatenating with "" gives the id as a String, whatever type getOrdersId returns.
		String orderId = orderData.getOrdersId()+"";
		float amount = orderData.getAmount();

		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(bundle.getString("ServerID"));
		roleInfo.setServerName(bundle.getString("ServerName"));
		roleInfo.setGameRoleName(bundle.getString("GameRoleName"));
		roleInfo.setGameRoleID(bundle.getString("GameRoleID"));
		roleInfo.setGameUserLevel(bundle.getString("GameUserLevel"));
		roleInfo.setVipLevel(bundle.getString("VipLevel"));
		roleInfo.setGameBalance(bundle.getString("GameBalance"));
		roleInfo.setPartyName(bundle.getString("PartyName"));

		OrderInfo orderInfo = new OrderInfo();
		// Hyphens are removed, so "a1-b2-c3" becomes "a1b2c3".
		orderInfo.setCpOrderID(orderId.replace("-", ""));
		orderInfo.setGoodsName(bundle.getString("GoodsName"));
		// A missing Count gives 0.
		orderInfo.setCount(bundle.getInt("Count"));
		// The charged amount is the server's value, not the bundle's Amount.
		orderInfo.setAmount(amount);
		orderInfo.setGoodsID(bundle.getString("GoodsID"));
		orderInfo.setExtrasParams(bundle.getString("ExtrasParams"));
		SdkLog.log("ExtrasParams =" + bundle.getString("ExtrasParams"));
		Payment.getInstance().pay(activity, orderInfo, roleInfo);
	}

	@Override
	public final void onFailure(int resultCode, String message) {

		PayListener listener =ResourceUtil.getInstance().getPayListener();
		 if(listener!=null){
			 listener.onFail();
		 }
	}

}
