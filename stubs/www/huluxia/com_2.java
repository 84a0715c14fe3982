// Stand-in for a mod site's start-up promotion hook, an ad service not rebuilt: does nothing.
package www.huluxia;

import android.app.Activity;

public class com_2 {
    public static void huluxia(Activity activity) {
    }
}
