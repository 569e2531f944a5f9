/*
 * Public facade that a game calls. The lifecycle methods forward the host activity's events to
 * QuickSDK's Sdk. Init, login, pay and exit first check or update the shared ResourceUtil state,
 * then go through QuickSdkHelper or QuickSDK's User. Login and pay need init to have run; pay also
 * needs a user stored in QuickSdkHelper. Results are not returned from these methods: they reach
 * the listeners kept in ResourceUtil through this package's notifier and callback classes. Pay
 * keeps the caller's activity and bundle in fields that PayCallback reads later.
 */
package com.calrarex.juhe.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.calrarex.juhe.common.ResourceUtil;
import com.calrarex.juhe.net.Callback;
import com.calrarex.juhe.bean.ChargeInitInfo;
import com.calrarex.juhe.bean.ChargeOrderInfo;
import com.calrarex.juhe.util.SdkInitializer;
import com.calrarex.juhe.listener.ExitListener;
import com.calrarex.juhe.listener.InitListener;
import com.calrarex.juhe.listener.LoginListener;
import com.calrarex.juhe.listener.LogoutListener;
import com.calrarex.juhe.listener.PayListener;
import com.calrarex.juhe.pay.PayActivity;

import java.io.ByteArrayOutputStream;
import java.util.Timer;

public class CalrarexSdk {
    public static final String TAG = "CalrarexSdk";
    public static final int LOGIN_RESULT_CODE = 100;
    public static final int PAY_RESULT_CODE = 101;
    public static final int INIT_CODE = 102;
    public static final int ADDPAY = 103;
    public static final int PINGTAIBIPAY=104;
    
    /**
     * pay compares the config's payment type with this same string.
     */
    public static final String PAYMENTTYPE_DEFAULT = "Default";
    public static final String PAYMENTTYPE_CODE_ALIPAY = "AlipayApp";
    public static final String PAYMENTTYPE_CODE_WX = "WxPay";
    public static final String PAYMENTTYPE_CODE_UNION = "UnionPay";
    
    /**
     * This is the platform code that init passes to ResourceUtil.init.
     */
    public static final int PLATFORMCODE_DEFAULT = 0;
    public static final int PLATFORMCODE_TX = 1;
    
    public static Timer timer;
    
    public static boolean isShow = true;
    public static boolean iswelcom = true;

    private static Object object = new Object();
    private static CalrarexSdk mCalrarexSdk;
    
    /**
     * pay sets these on every call, even before its init check. PayCallback reads them when the
     * order reply arrives, so a second pay before that reply replaces them.
     */
    Bundle mBundle;
    Activity mActivity;
    /**
     * These are copied from the pay bundle to build the order JSON.
     */
    private float mPayAmount = 0;
    private String mRoleName = "";
    private String mServerId = "";
    private String mServerName = "";
    private String mExt = "";
    private Callback mRechargeListener;

    /**
     * Creates the instance on the first call; the lock is held only around the construction.
     */
    public static CalrarexSdk getInstance() {
        if (mCalrarexSdk == null) {
            synchronized (object) {
                mCalrarexSdk = new CalrarexSdk();
            }
        }
        return mCalrarexSdk;
    }

    private CalrarexSdk() {
    }

    /**
     * Forwards onCreate to QuickSDK, then runs SdkInitializer with the same activity.
     */
    public void createActivity(Activity activity) {
        Sdk.getInstance().onCreate(activity);
        SdkInitializer.init(activity);
    }

    public void destroyActivity(Activity activity) {
        Sdk.getInstance().onDestroy(activity);
    }

    /**
     * context is not used; only the activity and the result values reach QuickSDK.
     */
    public void activityResult(Activity godActivity, Context context,
                               int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(godActivity, requestCode, resultCode, data);
    }

    public void pauseActivity(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }

    public void restartActivity(Activity activity) {
        Sdk.getInstance().onRestart(activity);
    }

    public void startActivity(Activity activity) {
        Sdk.getInstance().onStart(activity);
    }

    public void resumeActivity(Activity activity) {
        Sdk.getInstance().onResume(activity);
    }

    public void stopActivity(Activity activity) {
        // ResourceUtil is notified before QuickSDK's onStop runs.
        ResourceUtil.getInstance().onStop();
        Sdk.getInstance().onStop(activity);
    }
    
    public void newIntent( Intent intent) {
    	// While ResourceUtil reports new intents as blocked, the intent is dropped and never
    	// reaches QuickSDK.
    	if(!ResourceUtil.getInstance().isNewIntentBlocked()){
    		Sdk.getInstance().onNewIntent(intent);
    	}
    	
    }

    public void exit(Activity activity, ExitListener listener) {
        // Stores the listener and asks QuickSDK to exit. The result comes back later through
        // QuickExitNotifier, while ResourceUtil.onExit runs right after the request is made.
        QuickSdkHelper.getInstance().exit(activity, listener);
        
        ResourceUtil.getInstance().onExit();
    }

    public int getChannelId() {
        return ResourceUtil.getChannelId();
    }

    public String getProductCode() {
        return ResourceUtil.getInstance().getDeviceInfo().getQuickProductKey();
    }

    public boolean isExistDialog() {
        return QuickSDK.getInstance().isShowExitDialog();
    }

    /**
     * Once ResourceUtil reports that it is initialized, further calls do nothing, and their
     * listener is never called.
     */
    public void init(Activity activity, boolean landscape, InitListener initListener) {
    	if(!ResourceUtil.getInstance().isInitialized()){
    		ResourceUtil.getInstance().init(activity,PLATFORMCODE_DEFAULT);
    		 QuickSdkHelper.getInstance().init(activity, landscape, initListener);
    	}
       
    }
    
    public void login(Context context,LoginListener listener) {
    	// Without init, this shows a message and returns without calling the listener.
    	if(!ResourceUtil.getInstance().isInitialized()){
    		ResourceUtil.getInstance().showMessage("用户未初始化Sdk");
    		return;
    	}
    	Log.i("Calrarex", "soyoumao start login");
    	// The listener is stored before login starts because QuickLoginNotifier and LoginCallback
    	// read it back from ResourceUtil.
    	ResourceUtil.getInstance().setLoginListener(listener);
        // context must be an Activity, or the cast throws ClassCastException.
        Activity activity = (Activity) context;
        User.getInstance().login(activity);
    }
    
    public void logOut(Activity activity) {
        // The outcome arrives through QuickLogoutNotifier at the listener set by
        // setLogoutListener.
        User.getInstance().logout(activity);
    }

    public void setLogoutListener(LogoutListener listener) {
    	ResourceUtil.getInstance().setLogoutListener(listener);
    }
    
    public void submitUserInfo(String serverId, String serverName, String roleId, String roleName, String userLevel, String vipLevel, String balance, String partyName) {
        QuickSdkHelper.getInstance().submitUserInfo(serverId, serverName, roleId, roleName, userLevel, vipLevel, balance, partyName);
    }

	public void pay(final Activity act, final Bundle bundle, PayListener listener) {
		mActivity=act;
		mBundle=bundle;
	   	// A missing init or login ends the call with a message instead of a listener call. The
	   	// listener is stored only after the init check passes.
	   	if(!ResourceUtil.getInstance().isInitialized()){
	   		Log.i("Calrarex", "not init");
    		ResourceUtil.getInstance().showMessage("sdk未初始化，不能支付！");
    		return;
    	}
        ResourceUtil.getInstance().setPayListener(listener);
        if(QuickSdkHelper.getUserInfo()==null){
        	ResourceUtil.getInstance().showMessage("sdk未登录，不能支付！");
        	return;
        }
        // The QuickSDK user's UID is also written into the caller's bundle as OpenId, so
        // PayActivity receives it in chargeInfo.
        String openId =QuickSdkHelper.getUserInfo().getUID();
        
        // Missing keys give 0 for Amount and null for the strings.
        mPayAmount = bundle.getFloat("Amount");
        mRoleName = bundle.getString("GameRoleName");
        mServerId = bundle.getString("ServerID");
        mServerName = bundle.getString("ServerName");
        mExt = bundle.getString("ExtrasParams");
        bundle.putString("OpenId", openId);
        // The payment type comes from the server init config stored by InitCallback. "Default"
        // orders through the server and then pays with QuickSDK; any other value opens
        // PayActivity.
        if(ResourceUtil.getInstance().getSdkConfig().getPaymentType().equals("Default")) {
            String jsonString = ChargeOrderInfo.requestToJson("Channel",openId , mPayAmount,mServerId,mServerName,mRoleName,mExt);
            ApiClient.getInstance().requestOtherOrder(jsonString, new PayCallback(this));
        }else{
            Intent intent = new Intent(mActivity, PayActivity.class);
            ChargeInitInfo activityInfo = new ChargeInitInfo();
            // Amount and total amount both start at the requested amount, and the whole bundle
            // also travels along as chargeInfo.
            activityInfo.setAmount(bundle.getFloat("Amount"));
            activityInfo.setAllAmount(bundle.getFloat("Amount"));
            Bundle b = new Bundle();
            b.putParcelable("bundleData", activityInfo);
            intent.putExtra("data", b);
            intent.putExtra("chargeInfo", bundle);
            mActivity.startActivity(intent);
        }
    }
	
    private void ChargeTx(Context context, String orderId, int resId,
			String serverId, String serverName, String gameRoleName,
			float payAmount, boolean checkBuyLimit, String password) 
    {
		
    	Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                resId);
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
    	byte[] bitmapByte = baos.toByteArray();
    	
		
	}
}
