package com.calrarex.juhe.listener;

/**
 * 支付状态(是否成功支付)
 *
 */
public interface PayResultListener {
	
	/**
	 * 支付成功
	 */
	public void onSuccess();
	
	/**
	 * 支付失败
	 * @param errorCode 错误码
	 * @param errorMessage 错误消息
	 */
	public void onFail(int errorCode, String errorMessage);

}
