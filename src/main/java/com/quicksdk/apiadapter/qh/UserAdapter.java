/*
 * Connects the QuickSDK user interface to the 360 game SDK. Login reads the screen orientation
 * from AppConfig and sends a login request through Matrix.execute, and LoginCallback turns the
 * JSON result into a cancel, a failure or a success. On success the adapter stores the access
 * token, builds a UserInfo and hands it to Connect with QuickSDK's login notifier. Logout runs
 * only while a UserInfo exists, and it clears that UserInfo when its callback returns. The
 * anti-addiction query reuses the stored token and, depending on the status returned, starts
 * real-name registration or shows a reminder toast. One shared instance holds the activity,
 * orientation, user and token between these calls, so login must run before the others.
 */
package com.quicksdk.apiadapter.qh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.utility.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAdapter implements IUserAdapter {

	/**
	 * Null until a login succeeds and null again after logout. The real-name and anti-addiction
	 * calls read its UID directly, so they need a logged-in user first.
	 */
	private UserInfo userInfo = null;
	private String logTag = ActivityAdapter.logTag;
	/**
	 * Set by each login call. It is the context of every intent and is read by the callbacks, so
	 * it stays null until login runs.
	 */
	Activity activity;

	/**
	 * Read from AppConfig on login and kept so that the later real-name request opens in the same
	 * orientation.
	 */
	private boolean landscape = false;

	public static UserAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	/**
	 * Holds the single UserAdapter.
	 */
	private static class AdapterHolder {
		/**
		 * Created once, when getInstance first loads AdapterHolder and the JVM initializes the
		 * class.
		 */
		static final UserAdapter INSTANCE = new UserAdapter();
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	@Override
	public void login(Activity activity) {
		Log.d(logTag, "login");
		try {
			// Stored first because buildLoginIntent and the later callbacks take the activity from
			// the field, not from the parameter.
			this.activity = activity;
			landscape = AppConfig.getInstance().isLandScape();
			doSdkLogin(landscape);
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGIN);
			// Any exception while setting up the login is reported and then passed to the login
			// notifier as a failure, so the caller still gets an answer.
			loginFailed(e);
		}
	}

	@Override
	public void logout(Activity activity) {
		Log.d(logTag, "logout");
		try {
			doSdkLogout();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo,
			boolean b) {
		Log.d(logTag, "setGameRoleInfo");
		// The boolean flag is not used; only the role info is passed on.
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
	}

	/*********************************************************************
	 * 360 SDK的Intent
	 *********************************************************************/

	private Intent buildLoginIntent(boolean landScape) {
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtra("screen_orientation", landScape);// 设置横竖屏显示，true为横屏，false为竖屏
		intent.putExtra("function_code", 257);// 功能号：登录
		intent.putExtra("login_show_close_icon", true);// 登录界面是否显示“关闭”按钮
		intent.putExtra("support_offline", false);// 是否支持离线账号功能
		intent.putExtra("show_autologin_switch", true);// 是否显示自动登录选择框
		intent.putExtra("hide_wellcom", true);// 登录成功后是否隐藏欢迎动画
		intent.putExtra("autologin_noui", false);// 自动登录时是否隐藏登录界面和提示信息
		intent.putExtra("show_dlg_on_failed_autologin", false);// 自动登录失败后是否显示错误提示对话框
		intent.putExtra("social_share_debug", AppConfig.getInstance()
				.getDebugMode());// 设置社交接口测试
		return intent;
	}

	/**
	 * Builds a function code 260 request with the user id and orientation, put in a Bundle that is
	 * copied onto an intent for ContainerActivity.
	 */
	private Intent buildRealNameIntent(boolean landScape, String qihooUserId) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landScape);// 设置横竖屏显示，true为横屏，false为竖屏
		bundle.putString("qihoo_user_id", qihooUserId);// 用户id
		bundle.putString("ui_background_pictrue", "");

		bundle.putInt("function_code", 260);// 功能号，
		Intent mIntent = new Intent(activity, ContainerActivity.class);
		mIntent.putExtras(bundle);
		return mIntent;
	}

	/**
	 * Carries only function code 265 and names no target component, unlike the other intents,
	 * which point at ContainerActivity.
	 */
	private static Intent buildLogoutIntent() {
		Intent intent = new Intent();
		intent.putExtra("function_code", 265);// 功能号：登出
		return intent;
	}

	/**
	 * Builds a function code 2052 request that carries the token from login and the user id.
	 */
	private Intent buildAntiAddictionIntent(String accessToken,
			String qihooUserId) {
		Bundle params = new Bundle();
		params.putString("access_token", accessToken);// 调用登陆接口返回的access_token参数
		params.putString("qihoo_user_id", qihooUserId);// 用户id
		params.putInt("function_code", 2052);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(params);
		return intent;
	}

	/*********************************************************************
	 * 登陆登出和防沉迷
	 *********************************************************************/
	protected void doSdkLogin(boolean landScape) {
		Log.d(logTag, "doSdkLogin");
		Intent intent = buildLoginIntent(landScape);
		LoginCallback cb = new LoginCallback(this);

		Matrix.execute(activity, intent, cb);
	}

	protected void doSdkLogout() {
		// Without a logged-in user no request is sent, and neither logout notifier is called.
		if (userInfo != null) {
			Intent intent = buildLogoutIntent();
			Matrix.execute(activity, intent, new LogoutCallback(this));
		}
	}

	/*********************************************************************
	 * 实名注册
	 *********************************************************************/

	protected void doSdkRealNameRegister() {
		// Builds the same request as buildRealNameIntent, using the orientation saved at login and
		// an empty background picture, and starts it with Matrix.invokeActivity instead of
		// execute.
		String qihooUserId = userInfo.getUID();
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);// 设置横竖屏显示，true为横屏，false为竖屏
		bundle.putString("qihoo_user_id", qihooUserId);// 用户id
		bundle.putString("ui_background_pictrue", "");
		bundle.putInt("function_code", 260);// 功能号，
		Intent mIntent = new Intent(activity, ContainerActivity.class);
		mIntent.putExtras(bundle);

		Matrix.invokeActivity(activity, mIntent, new RealNameCallback(this));
	}

	/****************************************************************
	 * 防沉迷查询
	 ****************************************************************/

	public void doSdkAntiAddictionQuery() {
		final String uid = userInfo.getUID();
		// Skips the query when the UID is "0" or when no token has been stored yet; the token is
		// the one LoginCallback saved.
		if (uid.equals("0") || "".equals(accessToken)) {
			return;
		}

		Bundle params = new Bundle();
		params.putString("access_token", accessToken);// 调用登陆接口返回的access_token参数
		params.putString("qihoo_user_id", uid);// 用户id
		params.putInt("function_code", 2052);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(params);

		Matrix.execute(activity, intent, new AntiAddictionCallback(this));

	}

	/***********************************************************************
	 * login logout
	 *********************************************************************/

	String accessToken = "";

	/**
	 * Expects a JSON object whose data object holds access_token. Any missing key or unparsable
	 * text is caught and gives null, which LoginCallback treats as a failed login. For example,
	 * {"data":{"access_token":"t"}} gives "t".
	 */
	static String parseAccessToken(String data) {
		String token = null;
		try {
			JSONObject json = new JSONObject(data);
			token = json.getJSONObject("data").getString("access_token");
			return token;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void loginSuccessed(Activity activity, String uid, String userName,
			String accessToken) {
		Log.d(logTag, "login successed");
		// A new UserInfo replaces any earlier one, and the access token becomes the user's token.
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(accessToken);
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getLoginNotifier());

	}

	public void loginFailed(String msg) {
		Log.e(logTag, "login failed content：" + msg);
		// The notifier may be unset, so it is checked first; a null message is sent as an empty
		// string.
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(msg == null ? "" : msg, "");
		}
	}

	public void loginFailed(Throwable e) {
		Log.e(logTag, "login failed");
		SdkAdapter.printThrowableInfo(e);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	public void loginCanceled() {
		Log.d(logTag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	static boolean isCancelResponse(String data) {
		try {
			JSONObject json = new JSONObject(data);
			// optInt falls back to -1, so a JSON object without errno counts as a cancel, as does
			// errno -1. Text that is not JSON falls to the catch and gives false. For example,
			// {"errno":0} gives false.
			if (-1 == json.optInt("errno", -1)) {
				return true;
			}
		} catch (Exception e) {
		}

		return false;
	}

	public void logoutSuccessed() {
		Log.d(logTag, "logout successed");
		// Clearing the user first turns a later logout call into a no-op until the next login
		// succeeds.
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	public void logoutFailed(String msg) {
		Log.e(logTag, "logout failed content：" + msg);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(msg == null ? "" : msg, "");
		}
	}

	public void logoutFailed(Throwable e) {
		Log.e(logTag, "logout failed");
		SdkAdapter.printThrowableInfo(e);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	static class LoginCallback implements IDispatcherCallback {
		final UserAdapter adapter;

		LoginCallback(UserAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onFinished(String data) {
			// A cancel result is checked first. A result without an access token, such as an error,
			// is a failed login; the rest go down the success path.
			if (UserAdapter.isCancelResponse(data)) {
				this.adapter.loginCanceled();
			} else if (UserAdapter.parseAccessToken(data) == null) {
				this.adapter.loginFailed(data);
			} else {
				// The token is parsed a second time here; the check above has already seen a
				// non-null result.
				this.adapter.accessToken = UserAdapter.parseAccessToken(data);
				// UID "0" and the name "userName" are passed as fixed values; they are not read
				// from the result.
				this.adapter.loginSuccessed(this.adapter.activity, "0", "userName", this.adapter.accessToken);
			}
		}
	}

	static class AntiAddictionCallback implements IDispatcherCallback {
		final UserAdapter adapter;

		AntiAddictionCallback(UserAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onFinished(String data) {
			if (!TextUtils.isEmpty(data)) {
				try {
					JSONObject json = new JSONObject(data);
					// optInt gives 0 when error_code is missing, so a result without it is read as
					// success. A missing content or ret key makes getJSONObject or getJSONArray
					// throw, and the catch below absorbs it.
					if (json.optInt("error_code") == 0) {
						JSONObject contentJSON = json.getJSONObject("content");
						if (contentJSON != null) {
							JSONArray retArray = contentJSON.getJSONArray("ret");
							if (retArray != null && retArray.length() > 0) {
								// Only the first entry of ret is read. Status 0 starts real-name
								// registration and 1 shows a long reminder toast. A missing status
								// reads as 0 and so also starts registration, and other values do
								// nothing.
								switch (retArray.getJSONObject(0).optInt("status")) {
									case 0:
										this.adapter.doSdkRealNameRegister();
										break;
									case 1:
										Toast.makeText(this.adapter.activity, "请合理安排游戏时间", Toast.LENGTH_LONG).show();
										break;
									default:
										break;
								}
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	static class RealNameCallback implements IDispatcherCallback {
		final UserAdapter adapter;

		RealNameCallback(UserAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onFinished(String data) {
		}
	}

	static class LogoutCallback implements IDispatcherCallback {
		final UserAdapter adapter;

		LogoutCallback(UserAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onFinished(String data) {
			// The result text is not examined, so any callback counts as a successful logout.
			this.adapter.logoutSuccessed();
		}
	}
}
