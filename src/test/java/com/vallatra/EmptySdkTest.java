/*
 * Checks that EmptySdk answers pay and video at once and in call order. The pay callback carries
 * the channel config string as its message, and the video callback has an empty message.
 */
package com.vallatra;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EmptySdkTest {
    @Test
    public void payAndVideoAnswerAtOnce() {
        IAndroidSDKHelper helper = new EmptySdk(Robolectric.setupActivity(UnityPlayerActivity.class));
        helper.DoPay("config", "金币", "order1", "6", "1", "Shop", "OnPay");
        helper.ShowVideo("ADSDK", "OnVideoFinish", "main", "{}");
        // The pay callback's message is DoPay's first argument, here "config".
        assertEquals("Shop.OnPay(config)", ShadowLog.getLogsForTag("Unity").get(0).msg);
        assertEquals("ADSDK.OnVideoFinish()", ShadowLog.getLogsForTag("Unity").get(1).msg);
    }
}
