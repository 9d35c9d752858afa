/* Stand-in for the Cocos2d-x engine's activity: no engine or renderer runs here. */
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The game's activity; a thread of its own stands for the GL thread. */
public class Cocos2dxActivity extends Activity {
    private final ExecutorService glThread = Executors.newSingleThreadExecutor();

    public void runOnGLThread(Runnable runnable) {
        // Plain executor thread, not Cocos2d-x's GL renderer queue.
        glThread.execute(runnable);
    }
}
