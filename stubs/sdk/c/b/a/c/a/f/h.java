// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: the review service.
package c.b.a.c.a.f;

import android.content.Context;
import android.content.pm.PackageManager;

import c.b.a.c.a.d.f;
import c.b.a.c.a.d.q;

public class h {
    public static final f c_4 = new f("PlayCore");
    final Context context;
    public final String b;
    public q a;

    public h(Context context) {
        this.context = context;
        b = context.getPackageName();
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            a = new q();
        } catch (PackageManager.NameNotFoundException e) {
            a = null;
        }
    }
}
