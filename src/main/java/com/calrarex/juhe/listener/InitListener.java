package com.calrarex.juhe.listener;

/**
 * 初始化监听
 *
 */
public interface InitListener {
	
	/**初始化成功*/
	public void onSuccess();
	
	/**
	 * 初始化失败
	 * @param errorCode
	 * @param errorMessage
	 */
	public void onFail(int errorCode,String errorMessage);

}
