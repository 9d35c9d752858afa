/*
 * Launches AppActivity under Robolectric and checks the SDK's log to see that init ran and that
 * every callback AppActivity forwards reaches the SDK. The second test drives each hook once and
 * then looks for the hook's name among the logged messages.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import com.yaxd.haibao.sdk.framework.PoolSdkLog;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.Await;
import org.cocos2dx.sdk.MyApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launchesUnderMyApplicationAndInitsTheSdk() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        assertTrue(activity.getApplication() instanceof MyApplication);
        // The expected line is the exact message logged under PoolSdkLog.TAG, so a reworded
        // message fails this test.
        assertTrue(Await.logs(PoolSdkLog.TAG).contains("游戏中收到初始化成功回调"));
    }

    @Test
    public void forwardsEachLifecycleCallbackToTheSdk() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        Configuration rotated = new Configuration(activity.getResources().getConfiguration());
        // Flips the current orientation so that the controller delivers a Configuration that
        // really differs from the current one.
        rotated.orientation = rotated.orientation == Configuration.ORIENTATION_PORTRAIT
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;

        // Each step in the chain triggers one forwarded override; restart and start bring the
        // activity back so that it can be paused and stopped again at the end.
        controller.windowFocusChanged(true).newIntent(new Intent()).configurationChange(rotated)
                .restoreInstanceState(new Bundle()).pause().saveInstanceState(new Bundle()).stop()
                .restart().start().resume();
        // Changing a window flag is what fires onWindowAttributesChanged.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // No controller step delivers a result, so the callback is called directly, with null
        // data.
        activity.onActivityResult(1, AppActivity.RESULT_OK, null);
        controller.pause().stop().destroy();

        List<String> logs = Await.logs(PoolSdkLog.TAG);
        for (String hook : Arrays.asList("onStart", "onResume", "onPause", "onStop", "onDestroy",
                "onRestart", "onNewIntent", "onActivityResult", "onWindowFocusChanged",
                "onConfigurationChanged", "onSaveInstanceState", "onRestoreInstanceState",
                "onWindowAttributesChanged")) {
            // The hook name is the failure message, so a failing run names the callback that never
            // reached the SDK.
            assertTrue(hook, logs.contains(hook));
        }
    }
}
