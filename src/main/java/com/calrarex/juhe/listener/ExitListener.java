package com.calrarex.juhe.listener;

/**
 * 退出游戏监听
 *
 */
public interface ExitListener {
	
	/**退出游戏成功回调*/
	public void onSuccess();
	
	/**退出游戏错误回调
	 * @param errorCode 错误码
	 * @param errorMessage 错误信息
	 * */
	public void onFail(String errorCode, String errorMessage);

}
