/*
 * Builds the JSON body of a login request and turns the server's JSON reply into typed objects,
 * using the shared Gson from GsonHolder. requestToJson wraps the access token and type in a
 * LoginBaseData, nests that inside a LoginRequestData with the user and device, and serializes the
 * result. jsonToResponEntity parses a reply into a LoginRespon, whose Data carries the lock flag,
 * user count, user id and user list. Gson maps fields by their exact names, so each capitalised
 * field name is also its JSON key.
 */
package com.calrarex.juhe.bean;

import java.util.List;

import com.google.gson.Gson;
import com.calrarex.juhe.util.GsonHolder;

@SuppressWarnings("javadoc")
public class LoginDataEntity {

	public static class LoginBaseData{
		public LoginBaseData(String accessToken, String type) {
			super();
			AccessToken = accessToken;
			Type = type;
		}
		/**
		 * These fields are written by the constructor and read only by Gson through reflection,
		 * which is why unused warnings are suppressed.
		 */
		@SuppressWarnings("unused")
		private String AccessToken;
		@SuppressWarnings("unused")
		private String Type;
	}
	
	public static class LoginRequestData{
		public LoginRequestData(String openUser, int deviceId, LoginBaseData baseData) {
			super();
			OpenUser = openUser;
			DeviceId = deviceId;
			BaseData = baseData;
		}
		@SuppressWarnings("unused")
		private String OpenUser;
		@SuppressWarnings("unused")
		private int DeviceId;
		@SuppressWarnings("unused")
		private LoginBaseData BaseData;		
	}
	
	/**
	 * The getter and setter overrides only read and write the inherited Code and Message fields,
	 * so Gson still fills them from the JSON keys Code and Message.
	 */
	@SuppressWarnings("unused")
	public static class LoginRespon extends ResponBaseData{
		private LoginResponData Data;
		@Override
		public int getCode() {
			return Code;
		}
		public LoginResponData getData() {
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
		public void setData(LoginResponData data) {
			this.Data = data;
		}
		@Override
		public void setMessage(String message) {
			this.Message = message;
		}		
	}
	
	@SuppressWarnings({ "rawtypes", "unused" })
	public static class LoginResponData{
		
		private int IsLock;
		private int UserCount;
		private int UserId;
		// Raw List with no element type, so Gson cannot map the list entries to UserListData by
		// itself.
		private List UserList;
		
		public int getIsLock() {
			return IsLock;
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
		public void setUserCount(int userCount) {
			UserCount = userCount;
		}
		public void setUserId(int userId) {
			UserId = userId;
		}
		public void setUserList(List userList) {
			UserList = userList;
		}
	}
	
	@SuppressWarnings("unused")
	public static class UserListData{
		private int IsLock;
		private String OpenId;
		public int getIsLock() {
			return IsLock;
		}
		public String getOpenId() {
			return OpenId;
		}
		public void setIsLock(int isLock) {
			IsLock = isLock;
		}
		public void setOpenId(String openId) {
			OpenId = openId;
		}
		
	}
	
	/**
	 * 请求参数类转成json
	 */
	public static String requestToJson(String openUser,int deviceId,String accessToken,String type){
		
		LoginDataEntity.LoginBaseData baseData = new LoginBaseData(accessToken, type);
		LoginDataEntity.LoginRequestData requestData = new LoginRequestData(openUser, deviceId, baseData);
		
		String result = GsonHolder.getGson().toJson(requestData);
		return result;
	}
	
	/**
	 * json转成响应实体类
	 */
	public static LoginDataEntity.LoginRespon jsonToResponEntity(String respon){
		Gson gson = GsonHolder.getGson();
		LoginDataEntity.LoginRespon responEntity =  gson.fromJson(respon, LoginDataEntity.LoginRespon.class);
		return responEntity;
	}

}
