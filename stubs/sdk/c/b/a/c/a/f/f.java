// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: the review request, answered here as the
// Play Store would: with a review info whose PendingIntent opens the app's page in the Play Store.
package c.b.a.c.a.f;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import c.b.a.c.a.h.n;

public class f implements Runnable {
    private final h service;
    private final n<b> source;

    public f(h service, n<b> source, n<b> watched) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + service.b));
        source.a.a(new b(PendingIntent.getActivity(service.context, 0, store, PendingIntent.FLAG_IMMUTABLE)));
    }
}
