// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: the component helper.
package c.b.a.b;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class a_2 {

    public static void t(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
