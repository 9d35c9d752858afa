/*
 * Application subclass that starts Umeng push with its own fixed credentials as soon as the
 * process is created. onCreate runs the platform start-up and then calls initPush. initPush
 * initializes UMConfigure, configures the PushAgent, sets a message handler that keeps default
 * behaviour, and finally registers.
 */
package org.cocos2dx.common;

import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class PiscesApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        initPush("YOUR_PISCES_UMENG_APPKEY", "YOUR_PISCES_UMENG_MESSAGE_SECRET");
    }

    /**
     * Protected, so a subclass can call it with another key and secret. This Application is the
     * context for every SDK call made here.
     */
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
