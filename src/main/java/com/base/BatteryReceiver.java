/*
 * Forwards battery-change broadcasts to Unity. SetCallBack stores one target game object and two
 * method names, and each onReceive then sends two messages to that object: the charge as a
 * fraction and a charging flag. The fields stay null until SetCallBack runs, so it has to be
 * called before the first broadcast arrives.
 */
package com.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.unity3d.player.UnityPlayer;

public class BatteryReceiver extends BroadcastReceiver
{
    //回调对象与回调方法名
    String batteryCallBack;
    String batteryChargingState;
    String gameObject;
    public void SetCallBack(String gameObject,String batteryCallBack,String batteryChargingState)
    {
        this.gameObject = gameObject;
        this.batteryCallBack = batteryCallBack;
        this.batteryChargingState = batteryChargingState;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        //获取当前电量
        int level = intent.getExtras().getInt("level");// 获得当前电量
        //获取最大电量
        int scale = intent.getExtras().getInt("scale");// 获得手机总电量
        //APP获取到的百分比的电量数值，其值为0~1
        float percent = (float)level / scale;
        int status = intent.getExtras().getInt("status");

        // The fraction is sent as a decimal string, for example level 45 and scale 100 give
        // "0.45"; a scale of 0 would make the float division produce Infinity or NaN instead of
        // throwing.
        UnityPlayer.UnitySendMessage(this.gameObject,this.batteryCallBack,percent + "");
        // Charging and full both send "1"; discharging, not charging and unknown all fall to the
        // default and send "0".
        switch (status)
        {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                UnityPlayer.UnitySendMessage(this.gameObject, this.batteryChargingState, "1");
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                UnityPlayer.UnitySendMessage(this.gameObject, this.batteryChargingState, "1");
                break;
            default:
                UnityPlayer.UnitySendMessage(this.gameObject, this.batteryChargingState, "0");
                break;
        }
    }
}
