/*
 * Robolectric creates GameApplication from the manifest, and at that point the uc_ddz folder must
 * exist and the analytics init must be incomplete. Only after firstLogin/first is set to 0 does a
 * further onCreate complete the analytics init.
 */
package com.gardadex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {
    @Test
    public void startRunsFullAnalyticsInitOnlyWhenFirstFlagIsZero() {
        Context context = RuntimeEnvironment.getApplication();
        GameApplication app = (GameApplication) context;
        assertTrue(new File(app.getFilesDir(), "uc_ddz").isDirectory());
        assertFalse(UMConfigure.getInitStatus());

        app.getSharedPreferences("firstLogin", Context.MODE_PRIVATE).edit().putInt("first", 0).commit();
        // A second onCreate plays the next launch, now with the flag at 0 as login would leave it.
        app.onCreate();
        assertTrue(UMConfigure.getInitStatus());
    }
}
