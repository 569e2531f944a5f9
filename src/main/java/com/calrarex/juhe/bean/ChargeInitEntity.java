/*
 * Builds the JSON body of a charge-initialization request from plain arguments and parses the
 * matching response, using the shared Gson instance from GsonHolder. requestToJson packs its six
 * arguments into ChargeRequestInitData and serializes it. jsonToResponEntity maps the reply onto
 * ChargeInitRespon, whose Data field holds ChargeInitResponData with the order, coin, amount and
 * status values. The field names of these classes decide the JSON keys, so renaming one changes
 * what is sent and read.
 */
package com.calrarex.juhe.bean;

import com.google.gson.Gson;
import com.calrarex.juhe.util.GsonHolder;

/**
 * 充值初始化实体类
 */
public class ChargeInitEntity {

	/**
	 * 请求实体类
	 */
	public static class ChargeRequestInitData {
		/**
		 * Unlike the other request classes in this package, OpenId is an int here, so it is
		 * written as a JSON number rather than a string.
		 */
		private int OpenId;  //用户Id
		private float Amount;
		private String ServerId;
		private String ServerName;
		private String RoleName;
		private String Ext;
		
		
		/**
		 * @param openId 用户Id
		 * @param amount 充值数量
		 * @param serverId 服务器id
		 * @param serverName 服务器名称
		 * @param roleName 角色名称
		 * @param ext 扩展信息
		 */
		public ChargeRequestInitData(int openId, float amount, String serverId, String serverName, String roleName, 
				String ext) {
			OpenId = openId;
			Amount = amount;
			ServerId = serverId;
			ServerName = serverName;
			RoleName = roleName;
			Ext = ext;
		}
	}
	
	/**
	 * Arguments follow the order of the ChargeRequestInitData constructor. serverId, serverName
	 * and roleName are adjacent strings, so swapping them still compiles but sends the wrong
	 * values.
	 */
	public static String requestToJson(int openId, float amount, String serverId, String serverName, String roleName, 
			String ext) {
		
		ChargeRequestInitData chargeInitRequestData = new ChargeRequestInitData(openId, amount,
				serverId, serverName,roleName, ext);
		
		Gson gson = GsonHolder.getGson();
		String json = gson.toJson(chargeInitRequestData);
		return json;
	}
	
	
	/**
	 * 充值初始化返回实体类
	 */
	public static class ChargeInitRespon extends ResponBaseData {
		private ChargeInitResponData Data;

		public ChargeInitResponData getData() {
			return Data;
		}

		public void setData(ChargeInitResponData data) {
			Data = data;
		}
	}

	public static class ChargeInitResponData {
		private String OrdersNum;
		/**
		 * The numeric fields are primitives, so a value missing from the response reads as 0, not
		 * null.
		 */
		private float Coin;
		private float Amount;
		private int Integral;
		private int OrdersId;
		private int PayStatus;
		private String PayMessage;
		/**
		 * CreateTime is an int here, while ChargeResponData keeps its CreateTime as a string. The
		 * response must send a number that fits in 32 bits, or Gson fails to parse it.
		 */
		private int CreateTime;
		private int UserId;
		private int Level;
		
		public float getAmount() {
			return Amount;
		}
		public float getCoin() {
			return Coin;
		}
		public int getCreateTime() {
			return CreateTime;
		}
		public int getIntegral() {
			return Integral;
		}
		public int getLevel() {
			return Level;
		}
		public int getOrdersId() {
			return OrdersId;
		}
		public String getOrdersNum() {
			return OrdersNum;
		}
		public String getPayMessage() {
			return PayMessage;
		}
		public int getPayStatus() {
			return PayStatus;
		}
		public int getUserId() {
			return UserId;
		}
		public void setAmount(float amount) {
			Amount = amount;
		}
		public void setCoin(float coin) {
			Coin = coin;
		}
		public void setCreateTime(int createTime) {
			CreateTime = createTime;
		}
		public void setIntegral(int integral) {
			Integral = integral;
		}
		public void setLevel(int level) {
			Level = level;
		}
		public void setOrdersId(int ordersId) {
			OrdersId = ordersId;
		}
		public void setOrdersNum(String ordersNum) {
			OrdersNum = ordersNum;
		}
		public void setPayMessage(String payMessage) {
			PayMessage = payMessage;
		}
		public void setPayStatus(int payStatus) {
			PayStatus = payStatus;
		}
		public void setUserId(int userId) {
			UserId = userId;
		}
		
		
	}
	
	public static ChargeInitRespon jsonToResponEntity(String json) {
		Gson gson = GsonHolder.getGson();
		// Returns null for null or empty json and throws on malformed json. A reply without a Data
		// object leaves getData() returning null.
		ChargeInitRespon chargeRespon = gson.fromJson(json, ChargeInitRespon.class);
		return chargeRespon;
	}
	
}
