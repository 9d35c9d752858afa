/* Stand-in for the channel SDK's application class (the SDK itself is not served by any registry). */
package com.yaxd.haibao.sdk.application;

import android.app.Application;
import android.util.Log;

/** The SDK's setup per process; the game's application class extends it. */
public class PoolSDKApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("PoolSdk", "PoolSDKApplication setup for " + getPackageName());
    }
}
