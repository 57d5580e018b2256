/*
 * Shows a tip dialog through DialogTips and checks that its title, message and button text come
 * from the arguments. It then checks that pressing the button sends one message to the game.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DialogTipsTest {
    @Test
    public void confirmSendsCallback() {
        // The last two arguments name the game object and method that the confirm button calls,
        // with an empty message.
        DialogTips.ShowAlertDialog(Robolectric.setupActivity(UnityPlayerActivity.class), "提示", "网络断开", "好的"
                , "Tips", "OnConfirm");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("网络断开", shadowOf(dialog).getMessage().toString());
        assertEquals("好的", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the main looper so the click's callback runs before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tips.OnConfirm()", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }
}
