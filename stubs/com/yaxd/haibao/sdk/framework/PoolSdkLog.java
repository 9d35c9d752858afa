/* Stand-in for the channel SDK (sign-in, billing, role data), which no registry serves. */
package com.yaxd.haibao.sdk.framework;

import android.util.Log;

/** The SDK's log, written to android.util.Log once it is shown. */
public class PoolSdkLog {
    public static final String TAG = "PoolSdk";
    private static boolean isShowLog = false;

    public static void setIsShowLog(boolean show) {
        isShowLog = show;
    }

    public static void logInfo(String msg) {
        if (isShowLog) {
            Log.i(TAG, msg);
        }
    }

    public static void logError(String msg) {
        if (isShowLog) {
            Log.e(TAG, msg);
        }
    }
}
