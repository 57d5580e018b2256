/*
 * Tests the UC helper that SDKCreater returns: login stores the first-start flag, pay sends
 * nothing and video fails at once. Ad, check, pack and lifecycle calls send nothing, exit asks
 * before finishing, and rating tells the game and then opens the store.
 */
package com.gardadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.unity3d.player.UnityPlayerActivity;
import com.vallatra.IAndroidSDKHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UCSdkTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh activity and
     * helper. Robolectric also clears the log, which the get(0) checks rely on.
     */
    private final UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
    private final IAndroidSDKHelper helper = SDKCreater.GetSDKHelper(activity);

    @Test
    public void loginRecordsFirstFlagForNextStart() {
        helper.login();
        // The default of 1 makes this fail if login wrote nothing.
        assertEquals(0, activity.getSharedPreferences("firstLogin", Context.MODE_PRIVATE).getInt("first", 1));
    }

    @Test
    public void payStaysUnpaidAndVideoFails() {
        helper.DoPay("uc", "金币", "order1", "6", "1", "Shop", "OnPay");
        // DoPay only logs under its own tag, so the Unity log must still be empty.
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
        helper.ShowVideo("ADSDK", "OnVideoFail", "main", "{}");
        assertEquals("ADSDK.OnVideoFail()", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void adCheckPackAndLifecycleCallsSendNothing() {
        helper.ShowBanner();
        helper.HideBanner();
        helper.ShowInterstitial();
        helper.CheckMissing("Root", "OnCheck");
        helper.GetPackType("Root", "OnPackType");
        helper.onResume();
        // With the back key and a null event, onKeyDown must return true and send nothing.
        assertTrue(helper.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    @Test
    public void exitDialogFinishesOnlyOnConfirm() {
        helper.ExitGame();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The default exit dialog's text is read from the standard message view.
        assertEquals("是否退出游戏?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling must leave the activity running. A second ExitGame opens a new dialog, which
        // is fetched again as the latest one.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        helper.ExitGame();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the positive button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateToStoreTellsGameThenOpensMarket() {
        helper.RateToStore();
        // The game is told first, with RateBlock and an empty message, and then the market intent
        // for this package is started.
        assertEquals("ADSDK.RateBlock()", ShadowLog.getLogsForTag("Unity").get(0).msg);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.gardadex", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void rateToStoreWithNoStoreAppDoesNotCrash() {
        // checkActivities(true) makes startActivity throw when no activity handles the intent. The
        // test therefore fails if RateToStore lets that escape, and the RateBlock message must
        // still be sent first.
        shadowOf(activity.getApplication()).checkActivities(true);
        helper.RateToStore();
        assertEquals("ADSDK.RateBlock()", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void zyKeyIsTheSharedConstant() {
        // GetZYKey must return the shared GameConstants value.
        assertEquals(com.base.GameConstants.getInstance().ZyKey, ((UCSdk) helper).GetZYKey());
    }
}
