/*
 * Application subclass built on the pool SDK's application class that also sets up Umeng push with
 * the Aquarius credentials. onCreate runs the parent's start-up first. initPush then initializes
 * UMConfigure, gets the PushAgent, installs a pass-through message handler and registers.
 */
package org.cocos2dx.sdk;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.yaxd.haibao.sdk.application.PoolSDKApplication;

public class MyApplication extends PoolSDKApplication {
    @Override
    public void onCreate() {
        // Calling super first lets the parent class finish its own start-up before push setup
        // begins.
        super.onCreate();
        initPush("YOUR_AQUARIUS_UMENG_APPKEY", "YOUR_AQUARIUS_UMENG_MESSAGE_SECRET");
    }

    protected void initPush(String appKey, String messageSecret) {
        UMConfigure.init(this, appKey, getPackageName(), UMConfigure.DEVICE_TYPE_PHONE, messageSecret);

        PushAgent mPushAgent = PushAgent.getInstance(this);
        // 应用在前台时不显示通知
        mPushAgent.setNotificaitonOnForeground(false);

        // 消息处理接口
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
            }
        };

        // 注册消息处理接口
        mPushAgent.setMessageHandler(messageHandler);

        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String supplier) {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }
}
