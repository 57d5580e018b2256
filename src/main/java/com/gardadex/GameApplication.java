/*
 * Sets up the process at start. attachBaseContext installs MultiDex before onCreate runs. onCreate
 * then sets a VM policy, pre-initializes Umeng analytics, fully initializes it only when a stored
 * flag is 0, and finally sets the MMKV storage root under the app's files directory.
 */
package com.gardadex;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // 友盟预初始化
        // 参数一：当前上下文context；
        // 参数二：应用申请的Appkey；
        // 参数三：渠道名称；
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY","斗地主uc");

        // The flag is read from the preferences file firstLogin under key first with default 1, so
        // when no value is stored, full Umeng init and page collection are skipped.
        if (getIntValue(this, "firstLogin", "first", 1) == 0) {
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", "斗地主uc", UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);//采用自动采集的方式。
        }
        /* 初始化Mmkv */
        MMKV.initialize(this, getFilesDir().getAbsolutePath() + "/uc_ddz");
    }

    private int getIntValue(Context context, String AppName, String sharedName, int param) {
        SharedPreferences mShares = context.getSharedPreferences(AppName, Context.MODE_PRIVATE);
        return mShares.getInt(sharedName, param);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here loads the secondary dex files before onCreate and any class in
        // them is used.
        MultiDex.install(this);
    }
}
