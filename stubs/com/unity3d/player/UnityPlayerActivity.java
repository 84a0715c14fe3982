// Stand-in for the Unity engine's player, which is not rebuilt: a plain Activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty body, unlike Unity's class, which creates a UnityPlayer as its content view.
 */
public class UnityPlayerActivity extends Activity {
}
