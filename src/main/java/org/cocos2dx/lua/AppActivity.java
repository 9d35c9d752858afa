/*
 * Runs the game's Cocos2d-x activity and relays each Android lifecycle event to one SDK manager,
 * fetched when the activity is constructed. Every override calls super first and then the
 * manager's matching method, so the engine has handled each event before the SDK sees it. onCreate
 * maps to init and onDestroy maps to destroy; every other callback keeps its name.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.sdk.TL3rdSDKManager;
import org.cocos2dx.sdk.TL3rdSDKManagerShenShou;

/**
 * The game's activity. Starts the SDK manager and forwards each lifecycle callback to it.
 */
public class AppActivity extends Cocos2dxActivity {
    // Taken at construction: the window reports its attributes before onCreate.
    private final TL3rdSDKManager sdkManager = TL3rdSDKManagerShenShou.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init gets the activity and the saved state only after super.onCreate has set up the
        // engine; on a fresh launch savedInstanceState is null and is passed on as it is.
        sdkManager.init(this, savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data can be null, as the tests pass it, and it goes to the manager unchanged.
        sdkManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdkManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdkManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdkManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdkManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager's teardown is destroy, not onDestroy, and it runs after the engine's own
        // teardown.
        sdkManager.destroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdkManager.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdkManager.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        sdkManager.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdkManager.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // super writes the view state into outState first, so the manager adds its entries to the
        // same bundle that the system then keeps.
        sdkManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        sdkManager.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        // Because the window can report attributes before onCreate, this call may reach the
        // manager before init has run.
        sdkManager.onWindowAttributesChanged(params);
    }
}
