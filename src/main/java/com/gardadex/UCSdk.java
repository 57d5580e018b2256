package com.gardadex;

import android.app.Activity;
import android.util.Log;

import com.base.GameConstants;
import com.vallatra.IAndroidSDKHelper;

/**
 * UC渠道 helper. No UC channel SDK is here: there is no billing, so every order stays unpaid, and
 * no ad service, so videos fail.
 */
public class UCSdk extends IAndroidSDKHelper {
    public UCSdk(Activity activity){super(activity);}
    @Override
    protected String GetZYKey()
    {
        return GameConstants.getInstance().ZyKey;
    }

    //登陆：记下已登陆，下次启动时完整初始化友盟
    public void login()
    {
        putIntValue(activity, "firstLogin", "first", 0);
    }
    public void CheckMissing(String GameObject,String CallBack){}
    //退出：默认退出对话框
    public void ExitGame()
    {
        DefaultExitGame();
    }

    public void DoPay(String chanelConfig, String productName, String orderNumber, String price
            , String rate, String gameObject, String callBack){
        // 没有UC支付：订单未支付，不回调
        Log.d("log_ddz", "UC支付不可用，订单未支付：" + orderNumber);
    }

    public void ShowBanner(){}
    public void HideBanner(){}
    public void ShowInterstitial(){}
    public void ShowVideo(String gameObject, String CallBack, String pos, String jsonData)
    {
        // 没有广告服务：回调视频播放失败
        SendShowVideoFail(gameObject,CallBack);
    }
    public void GetPackType(String gameObject, String callBack){}
}
