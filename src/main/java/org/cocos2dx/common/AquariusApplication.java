/*
 * Application subclass that sets up Umeng push with one fixed app key and message secret when the
 * process starts. onCreate calls super first and then initPush. initPush initializes UMConfigure
 * as a phone device under this app's package name, gets the PushAgent, installs a message handler
 * and registers the device last.
 */
package org.cocos2dx.common;

import android.app.Application;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class AquariusApplication extends Application {
    @Override
    public void onCreate() {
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
            // Overriding only to call super keeps the SDK's default handling for notification
            // messages, so they look as if no custom handler were set.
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
