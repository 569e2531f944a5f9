/*
 * Holds compile-time constants shared by the SDK; as static final primitives and strings they are
 * inlined into classes that use them, so changing one needs those classes rebuilt.
 */
package com.quicksdk.base;

/**
 * SDK中使用的常量
 */
public final class SdkConstants {

    /**
     * SDK版本号.
     */
    public static final String SDK_VERSION = "2.1.2";
    public static final int VERSION_CODE = 1;

    // 设置调试模式.
    public static final boolean DEBUG_MODE = false;

    // 全局日志打印标记.
    public static final String LOG_TAG_PREFIX = "com_quicksdk";

    // 获取设备ID的Key
    public static final String DEVICE_ID_KEY = "device_id";

    // appKey
    public static final String APP_KEY = "YOUR_APP_KEY";

    // channel type
    public static final String CHANNEL_TYPE = "1";

    /**
     * The four-letter text "null", not a null reference.
     */
    public static final String NULL_VALUE = "null";

    // 默认错误码
    public static final String DEFAULT_ERROR_CODE = "30001";

    // base library name
    public static final String BASE_LIB_NAME = "BaseLib";
}
