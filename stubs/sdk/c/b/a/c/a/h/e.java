// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: the main thread's executor.
package c.b.a.c.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
