/*
 * Broadcast receiver that turns an incoming intent into a status-bar notification unless the app
 * is judged to be in front. onReceive reads the "msg" text and the "id" number from the intent. It
 * asks isTopActivity whether the screen is on and this package owns the top task. If not, it
 * builds a notification that reopens AppActivity when tapped.
 */
package org.cocos2dx.lua;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import java.util.List;

public class NotificationAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("onCreate", "Notify onReceive : " + intent.getStringExtra("msg"));

        // 如果应用在前台，直接返回
        if (isTopActivity(context)) {
            return;
        }

        String body = intent.getStringExtra("msg");
        // A missing id defaults to 0. The id is both the PendingIntent request code and the
        // notification id, so a later broadcast with the same id replaces the earlier notification
        // and its tap target.
        int id = intent.getIntExtra("id", 0);

        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 点击通知时打开 AppActivity
        Intent notificationIntent = new Intent(context, AppActivity.class);

        // NEW_TASK lets an activity start from a receiver's context. CLEAR_TOP brings an existing
        // AppActivity forward instead of stacking another.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentText(body);

        // Resources are found by name at run time; if "app_name" is absent, getIdentifier gives 0
        // and getString throws.
        String name = context.getString(context.getResources().getIdentifier("app_name", "string", context.getPackageName()));
        builder.setContentTitle(name);
        builder.setSmallIcon(context.getResources().getIdentifier("icon", "drawable", context.getPackageName()));

        builder.setTicker(body);
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());

        builder.setContentIntent(contentIntent);

        nm.notify(id, builder.build());
    }

    protected static boolean isTopActivity(Context context) {
        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);

        boolean isScreenOn = pm.isScreenOn();
        Log.e("isTopActivity", "isTopActivity : " + isScreenOn);

        // 锁屏
        if (!isScreenOn) {
            return false;
        }

        String packageName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);

        if (taskInfos.size() > 0) {
            // 第一activity为自己
            if (packageName.equals(taskInfos.get(0).topActivity.getPackageName())) {
                return true;
            }
        }

        return false;
    }
}
