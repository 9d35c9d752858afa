/* Stand-in for the Cocos2d-x engine's Lua bridge: no Lua runs here, so each call is logged. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        // Only logs; Cocos2d-x calls Lua natively.
        Log.i(TAG, luaFunctionName + " " + value);
    }
}
