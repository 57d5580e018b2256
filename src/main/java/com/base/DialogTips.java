/*
 * Shows an alert on the given activity with one confirm button, and sends an empty-string message
 * to the named Unity object and method when that button is pressed. The negative and neutral cases
 * only log, because the builder adds no such buttons.
 */
package com.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class DialogTips {
    public static void ShowAlertDialog(Activity activity, String title, String msg, String confirmTxt
            , final String gameObject, final String callBack)
    {
        AlertDialog.Builder dialog =new AlertDialog.Builder(activity);//实例化dialog
        dialog.setTitle(title);//标题
        dialog.setMessage(msg);//提示文字内容
        dialog.setPositiveButton(confirmTxt,new DialogInterface.OnClickListener()//对话框中添加确定按钮
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The which argument names the pressed button, and only BUTTON_POSITIVE reaches
                // Unity.
                switch (which)
                {
                    case AlertDialog.BUTTON_POSITIVE:
                        Log.d("log_ddz", "提示确定按钮_POSITIVE");
                        UnityPlayer.UnitySendMessage(gameObject, callBack, "");
                        break;
                    case AlertDialog.BUTTON_NEGATIVE:
                        Log.d("log_ddz", "提示确定按钮_NEGATIVE");
                        break;
                    case AlertDialog.BUTTON_NEUTRAL:
                        Log.d("log_ddz", "提示确定按钮_NEUTRAL");
                        break;
                    default:
                        break;
                }
            }
        });
        // The dialog stays cancelable, so closing it with the back key dismisses it without
        // calling onClick and sends no message.
        dialog.create().show();//显示dialog
    }
}
