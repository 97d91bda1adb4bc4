/*
 * Robolectric tests that UmengEngine reaches the analytics SDK: init must leave the app key and
 * channel where UMUtils reads them, an event must end up as a row in the SDK's database, and with
 * no current activity nothing may reach UMConfigure.
 */
package com.sysalin.cocos;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class UmengEngineTest {

    /**
     * One test for both entries: the SDK keeps the first context that it is started with for the
     * whole process, and Robolectric gives each test a new one.
     */
    @Test
    public void initAndEventReachTheSdk() throws InterruptedException {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        UmengEngine.init("5f0000000000000000000001", "test-channel");
        assertEquals("5f0000000000000000000001", UMUtils.getAppkey(app.get()));
        assertEquals("test-channel", UMUtils.getChannel(app.get()));

        UmengEngine.event("level_up", "3");
        app.pause().stop();
        ShadowLooper.idleMainLooper();
        // The SDK stores events on a thread of its own.
        File file = app.get().getDatabasePath("ua.db");
        // Polls up to 100 times, 100 ms apart, so about ten seconds, stopping at the first
        // non-zero count.
        long stored = 0;
        for (int wait = 0; wait < 100 && stored == 0; wait++) {
            Thread.sleep(100);
            if (file.exists()) {
                SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                try {
                    // Counts rows of the __et table whose __e column holds the event name; exactly
                    // one is expected.
                    stored = DatabaseUtils.longForQuery(db, "select count(*) from __et where __e = ?", new String[]{"level_up"});
                } catch (SQLiteException notYetMade) {
                    // the SDK has made the file but not yet its tables
                } finally {
                    db.close();
                }
            }
        }
        assertEquals(1, stored);
    }

    @Test
    public void withoutAnActivityNothingReachesTheSdk() {
        // Destroying the activity leaves the engine with no current activity before the calls.
        Robolectric.buildActivity(AppActivity.class).setup().destroy();
        UmengEngine.init("5f0000000000000000000002", "test-channel");
        UmengEngine.event("level_up", "3");
        // Only checks that this key never arrived: the process-wide SDK may still hold the key
        // from the other test.
        assertNotEquals("5f0000000000000000000002", UMConfigure.sAppkey);
    }
}
