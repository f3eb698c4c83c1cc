/*
 * Keeps the fourth @-separated field of the reply in MainActivity.serverInfo, then opens placar,
 * which shows it. Any failure shows the error toast instead.
 */
package app.main.callbacks;

import android.content.Intent;

import com.android.volley.Response;
import com.belraria.datadecriaodaconta.MainActivity;
import com.belraria.datadecriaodaconta.placar;

public class AppInfoResponseListener implements Response.Listener<String> {
    private final MainActivity activity;

    public AppInfoResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // For example, "a@b@c@ x " gives "x". A reply with fewer than four fields throws, and
            // the catch handles it.
            MainActivity.serverInfo = response.split("@")[3].trim();
            activity.startActivity(new Intent(activity, placar.class));
        } catch (Exception e) {
            new AppInfoErrorListener(activity).onErrorResponse(null);
        }
    }
}
