/*
 * Calls NotificationAlarmReceiver.onReceive directly and checks what it posts. The notification
 * goes under the intent's id and has a fixed title, the message as its text and the app icon, and
 * tapping it opens AppActivity. Nothing is posted at all while AppActivity is the top task.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationAlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void alarm(String msg, Integer id) {
        Intent intent = new Intent(app, NotificationAlarmReceiver.class).putExtra("msg", msg);
        // Without an id the extra stays unset, and the second test shows that this lands in
        // notification slot 0.
        if (id != null) {
            intent.putExtra("id", id);
        }
        // Calling onReceive directly skips broadcast delivery, so the notification is read back as
        // soon as the call returns.
        new NotificationAlarmReceiver().onReceive(app, intent);
    }

    @Test
    public void postsNotificationThatOpensTheGame() {
        alarm("energy is full", 7);

        Notification n = shadowOf(nm).getNotification(7);
        assertNotNull(n);
        assertEquals("Cocos Game", shadowOf(n).getContentTitle());
        assertEquals("energy is full", shadowOf(n).getContentText());
        assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void postsNothingWhileTheGameIsInFrontAndUsesSlotZeroWithoutId() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, AppActivity.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // A running task whose top activity is AppActivity makes the receiver treat the game as
        // being in front.
        shadowOf(am).setTasks(Collections.singletonList(task));
        alarm("in front", 1);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        // The task list is cleared first, or this second alarm would also be suppressed.
        shadowOf(am).setTasks(Collections.emptyList());
        alarm("no id", null);
        assertEquals("no id", shadowOf(shadowOf(nm).getNotification(0)).getContentText());
    }
}
