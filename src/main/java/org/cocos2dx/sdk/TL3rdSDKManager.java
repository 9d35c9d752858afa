/*
 * Base channel-SDK interface in which every method is a no-op or returns a neutral default, so
 * callers can use any of them without a concrete SDK. Subclasses override the account, payment,
 * role-data and activity-lifecycle hooks. Parameters arrive as string maps.
 */
package org.cocos2dx.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.HashMap;

public class TL3rdSDKManager {
    public TL3rdSDKManager()
    {

    }

    public void init(Activity act, Bundle savedInstanceState){}

    public void login(){

    }

    public void logout(){

    }

    public void exit(){

    }

    public void switchAccount(){

    }

    public  void onActivityResult(int requestCode, int resultCode,Intent data){

    }

    /**
     * Defaults for a missing SDK: channel "0", SDK type 0, and empty type and version strings.
     */
    public String getCurrChannel(){
        return "0";
    }

    public void pay(HashMap<String,String> infoMap){

    }

    public void showExitDlg(){

    }

    public  void submitData(HashMap<String,String> infoMap){

    }

    //一个扩展接口
    public void callWithData(HashMap<String,String> infoMap){

    }

    /**
     * False for every name, so callers see logout and account switching as unavailable unless a
     * subclass answers otherwise.
     */
    public boolean isSupport(String func_name){
        return false;
    }

    public int getEmbedIntSDKType(){
        return 0;
    }

    public String getEmbedStrSDKType(){
        return "";
    }

    public String getSDKVersion(){
        return "";
    }

    public void onStart(){

    }

    public void onResume(){

    }

    public void onStop(){

    }

    public void onPause(){

    }

    public void destroy(){

    }

    public void onRestart(){

    }

    public void onNewIntent(Intent intent){

    }

    public void onWindowFocusChanged(boolean hasFocus){

    }

    public void onConfigurationChanged(Configuration newConfig){

    }

    public void onSaveInstanceState(Bundle outState){

    }

    public void onRestoreInstanceState(Bundle savedInstanceState){

    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams params){

    }
}
