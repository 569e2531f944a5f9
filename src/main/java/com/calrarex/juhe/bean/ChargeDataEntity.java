/*
 * Builds the JSON body of a charge request and parses the charge response, both through the shared
 * Gson instance from GsonHolder. requestToJson takes flat keys from a Bundle, nests the token
 * values in ChargeBaseData inside ChargeRequestData, and serializes the result. jsonToResponEntity
 * maps a response onto ChargeRespon, whose Data holds ChargeResponData and, one level down,
 * ChannelResultData. Gson reads and writes the private fields by reflection, so a field's name,
 * not a getter, decides which JSON key it maps to.
 */
package com.calrarex.juhe.bean;

import android.os.Bundle;

import com.google.gson.Gson;
import com.calrarex.juhe.util.GsonHolder;

/**
 * 充值实体类
 */
public class ChargeDataEntity {
	
	/**
	 * 请求实体类
	 */
	public static class ChargeRequestData {
		private String OpenId;  //账号
		private String RoleName;  //角色名称
		private String ServerId;
		private String ServerName;  //服务器名称
		private float Amount;  //充值数量
		/**
		 * Serialized as a nested object that holds the token values requestToJson copies from the
		 * Bundle.
		 */
		private ChargeBaseData BaseData;
		private String Ext;
		
		/**
		 * 
		 * @param openId 账号
		 * @param roleName 角色名称
		 * @param serverId 服务器id
		 * @param serverName 服务器名称
		 * @param amount 充值数量
		 * @param baseData baseData
		 * @param ext 扩展信息
		 */
		public ChargeRequestData(String openId, String roleName,
								String serverId, String serverName, float amount,
								ChargeBaseData baseData, String ext) {
			super();
			OpenId = openId;
			RoleName = roleName;
			ServerId = serverId;
			ServerName = serverName;
			Amount = amount;
			BaseData = baseData;
			Ext = ext;
		}
	}
	
	
	/**
	 * Has no getters; it is only ever serialized as the BaseData member of a request.
	 */
	public static class ChargeBaseData {
		private String AccessToken;
		private String Type;
		private String Pf;
		private String PfKey;
		private String PayToken;
		
		public ChargeBaseData(String accessToken, String type, String pf,
				String pfKey, String payToken) {
			super();
			AccessToken = accessToken;
			Type = type;
			Pf = pf;
			PfKey = pfKey;
			PayToken = payToken;
		}
		
		
	}
	
	public static String requestToJson(Bundle bundle) {
		
		ChargeBaseData baseData = new ChargeBaseData(bundle.getString("accessToken"), bundle.getString("type"), 
				bundle.getString("pf"), bundle.getString("pfKey"),bundle.getString("payToken"));
		
		// Bundle keys are case-sensitive and mixed: the account is read from "OpenId" and the
		// amount from "amout", so whoever fills the Bundle must use these exact spellings. An
		// absent string key yields null and an absent amount yields 0.0.
		ChargeRequestData chargeRequestData = new ChargeRequestData(bundle.getString("OpenId"),
				bundle.getString("roleName"), bundle.getString("serverId"),bundle.getString("serverName"),bundle.getFloat("amout"),
				baseData,bundle.getString("ext"));
		
		Gson gson = GsonHolder.getGson();
		String json = gson.toJson(chargeRequestData);
		return json;
	}
	
	/**
	 * 充值返回实体类
	 */
	public static class ChargeRespon extends ResponBaseData {
		private ChargeResponData Data;

		public ChargeResponData getData() {
			return Data;
		}

		public void setData(ChargeResponData data) {
			Data = data;
		}
	}

	public static class ChargeResponData {
		private String OrdersNum;  //订单编号
		private String CreateTime;
		/**
		 * Filled from a nested ChannelResult object in the response, and left null when the
		 * response has none.
		 */
		private ChannelResultData ChannelResult;
		
		public ChannelResultData getChannelResult() {
			return ChannelResult;
		}
		public String getCreateTime() {
			return CreateTime;
		}
		public String getOrdersNum() {
			return OrdersNum;
		}
		public void setChannelResult(ChannelResultData channelResult) {
			ChannelResult = channelResult;
		}
		public void setCreateTime(String createTime) {
			CreateTime = createTime;
		}
		public void setOrdersNum(String ordersNum) {
			OrdersNum = ordersNum;
		}
		
	}
	
	public static class ChannelResultData {
		private String TokenId;

		public String getTokenId() {
			return TokenId;
		}

		public void setTokenId(String tokenId) {
			TokenId = tokenId;
		}
		
	}
	
	public static ChargeRespon jsonToResponEntity(String json) {
		Gson gson = GsonHolder.getGson();
		// Gson returns null for null or empty json and throws JsonSyntaxException for malformed
		// json, so callers must handle both before calling getData().
		ChargeRespon chargeRespon = gson.fromJson(json, ChargeRespon.class);
		return chargeRespon;
	}
	
}
