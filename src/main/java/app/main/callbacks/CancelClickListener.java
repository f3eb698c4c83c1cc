/*
 * Closes the clicked dialog, then runs MainActivity.setupApp for the stored activity, whichever
 * button index it gets.
 */
package app.main.callbacks;

import android.content.DialogInterface;

import com.belraria.datadecriaodaconta.MainActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    public CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.setupApp(activity);
    }
}
