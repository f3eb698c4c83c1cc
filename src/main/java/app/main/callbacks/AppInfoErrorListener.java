/*
 * Turns any failed Volley request into a short toast asking the user to try again later.
 */
package app.main.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belraria.datadecriaodaconta.MainActivity;

public class AppInfoErrorListener implements Response.ErrorListener {
    private final MainActivity activity;

    public AppInfoErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is never read here, so the null that AppInfoResponseListener passes works too.
        Toast.makeText(activity, "Aconteceu um ERROR, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
    }
}
