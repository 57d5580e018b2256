/*
 * Runs the game's steps in order. The order matters: login must come before the second onCreate so
 * that the flag it writes is seen. Exit must come last, because confirming it finishes the
 * activity that the earlier steps use. Nothing is asserted; failures show up only as exceptions or
 * as missing or odd printed lines.
 */
package com.gardadex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Looper;

import com.base.BatteryReceiver;
import com.base.DialogTips;
import com.base.FileUtilcll;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayerActivity;
import com.vallatra.IAndroidSDKHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the Unity scripts' part once. Android (Robolectric) creates the application and
 * the launcher activity from the manifest; each job is called once and what comes back is printed.
 * Run with: mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    /**
     * Counts the "Unity" log entries already printed, so that each message is shown once, under
     * the step that caused it.
     */
    private int shown;

    @Test
    public void run() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent resolves the manifest's launcher activity, so the activity starts with
        // the intent a real launch would give it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        print("app start", app.getClass().getName() + ", analytics full init " + UMConfigure.getInitStatus());

        // The next line casts the helper to UCSdk, which throws if SDKCreater returns a different
        // helper.
        IAndroidSDKHelper helper = SDKCreater.GetSDKHelper(activity);
        print("channel helper", helper.getClass().getName() + ", ZyKey " + ((UCSdk) helper).GetZYKey());
        // Login writes first=0. The getInt default of 1 makes an unwritten flag show up as 1.
        helper.login();
        print("login", "firstLogin/first = "
                + app.getSharedPreferences("firstLogin", Context.MODE_PRIVATE).getInt("first", 1));
        ((GameApplication) app).onCreate();
        print("next app start", "analytics full init " + UMConfigure.getInitStatus());
        // UCSdk.DoPay only logs under its own tag, so no Unity line is printed for this step.
        helper.DoPay("uc", "金币", "order1", "6", "1", "Shop", "OnPay");
        print("pay", "order1 unpaid");
        // ShowVideo answers at once with its failure callback, which is printed as the next Unity
        // line.
        helper.ShowVideo("ADSDK", "OnVideo", "main", "{}");
        print("video", "");
        helper.ShowBanner();
        helper.ShowInterstitial();
        helper.CheckMissing("Root", "OnCheck");
        helper.GetPackType("Root", "OnPackType");
        // 4 is the back key code; onKeyDown is called with a null event and its result is printed.
        print("banner/interstitial/check/pack type, onKeyDown", "" + helper.onKeyDown(4, null));
        helper.RateToStore();
        // Robolectric records the market intent instead of launching it, so its action and URI can
        // be read here.
        Intent market = shadowOf(activity).getNextStartedActivity();
        print("rate", market.getAction() + " " + market.getDataString());

        BatteryReceiver battery = new BatteryReceiver();
        battery.SetCallBack("Battery", "OnLevel", "OnCharging");
        activity.registerReceiver(battery, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 40)
                .putExtra("scale", 100).putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING));
        // Drains the main looper so the broadcast reaches the receiver before print reads the log.
        shadowOf(Looper.getMainLooper()).idle();
        print("battery", "level 40 of 100, charging");

        DialogTips.ShowAlertDialog(activity, "提示", "网络断开", "确定", "Tips", "OnConfirm");
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button's click queues the dialog's callback, and the idle that follows runs
        // it.
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        print("tip dialog", shadowOf(tips).getTitle() + " / " + shadowOf(tips).getMessage() + ", confirmed");

        String file = FileUtilcll.saveFile(activity, "shot.jpg", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        print("save file", file);

        helper.ExitGame();
        // The exit dialog is an androidx AlertDialog, not the framework AlertDialog, so it is
        // fetched through ShadowDialog and cast.
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        print("exit", "确定 pressed, activity finishing " + activity.isFinishing());
    }

    /**
     * Prints one step's label and what was seen, then every Unity log entry added since the
     * previous call.
     */
    private void print(String job, String seen) {
        System.out.println("== " + job + ": " + seen);
        java.util.List<ShadowLog.LogItem> unity = ShadowLog.getLogsForTag("Unity");
        for (; shown < unity.size(); shown++) {
            System.out.println("   Unity <- " + unity.get(shown).msg);
        }
    }
}
