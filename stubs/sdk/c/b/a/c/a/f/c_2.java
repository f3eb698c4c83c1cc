// Stand-in for Play Core's review library under the names the release build gave it, which no registry serves: the review manager.
package c.b.a.c.a.f;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public class c_2 {
    public final h a;

    public c_2(h a) {
        this.a = a;
    }

    public void a(Activity activity, b reviewInfo) {
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewInfo.a);
        intent.putExtra("result_receiver", new ResultReceiver(new Handler(Looper.getMainLooper())));
        activity.startActivity(intent);
    }
}
