// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: the completion source.
package c.b.a.c.a.h;

public class n<T> {
    public final r<T> a = new r<>();
}
