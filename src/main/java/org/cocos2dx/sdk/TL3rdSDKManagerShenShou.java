/*
 * Channel manager that connects the game to the pool SDK through PoolSdkHelper, exposed as one
 * lazily created instance. init must run first: it stores the activity that every later call uses,
 * starts the SDK and installs the pay and logout listeners. Account and payment calls are posted
 * to the UI thread. Login results go on to the GL thread before reaching TL3rdSDKHelper with
 * SdkConfig codes. Lifecycle events are forwarded one-for-one to the SDK.
 */
package org.cocos2dx.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.yaxd.haibao.sdk.framework.PoolExitDialogListener;
import com.yaxd.haibao.sdk.framework.PoolExitListener;
import com.yaxd.haibao.sdk.framework.PoolLoginInfo;
import com.yaxd.haibao.sdk.framework.PoolLoginListener;
import com.yaxd.haibao.sdk.framework.PoolLogoutListener;
import com.yaxd.haibao.sdk.framework.PoolPayInfo;
import com.yaxd.haibao.sdk.framework.PoolPayListener;
import com.yaxd.haibao.sdk.framework.PoolRoleInfo;
import com.yaxd.haibao.sdk.framework.PoolRoleListener;
import com.yaxd.haibao.sdk.framework.PoolSDKCallBackListener;
import com.yaxd.haibao.sdk.framework.PoolSdkHelper;
import com.yaxd.haibao.sdk.framework.PoolSdkLog;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TL3rdSDKManagerShenShou extends TL3rdSDKManager {
    /**
     * Holds the only instance; getInstance creates it on first use without locking.
     */
    private static TL3rdSDKManager instance = null;
    /**
     * Set by init and used by every UI-thread post, dialog and login callback, so any of those
     * calls made before init meets a null activity.
     */
    private Activity mActivity = null;
    private Bitmap mBitmap = null;
    private Integer lock = 0;
    private String szCapturePath = "";
    private static final String TAG = "TL3rdSDKManagerShenShou";
    private static String uid;
    private static String token;

    public static TL3rdSDKManager getInstance() {
        if (null == instance) {
            instance = new TL3rdSDKManagerShenShou();
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private TL3rdSDKManagerShenShou() {

    }

    //支付回调
    private PoolPayListener mPoolPayListener = new PoolPayListener() {
        // Successful payments arrive as a JSON array of order objects. Their orderId values are
        // joined with commas and confirmed through paymentSuccess; for example,
        // [{"orderId":"A1"},{"orderId":"B2"}] becomes "A1,B2".
        @Override
        public void onPaySuccess(String data) {
            // Null or empty data is logged, and nothing is confirmed.
            if (data == null || data.length() <= 0) {
                PoolSdkLog.logError("paysuccess data error :" + data);
                return;
            }
            try {
                PoolSdkLog.logInfo("paySuccess:" + data);
                JSONArray jsonArray = new JSONArray(data);
                int length = jsonArray.length();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    sb.append(jsonObject.getString("orderId"));
                    // The comma goes between ids but not after the last one, so a single order
                    // gives just its id.
                    if (i != length - 1)
                        sb.append(",");
                }
                PoolSdkHelper.paymentSuccess(mActivity, sb.toString());


            } catch (JSONException e) {
                // Malformed JSON or an element without orderId lands here, and then no order is
                // confirmed at all.
                e.printStackTrace();
            }


        }


        // Failures are only printed; no result code goes back to the game from here.
        @Override
        public void onPayFailed(String failCode, String errorMsg) {
            System.out.println("支付失败回调：" + failCode + "; errorMsg：" + errorMsg);


        }
    };

    @Override
    public void init(Activity act, Bundle savedInstanceState) {
        // Must be the game's Cocos2dxActivity, because login casts it to post work to the GL
        // thread.
        mActivity = act;
        PoolSdkLog.setIsShowLog(true);
        PoolSdkHelper.init(act, new PoolSDKCallBackListener() {
            @Override
            public void poolSdkCallBack(int resultCode, String str) {
                PoolSdkLog.logInfo("poolSdkCallBack：code：" + resultCode + "，" + "msg：" + str);

                // Only code 11 adds its own log line; -11 and every other code do nothing beyond
                // the generic log above.
                switch (resultCode) {
                    case 11:
                        PoolSdkLog.logInfo("游戏中收到初始化成功回调");
                        break;
                    case -11:

                        break;
                    default:
                        break;
                }

            }
        }, savedInstanceState);
        PoolSdkHelper.setPayListener(mPoolPayListener);
        PoolSdkHelper.setLogoutCallback(new PoolLogoutListener() {

            @Override
            public void onLogoutSuccess() {
                PoolSdkLog.logInfo("游戏中收到logoutSuccess回调");
                // A completed logout reopens the login flow at once, so the player returns to
                // login rather than staying signed out.
                login();
            }
        });
    }

    /**
     * Packs the four login fields into a JSON string, for example
     * {"userType":"a","timestamp":"1","serverSign":"s","openId":"o"}; note the key is openId.
     * JSONObject.put drops a field whose value is null. On JSONException, the fields added so far
     * are still returned.
     */
    public String getJsonStringResp(String userType, String timestamp, String serverSign, String openID) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userType", userType);
            obj.put("timestamp", timestamp);
            obj.put("serverSign", serverSign);
            obj.put("openId", openID);
        } catch (JSONException e) {
            Log.e(TAG, "getJsonStringResp error");
        }
        return obj.toString();
    }

    @Override
    public void login() {
        // The SDK login UI is started on the UI thread, with the fixed string passed as its custom
        // field.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                PoolSdkLog.logError("调用login");
                PoolSdkHelper.login("登录自定义字段", new PoolLoginListener() {
                    @Override
                    public void onLoginSuccess(final PoolLoginInfo loginInfo) {
                        final String userType = loginInfo.getUserType();
                        final String timestamp = loginInfo.getTimestamp();
                        final String serverSign = loginInfo.getServerSign();
                        final String openID = loginInfo.getOpenID();
                        System.out.println("登录成功回调：" + "userType = " + userType + "; timestamp = " + timestamp
                                + "; openId = " + openID);

                        // The JSON reply is posted to the GL thread, so LoginCallback runs on the
                        // engine's thread with success code 1101 from SdkConfig.
                        final String loginResp = getJsonStringResp(userType, timestamp, serverSign, openID);
                        ((Cocos2dxActivity)mActivity).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                TL3rdSDKHelper.LoginCallback(SdkConfig.THIRD_SDK_USER_LOGIN_SUCCESS, loginResp);
                            }
                        });
                    }

                    @Override
                    public void onLoginFailed(String errorMsg) {
                        // Failure sends code 1102 with the fixed text "login failed"; the SDK's
                        // errorMsg is only printed.
                        System.out.println("登录失败回调 ：" + errorMsg);
                        ((Cocos2dxActivity)mActivity).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {

                                TL3rdSDKHelper.LoginCallback(SdkConfig.THIRD_SDK_USER_LOGIN_FAILED, "login failed");
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void logout() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Logout is requested only if the SDK reports it has one; otherwise the call does
                // nothing. Success returns through the logout listener set in init, which starts
                // login again.
                if (PoolSdkHelper.hasLogout()) {
                    PoolSdkHelper.logout(mActivity);
                }
            }
        });
    }

    @Override
    public void switchAccount(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Switching is tried only when the SDK supports it; otherwise nothing happens.
                if (PoolSdkHelper.hasSwitchAccount()) {
                    PoolSdkHelper.switchAccount(mActivity);
                }
            }
        });
    }

    @Override
    public boolean isSupport(String func_name) {
        // Names are compared ignoring case, so "LOGOUT" matches. Only logout and switchAccount are
        // answered by the SDK; any other name gives false, and a null name throws.
        if (func_name.compareToIgnoreCase("logout") == 0) {
            return PoolSdkHelper.hasLogout();
        }
        else if (func_name.compareToIgnoreCase("switchAccount") == 0) {
            return  PoolSdkHelper.hasSwitchAccount();
        }
        return false;
    }

    @Override
    public void pay(HashMap<String,String> infoMap) {
        // Each field is read by key, and a missing key leaves that field null. productName fills
        // both name and description, rate feeds setExchange and touchuan feeds setCustom.
        final PoolPayInfo payInfo = new PoolPayInfo();
        payInfo.setAmount(infoMap.get("price"));
        payInfo.setServerID(infoMap.get("serverId"));
        payInfo.setServerName(infoMap.get("serverName"));
        payInfo.setRoleID(infoMap.get("roleId"));
        payInfo.setRoleName(infoMap.get("roleName"));
        payInfo.setRoleLevel(infoMap.get("roleLevel"));
        payInfo.setProductID(infoMap.get("productId"));
        payInfo.setProductName(infoMap.get("productName"));
        payInfo.setProductDesc(infoMap.get("productName"));
        payInfo.setExchange(infoMap.get("rate"));
        payInfo.setCustom(infoMap.get("touchuan"));
        // The info is built on the caller's thread, but the payment UI opens on the UI thread with
        // the shared pay listener.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PoolSdkHelper.pay(payInfo, mPoolPayListener);
            }
        });

    }

    @Override
    public void showExitDlg() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the SDK's exit dialog when it has one; otherwise the game's own
                // confirmation dialog.
                if (PoolSdkHelper.hasExitDialog())
                    PoolSdkHelper.showExitDialog(new PoolExitDialogListener() {
                        @Override
                        public void onDialogResult(int resultCode, String data) {
                            // -1 only logs; 1 finishes the activity and ends the process with
                            // System.exit(0); any other code is ignored.
                            switch (resultCode) {
                                case -1:
                                    PoolSdkLog.logInfo("收到取消退出回调");
                                    break;
                                case 1:
                                    PoolSdkLog.logInfo("游戏调用自己退出逻辑");
                                    mActivity.finish();
                                    System.exit(0);
                                    break;
                            }
                        }
                    });
                else
                    showGameExitTips();
            }
        });
    }

    /**
     * Called only from showExitDlg's UI-thread runnable. Confirming asks the SDK to exit and
     * finishes the activity in its callback without ending the process; cancelling just closes the
     * dialog.
     */
    private void showGameExitTips() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage("是否退出游戏?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //exit
                PoolSdkHelper.exitGame(new PoolExitListener() {
                    @Override
                    public void onExitGame() {
                        mActivity.finish();
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }



    @Override
    public void submitData(HashMap<String,String> infoMap){
        final PoolRoleInfo poolRoleInfo = new PoolRoleInfo();

        String strType = infoMap.get("szType");
        // Both times are parsed as int and then widened to long, so values must fit in 32 bits. A
        // value up to 2147483647 works, but a 13-digit millisecond count throws
        // NumberFormatException, as does a missing key.
        long createTime = Integer.parseInt(infoMap.get("createTime"));
        long levelupTime = Integer.parseInt(infoMap.get("levelupTime"));

        poolRoleInfo.setRoleID(infoMap.get("roleId"));
        poolRoleInfo.setRoleLevel(infoMap.get("roleLevel"));
        poolRoleInfo.setRoleSex(infoMap.get("sex"));
        poolRoleInfo.setRoleName(infoMap.get("roleName"));
        poolRoleInfo.setServerID(infoMap.get("serverId"));
        poolRoleInfo.setServerName(infoMap.get("serverName"));
        poolRoleInfo.setCustom(infoMap.get("custom"));
        poolRoleInfo.setRoleCTime(createTime);
        poolRoleInfo.setPartyName(infoMap.get("partyName"));
        poolRoleInfo.setRoleType(infoMap.get("zhiye"));
        poolRoleInfo.setRoleChangeTime(levelupTime);
        poolRoleInfo.setVipLevel(infoMap.get("vip"));
        poolRoleInfo.setDiamond(infoMap.get("lingyu"));
        poolRoleInfo.setMoneyType(infoMap.get("lingyuType"));

        // szType sets the call type, ignoring case: login gives "1", create_role "2" and levelup
        // "3". Any other type returns without submitting, and a null szType throws. The time
        // parsing above runs first, so bad times fail even for an unknown type.
        if (strType.compareToIgnoreCase("login") == 0)
            poolRoleInfo.setCallType("1");
        else if (strType.compareToIgnoreCase("levelup") == 0)
            poolRoleInfo.setCallType("3");
        else if (strType.compareToIgnoreCase("create_role") == 0)
            poolRoleInfo.setCallType("2");
        else
            return;

        // Submission runs on the UI thread; only success is reported, by printing the role info.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PoolSdkHelper.submitRoleData(poolRoleInfo, new PoolRoleListener() {
                    @Override
                    public void onRoleDataSuccess(String data) {
                        System.out.println("提交角色数据成功：" + poolRoleInfo.verboseInfo());
                    }
                });
            }
        });
    }

    //一个扩展接口
    @Override
    public void callWithData(HashMap<String,String> infoMap) {
        // Only customExtraData is recognised, ignoring case, and it just logs extraData. Other
        // names are logged and ignored, and a missing funcName throws.
        String funcName = infoMap.get("funcName");
        Log.d(TAG, "callWithData func=" + funcName);
        if (funcName.compareToIgnoreCase("customExtraData") == 0) {
            String extraData = infoMap.get("extraData");
            Log.d(TAG, "cal customExtraData extra=" + extraData);

        }
    }

    /**
     * This and the hooks below forward straight to the matching PoolSdkHelper method. The SDK sees
     * an event only if the host activity calls the matching hook from its own callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data){
        PoolSdkHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        PoolSdkHelper.onStart();
    }

    @Override
    public void onResume(){
        PoolSdkHelper.onResume();
    }


    @Override
    public void onStop(){
        PoolSdkHelper.onStop();
    }

    @Override
    public void onPause(){
        PoolSdkHelper.onPause();
    }

    /**
     * destroy maps to the SDK's onDestroy.
     */
    @Override
    public void destroy(){
        PoolSdkHelper.onDestroy();
    }

    @Override
    public void onRestart(){
        PoolSdkHelper.onRestart();
    }

    @Override
    public void onNewIntent(Intent intent){
        PoolSdkHelper.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        PoolSdkHelper.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        PoolSdkHelper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        PoolSdkHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState){
        PoolSdkHelper.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params){
        PoolSdkHelper.onWindowAttributesChanged(params);
    }



    /**
     * Does nothing; quitting goes through showExitDlg.
     */
    @Override
    public void exit(){

    }

    @Override
    public String getCurrChannel(){
        // The channel id comes from the SDK instead of the base class's fixed "0".
        return PoolSdkHelper.getGameChannelId();
    }

    @Override
    public int getEmbedIntSDKType(){
        // Fixed identifiers of this SDK integration, in integer and string form.
        return 223201;
    }

    @Override
    public String getEmbedStrSDKType(){
        return "SDK_ANDROID_SHENSHOU";
    }
}
