package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/**
 * Replacement for MMKV: its served AAR carries only Android-native libraries that the JVM can't
 * load. initialize makes the root folder and returns its path.
 */
public class MMKV {
    public static String initialize(Context context, String rootDir) {
        new File(rootDir).mkdirs();
        return rootDir;
    }
}
