/* Stand-in for the channel SDK (sign-in, billing, role data), which no registry serves. */
package com.yaxd.haibao.sdk.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's entry point. Signs in a local account at once, answers billing unpaid, and logs what
 * the game hands it.
 */
public class PoolSdkHelper {
    /** Set by a test's own call only: login is refused, pay goes through, the SDK's exit dialog shows. */
    public static boolean refuseLogin = false;
    public static boolean payEnabled = false;
    public static boolean exitDialogEnabled = false;

    private static final String CHANNEL_ID = "100";
    private static Activity activity;
    private static PoolLogoutListener logoutListener;
    private static int orderCount = 0;

    public static void init(Activity act, PoolSDKCallBackListener listener, Bundle savedInstanceState) {
        activity = act;
        listener.poolSdkCallBack(11, "init success");
    }

    public static void setPayListener(PoolPayListener listener) {
        // Results go to the listener that each pay call brings.
    }

    public static void setLogoutCallback(PoolLogoutListener listener) {
        logoutListener = listener;
    }

    public static void login(String custom, PoolLoginListener listener) {
        if (refuseLogin) {
            listener.onLoginFailed("login refused");
            return;
        }
        String openID = "local-" + Integer.toHexString(activity.getPackageName().hashCode());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String serverSign = Integer.toHexString((openID + timestamp + custom).hashCode());
        listener.onLoginSuccess(new PoolLoginInfo("1", timestamp, serverSign, openID));
    }

    public static boolean hasLogout() {
        return true;
    }

    public static void logout(Activity act) {
        logoutListener.onLogoutSuccess();
    }

    public static boolean hasSwitchAccount() {
        return true;
    }

    public static void switchAccount(Activity act) {
        PoolSdkLog.logInfo("switchAccount");
        logout(act);
    }

    public static void pay(PoolPayInfo payInfo, PoolPayListener listener) {
        PoolSdkLog.logInfo("pay " + payInfo.verboseInfo());
        if (!payEnabled) {
            listener.onPayFailed("-2", "billing unavailable");
            return;
        }
        try {
            JSONObject order = new JSONObject().put("orderId", "order" + (++orderCount));
            listener.onPaySuccess(new JSONArray().put(order).toString());
        } catch (JSONException e) {
            listener.onPayFailed("-1", e.getMessage());
        }
    }

    public static void paymentSuccess(Activity act, String orderIds) {
        PoolSdkLog.logInfo("paymentSuccess " + orderIds);
    }

    public static boolean hasExitDialog() {
        return exitDialogEnabled;
    }

    public static void showExitDialog(final PoolExitDialogListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogResult(1, "");
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogResult(-1, "");
                    }
                })
                .show();
    }

    public static void exitGame(PoolExitListener listener) {
        listener.onExitGame();
    }

    public static void submitRoleData(PoolRoleInfo roleInfo, PoolRoleListener listener) {
        PoolSdkLog.logInfo("submitRoleData " + roleInfo.verboseInfo());
        listener.onRoleDataSuccess("");
    }

    public static String getGameChannelId() {
        return CHANNEL_ID;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        PoolSdkLog.logInfo("onActivityResult");
    }

    public static void onStart() {
        PoolSdkLog.logInfo("onStart");
    }

    public static void onResume() {
        PoolSdkLog.logInfo("onResume");
    }

    public static void onStop() {
        PoolSdkLog.logInfo("onStop");
    }

    public static void onPause() {
        PoolSdkLog.logInfo("onPause");
    }

    public static void onDestroy() {
        PoolSdkLog.logInfo("onDestroy");
    }

    public static void onRestart() {
        PoolSdkLog.logInfo("onRestart");
    }

    public static void onNewIntent(Intent intent) {
        PoolSdkLog.logInfo("onNewIntent");
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        PoolSdkLog.logInfo("onWindowFocusChanged");
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        PoolSdkLog.logInfo("onConfigurationChanged");
    }

    public static void onSaveInstanceState(Bundle outState) {
        PoolSdkLog.logInfo("onSaveInstanceState");
    }

    public static void onRestoreInstanceState(Bundle savedInstanceState) {
        PoolSdkLog.logInfo("onRestoreInstanceState");
    }

    public static void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        PoolSdkLog.logInfo("onWindowAttributesChanged");
    }
}
