/*
 * Opens the stored link with an ACTION_VIEW intent but keeps the activity, then goes on with
 * MainActivity.setupApp.
 */
package app.main.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belraria.datadecriaodaconta.MainActivity;

public class UpdateFallbackClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final String link;

    public UpdateFallbackClickListener(MainActivity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If no app can view the link, this throws ActivityNotFoundException and setupApp is not
        // reached.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        MainActivity.setupApp(activity);
    }
}
