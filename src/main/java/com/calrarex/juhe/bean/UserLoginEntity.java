/*
 * Serializes a user login request and parses its JSON reply, using the shared Gson from
 * GsonHolder. requestToJson packs the open id, device id, token and product code into a
 * UserLoginRequestData and turns it into JSON whose keys are the field names. jsonToResponEntity
 * maps the reply onto UserLoginRespon, which inherits Code and Message and carries a
 * UserLoginResponData with the main UserId, lock flag, login result, sub-account count and
 * sub-account list.
 */
package com.calrarex.juhe.bean;

import java.util.List;

import com.google.gson.Gson;
import com.calrarex.juhe.util.GsonHolder;

@SuppressWarnings("javadoc")
public class UserLoginEntity {
	
	@SuppressWarnings("unused")
	public static class UserLoginRequestData{
		
		private String OpenId;
		private int DeviceId;
		private String Token;
		private String ProductCode;
		
		public UserLoginRequestData(String openId, int deviceId, String token, String productCode) {
			super();
			OpenId = openId;
			DeviceId = deviceId;
			Token = token;
			ProductCode = productCode;
		}
		
	}
	
	/**
	 * The overrides read and write the inherited Code and Message unchanged, so they behave like
	 * the base accessors.
	 */
	public static class UserLoginRespon extends ResponBaseData{
	
		private UserLoginResponData Data;
		@Override
		public int getCode() {
		
			return Code;
		}
		public UserLoginResponData getData() {
		
			return Data;
		}
		@Override
		public String getMessage() {
		
			return Message;
		}
		@Override
		public void setCode(int code) {
		
			this.Code = code;
		}
		public void setData(UserLoginResponData data) {
		
			this.Data = data;
		}
		@Override
		public void setMessage(String message) {
		
			this.Message = message;
		}		
	}
	
	@SuppressWarnings("rawtypes")
	public static class UserLoginResponData{
		
		/**
		 * 主账号的UserId
		 */
		private int UserId;
		
		/**
		 * 是否被锁定
		 */
		private int IsLock;
		
		/**
		 * 登录结果
		 */
		private String LoginResult;
		
		/**
		 * 子账号数量
		 */
		private int UserCount;
		
		/**
		 * 子账号列表
		 */
		private List UserList;


		public int getIsLock() {
		
			return IsLock;
		}


		public String getLoginResult() {
		
			return LoginResult;
		}


		public int getUserCount() {
		
			return UserCount;
		}


		public int getUserId() {
		
			return UserId;
		}


		public List getUserList() {
		
			return UserList;
		}


		public void setIsLock(int isLock) {
		
			IsLock = isLock;
		}


		public void setLoginResult(String loginResult) {
		
			LoginResult = loginResult;
		}


		public void setUserCount(int userCount) {
		
			UserCount = userCount;
		}


		public void setUserId(int userId) {
		
			UserId = userId;
		}


		public void setUserList(List userList) {
		
			UserList = userList;
		}

		/**
		 * Final, so subclasses cannot change this text, which lists every field value.
		 */
		@Override
		public final String toString() {
		
			return "UserLoginResponData [UserId=" + UserId + ", IsLock=" + IsLock + ", UserCount=" + UserCount
					+ ", UserList=" + UserList + ", LoginResult=" + LoginResult + "]";
		}
		
		
	}
	
	@SuppressWarnings("unused")
	public static class UserListData{
		private int IsLock;
		/**
		 * OpenId is an int here, unlike the String in LoginDataEntity.UserListData, so a reply
		 * mapped to this class must give it as a JSON number.
		 */
		private int OpenId;
		public int getIsLock() {
		
			return IsLock;
		}
		public int getOpenId() {
		
			return OpenId;
		}
		public void setIsLock(int isLock) {
		
			IsLock = isLock;
		}
		public void setOpenId(int openId) {
		
			OpenId = openId;
		}
		
	}
	
	/**
	 * 请求参数类转成json
	 */
	public static String requestToJson(String openId,int deviceId,String token, String productCode){
		
		UserLoginEntity.UserLoginRequestData loginRequestData = new UserLoginRequestData(openId, deviceId, token, productCode);
		
		String result = GsonHolder.getGson().toJson(loginRequestData);
		return result;
	}
	
	/**
	 * json转成响应实体类
	 */
	public static UserLoginEntity.UserLoginRespon jsonToResponEntity(String respon){
		Gson gson = GsonHolder.getGson();
		UserLoginEntity.UserLoginRespon responEntity =  gson.fromJson(respon, UserLoginEntity.UserLoginRespon.class);
		return responEntity;
	}

}
