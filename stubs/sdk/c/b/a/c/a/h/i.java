// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: a task's queue of listeners.
package c.b.a.c.a.h;

import java.util.ArrayList;
import java.util.List;

public class i<T> {
    private final List<g<T>> queued = new ArrayList<>();

    public synchronized void a(g<T> listener) {
        queued.add(listener);
    }

    synchronized void b(r<T> task) {
        for (g<T> listener : queued) {
            listener.a(task);
        }
        queued.clear();
    }
}
