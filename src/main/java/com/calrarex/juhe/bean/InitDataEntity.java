/*
 * Builds the JSON body of the initialization request, which holds an IMEI and a mobile number, and
 * parses the reply through the shared Gson instance from GsonHolder. jsonToResponEntity maps the
 * reply onto InitRespon, whose Data holds InitResponData with the device id, the payment type and
 * a nested ResponSdkSetting of app ids and keys. Field names act as JSON keys, so IMEI and Mobile
 * must keep their exact capitalization.
 */
package com.calrarex.juhe.bean;

import com.google.gson.Gson;
import com.calrarex.juhe.util.GsonHolder;

public class InitDataEntity {
	
	/**
	 * 请求实体类
	 */
	public static class InitRequestData {
		private String IMEI;  //手机IMEI号
		private String Mobile;  //电话号
		
		public InitRequestData(String imei, String mobile) {
			IMEI = imei;
			Mobile = mobile;
		}
		
		
	}
	
	
	/**
	 * Takes the IMEI first, then the mobile number; both are strings, so a call that swaps them
	 * still compiles.
	 */
	public static String requestToJson(String imei, String mobile) {
		
		InitRequestData data = new InitRequestData(imei, mobile);
		
		Gson gson = GsonHolder.getGson();
		String json = gson.toJson(data);
		return json;
	}
	
	
	/**
	 * 返回实体类
	 */
	public static class InitRespon extends ResponBaseData {
		private InitResponData Data;

		public InitResponData getData() {
			return Data;
		}

		public void setData(InitResponData data) {
			Data = data;
		}

		/**
		 * As in OrderInfoRespon, these overrides read and write the inherited Code and Message
		 * fields directly.
		 */
		@Override
		public int getCode() {
			return Code;
		}

		@Override
		public void setCode(int code) {
			Code = code;
		}

		@Override
		public String getMessage() {
			return Message;
		}

		@Override
		public void setMessage(String message) {
			Message = message;
		}

	}

	public static class InitResponData {
		/**
		 * Stored as an int, so a missing DeviceId reads as 0.
		 */
		private int DeviceId;
		private String PaymentType;
		private ResponSdkSetting SdkSetting;
		
		public int getDeviceId() {
			return DeviceId;
		}
		public String getPaymentType() {
			return PaymentType;
		}
		public ResponSdkSetting getSdkSetting() {
			return SdkSetting;
		}
		public void setDeviceId(int deviceId) {
			DeviceId = deviceId;
		}
		public void setPaymentType(String paymentType) {
			PaymentType = paymentType;
		}
		public void setSdkSetting(ResponSdkSetting sdkSetting) {
			SdkSetting = sdkSetting;
		}
		
	}
	
	public static class ResponSdkSetting {
		private String WxAppId;
		private String WxAppKey;
		private String QqAppId;
		private String QqAppKey;
		private String MSDKKey;
		
		public String getMSDKKey() {
			return MSDKKey;
		}
		public String getQqAppId() {
			return QqAppId;
		}
		public String getQqAppKey() {
			return QqAppKey;
		}
		public String getWxAppId() {
			return WxAppId;
		}
		public String getWxAppKey() {
			return WxAppKey;
		}
		public void setMSDKKey(String mSDKKey) {
			MSDKKey = mSDKKey;
		}
		public void setQqAppId(String qqAppId) {
			QqAppId = qqAppId;
		}
		public void setQqAppKey(String qqAppKey) {
			QqAppKey = qqAppKey;
		}
		public void setWxAppId(String wxAppId) {
			WxAppId = wxAppId;
		}
		public void setWxAppKey(String wxAppKey) {
			WxAppKey = wxAppKey;
		}
		
		
	}
	
	public static InitRespon jsonToResponEntity(String json) {
		Gson gson = GsonHolder.getGson();
		// Returns null for null or empty json and throws on malformed json. A reply without
		// SdkSetting leaves getSdkSetting() returning null, so callers must check each level.
		InitRespon initRespon = gson.fromJson(json, InitRespon.class);
		return initRespon;
	}
	
}
