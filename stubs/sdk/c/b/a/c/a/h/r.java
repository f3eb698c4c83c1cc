// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: the task.
package c.b.a.c.a.h;

public class r<T> {
    public final i<T> b = new i<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void a(T result) {
        this.result = result;
        complete = true;
    }

    public void b(Exception exception) {
        this.exception = exception;
        complete = true;
    }

    public void c() {
        if (complete) {
            b.b(this);
        }
    }

    public boolean d() {
        return complete && exception == null;
    }

    public T e() {
        return result;
    }
}
