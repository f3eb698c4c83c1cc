/*
 * Starts the server, takes MainActivity through start-up, and prints its title. It then prints
 * every view with an ID, with its visibility, enabled state and text, and the latest dialog if it
 * is still showing, then stops the server. It runs as a JUnit test, so it only prints and asserts
 * nothing of its own beyond App.start.
 */
package com.belraria.datadecriaodaconta;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: `mvn -q test -Dtest=RunApp` runs the app on Robolectric against the server stand-in and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        App.serve();
        MainActivity activity = App.start();
        System.out.println("== " + activity.getTitle());
        print(activity.findViewById(android.R.id.content));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that was shown and dismissed earlier is skipped.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        }
        App.server.stop();
    }

    /**
     * Walks the view tree depth first. Views without an ID and the content root are not printed,
     * but their children still are.
     */
    private static void print(View view) {
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            // The only other visibility, INVISIBLE, prints as hidden.
            String visibility = view.getVisibility() == View.VISIBLE ? "shown" : view.getVisibility() == View.GONE ? "gone" : "hidden";
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            // getResourceEntryName throws Resources.NotFoundException for an ID that has no
            // resource name, such as one from View.generateViewId.
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + visibility
                    + (view.isEnabled() ? ", enabled" : ", disabled") + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
