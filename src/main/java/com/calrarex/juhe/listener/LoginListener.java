package com.calrarex.juhe.listener;

import com.quicksdk.entity.UserInfo;

/**
 * 登录监听
 *
 */
public interface LoginListener {
	
	/**登录成功
	 * @param userInfo 登录成功用户信息
	 * */
	public void onSuccess(UserInfo userInfo);
	
	/**登录失败
	 * @param errorCode 错误码
	 * @param errorMessage 错误信息
	 * */
	public void onFail(int errorCode,String errorMessage);

}
