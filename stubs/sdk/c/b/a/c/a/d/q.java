// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: the connection to the Play Store's review service,
// which can't be had here: it runs each request in place.
package c.b.a.c.a.d;

public class q {

    public void a(Runnable request) {
        request.run();
    }
}
