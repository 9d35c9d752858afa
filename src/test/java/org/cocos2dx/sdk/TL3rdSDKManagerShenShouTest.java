/*
 * Exercises the SDK manager while an AppActivity runs. The tests cover login and logout results
 * reaching Lua, feature checks, billing and order confirmation, the two exit dialogs, role data
 * and identity values. Outcomes are read from the log: PoolSdkLog lines show what the manager
 * passed to PoolSdkHelper, and the Lua bridge log shows what reached Lua. Static PoolSdkHelper
 * switches steer each case and are reset after every test.
 */
package org.cocos2dx.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.yaxd.haibao.sdk.framework.PoolPayListener;
import com.yaxd.haibao.sdk.framework.PoolSdkHelper;
import com.yaxd.haibao.sdk.framework.PoolSdkLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.Await;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The SDK manager as the game reaches it: through the running AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class TL3rdSDKManagerShenShouTest {
    /**
     * JUnit builds a new instance for each test, so each test launches its own AppActivity, and
     * init has run before the test body starts.
     */
    private final AppActivity activity = Robolectric.setupActivity(AppActivity.class);
    private final TL3rdSDKManager manager = TL3rdSDKManagerShenShou.getInstance();

    @After
    public void resetSdk() {
        // These switches are static, so without this reset a refused login or enabled billing
        // would leak into later tests.
        PoolSdkHelper.refuseLogin = false;
        PoolSdkHelper.payEnabled = false;
        PoolSdkHelper.exitDialogEnabled = false;
    }

    private static List<String> sdkLogs() {
        return Await.logs(PoolSdkLog.TAG);
    }

    /** Waits for the login result that the GL thread hands to Lua. */
    private static JSONObject loginResult() throws Exception {
        // The call reaches Lua on the GL thread, so the test waits for it; the first bridge entry
        // must be the function name and a space, followed by the JSON that TL3rdSDKHelper built.
        Await.until(() -> !Await.logs(Cocos2dxLuaJavaBridge.TAG).isEmpty());
        String call = Await.logs(Cocos2dxLuaJavaBridge.TAG).get(0);
        assertTrue(call, call.startsWith("LoginCallback "));
        return new JSONObject(call.substring("LoginCallback ".length()));
    }

    private static HashMap<String, String> map(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        // Takes keys and values in turn, so map("a", "1", "b", "2") gives {a=1, b=2}; an odd count
        // throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void loginHandsTheAccountToLua() throws Exception {
        manager.login();
        JSONObject result = loginResult();
        assertEquals(SdkConfig.THIRD_SDK_USER_LOGIN_SUCCESS, result.getInt("code"));
        JSONObject account = new JSONObject(result.getString("data"));
        for (String key : new String[] {"userType", "timestamp", "serverSign", "openId"}) {
            assertFalse(key, account.getString(key).isEmpty());
        }
    }

    @Test
    public void refusedLoginReportsFailure() throws Exception {
        PoolSdkHelper.refuseLogin = true;
        manager.login();
        JSONObject result = loginResult();
        assertEquals(SdkConfig.THIRD_SDK_USER_LOGIN_FAILED, result.getInt("code"));
        // PoolSdkHelper reports "login refused", yet Lua must get "login failed", so the manager
        // sends its own text rather than the SDK's.
        assertEquals("login failed", result.getString("data"));
    }

    @Test
    public void logoutLogsInAgain() throws Exception {
        // PoolSdkHelper.logout fires the registered logout listener, and the test expects this to
        // lead to a fresh, successful login.
        manager.logout();
        assertEquals(SdkConfig.THIRD_SDK_USER_LOGIN_SUCCESS, loginResult().getInt("code"));
    }

    @Test
    public void switchAccountGoesToTheSdk() throws Exception {
        manager.switchAccount();
        // PoolSdkHelper logs switchAccount and then goes through logout, so this call also ends in
        // a new login.
        assertTrue(sdkLogs().contains("switchAccount"));
        assertEquals(SdkConfig.THIRD_SDK_USER_LOGIN_SUCCESS, loginResult().getInt("code"));
    }

    @Test
    public void isSupportIgnoresCaseAndKnowsOnlyLogoutAndSwitch() {
        assertTrue(manager.isSupport("logout"));
        assertTrue(manager.isSupport("SWITCHACCOUNT"));
        assertFalse(manager.isSupport("pay"));
    }

    @Test
    public void unpaidBillingConfirmsNothing() {
        // The log line shows the field mapping: price goes to amount, rate to exchange, touchuan
        // to custom, and productName to both productName and productDesc; keys that are not given
        // print as null. Billing is off, so the SDK answers with onPayFailed and no order is
        // confirmed.
        manager.pay(map("price", "6", "productId", "p1", "productName", "Gems", "rate", "10",
                "touchuan", "t1", "roleId", "r1", "serverId", "s1"));
        assertTrue(sdkLogs().contains("pay amount=6 serverID=s1 serverName=null roleID=r1 roleName=null"
                + " roleLevel=null productID=p1 productName=Gems productDesc=Gems exchange=10 custom=t1"));
        assertTrue(sdkLogs().stream().noneMatch(line -> line.startsWith("paymentSuccess")));
    }

    @Test
    public void paidOrderIsConfirmed() {
        PoolSdkHelper.payEnabled = true;
        manager.pay(map("price", "6", "productId", "p1"));
        // Order ids come from a static counter that is never reset, so only their shape is
        // checked.
        assertTrue(sdkLogs().stream().anyMatch(line -> line.matches("paymentSuccess order\\d+")));
    }

    @Test
    public void paySuccessConfirmsEveryOrderOfThePayloadOrNone() throws Exception {
        Field field = TL3rdSDKManagerShenShou.class.getDeclaredField("mPoolPayListener");
        field.setAccessible(true);
        PoolPayListener listener = (PoolPayListener) field.get(manager);

        listener.onPaySuccess("[{\"orderId\":\"a\"},{\"orderId\":\"b\"}]");
        // All orderId values in the array are joined with commas into one paymentSuccess call.
        assertTrue(sdkLogs().contains("paymentSuccess a,b"));

        listener.onPaySuccess("");
        // An empty payload confirms no order, so the count stays at one; instead an error line is
        // logged that ends with the payload.
        assertEquals(1, sdkLogs().stream().filter(line -> line.startsWith("paymentSuccess")).count());
        assertTrue(sdkLogs().contains("paysuccess data error :"));
    }

    @Test
    public void gameExitDialogFinishesOnConfirm() {
        // With the SDK dialog off, the manager shows its own dialog, and its positive button must
        // finish the activity.
        manager.showExitDlg();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sdkExitDialogCancelKeepsTheGame() {
        PoolSdkHelper.exitDialogEnabled = true;
        // With exitDialogEnabled the SDK's own dialog is shown; its cancel button reports -1,
        // after which the manager logs the expected line and leaves the activity running.
        manager.showExitDlg();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sdkLogs().contains("收到取消退出回调"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void submitDataMapsTheTypeToACallTypeAndDropsOthers() {
        // Each pair is an szType and the callType it must map to; logout maps to nothing and sends
        // nothing.
        String[][] types = {{"login", "1"}, {"create_role", "2"}, {"LevelUp", "3"}, {"logout", null}};
        for (String[] type : types) {
            manager.submitData(map("szType", type[0], "createTime", "1700000000",
                    "levelupTime", "1700000100", "roleId", "r1", "roleName", "Hero"));
        }
        List<String> submitted = sdkLogs().stream().filter(line -> line.startsWith("submitRoleData")).toList();
        assertEquals(3, submitted.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(submitted.get(i), submitted.get(i).startsWith("submitRoleData callType=" + types[i][1]
                    + " roleID=r1 roleName=Hero"));
        }
        // createTime and levelupTime arrive as strings and show up as the numbers roleCTime and
        // roleChangeTime.
        assertTrue(submitted.get(0).contains("roleCTime=1700000000 roleChangeTime=1700000100"));
    }

    @Test
    public void callWithDataLogsCustomExtraData() {
        manager.callWithData(map("funcName", "customExtraData", "extraData", "x=1"));
        assertTrue(Await.logs("TL3rdSDKManagerShenShou").contains("cal customExtraData extra=x=1"));
    }

    @Test
    public void identityComesFromTheSdkAndTheBaseKeepsItsDefaults() {
        assertEquals(PoolSdkHelper.getGameChannelId(), manager.getCurrChannel());
        assertEquals(223201, manager.getEmbedIntSDKType());
        assertEquals("SDK_ANDROID_SHENSHOU", manager.getEmbedStrSDKType());

        // A plain TL3rdSDKManager gives the defaults: channel "0", type 0, an empty name and no
        // supported features.
        TL3rdSDKManager none = new TL3rdSDKManager();
        assertEquals("0", none.getCurrChannel());
        assertEquals(0, none.getEmbedIntSDKType());
        assertEquals("", none.getEmbedStrSDKType());
        assertFalse(none.isSupport("logout"));
    }
}
