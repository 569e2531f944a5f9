/*
 * Builds the JSON body of an order-information request and parses the reply, both through the
 * shared Gson instance from GsonHolder. requestToJson packs the pay type, user, amount, server,
 * role and extension values into OrderInfoRequestEntity and serializes it. jsonToResponEntity maps
 * the reply onto OrderInfoRespon, whose Data holds OrderInfoResponData with the order number,
 * amount, notify value and token. The private field names act as JSON keys, so they must match the
 * server's names exactly, including case.
 */
package com.calrarex.juhe.bean;

import com.google.gson.Gson;
import com.calrarex.juhe.util.GsonHolder;

/**
 * 充值订单信息实体类
 */
public class ChargeOrderInfo {

	/**
	 * 请求实体类
	 */
	public static class OrderInfoRequestEntity {
		private String PayType;  //支付方式
		private String OpenId;  //用户Id
		private float Amount;  //充值数量
		private String ServerId;  //充值的服务器标识
		private String ServerName;  //充值的服务器名称
		private String RoleName;  //充值的玩家
		private String Ext;  //额外的扩展信息
		
		public OrderInfoRequestEntity(String payType, String openId, float amount, String serverId, 
				String serverName, String roleName, String ext) 
		{
			super();
			PayType = payType;
			OpenId = openId;
			Amount = amount;
			ServerId = serverId;
			ServerName = serverName;
			RoleName = roleName;
			Ext = ext;
		}
		
		
	}
	
	/**
	 * payType comes first, then the same user, amount, server, role and ext order as the request
	 * entity. The string arguments are positional, so a call with them misordered still compiles.
	 */
	public static String requestToJson(String payType, String openId, float amount, String serverId, 
			String serverName, String roleName, String ext) 
	{
		
		OrderInfoRequestEntity orderInfoRequestData = new OrderInfoRequestEntity(payType, openId, amount,
				serverId, serverName,roleName, ext);
		
		Gson gson = GsonHolder.getGson();
		String json = gson.toJson(orderInfoRequestData);
		return json;
	}
	
	
	/**
	 * 订单信息返回实体类
	 */
	public static class OrderInfoRespon extends ResponBaseData {
		private OrderInfoResponData Data;
		
				public OrderInfoResponData getData() {
					return Data;
				}
		
				public void setData(OrderInfoResponData data) {
					Data = data;
				}

				/**
				 * These overrides read and write the Code and Message fields inherited from
				 * ResponBaseData directly, so a response filled by Gson reports the parsed values.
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

	public static class OrderInfoResponData 
	{
		/**
		 * OrdersId and CreateTime are ints and Amount is a float, so values missing from the reply
		 * read as 0.
		 */
		private int OrdersId;
		private String OrdersNum;
		private int CreateTime;
		private float Amount;
		private String GoodsName;
		private String AgentId;
		private String Notify;
		private String TokenId;
		
		public String getAgentId() 
		{
			return AgentId;
		}

		public float getAmount() 
		{
			return Amount;
		}

		public int getCreateTime() 
		{
			return CreateTime;
		}

		public String getGoodsName() 
		{
			return GoodsName;
		}

		public String getNotify() 
		{
			return Notify;
		}

		public int getOrdersId() 
		{
			return OrdersId;
		}

		public String getOrdersNum() 
		{
			return OrdersNum;
		}

		public String getTokenId() 
		{
			return TokenId;
		}

		public void setAgentId(String agentId) 
		{
			AgentId = agentId;
		}

		public void setAmount(float amount) 
		{
			Amount = amount;
		}

		public void setCreateTime(int createTime) 
		{
			CreateTime = createTime;
		}

		public void setGoodsName(String goodsName) 
		{
			GoodsName = goodsName;
		}

		public void setNotify(String notify) 
		{
			Notify = notify;
		}

		public void setOrdersId(int ordersId) 
		{
			OrdersId = ordersId;
		}

		public void setOrdersNum(String ordersNum) 
		{
			OrdersNum = ordersNum;
		}

		public void setTokenId(String tokenId) 
		{
			TokenId = tokenId;
		}

		/**
		 * Leaves out GoodsName, AgentId and TokenId, so the token never appears in text built from
		 * this method.
		 */
		@Override
		public final String toString() 
		{
			return "OrderInfoResponData [OrdersId=" + OrdersId
					+ ", OrdersNum=" + OrdersNum + ", CreateTime="
					+ CreateTime + ", Amount=" + Amount + ", Notify="
					+ Notify + "]";
		}
		
		
	}
	
	public static OrderInfoRespon jsonToResponEntity(String json) {
		Gson gson = GsonHolder.getGson();
		// Returns null for null or empty json and throws JsonSyntaxException on malformed json. A
		// reply without a Data object leaves getData() returning null.
		OrderInfoRespon orderInfoRespon = gson.fromJson(json, OrderInfoRespon.class);
		return orderInfoRespon;
	}
	
}
