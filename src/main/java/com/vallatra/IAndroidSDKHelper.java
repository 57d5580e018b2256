/*
 * Abstract base for platform SDK adapters tied to one activity. Subclasses implement login, pay,
 * ads, exit, checks and pack type, and report results through the protected Send methods, which
 * call UnitySendMessage with fixed or caller-given object and method names. The base also supplies
 * a default exit dialog, a store-rating flow and SharedPreferences int helpers. Lifecycle methods
 * default to no-ops.
 */
package com.vallatra;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public abstract class IAndroidSDKHelper {
    protected Activity activity;

    /**
     * The activity is kept for dialogs, preferences, the package manager and starting the store
     * intent.
     */
    public IAndroidSDKHelper(Activity activity)
    {
        this.activity = activity;
    }

    //登陆
    public abstract void login();

    /**
     * 选择支付平台
     * @param chanel
     * @param orderName
     * @param orderNo
     * @param price
     * @param rate
     * @param GameObject
     * @param CallBack
     */
    public abstract void DoPay(String chanel, String orderName, String orderNo, String price
            , String rate, String GameObject, String CallBack);
    //隐藏Banner广告
    public abstract void HideBanner();
    //显示Banner广告
    public abstract void ShowBanner();
    //显示插屏广告
    public abstract void ShowInterstitial();
    //显示视频广告
    public abstract void ShowVideo(String GameObject,String CallBack,String showScene,String activeList);
    //退出
    public abstract void ExitGame();
    //检查关键组件
    public abstract void CheckMissing(String GameObject,String CallBack);
    //获取游戏包类型
    public abstract void GetPackType(String GameObject,String CallBack);

    //DefaultExitGame_start 默认退出对话框
    protected void DefaultExitGame()
    {
        // Confirm finishes the activity, while cancel has a null listener and only dismisses the
        // dialog.
        new AlertDialog.Builder(activity).setTitle("退出").setMessage("是否退出游戏?")
                .setPositiveButton("确定"
                        , new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        }).setNegativeButton("取消",null).show();
    }
    //DefaultExitGame_end 默认退出对话框

    protected abstract String GetZYKey();

    //RateToStore start 评论到当前商城
    protected String GetMarket()
    {
        // An empty market name leaves the store intent unpinned, so the system picks the handler.
        return "";
    }
    protected String GetRateUri()
    {
        // The URI carries this app's own package name as the details id.
        return "market://details?id=" + activity.getPackageName();
    }

    /**
     * 跳转商城评论
     */
    public void RateToStore()
    {
        String market = GetMarket();
        Log.d("评论","跳转商城");
        // The Unity message is sent before the store is opened, so it still goes out when no
        // app can open the market address.
        SendRateStoreRes();
        Uri uri = Uri.parse(GetRateUri());
        Intent localIntent = new Intent(Intent.ACTION_VIEW,uri);
        // The intent is pinned to the market package only when a name is given and that package
        // appears in the installed list.
        if(!TextUtils.isEmpty(market) && isAvilible(activity, market))
            localIntent.setPackage(market);
        // NEW_TASK opens the store in its own task, and CLEAR_WHEN_TASK_RESET drops it from this
        // task when the task is reset.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET|Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            // When no app handles the URI, the exception is logged and the method returns
            // normally.
            activity.startActivity(localIntent);
        }
        catch (ActivityNotFoundException e)
        {
            Log.w("评论","没有应用市场",e);
        }
    }
    /**
     * 检测应用市场是否存在
     * @param context
     * @param appPackageName
     * @return
     */
    private boolean isAvilible(Context context, String appPackageName)
    {
        // Membership is an exact string match over every installed package. On newer Android
        // versions that list holds only packages visible to this app, so a hidden store counts as
        // absent.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if(packageInfos != null)
        {
            for(int i = 0; i < packageInfos.size(); i++)
            {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(appPackageName);//判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }
    //RateToStore end 评论到当前商城


////////////////////////////////////////////////Android回调相关/////////////////////////////
    protected void SendLoginRes(String loginInfo)
    {
        // Login results always go to the fixed object LoadingRoot, method SetPhoneLoginInfo.
        UnityPlayer.UnitySendMessage("LoadingRoot","SetPhoneLoginInfo",loginInfo);
    }
    protected void SendDelayedLoad(String loginInfo)
    {
        // Uses the same fixed object as login, with a different method name.
        UnityPlayer.UnitySendMessage("LoadingRoot","AndroidNetWorkCheckerFinish",loginInfo);
    }

    protected void SendPayRes(String gameObject, String CallBack, String orderNo)
    {
        // The target comes from the caller, and the third argument is passed through unchanged as
        // the message.
        UnityPlayer.UnitySendMessage(gameObject, CallBack, orderNo);
    }
    protected void SendRateStoreRes()
    {
        // Uses fixed names with an empty payload, and is sent by RateToStore before the store
        // opens.
        UnityPlayer.UnitySendMessage("ADSDK", "RateBlock", "");
    }
    protected void SendChangeAccountRes()
    {
        UnityPlayer.UnitySendMessage("AccountsSystem", "ChangeAccount", "");
    }

    /**
     * Lifecycle hooks do nothing unless a subclass overrides them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onCreate(Bundle savedInstanceState) {}
    public void onStart() { }
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onNewIntent(Intent intent) {}
    public void onRestart() {}
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returns true for every key code without looking at the event.
        return true;
    }

    //视频广告播放失败回调（默认行为）
    protected void SendShowVideoFail(String gameObject,String callBack)
    {
        // Failure and completion send the same empty payload, so the receiver can tell them apart
        // only by the callback name passed in.
        UnityPlayer.UnitySendMessage(gameObject, callBack, "");
    }
    //视频广告播放完成回调（默认行为）
    protected void SendVideoFinsh(String gameObject,String callBack)
    {
        UnityPlayer.UnitySendMessage(gameObject, callBack, "");
    }

    //当使用插屏广告是，需要将背景音乐关闭（默认行为）
    protected void SendChangeBGVolume()
    {
        // Sends "0" to ADSDK's ChangeBGMVolume method.
        UnityPlayer.UnitySendMessage("ADSDK","ChangeBGMVolume","0");
    }

    //用来开放给ZY第三方广告，用来在关闭时调用unity回调；可在自己广告处代码参考（默认行为）
    protected void SendZyAd_CloseCallback()
    {
        // The payload is a fixed label string sent to ADSDK's ZyAd_CloseCallback method.
        UnityPlayer.UnitySendMessage("ADSDK","ZyAd_CloseCallback","插屏_Android");
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////共用工具start//////////////////////////////////////////////
    protected int getIntValue(Activity activity,String AppName,String sharedName,int param)
    {
        // Each call reads a private preferences file named by AppName and returns param when the
        // key is absent.
        SharedPreferences mShares = activity.getSharedPreferences(AppName,Activity.MODE_PRIVATE);
        return mShares.getInt(sharedName,param);
    }

    protected void putIntValue(Activity activity,String AppName,String sharedName,int param)
    {
        SharedPreferences mShares = activity.getSharedPreferences(AppName,Activity.MODE_PRIVATE);
        // apply writes to disk in the background but updates the in-memory copy at once, so a
        // getIntValue right after this sees the new value.
        mShares.edit().putInt(sharedName,param).apply();
    }
}
