/*
 * An Activity subclass with an empty body, adding nothing to android.app.Activity.
 */
package com.Ixdetix.StartPage;

import android.app.Activity;

public class BaseActivity extends Activity {
}
