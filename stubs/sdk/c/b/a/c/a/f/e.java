// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: the review error.
package c.b.a.c.a.f;

public class e extends Exception {
}
