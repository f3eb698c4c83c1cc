// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: a queued completion listener.
package c.b.a.c.a.h;

import java.util.concurrent.Executor;

public class g<T> {
    private final Executor executor;
    private final a<T> listener;

    public g(Executor executor, a<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(r<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
