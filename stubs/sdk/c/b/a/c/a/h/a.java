// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: the completion listener.
package c.b.a.c.a.h;

public interface a<T> {
    void a(r<T> task);
}
