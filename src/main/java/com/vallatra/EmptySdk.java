/*
 * Helper in which most calls do nothing. Pay and video report back to Unity at once, so a Unity
 * caller waiting on those callbacks still gets a reply.
 */
package com.vallatra;

import android.app.Activity;

public class EmptySdk extends IAndroidSDKHelper {
    public EmptySdk(Activity activity){super(activity);}
    @Override
    protected String GetZYKey()
    {
        return null;
    }

    public void login(){}
    public void CheckMissing(String GameObject,String CallBack){}
    public void ExitGame(){}

    public void DoPay(String chanelConfig, String productName, String orderNumber, String price
            , String rate, String gameObject, String callBack){
        // The payload sent back is the chanelConfig argument, not orderNumber.
        SendPayRes(gameObject,callBack,chanelConfig);
    }

    public void ShowBanner(){}
    public void HideBanner(){}
    public void ShowInterstitial(){}
    public void ShowVideo(String gameObject, String CallBack, String pos, String jsonData)
    {
        // Video reports completion at once without showing anything.
        SendVideoFinsh(gameObject,CallBack);
    }
    public void GetPackType(String gameObject, String callBack){}
}
