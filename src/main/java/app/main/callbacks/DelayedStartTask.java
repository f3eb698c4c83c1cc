/*
 * Enables the search and score buttons. Start-up keeps both disabled until this runs three seconds
 * later, as MainActivityTest checks.
 */
package app.main.callbacks;

import com.belraria.datadecriaodaconta.MainActivity;

public class DelayedStartTask implements Runnable {
    private final MainActivity activity;

    public DelayedStartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchButton.setEnabled(true);
        activity.scoreButton.setEnabled(true);
    }
}
