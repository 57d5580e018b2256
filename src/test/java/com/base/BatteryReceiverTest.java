/*
 * Checks that a battery receiver turns each ACTION_BATTERY_CHANGED broadcast into two messages to
 * the game, level first and charging state second. The test reads those messages back from the log
 * under the tag "Unity".
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BatteryReceiverTest {
    @Test
    public void sendsLevelThenChargingState() {
        Application app = RuntimeEnvironment.getApplication();
        BatteryReceiver receiver = new BatteryReceiver();
        // The three names are the game object, the level method and the charging method, as the
        // expected strings show.
        receiver.SetCallBack("Battery", "OnLevel", "OnCharging");
        app.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The expected results treat both charging and full as charging (1); only discharging
        // gives 0.
        int[] states = {BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_STATUS_FULL
                , BatteryManager.BATTERY_STATUS_DISCHARGING};
        for (int status : states) {
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra("level", 40).putExtra("scale", 100).putExtra("status", status));
        }
        // Broadcasts are delivered on the main looper, so it must be drained before the log is
        // read; without this the log would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        // The level is level/scale, so 40/100 gives 0.4. Each broadcast gives its level message
        // before its charging message, which makes six entries in order.
        String[] expected = {"Battery.OnLevel(0.4)", "Battery.OnCharging(1)", "Battery.OnLevel(0.4)"
                , "Battery.OnCharging(1)", "Battery.OnLevel(0.4)", "Battery.OnCharging(0)"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ShadowLog.getLogsForTag("Unity").get(i).msg);
        }
    }
}
