// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: the review info.
package c.b.a.c.a.f;

import android.app.PendingIntent;

public class b {
    public final PendingIntent a;

    public b(PendingIntent a) {
        this.a = a;
    }
}
