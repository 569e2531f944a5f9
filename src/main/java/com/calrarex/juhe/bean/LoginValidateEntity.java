/*
 * Holds the Gson-mapped reply to a login validation: the inherited Code and Message, plus a Data
 * object whose only field is a string ResultCode.
 */
package com.calrarex.juhe.bean;

@SuppressWarnings("javadoc")
public class LoginValidateEntity {
	
	public static class LoginValidateRespon extends ResponBaseData{
		
		/**
		 * Filled from the JSON key Data and left null when the reply has no such key.
		 */
		private  LoginValidateResponData Data;

		public LoginValidateResponData getData() {
			return Data;
		}

		public void setData(LoginValidateResponData data) {
			this.Data = data;
		}
	}
		
	
	/**
	 * reponse class
	 */
	public static class LoginValidateResponData{
		
		/**
		 * 结果代码
		 */
		String ResultCode;
		
		public String getResultCode() {
		
			return ResultCode;
		}

		public void setResultCode(String resultCode) {
		
			ResultCode = resultCode;
		}
	}
	
	
	
}
