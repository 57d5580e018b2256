/*
 * Factory that returns a UCSdk helper bound to the given activity.
 */
package com.gardadex;

import android.app.Activity;

import com.vallatra.IAndroidSDKHelper;

public class SDKCreater {
    public static IAndroidSDKHelper GetSDKHelper(Activity activity) {
        return new UCSdk(activity);
    }
}
