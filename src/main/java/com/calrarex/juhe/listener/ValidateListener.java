package com.calrarex.juhe.listener;

/**
 * 验证成功/失败监听
 *
 */
public interface ValidateListener {
	
	/**验证成功*/
	public void onSuccess();
	
	/**验证失败*/
	public void onFail();

}
