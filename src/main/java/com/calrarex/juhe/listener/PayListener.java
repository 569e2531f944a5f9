package com.calrarex.juhe.listener;

/**
 * 支付监听
 *
 */
public interface PayListener {
	
	/**支付成功*/
	public void onSuccess();
	
	/**支付失败*/
	public void onFail();

}
