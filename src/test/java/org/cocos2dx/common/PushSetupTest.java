/*
 * Checks that each way the app can start the push agent ends with the right key pair stored: the
 * default application from the manifest, the two branded application classes, and a plain
 * Application that calls the UmengConfigure methods itself. Each case is judged by
 * assertPushSetUp, which waits for the agent's settings and then compares them with keys built
 * from a prefix.
 */
package org.cocos2dx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;

import org.cocos2dx.Await;
import org.cocos2dx.sdk.MyApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PushSetupTest {
    private static final String AQUARIUS = "YOUR_AQUARIUS_UMENG_";
    private static final String PISCES = "YOUR_PISCES_UMENG_";

    @Test
    public void channelBuildStartsPushWithAquariusKeys() throws Exception {
        // Without a Config override the application comes from the manifest; it must be
        // MyApplication, and it must pick the AQUARIUS keys.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertPushSetUp(AQUARIUS);
    }

    @Test
    @Config(application = AquariusApplication.class)
    public void aquariusApplicationStartsPushWithItsKeys() throws Exception {
        assertPushSetUp(AQUARIUS);
    }

    @Test
    @Config(application = PiscesApplication.class)
    public void piscesApplicationStartsPushWithItsKeys() throws Exception {
        assertPushSetUp(PISCES);
    }

    @Test
    @Config(application = Application.class)
    public void hostApplicationStartsEitherPush() throws Exception {
        // Pisces runs first and Aquarius second in one process, so the second check also shows
        // that a later setup replaces the earlier keys.
        UmengConfigure.initPiscesPush(RuntimeEnvironment.getApplication());
        assertPushSetUp(PISCES);
        UmengConfigure.initAquariusPush(RuntimeEnvironment.getApplication());
        assertPushSetUp(AQUARIUS);
    }

    /** The push SDK stores its settings asynchronously; its foreground flag starts out true. */
    private static void assertPushSetUp(String keys) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent agent = PushAgent.getInstance(app);
        // The key is built from the prefix, so AQUARIUS gives YOUR_AQUARIUS_UMENG_APPKEY; the
        // secret is compared only after the wait has passed.
        Await.until(() -> !agent.getNotificationOnForeground()
                && (keys + "APPKEY").equals(UMUtils.getAppkey(app)));
        assertEquals(keys + "MESSAGE_SECRET", agent.getMessageSecret());
    }
}
