package com.calrarex.juhe.listener;

/**
 * 注销监听
 *
 */
public interface LogoutListener {
	
	/**注销成功*/
	public void onSuccess();
	
	/**注销失败*/
	public void onFail();
}
