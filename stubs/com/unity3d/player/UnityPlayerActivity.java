package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's activity, the host's, which runs the game and hands itself to the plug-in.
 */
public class UnityPlayerActivity extends Activity {
}
