/*
 * Runs the Cocos2d-x game inside an Android activity and connects it to the CalrarexSdk
 * aggregation SDK, with a few device and notification helpers alongside. onCreate stores the
 * instance in the static m_activity, builds the wait dialog and initialises the SDK, and each
 * lifecycle override forwards to the matching SDK call after the superclass call. The game asks
 * for login, logout, role reporting, payment and exit, and these calls are posted to the UI
 * thread; results go back to native code through the static native callbacks. The login session is
 * cached in static fields shared by the login listener, the logout listener and repeat login
 * calls. Dialog requests pass through a static Handler that reads m_activity, so onCreate must
 * have run before any of them.
 */
package com.ixvetor.g;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.g.WMSDK.R;
import com.quicksdk.Extend;
import com.quicksdk.entity.UserInfo;
import com.calrarex.juhe.listener.ExitListener;
import com.calrarex.juhe.listener.InitListener;
import com.calrarex.juhe.listener.LoginListener;
import com.calrarex.juhe.listener.LogoutListener;
import com.calrarex.juhe.listener.PayListener;
import com.calrarex.juhe.sdk.CalrarexSdk;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxAlarmManager;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class GActivity extends Cocos2dxActivity {

	/**
	 * Static handle assigned at the start of onCreate and read by getJavaActivity and by mHandler
	 * when it builds dialogs; it stays null until the first onCreate.
	 */
	public static GActivity m_activity = null;

	public static Object getJavaActivity() {
		return m_activity;
	}
	
	static {
		// Loads the native game library when the class initialises, so the native methods declared
		// below are bound before any Java code can call them.
		System.loadLibrary("tkdg");
	}
	
	public String TAG = "g";

	public ProgressBar m_waitBar = null;
	public ProgressDialog m_waitDialog = null;
	boolean isLandscape = false;
	public String reserve = "this is reserve";
	public String name = "";
	
	/** 用于SDK */
	public static boolean isCreateRole = false;
	/**
	 * Cached login session: written by the login listener, cleared by the logout listener and by
	 * login failures, and replayed by login while bIsLogin is true.
	 */
	public static boolean bIsLogin = false;
	public static String strUserId = "";
	public static String strNickName = "";
	public static String strZiQuDao = "";
	public static String StrAccess_token = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		// Assigned before super.onCreate, so getJavaActivity already returns this instance during
		// the superclass's own setup.
		m_activity = this;
		super.onCreate(savedInstanceState);
		
		// 创建一个等待的dialog
		m_waitDialog = new ProgressDialog(this);
		m_waitDialog.setIndeterminate(true);
		// Not cancelable, so the back key cannot close it; only the dismiss calls in
		// hideWaitDialog and showWait close it.
		m_waitDialog.setCancelable(false);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		/** SDK */
		Log.d("Calrarex====", "CalrarexSdk.getInstance().createActivity");
		// The SDK receives the activity here, before initCalraRexSDK calls init.
		CalrarexSdk.getInstance().createActivity(this);
		Log.d("Calrarex====", "CalrarexSdk.getInstance().createActivity end");
		
		// 初始化
		Log.d("Calrarex====", "init func start");
		System.out.println("======init start:==========");
		initCalraRexSDK();
		Log.d("Calrarex====", "init func end");
		System.out.println("======init end:==========");
	}
	
    /**
     * The logout listener is registered before init, so a logout reported at any later time resets
     * the cached session. The init result is only logged, and native code gets no callback on
     * either outcome.
     */
    public void initCalraRexSDK(){
        //注销
        CalrarexSdk.getInstance().setLogoutListener(new LogoutListener(){
        	
			@Override
			public void onFail() {
				System.out.println("====QuickSDK 退出登陆失败==============");
			}

			@Override
			public void onSuccess() {
				System.out.println("====QuickSDK 退出登陆成功==============");
				bIsLogin = false;
				strUserId = "";
				strNickName = "";
				strZiQuDao = "";
				StrAccess_token = "";
				// An empty string is the logout signal to native code; login also sends it when a
				// second success arrives while a session is cached.
				nativeLogoutResultCallback("");
			}
        });
        // isLandscape is set only at its declaration, so init always receives false.
        CalrarexSdk.getInstance().init(this, isLandscape, new InitListener(){
			@Override
			public void onSuccess() {
				Log.d("Calrarex", "初始化成功");
				System.out.println("======Calrarex init sucess:==========");
			}

			@Override
			public void onFail(int code, String message) {
				Log.d("Calrarex", "初始化失败");
				System.out.println("======Calrarex init failed:==========");
			}
        });
    	
    }

//SDK生命周期：
    @Override
    protected void onStart() {
        super.onStart();
        // Every lifecycle override follows the same order: superclass call first, then the
        // matching CalrarexSdk method with this activity.
        CalrarexSdk.getInstance().startActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CalrarexSdk.getInstance().resumeActivity(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CalrarexSdk.getInstance().restartActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CalrarexSdk.getInstance().newIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CalrarexSdk.getInstance().pauseActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CalrarexSdk.getInstance().stopActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CalrarexSdk.getInstance().destroyActivity(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity is passed for both of the first two arguments, ahead of the result values.
        CalrarexSdk.getInstance().activityResult(this,this,requestCode,resultCode,data);
    }  

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Arguments are red, green, blue, alpha, depth and stencil bits: an RGB565 surface with no
		// alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	public void loadUrl(String url) {
	}

// 打开关闭WEBVIEW
	public void displayWebView(String url, int x, int y, int width, int height) {

	}

	public void removeWebView() {

	}
	
	public String getMacAddress() {
		// Fallback value, returned when Wi-Fi is off, when the connection info has no MAC, or when
		// the lookup throws.
		String macAddress = "00:00:00:00:00:00"; 
		
		try{
			WifiManager wifiMgr = (WifiManager)getSystemService(Context.WIFI_SERVICE);
			if(wifiMgr.isWifiEnabled()) { 
				WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
				if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getMacAddress())) {
					macAddress = wifiInfo.getMacAddress(); 
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			// On an exception the fallback is returned early and is not logged.
			return macAddress;
		}
		
		Log.e("gs temp macaddress",macAddress);
		return macAddress;
	}
	
	public String getDeviceModel(){
		// Build.MODEL is the model name the platform reports for the device.
		String strDeviceModel = android.os.Build.MODEL;
		Log.e("gs temp devicemodel",strDeviceModel);
		return strDeviceModel;
	}

	public void showToast(String content, int position, int duration) {
	}

// 等待进度条
	public void waitProgress(boolean wait) {
	}

	/**
	 * Codes for msg.what in mHandler; a code with no case in its switch produces no dialog.
	 */
	public static final int SHOW_INPUT = 1;
	public static final int SHOW_QUIT = 2;
	public static final int SHOW_WAIT = 3;
	public static final int SHOW_MSG = 4;
	public static final int HIDE_WAIT = 5;
	
	/**
	 * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters, or "" if the algorithm or
	 * encoding is unavailable. A null argument throws NullPointerException, which is not caught
	 * here.
	 */
	public static String getMD5(String info) {
	        try {
	                MessageDigest md5 = MessageDigest.getInstance("MD5");
	                md5.reset();
	                md5.update(info.getBytes("UTF-8"));
	                byte[] encryption = md5.digest();
	                if (null == encryption) {
	                        return "";
	                }
	                StringBuilder strBuf = new StringBuilder();
	                for (int i = 0; i < encryption.length; i++) {
	                        // 0xFF & widens the signed byte to 0–255; for example byte -5 becomes
	                        // 251, giving "fb". A one-digit result such as 0x0A gives "a", padded
	                        // to "0a" so every byte contributes two characters.
	                        if (Integer.toHexString(0xFF & encryption[i]).length() == 1) {
	                                strBuf.append("0").append(Integer.toHexString(0xFF & encryption[i]));
	                        } else {
	                                strBuf.append(Integer.toHexString(0xFF & encryption[i]));
	                        }
	                }
	                return strBuf.toString();
	        } catch (NoSuchAlgorithmException e) {
	                e.printStackTrace();
	        }
	        catch (UnsupportedEncodingException e) {
	                e.printStackTrace();
	        }
	        return "";
	}
	

	/**
	 * Combines the telephony device ID, SIM serial and ANDROID_ID into one UUID and returns its
	 * MD5. The "" + prefix turns a null value into the text "null", so a missing value still
	 * hashes. getDeviceId throws SecurityException without the phone-state permission, and this
	 * method does not catch it.
	 */
	public String getDeviceID(){
	    TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);

	    final String tmDevice, tmSerial, androidId;
	    tmDevice = "" + tm.getDeviceId();
	    tmSerial = "" + tm.getSimSerialNumber();
	    androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(),
	              android.provider.Settings.Secure.ANDROID_ID);

	    // High 64 bits: the ANDROID_ID hash sign-extended to long. Low 64 bits: the device ID hash
	    // shifted into the upper 32 bits and OR-ed with the serial hash.
	    UUID 	deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
	    String 	strDeviceID = deviceUuid.toString();
	    Log.e("gs temp deviceid",strDeviceID);
	    // The UUID string is hashed, so the caller always gets 32 hex characters rather than the
	    // UUID itself.
	    return getMD5(strDeviceID);
	}
	
	/**
	 * Looks up a string in the application's manifest meta-data and returns strDefault when the
	 * package is not found or the key is absent. Bundle.getString also returns null when the
	 * stored value is not a string, so such keys also give the default.
	 */
	public String getConfigString(String strKey,String strDefault){
		String strResult = strDefault;
		
	    try {
	        String packageName = this.getPackageName();

	        PackageManager packageManager = this.getPackageManager();
	        //将构建好的packagemanager通过包名(关键字)得到应用信息类ApplicationInfo
	        ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
	        String result = appInfo.metaData.getString(strKey);
	        if (result != null) {
	        	strResult = result;
	        }
	    } catch (PackageManager.NameNotFoundException e) {
	        e.printStackTrace();
	    }
	    
	    return strResult;
	}
	
	
	/**
	 * 检测是否有emoji表情
	 */
	public boolean containsEmoji(String source) {
	    // Null and empty input count as containing no emoji.
	    if (TextUtils.isEmpty(source)) {
	        return false;
	    }

	    int len = source.length();

	    for (int i = 0; i < len; i++) {
	        // Walks UTF-16 chars, not code points, so each half of a surrogate pair is tested
	        // separately.
	        char codePoint = source.charAt(i);

	        if (isEmojiCharacter(codePoint)) {
	            //判断到了这里表明，确认有表情字符
	            return true;
	        }
	    }

	    return false;
	}


	/**
	 * Returns true for any char outside the listed allowed ranges, which include tab, newline and
	 * carriage return. A char holds at most 0xFFFF, so a supplementary character arrives as
	 * surrogate halves in 0xD800–0xDFFF, outside every range. For example, U+1F600 is stored as
	 * D83D DE00, and D83D gives true. Control chars such as 0x01, and 0xFFFE and 0xFFFF, also give
	 * true.
	 */
	private boolean isEmojiCharacter(char codePoint) {
	    return !((codePoint == 0x0) ||
	            (codePoint == 0x9) ||
	            (codePoint == 0xA) ||
	            (codePoint == 0xD) ||
	            ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
	            ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
	            ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
	}	
	
	/**
	 * Packs the notification into the JSON that Cocos2dxAlarmManager.alarmNotify reads. The id is
	 * stored with it so removeLocalNotifications can later cancel it by the same id.
	 */
	public void addLocalNotifications(String strTitle, String strText, int delayTime, int id, int repeatTime) {
		JSONObject j = new JSONObject();

		try {
			j.put("ticker", strText);
			// The title comes from the app_name resource; ticker and text both carry strText.
			j.put("title", getString(R.string.app_name));
			j.put("text", strText);

			// A repeatTime of zero or below marks a one-shot alarm with tag "once". A positive
			// value goes in as intervalAtMillis and no tag is set.
			if (repeatTime <= 0) {
				j.put("tag", "once");
			} else {
				j.put("intervalAtMillis", repeatTime);
			}

			j.put("triggerOffset", delayTime);
			j.put("id", id);
			j.put("packageName", this.getPackageName());
			Cocos2dxAlarmManager.alarmNotify(this, j.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void removeLocalNotifications(int id) {
		Cocos2dxAlarmManager.cancelNotify(this, id);
	}
	
	public void cancelAllLocalNotifications() {
		Cocos2dxAlarmManager.cancelAll(this);
	}
	
	public void hideWaitDialog() {
		// Null guard in case this runs before onCreate has built the dialog; showWait has no such
		// guard.
		if (m_waitDialog != null) {
			m_waitDialog.dismiss();
		}
	}
	
	/**
	 * Native entry points in the tkdg library. InputHandler gets 1 with the typed text on confirm,
	 * or 0 with "" on cancel. The login callback gets JSON with errno 0 plus data, or just errno
	 * 1.
	 */
	public static native void InputHandler(int id, String text);
	public static native void nativeLogoutResultCallback(String json);
	public static native void nativeLoginResultCallback(String json);
	public void showInputView(String title, String tip, String text, int maxinput) {
		// The request is posted to mHandler instead of building the dialog here, so the dialog is
		// built later in handleMessage on the handler's thread from the DialogMessage fields.
		Message msg = mHandler.obtainMessage();
		msg.what = SHOW_INPUT;
		DialogMessage dm = new DialogMessage();
		dm.title = title;
		dm.tip = tip;
		dm.text = text;
		dm.maxinput = maxinput;
		msg.obj = dm;
		msg.sendToTarget();
	}

    /**
     * Reports role data to the SDK on the UI thread. Numeric values arrive as strings and pass
     * through Float then int truncation, e.g. "12.0" or "12.7" gives 12. Every key read here must
     * be present, because Float.parseFloat(null) and strCreateRole.equals throw on a missing
     * value.
     */
    public void showCenter(Hashtable<String, String> params) {
    	runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	System.out.println("======SF SDK showCenter:==========");
				String strCreateRole = params.get("createrole");
				System.out.println("======SF SDK strCreateRole:%s==========" + strCreateRole);
				String strServerId = params.get("serverid");
				float fServerId = Float.parseFloat(strServerId);
				int nServerId = (int)fServerId;
				String strServerName = params.get("servername");

				String strRoleName = params.get("nickname");
				String strUserId = params.get("userid");
				float fUserId = Float.parseFloat(strUserId);
				int nUserId = (int)fUserId;
				
				String strLevel = params.get("level");
				float fLevel = Float.parseFloat(strLevel);
				int nLevel = (int)fLevel;
				// The level is raised by one before it is submitted: a level of "5" is sent as
				// "6".
				nLevel++;
				String strVipLevel = params.get("viplevel");
				float fVipLevel = Float.parseFloat(strVipLevel);
				int nVipLevel = (int)fVipLevel;
				
				// Reset on every call, so the flag is true only when createrole is exactly "1".
				isCreateRole = false;
				if (strCreateRole.equals("1")) {
					isCreateRole = true;
				}
				
            	// The order is server id, server name, role id (taken from userid), role name,
            	// level, VIP level, then two fixed values.
            	CalrarexSdk.getInstance().submitUserInfo(
        		String.valueOf(nServerId),
        		strServerName,
        		String.valueOf(nUserId),
        		strRoleName,
        		String.valueOf(nLevel),
        		String.valueOf(nVipLevel),
        		"0",
        		"无党派"
        		);
            }
        });
    }
    
    /**
     * Whatever the flag, this starts the exit flow on the UI thread.
     */
    public void showToolbar(boolean bShowToolBar)
    {
    	runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	exit();
            }
        });

    }
    
    private void exit(){
        // If the SDK supplies its own exit dialog, exit goes straight to it. Otherwise a local
        // confirmation appears, and only its positive button proceeds; cancel just closes it.
        if(CalrarexSdk.getInstance().isExistDialog()){
        	exitCalrarex();
        }else{
            //强制退出操作
    		new AlertDialog.Builder(this).setTitle("退出")
    				.setMessage("是否退出游戏?")
    				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

    					@Override
    					public void onClick(DialogInterface dialog, int which) {
    						exitCalrarex();
    					}
    				})
    				.setNegativeButton("取消",null)
    				.show();
        }
    }
    
    /**
     * On success the activity is finished and the process ends with System.exit(0). On failure the
     * message is only logged and the game keeps running.
     */
    private void exitCalrarex(){
        CalrarexSdk.getInstance().exit(this, new ExitListener() {
			
			@Override
			public void onSuccess() {
				Log.d(TAG, "退出成功");
		        System.out.println("====QuickSDK exit==============退出 成功：");
				finish();
				System.exit(0);
			}
			
			@Override
			public void onFail(String message, String trace) {
				Log.d(TAG, "退出失败 message = " + message);
			}
		});
    }

    /**
     * Both buttons only dismiss the dialog; neither one exits.
     */
    protected void dialog() {  
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);  
    	builder.setMessage("确定要退出吗?");  
    	builder.setTitle("提示");  

    	builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {  
    		@Override  
    		public void onClick(DialogInterface dialog, int which) {  
    			dialog.dismiss();  
    		}  
    	});  

    	builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {  
    		@Override  
    		public void onClick(DialogInterface dialog, int which) {  
    			dialog.dismiss();  
    		}  
    	});  
    	builder.create().show();  

    }  
    
    /** SDK调用库 */

	public void hideUI() {
		Log.i("facebook", "hideUI");
		// hideUI only closes the wait dialog.
		hideWaitDialog();
	}

	public void showWait(boolean wait, String message) {
		Log.d("test", "showWait:" + message);
		// Passing true does nothing here, and the message is only logged; passing false dismisses
		// the dialog.
		if (!wait) {
			m_waitDialog.dismiss();
		}
	}
    
	public void showMsg(String message, boolean yesno) {
		// Shows a message whose only button calls System.exit(0), so the message ends the app.
		// handleMessage reads neither arg1 nor arg2.
		Message msg = mHandler.obtainMessage();
		msg.what = SHOW_MSG;
		if (yesno) msg.arg1 = 1;
		else msg.arg2 = 0;
		DialogMessage dm = new DialogMessage();
		dm.text = message;
		msg.obj = dm;
		msg.sendToTarget();
	}

	/**
	 * Builds the payment Bundle on the UI thread and hands it to CalrarexSdk.pay. Numeric values
	 * are truncated from Float the same way as in showCenter, and every key read here must be
	 * present.
	 */
	public void payment(Hashtable<String, String> params) {
    	runOnUiThread(new Runnable() {
            @Override
            public void run() {
				Bundle bundle = new Bundle();
				String strServerId = params.get("serverid");
				float fServerId = Float.parseFloat(strServerId);
				int nServerId = (int)fServerId;
				bundle.putString("ServerID",String.valueOf(nServerId));
				String strServerName = params.get("servername");
				bundle.putString("ServerName", strServerName);
				String strUserId= params.get("userid");
				System.out.println("=============================userid:" + strUserId);
				float fUserId = Float.parseFloat(strUserId);
				int nUserId = (int)fUserId;
				
				String strNickName = params.get("nickname");
				
				bundle.putString("GameRoleID", String.valueOf(nUserId));
				bundle.putString("GameRoleName", strNickName);
				// Level and balance are fixed at "1" and "0"; the params do not supply them.
				bundle.putString("GameUserLevel", "1");
				String strVipLevel = params.get("viplevel");
				float fVipLevel = Float.parseFloat(strVipLevel);
				int nVipLevel = (int)fVipLevel;
                bundle.putString("VipLevel",String.valueOf(nVipLevel));
                bundle.putString("GameBalance", "0");
				bundle.putString("PartyName","无党派");
				
				String strProductName = params.get("name");
				
				// Any product name containing 元宝 is reduced to exactly that word, e.g. "100元宝"
				// becomes "元宝".
				int nResult = strProductName.indexOf("元宝");
				if (nResult != -1) {
					strProductName = "元宝";
				}
				bundle.putString("GoodsName", strProductName);
				// Count is normally the truncated money value ("60.0" gives 60). For the two card
				// products it is overwritten with 1; that check runs after the 元宝 rewrite.
				float fMoney = Float.parseFloat(params.get("money"));
				int nMoney = (int)fMoney;
				bundle.putInt("Count", nMoney);
				if (strProductName.equals("月卡") || strProductName.equals("招财卡")) {
					bundle.putInt("Count", 1);
				}
				float fPrice = Float.parseFloat(params.get("price"));
				// The price is truncated before it is stored as a float, so "6.99" becomes 6.0.
				bundle.putFloat("Amount", (int)fPrice);
				
				float fId = Float.parseFloat(params.get("id"));
				int nId = (int)fId;
				String strGoodsId = String.valueOf(nId);
				bundle.putString("GoodsID", strGoodsId);
				
				// The url value is only printed and is not put in the Bundle.
				String strCallBackUrl = params.get("url");
				System.out.println("======WM SDK URL:==========" + strCallBackUrl);
				String orderid = params.get("order");
			    Log.d(TAG, "生成订单号，orderid="+orderid);	
				// The game's order id travels to the SDK in ExtrasParams. The pay listener below
				// only logs, and native code gets no payment callback from here.
				bundle.putString("ExtrasParams", orderid);
				CalrarexSdk.getInstance().pay(GActivity.this, bundle, new PayListener() {
					

					@Override
					public void onSuccess() {
						Log.d(TAG, "支付成功");
					}
					
					@Override
					public void onFail() {
						Log.d(TAG, "支付失败");
					}
				});
            }
        });
	}

	/**
	 * While a session is cached, the stored values are replayed synchronously on the caller's
	 * thread without contacting the SDK. Otherwise the SDK login runs on the UI thread and reports
	 * back through the listener.
	 */
	public void login(boolean isLandScape) {
		
		if (bIsLogin) {
			// The result looks like
			// {"errno":0,"data":{"userid":"…","nickname":"…","ziqudao":"…","access_token":"…"}},
			// and the values are inserted as-is by String.format.
			nativeLoginResultCallback(String.format("{\"errno\":%d,\"data\":{\"userid\":\"%s\",\"nickname\":\"%s\",\"ziqudao\":\"%s\",\"access_token\":\"%s\"}}", 0, strUserId, strNickName, strZiQuDao, StrAccess_token));							
		}else {
	        runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	CalrarexSdk.getInstance().login(GActivity.this, new LoginListener() {
	    				@Override
	    				public void onSuccess(UserInfo userInfo) {
	    					//如果用户登录失败，此处无Userinfo。
						if (userInfo != null) {
							// The cached fields are overwritten before bIsLogin is checked, so
							// both branches below leave the new user's values cached.
							strUserId = userInfo.getUID();
							strNickName = userInfo.getUserName();
							//渠道ID
							int nChannelID = Extend.getInstance().getChannelType() ;
							strZiQuDao = "";
							// Only channel type 32 sets a non-empty ziqudao value; every other
							// channel sends "".
							if (nChannelID == 32) {
								strZiQuDao = "tencent";
							}
							StrAccess_token = userInfo.getToken();
							System.out.println("====QuickSDK 1111111111111111111111111");
							// When a success arrives while already logged in, native code receives
							// the logout signal instead of a login result, and bIsLogin stays
							// true.
							if (bIsLogin) {
								System.out.println("====QuickSDK 2222222222222222222");
								nativeLogoutResultCallback("");
							}else{
								System.out.println("====QuickSDK 33333333333333333333");
								bIsLogin = true;
								System.out.println("====QuickSDK登陆成功\n\rUserID:  "+ userInfo.getUID()+"\n\rUserName:  "+userInfo.getUserName()+"==============");
								System.out.println("====QuickSDK userId"+ userInfo.getUID());
								System.out.println("====QuickSDK username"+ userInfo.getUserName());
								nativeLoginResultCallback(String.format("{\"errno\":%d,\"data\":{\"userid\":\"%s\",\"nickname\":\"%s\",\"ziqudao\":\"%s\",\"access_token\":\"%s\"}}", 0, strUserId, strNickName, strZiQuDao, StrAccess_token));							
							}
						}else{
							// A success without user info is treated like a failure: the cached
							// fields are cleared and errno 1 is sent, with bIsLogin left as it
							// was.
							strUserId = "";
							strNickName = "";
							strZiQuDao = "";
							StrAccess_token = "";
							nativeLoginResultCallback("{\"errno\":1}");
						}
							
						}
	    				@Override
	    				public void onFail(int code, String message) {
	    					Log.d(TAG, "登录失败");
	    					// The cached fields are cleared before errno 1 is reported, but
	    					// bIsLogin is not changed.
	    					strUserId = "";
	    					strNickName = "";
	    					strZiQuDao = "";
	    					StrAccess_token = "";
							System.out.println("====QuickSDK login failed==============");
	    					nativeLoginResultCallback("{\"errno\":1}");
	    				}
	    			});
	            }
	        });
		}
	}
	
	public void logout() {
		runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	// Completion is reported through the logout listener registered in
            	// initCalraRexSDK, not here.
            	CalrarexSdk.getInstance().logOut(GActivity.this);
            }
        });
	}

    /**
     * Static handler created without an explicit Looper, so it is bound to the thread that
     * initialises the class. It builds every dialog against m_activity, which must already be set.
     */
    private static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			final EditText et;
			// Every message is cast to DialogMessage first; the SHOW_QUIT case never reads dm.
			DialogMessage dm = (DialogMessage) msg.obj;
			switch (msg.what) {
			case SHOW_INPUT:
				et = new EditText(m_activity);
				et.setText(dm.text);
				// LengthFilter caps the field at maxinput characters.
				et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						dm.maxinput) });
				new AlertDialog.Builder(m_activity)
						.setTitle(dm.title)
						.setMessage(dm.tip)
						.setView(et)
						.setPositiveButton("\u7efe\u677f\u642b\u951f\u65a4\u62f7",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										// The dialog is closed before the text is passed to native
										// code with code 1; cancel below sends 0 and an empty
										// string.
										InputHandler(1, et.getText().toString());
									}
								})
						.setNegativeButton("\u951f\u65a4\u62f7\u951f\u85c9\u2609\u951f?",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										InputHandler(0, "");
									}
								}).create().show();
				break;
			case SHOW_QUIT:
				new AlertDialog.Builder(m_activity)
						.setTitle("\u951f\u65a4\u62f7\u951f\u754c\u7c88\u951f?")
						.setMessage("\u5a34\uff4f\u62f7\u7efe\u677f\u642b\u951f\u65a4\u62f7\u941f\u66ea\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u82a5\u693d\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u93bb\u639e\u62f7\u951f\u4ecb\u654d\u951f?")
						.setPositiveButton("\u7efe\u677f\u642b\u951f\u65a4\u62f7",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										// Confirming here ends the process directly, skipping
										// finish and the SDK exit flow used by exit.
										System.exit(0);
									}
								})
						.setNegativeButton("\u951f\u65a4\u62f7\u951f\u85c9\u2609\u951f?",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case SHOW_MSG:
				new AlertDialog.Builder(m_activity)
						.setTitle("\u951f\u65a4\u62f7\u951f\u754c\u7c88\u951f?")
						.setMessage(dm.text)
						.setPositiveButton("\u7efe\u677f\u642b\u951f\u65a4\u62f7",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										// As with SHOW_QUIT, the only button ends the process.
										System.exit(0);
									}
								}).create().show();
				break;
			}
		}
	};
}
