/*
 * Static helpers that run the same Umeng push setup as the Application subclasses, but for
 * whichever Application is passed in. This lets a host choose one of two credential pairs at
 * start-up. Each public method hands its key and secret to initPush, which initializes
 * UMConfigure, configures the PushAgent, installs a pass-through message handler and registers.
 */
package org.cocos2dx.common;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class UmengConfigure {
    public static void initAquariusPush(Application app) {
        // Only the Aquarius entry writes a debug log line before setup.
        Log.d("UmengConfigure", "initAquariusPush");
        initPush(app, "YOUR_AQUARIUS_UMENG_APPKEY", "YOUR_AQUARIUS_UMENG_MESSAGE_SECRET");
    }

    public static void initPiscesPush(Application app) {
        initPush(app, "YOUR_PISCES_UMENG_APPKEY", "YOUR_PISCES_UMENG_MESSAGE_SECRET");
    }

    /**
     * The app's package name is read before any SDK call, so a null app throws here.
     */
    private static void initPush(Application app, String appKey, String messageSecret) {
        UMConfigure.init(app, appKey, app.getPackageName(), UMConfigure.DEVICE_TYPE_PHONE, messageSecret);

        PushAgent mPushAgent = PushAgent.getInstance(app);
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
