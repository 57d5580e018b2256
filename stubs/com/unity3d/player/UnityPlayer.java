package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine, which loads this plug-in and is not rebuilt here. It logs each
 * message that the game would receive, under the tag "Unity", as gameObject.method(message).
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
