/*
 * Robolectric tests that drive MainActivity against the local AppServer, whose info Properties a
 * test may change before launching. Each test gets a fresh server in serve() and stops it in
 * stop(). Helpers wait on the main looper for Volley replies and dialogs, click dialog buttons,
 * and read the text of the screens the activity starts. The tests cover start-up, updates, search
 * with its video prompt, the other buttons, the ad rotation and the review prompt.
 */
package com.belraria.datadecriaodaconta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.unity3d.services.banners.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Changing a key here before App.launch changes the reply the app gets at start-up, as the
     * update tests do with versao and atualizacao.
     */
    private Properties info;

    @Before
    public void serve() throws Exception {
        // App.serve also resets MainActivity.serverUrl and serverInfo, so no test sees the
        // previous test's info.
        info = App.serve().info;
    }

    @After
    public void stop() {
        // startUpWithTheServerDownAsksAgain replaces App.server by calling App.serve again, so
        // this stops the newer server.
        App.server.stop();
    }

    private static void idle() {
        // Runs only what is due on the main looper now, without moving the clock, so delayed posts
        // such as the three-second enable stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialogTitled(String title) throws InterruptedException {
        // Polls for up to about ten seconds (500 × 20 ms). An older dialog with the same title
        // would also match, which is why the search tests reset ShadowAlertDialog between
        // searches.
        App.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        // Idling after the click lets work posted by the handler, such as the next dialog, run
        // before the caller checks.
        dialog.getButton(button).performClick();
        idle();
    }

    /** Types the ID, searches, and watches the video when the app asks for it. */
    private static AlertDialog search(MainActivity activity, String id) throws InterruptedException {
        activity.accountIdInput.setText(id);
        activity.searchButton.performClick();
        // Accepting AVISO plays a video. The stub ad SDKs finish it within the call, so the result
        // dialog follows without waiting.
        click(dialogTitled("AVISO"), AlertDialog.BUTTON_POSITIVE);
        return dialogTitled("DATA DA CONTA");
    }

    private static String started(MainActivity activity, Class<? extends android.app.Activity> screen, int textId) {
        // Takes the next started intent off the queue, so each call checks a new start. The screen
        // is then built with that intent so its text can be read.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return ((TextView) Robolectric.buildActivity(screen, intent).setup().get().findViewById(textId)).getText().toString();
    }

    @Test
    public void startUpShowsTheMainScreenAndEnablesSearchThreeSecondsLater() throws Exception {
        MainActivity activity = App.launch();
        // The loading bar going away marks the app info as having arrived.
        App.idleUntil(() -> activity.loadingBar.getVisibility() == View.GONE);
        for (View view : new View[]{activity.searchButton, activity.scoreButton, activity.shareButton,
                activity.helpButton, activity.exitButton, activity.accountIdInput}) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        // Both stay off until the task posted at start-up runs.
        assertFalse(activity.searchButton.isEnabled() || activity.scoreButton.isEnabled());
        assertEquals("Contas pesquisadas hoje: 128", MainActivity.serverInfo);
        // Moves the paused clock on by the three seconds the buttons wait.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(activity.searchButton.isEnabled() && activity.scoreButton.isEnabled());
    }

    @Test
    public void shareSendsTheAppsPlayStoreLink() throws Exception {
        MainActivity activity = App.start();
        activity.shareButton.performClick();
        // Share goes through a chooser, and the actual send intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.belraria.datadecriaodaconta"));
    }

    @Test
    public void exitAsksFirstByButtonAndByBack() throws Exception {
        MainActivity activity = App.start();
        activity.exitButton.performClick();
        // Negative keeps the app open. The back press below must show the same question instead of
        // closing at once.
        askToClose().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        askToClose().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After positive, the activity has called finish.
        assertTrue(activity.isFinishing());
    }

    private static androidx.appcompat.app.AlertDialog askToClose() {
        // Read through ShadowDialog because this question is an androidx AlertDialog, which is not
        // an android.app.AlertDialog and so cannot come from ShadowAlertDialog.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Você deseja fechar o APP?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        return ask;
    }

    @Test
    public void requiredUpdateOpensTheLinkAndCloses() throws Exception {
        info.setProperty("versao", "13");
        // versao 13 makes the app offer an update, and atualizacao 1 makes it one that closes the
        // app, as the assertions below show.
        info.setProperty("atualizacao", "1");
        MainActivity activity = App.launch();
        click(dialogTitled("NOVA VERSÃO"), AlertDialog.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link opened is the server's link property, unchanged.
        assertEquals(info.getProperty("link"), view.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionalUpdateCanBeCancelled() throws Exception {
        // Without atualizacao, the negative button lets start-up finish and keeps the activity
        // open.
        info.setProperty("versao", "13");
        MainActivity activity = App.launch();
        click(dialogTitled("NOVA VERSÃO"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(View.GONE, activity.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, activity.searchButton.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void scoreboardFetchesItsInfoWhenItHasNotCome() throws Exception {
        MainActivity activity = App.start();
        // An empty serverInfo makes the score button fetch the info again instead of opening
        // placar at once.
        MainActivity.serverInfo = "";
        activity.scoreButton.performClick();
        App.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("Contas pesquisadas hoje: 128", started(activity, placar.class, R.id.texto_placar));

        // With the server stopped, that fetch fails and only the error toast appears.
        App.server.stop();
        MainActivity.serverInfo = "";
        activity.scoreButton.performClick();
        App.idleUntil(() -> "Aconteceu um ERROR, tente novamente mais tarde!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void screensShowTheirTexts() throws Exception {
        MainActivity activity = App.start();
        // serverInfo is already set by start-up, so placar opens with no fetch.
        activity.scoreButton.performClick();
        assertEquals("Contas pesquisadas hoje: 128", started(activity, placar.class, R.id.texto_placar));
        activity.helpButton.performClick();
        assertTrue(started(activity, ajuda.class, R.id.texto_ajuda).contains("5 a 13 caracteres"));
        // The privacy screen opens from the options menu item action_settings, not from a button.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertTrue(started(activity, politicaprivacidade.class, R.id.texto_politicaprivacidade).contains("AppLovin e da Unity"));
    }

    @Test
    public void startUpWithTheServerDownAsksAgain() throws Exception {
        App.server.stop();
        MainActivity activity = App.launch();
        // The start-up failure dialog shares the DATA DA CONTA title with search results; its
        // message tells them apart.
        AlertDialog error = dialogTitled("DATA DA CONTA");
        assertEquals("Aconteceu um ERROR, Tente novamente!", shadowOf(error).getMessage().toString());
        // A new server comes up before the click, so the retry that positive starts succeeds.
        App.serve();
        click(error, AlertDialog.BUTTON_POSITIVE);
        App.idleUntil(() -> activity.loadingBar.getVisibility() == View.GONE);
    }

    @Test
    public void searchShowsTheAccountsCreationDateOrAnError() throws Exception {
        MainActivity activity = App.start();
        assertTrue(shadowOf(search(activity, "123456")).getMessage().toString().contains("15/03/2018"));
        // The reset stops dialogTitled from returning the first search's result dialog.
        ShadowAlertDialog.reset();
        // The first search left credits, as rewardedVideoOfEitherNetworkSkipsTheNextVideo shows.
        // Zeroing them brings back the AVISO step that search() expects.
        activity.rewardCredits = 0;
        assertEquals("Aconteceu um ERROR! Tente novamente mais tarde!", shadowOf(search(activity, "55555")).getMessage().toString());
    }

    @Test
    public void shortIdIsInvalidAndNotSent() throws Exception {
        MainActivity activity = App.start();
        activity.accountIdInput.setText("1234");
        activity.searchButton.performClick();
        // A four-character ID is refused with an input error before any request, so no dialog
        // opens at all.
        assertEquals("Id inválido", activity.accountIdInput.getError().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void searchWithTheServerDownOffersToTryAgain() throws Exception {
        MainActivity activity = App.start();
        App.server.stop();
        AlertDialog error = search(activity, "123456");
        // The failure dialog offers TENTAR OUTRA VEZ on its negative button. Positive closes it,
        // and search stays enabled.
        assertEquals("TENTAR OUTRA VEZ", error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(error, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.searchButton.isEnabled());
    }

    @Test
    public void unityBannerIsAddedToTheLayout() throws Exception {
        MainActivity activity = App.start();
        // The Unity banner is added as the first child of linearLayout.
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.linearLayout)).getChildAt(0) instanceof BannerView);
    }

    @Test
    public void rewardedVideoOfEitherNetworkSkipsTheNextVideo() throws Exception {
        // Each pass starts a new activity with a different credito value. After one video,
        // rewardCredits is 2 either way, while adCredit ends at 0 for "1" and 1 for "0".
        for (String credit : new String[]{"1", "0"}) {
            info.setProperty("credito", credit);
            MainActivity activity = App.start();
            search(activity, "123456");
            assertEquals(2, activity.rewardCredits);
            assertEquals(credit.equals("1") ? 0 : 1, activity.adCredit);
            ShadowAlertDialog.reset();
            // With credits left, the next search skips AVISO and goes straight to the result
            // dialog.
            activity.searchButton.performClick();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            dialogTitled("DATA DA CONTA");
        }
    }

    @Test
    public void showNextAdTakesTurnsBetweenNetworks() throws Exception {
        MainActivity activity = App.start();
        // From a started app, the first call shows on network 2 and the next on network 1, after
        // which adCounter is 2.
        MainActivity.showNextAd(activity);
        assertEquals(2, activity.lastAdNetwork);
        MainActivity.showNextAd(activity);
        assertEquals(1, activity.lastAdNetwork);
        assertEquals(2, activity.adCounter);
    }

    @Test
    public void reviewIsAskedFromTheSecondStartOnWhenThePlayStoreIsThere() throws Exception {
        // The same default preferences last across all three starts in this test, so the avaliaçao
        // count goes 1, 2, 3.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        MainActivity activity = App.start();
        // No review intent is expected at this point.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, preferences.getInt("avaliaçao", 0));

        activity = App.start();
        // The count is 2 here, but still no review intent, since no Play Store package is
        // installed yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, preferences.getInt("avaliaçao", 0));

        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        // The stubbed review service looks up com.android.vending when it is built, so installing
        // it here lets the third start ask for a review.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playStore);
        activity = App.start();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        // The review info's PendingIntent wraps the app's market page, and its saved intent
        // exposes that address.
        PendingIntent store = review.getParcelableExtra("confirmation_intent");
        assertEquals("market://details?id=com.belraria.datadecriaodaconta", shadowOf(store).getSavedIntent().getDataString());
    }
}
