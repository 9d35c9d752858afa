/*
 * Test helpers: until polls a condition that other threads make true, and logs reads back what
 * Robolectric captured for one log tag.
 */
package org.cocos2dx;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLog;

/** Waits for work done on other threads (the push SDK, the GL thread) and reads the log. */
public final class Await {
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds and then fails the test with an AssertionError; a
        // condition that is already true returns at once.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
