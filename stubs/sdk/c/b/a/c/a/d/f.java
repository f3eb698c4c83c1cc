// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: the log.
package c.b.a.c.a.d;

import android.util.Log;

import java.util.Locale;

public class f {
    private final String tag;

    public f(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }
}
