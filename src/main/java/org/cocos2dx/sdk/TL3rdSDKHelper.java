/*
 * Packs an SDK login result into a JSON string and passes it to the Lua global LoginCallback
 * through the Cocos2d-x Lua bridge.
 */
package org.cocos2dx.sdk;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands SDK results to the game's Lua side. Called on the GL thread.
 */
public class TL3rdSDKHelper {
    private static final String TAG = "TL3rdSDKHelper";

    /**
     * Calls the Lua global function "LoginCallback" with {"code": code, "data": data}; the code is
     * one of SdkConfig's.
     */
    public static void LoginCallback(int code, String data) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", code);
            // org.json drops a key whose value is null, so a null data gives Lua a payload that
            // holds only code.
            obj.put("data", data);
        } catch (JSONException e) {
            Log.e(TAG, "LoginCallback error");
        }
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("LoginCallback", obj.toString());
    }
}
