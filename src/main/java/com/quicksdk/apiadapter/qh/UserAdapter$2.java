package com.quicksdk.apiadapter.qh;

import android.text.TextUtils;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserAdapter$2 implements IDispatcherCallback {
    final UserAdapter adapter;

    UserAdapter$2(UserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFinished(String data) {
        // Empty or null data is ignored without any notice.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // optInt returns 0 when error_code is missing, so a reply without it still goes
                // on.
                if (json.optInt("error_code") == 0) {
                    // getJSONObject and getJSONArray throw when a key is missing, which the catch
                    // below swallows, so the null checks never fail.
                    JSONObject contentJSON = json.getJSONObject("content");
                    if (contentJSON != null) {
                        JSONArray retArray = contentJSON.getJSONArray("ret");
                        if (retArray != null && retArray.length() > 0) {
                            // Only the first ret entry counts. Status 0 opens real-name
                            // registration, 1 shows a toast, and any other value does nothing.
                            switch (retArray.getJSONObject(0).optInt("status")) {
                                case 0:
                                    this.adapter.doSdkRealNameRegister();
                                    break;
                                case 1:
                                    Toast.makeText(this.adapter.activity, "请合理安排游戏时间", 1).show();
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
