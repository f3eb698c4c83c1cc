/*
 * Runs the single screen of an account-creation-date lookup: on start it fetches app settings from
 * a server, then reveals the controls, starts the ad SDKs and may ask for an in-app review. The
 * settings reply fills shared fields (serverInfo, adsEnabled, adCredit, featureEnabled) that later
 * gate the score and search buttons. A search checks the typed id, may first require a rewarded
 * video, then asks the server for the date and shows it in a dialog. Ads from two networks
 * alternate through lastAdNetwork and adCredit. Rewards from either network refill rewardCredits,
 * which each successful lookup spends.
 */
package com.belraria.datadecriaodaconta;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import c.b.a.b.a_2;
import c.b.a.c.a.d.f;
import c.b.a.c.a.f.c_2;
import c.b.a.c.a.f.e;
import c.b.a.c.a.f.h;
import c.b.a.c.a.h.g;
import c.b.a.c.a.h.r;
import app.main.callbacks.AppInfoErrorListener;
import app.main.callbacks.AppInfoResponseListener;
import app.main.callbacks.CancelClickListener;
import app.main.callbacks.DelayedStartTask;
import app.main.callbacks.InAppReviewListener;
import app.main.callbacks.SdkInitListener;
import app.main.callbacks.UpdateClickListener;
import app.main.callbacks.UpdateFallbackClickListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Implements the MAX ad and rewarded-ad listener interfaces so this activity gets the load,
 * display and reward callbacks; retryCount and the reload calls below are driven from those
 * callbacks.
 */
public class MainActivity extends AppCompatActivity implements MaxAdListener, MaxRewardedAdListener {

    /**
     * Placement names passed to UnityAds.isReady and UnityAds.show; only a COMPLETED finish on
     * rewardedPlacement grants rewards.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID",rewardedPlacement = "rewardedVideo",videoPlacement = "video";
    /**
     * adCounter counts ads shown by showNextAd and the retry buttons, and drives the score
     * button's throttle; lastAdNetwork is 0 before any ad, 1 after a Unity video and 2 after a MAX
     * interstitial.
     */
    public int adCounter = 0, lastAdNetwork = 0;
    public Button searchButton,scoreButton,shareButton,helpButton,exitButton;
    public EditText accountIdInput;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    /**
     * Counts consecutive MAX load failures for the backoff delay; onAdLoaded resets it to 0.
     */
    public int retryCount;
    /**
     * adsEnabled, adCredit and featureEnabled are overwritten from the settings reply;
     * rewardCredits is set to 3 by a completed reward and lowered by one on each successful
     * lookup.
     */
    public int adsEnabled=0, adCredit = 0, rewardCredits = 0, featureEnabled = 0;
    /**
     * accountDateText keeps the last date text so shareButton can send it; it stays empty until a
     * lookup succeeds.
     */
    public String accountId = "",accountDateText = "";
    public BannerView bannerView;
    public RelativeLayout bannerContainer;
    public Boolean testMode = false;
    /**
     * Static, so it keeps its value across activity instances in the same process; the score
     * button treats a length above 1 as a sign that settings have loaded.
     */
    public static String serverInfo ="";
    /**
     * Base URL; each request appends a script name and an id query parameter to it.
     */
    public static String serverUrl = "https://server.example/appcriacao/";
    public TextView resultText;
    public ProgressBar loadingBar;
    public BannerListener bannerListener = new BannerListener();
    public UnityAdsListener unityAdsListener;
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        searchButton = findViewById(R.id.button);
        scoreButton = findViewById(R.id.button2);
        shareButton = findViewById(R.id.button3);
        helpButton = findViewById(R.id.button5);
        exitButton = findViewById(R.id.button4);
        accountIdInput = findViewById(R.id.editTextTextPersonName);
        resultText = findViewById(R.id.textView);
        loadingBar = findViewById(R.id.progressBar);


        scoreButton.setOnClickListener((v -> {
            // Before settings have loaded, the click only shows a wait toast and sends a new
            // settings request, without opening the scoreboard.
            if(serverInfo.length() > 1){
                // Throttle trace: with adCounter 0 an ad is tried, and showNextAd raises the
                // counter to 1 only if an ad was shown; later clicks raise it 2, 3, 4, 5, and at 5
                // the counter resets to 0, so roughly every sixth click shows an ad. If no ad was
                // ready, the counter stays 0 and the next click tries again.
                if (adCounter == 0){
                    showNextAd(this);
                }else{
                    if (adCounter >= 5){
                        adCounter = 0;
                    }else{
                        adCounter++;
                    }
                }
                // The scoreboard opens whether or not an ad was shown.
                Intent i = new Intent(this, placar.class);
                startActivity(i);
            }else{
                Toast.makeText(this,"Aguarde um momento...",Toast.LENGTH_SHORT).show();
                // Uses the separate response and error listener classes rather than fetchAppInfo's
                // inline ones.
                StringRequest request = new StringRequest(Request.Method.GET, serverUrl+"getcriacaoAPPinfo4.php?id="+"afdsfsaa", new AppInfoResponseListener(this),new AppInfoErrorListener(this));
                requestQueue.add(request);
            }

        }));
        exitButton.setOnClickListener((v -> {
            try{
                // Any exception while building the dialog is ignored, so the app simply stays
                // open.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage("Você deseja fechar o APP?").setCancelable(false).setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                }).setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                androidx.appcompat.app.AlertDialog alert = builder.create();
                alert.show();
            }catch (Exception e){

            }

        }));
        shareButton.setOnClickListener((v -> {
            try{
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"DATA DE CRIAÇÃO DA MINHA CONTA");
                // Before any lookup, accountDateText is empty, so the shared text begins with the
                // two blank lines.
                sendIntent.putExtra(Intent.EXTRA_TEXT,accountDateText+"\n\nConfira esse Aplicativo e descubra a data de criação da sua conta pelo ID!\n\n"+"https://play.google.com/store/apps/details?id=com.belraria.datadecriaodaconta"+"\n\n");
                startActivity(Intent.createChooser(sendIntent,"choose one"));
            }catch (Exception e){
            }

        }));
        helpButton.setOnClickListener((v -> {
            Intent i = new Intent(MainActivity.this, ajuda.class);
            startActivity(i);
        }));
        searchButton.setOnClickListener((v -> {
            // Disabled at once so repeated taps cannot queue several lookups; every exit path
            // below re-enables it, either directly or through the response and error listeners.
            searchButton.setEnabled(false);
            accountId = accountIdInput.getText().toString();
            // Accepts 5 to 13 characters inclusive; for example "1234" and a 14-character id are
            // rejected, while "12345" passes.
            if ((accountId.length() < 5 ) || (accountId.length() > 13)) {
                accountIdInput.setError("Id inválido");
                searchButton.setEnabled(true);
            }else{
                try{
                    // A video is required when no credits remain or when the server did not send
                    // featureEnabled as 1; with featureEnabled 1 and rewardCredits 3, three
                    // searches skip the video.
                    if (rewardCredits < 1 || featureEnabled != 1){
                        //cria um pop-pu para voltar
                        AlertDialog alerta = new AlertDialog.Builder(MainActivity.this).create();
                        alerta.setTitle("AVISO");
                        alerta.setCancelable(false);
                        alerta.setIcon(android.R.drawable.ic_dialog_alert);
                        alerta.setMessage("Para usar esse recurso, você precisa assistir à um vídeo.");
                        alerta.setButton(DialogInterface.BUTTON_POSITIVE, "Assitir Vídeo", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try{
                                    // adCredit picks which network is tried first: above 0 tries
                                    // MAX rewarded first, otherwise Unity first. Setting it to 0
                                    // after a MAX ad and 1 after a Unity ad makes the next video
                                    // start with the other network.
                                    if (adCredit > 0){
                                        if (rewardedAd.isReady()){
                                            rewardedAd.showAd();
                                            adCredit=0;
                                            // The lookup starts right away without waiting for the
                                            // ad to finish; credits arrive later through
                                            // onUserRewarded or onUnityAdsFinish.
                                            fetchAccountDate(accountId);
                                        }else if (UnityAds.isReady(rewardedPlacement)){
                                            UnityAds.show(MainActivity.this, rewardedPlacement);
                                            adCredit=1;
                                            fetchAccountDate(accountId);
                                        }else{
                                            // When no rewarded ad is ready, an interstitial or
                                            // plain video is tried instead, and the lookup still
                                            // runs.
                                            showNextAd(MainActivity.this);
                                            fetchAccountDate(accountId);
                                        }

                                    }else{
                                        if (UnityAds.isReady(rewardedPlacement)){
                                            UnityAds.show(MainActivity.this, rewardedPlacement);
                                            adCredit=1;
                                            fetchAccountDate(accountId);
                                        }else if (rewardedAd.isReady()){
                                            rewardedAd.showAd();
                                            adCredit=0;
                                            fetchAccountDate(accountId);
                                        }else{
                                            showNextAd(MainActivity.this);
                                            fetchAccountDate(accountId);
                                        }
                                    }
                                }catch (Exception e){
                                    // Any exception from the ad calls still leads to an
                                    // interstitial attempt and the lookup, so confirming the
                                    // dialog always starts a lookup.
                                    showNextAd(MainActivity.this);
                                    fetchAccountDate(accountId);
                                }
                            }
                        });
                        alerta.setButton(DialogInterface.BUTTON_NEGATIVE, "Voltar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                searchButton.setEnabled(true);
                                dialog.dismiss();
                            }
                        });
                        alerta.show();
                    }else{
                        fetchAccountDate(accountId);
                    }
                }catch(Exception e){

                }

            }

        }));

        // The queue must exist before fetchAppInfo adds to it; the click handlers above use it
        // only later, when they are clicked.
        requestQueue = Volley.newRequestQueue(this);
        fetchAppInfo();
    }


    /**
     * Fetches the settings string and parses its '@'-separated fields into the shared fields. An
     * optional update dialog follows; otherwise setupApp runs. A network error offers a retry that
     * calls this method again.
     */
    public final void fetchAppInfo(){
        StringRequest request = new StringRequest(Request.Method.GET, serverUrl+"getcriacaoAPPinfo4.php?id="+"afdsfdsaa", new Response.Listener<String>() {
            @Override
            public void onResponse(String response){
                // A reply without '@' is treated as unusable and goes straight to setupApp with
                // the defaults for adsEnabled, adCredit and featureEnabled.
                if (response.contains("@")){
                    String[] parts = response.split("@");
                    try {
                        int versaoatual = Integer.parseInt(parts[0]);
                        serverInfo = parts[3].trim();
                        adsEnabled = Integer.parseInt(parts[4]);
                        adCredit = Integer.parseInt(parts[5]);
                        featureEnabled = Integer.parseInt(parts[6]);
                        // The link and mode fields are only read when the version is above 12;
                        // otherwise setupApp runs at once.
                        if (versaoatual > 12 ){
                            String idDoLink = parts[1].trim();
                            int update = Integer.parseInt(parts[2]);
                            // Mode 1 shows a dialog with only the update button, and it cannot be
                            // cancelled; mode 0 adds a cancel button. A link without "://" or any
                            // other mode skips the dialog. In the two dialog branches, setupApp is
                            // not called here.
                            if (update == 1 && idDoLink.contains("://")){
                                AlertDialog alerta = new AlertDialog.Builder(MainActivity.this).create();
                                alerta.setTitle("NOVA VERSÃO");
                                alerta.setIcon(android.R.drawable.ic_dialog_alert);
                                alerta.setCancelable(false);
                                alerta.setMessage("Há uma nova versão disponível! Atualize para continuar usando o APP!");
                                alerta.setButton(DialogInterface.BUTTON_POSITIVE, "ATUALIZAR", new UpdateClickListener(MainActivity.this, idDoLink));
                                alerta.show();
                            }else if (update == 0 && idDoLink.contains("://")){
                                AlertDialog alerta = new AlertDialog.Builder(MainActivity.this).create();
                                alerta.setTitle("NOVA VERSÃO");
                                alerta.setCancelable(false);
                                alerta.setIcon(android.R.drawable.ic_dialog_alert);
                                alerta.setMessage("Há uma nova versão disponível! Atualize para continuar usando o APP!");
                                alerta.setButton(DialogInterface.BUTTON_POSITIVE, "ATUALIZAR", new UpdateFallbackClickListener(MainActivity.this, idDoLink));
                                alerta.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCELAR", new CancelClickListener(MainActivity.this));
                                alerta.show();
                            }else{
                                setupApp(MainActivity.this);
                            }

                        }else{
                            setupApp(MainActivity.this);
                        }
                    }catch (Exception e){
                        // A short or non-numeric reply lands here after some fields were already
                        // set; for example, a bad field 5 leaves serverInfo and adsEnabled updated
                        // but adCredit and featureEnabled unchanged.
                        setupApp(MainActivity.this);
                    }
                }else{
                    setupApp(MainActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try{
                    // The dialog cannot be cancelled, so the only way on is the retry, which
                    // repeats the whole settings request.
                    AlertDialog alerta = new AlertDialog.Builder(MainActivity.this).create();
                    alerta.setTitle("DATA DA CONTA");
                    alerta.setCancelable(false);
                    alerta.setIcon(android.R.drawable.ic_dialog_alert);
                    alerta.setMessage("Aconteceu um ERROR, Tente novamente!");
                    alerta.setButton(DialogInterface.BUTTON_POSITIVE, "Tentar Novamente", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            fetchAppInfo();
                        }
                    });
                    alerta.show();
                }catch (Exception e){
                    // Used only if the dialog itself cannot be shown.
                    Toast.makeText(MainActivity.this,"Aconteceu um ERRR, tente novamente mais tarde!",Toast.LENGTH_SHORT).show();
                }
            }
        });

        requestQueue.add(request);
    }


    /**
     * Unity Ads callbacks: readiness triggers the banner, and a completed rewarded placement
     * grants credits.
     */
    public class UnityAdsListener implements IUnityAdsListener{

        @Override
        public void onUnityAdsReady(String s) {
            // Called when the Ad loads
            MainActivity.this.setupBanner();
        }

        @Override
        public void onUnityAdsStart(String s) {
            // Called at the beginning of an Ad
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // Called after the Ad finishes
            if (s.equals(rewardedPlacement) && finishState.equals(UnityAds.FinishState.COMPLETED)){
                // Sets rather than adds, so credits never go above 3 from this path.
                rewardCredits=3;
                Toast.makeText(MainActivity.this,"ok",Toast.LENGTH_SHORT).show();
            }else if (finishState.equals(UnityAds.FinishState.SKIPPED)){
            }else if (finishState.equals(UnityAds.FinishState.ERROR)){
            }

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

    /**
     * Handles a network failure of the date lookup with an error dialog; the id argument is not
     * kept.
     */
    class AccountDateErrorListener implements Response.ErrorListener{
        public AccountDateErrorListener(String id) {
            super();
        }
        @Override
        public void onErrorResponse(VolleyError error) {
            // Re-enables search first, so a failure to show the dialog does not leave the button
            // disabled.
            searchButton.setEnabled(true);
            try{
                AlertDialog alerta = new AlertDialog.Builder(MainActivity.this).create();
                alerta.setTitle("DATA DA CONTA");
                alerta.setCancelable(true);
                alerta.setIcon(android.R.drawable.ic_dialog_alert);
                alerta.setMessage("Aconteceu um ERROR, Tente novamente!");
                alerta.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alerta.setButton(DialogInterface.BUTTON_NEGATIVE, "TENTAR OUTRA VEZ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        searchButton.setEnabled(true);
                        // The retry button only shows a Unity video when one is ready and counts
                        // it like showNextAd does; it sends no new request.
                        if (UnityAds.isReady(videoPlacement)){
                            UnityAds.show(MainActivity.this, videoPlacement);
                            lastAdNetwork=1;
                            adCounter++;
                        }
                    }
                });
                alerta.show();
            }catch (Exception e){
            }
        }

    }
    /**
     * Requests the creation date for id and shows the reply's second '@' field in a dialog, saving
     * it for sharing; replies without '@' and network errors show error dialogs instead.
     */
    public final void fetchAccountDate(String id) {
        // Uri.encode escapes characters such as spaces or '&' so the id stays a single query
        // value.
        String url = serverUrl+"pegardatacriacao.php?id="+Uri.encode(id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response){
                searchButton.setEnabled(true);
                if (response.contains("@")){
                    try {
                        // Spent even when the gate was passed by watching a video, so credits can
                        // drop below 0, for example 0 to -1; the gate's "< 1" check still asks for
                        // a video next time.
                        rewardCredits--;
                        String[] parts = response.split("@");
                        // A reply such as "x@date text" gives "date text"; a reply ending in '@'
                        // has no field 1, and the catch shows a toast instead.
                        accountDateText = parts[1];
                        AlertDialog alerta = new AlertDialog.Builder(MainActivity.this).create();
                        alerta.setTitle("DATA DA CONTA");
                        alerta.setCancelable(false);
                        alerta.setIcon(android.R.drawable.ic_menu_my_calendar);
                        alerta.setMessage(parts[1]);
                        alerta.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alerta.setButton(DialogInterface.BUTTON_NEGATIVE, "Compartilhar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, parts[1]+"\n\nConfira esse Aplicativo e descubra a data de criação da sua conta pelo ID!\n\n"+"https://play.google.com/store/apps/details?id=com.belraria.datadecriaodaconta"+"\n\n");
                                sendIntent.setType("text/plain");
                                // setPackage sends the text straight to one app instead of showing
                                // a chooser.
                                sendIntent.setPackage("com.whatsapp");
                                startActivity(sendIntent);
                            }
                        });
                        alerta.show();
                    }catch (Exception e){
                        Toast.makeText(MainActivity.this,"Aconteceu um ERRR, tente novamente!",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    try {
                        searchButton.setEnabled(true);
                        AlertDialog alerta = new AlertDialog.Builder(MainActivity.this).create();
                        alerta.setTitle("DATA DA CONTA");
                        alerta.setIcon(android.R.drawable.ic_dialog_alert);
                        alerta.setMessage("Aconteceu um ERROR! Tente novamente mais tarde!");
                        alerta.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alerta.setButton(DialogInterface.BUTTON_NEGATIVE, "Tentar Novamente", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (UnityAds.isReady(videoPlacement)){
                                    UnityAds.show(MainActivity.this, videoPlacement);
                                    lastAdNetwork=1;
                                    adCounter++;
                                }
                            }
                        });
                        alerta.show();
                    }catch (Exception e){
                        Toast.makeText(MainActivity.this,"Aconteceu um ERRR, tente novamente!",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        },new AccountDateErrorListener(id));
        requestQueue.add(request);

    }

    /**
     * Receives banner events for setupBanner's view; every callback is empty, so a failed load
     * leaves the container as it is.
     */
    public class BannerListener implements BannerView.IListener {

        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
        }

    }
    /**
     * Finishes startup after the settings reply: starts the ad SDKs when adsEnabled is above 0,
     * shows the controls, counts launches for the review request, and schedules DelayedStartTask.
     */
    public static void setupApp(MainActivity activity){
        // The Unity listener is registered before initialize so readiness callbacks are not
        // missed; with adsEnabled 0 neither SDK starts, and every later ad call finds nothing
        // ready.
        if (activity.adsEnabled > 0){
            activity.unityAdsListener = activity.new UnityAdsListener();
            UnityAds.addListener(activity.unityAdsListener);
            UnityAds.initialize(activity, activity.unityGameId, activity.testMode);
            AppLovinSdk.getInstance(activity).setMediationProvider("max");
            AppLovinSdk.initializeSdk(activity, new SdkInitListener(activity));
        }
        activity.searchButton.setVisibility(View.VISIBLE);
        activity.scoreButton.setVisibility(View.VISIBLE);
        activity.shareButton.setVisibility(View.VISIBLE);
        activity.helpButton.setVisibility(View.VISIBLE);
        activity.exitButton.setVisibility(View.VISIBLE);
        activity.accountIdInput.setVisibility(View.VISIBLE);
        activity.resultText.setVisibility(View.VISIBLE);
        activity.loadingBar.setVisibility(View.GONE);
        // Search and score stay disabled here while the controls become visible; DelayedStartTask
        // is posted below to run 3 seconds later.
        activity.searchButton.setEnabled(false);
        activity.scoreButton.setEnabled(false);
        SharedPreferences minhaPreferencia= PreferenceManager.getDefaultSharedPreferences(activity);
        // Launch counter: the first run stores 1. Each later run reads ava, stores ava+1, and
        // requests a review when ava is 1 to 9. So runs 2 through 10 ask, and from run 11 (ava 10)
        // it stops.
        if(minhaPreferencia.contains("avaliaçao")){
            int ava=minhaPreferencia.getInt("avaliaçao", 0);
            SharedPreferences.Editor editShared=minhaPreferencia.edit();
            editShared.putInt("avaliaçao", ava+1);
            // commit writes synchronously, so the count is saved before any review request begins.
            editShared.commit();
            if ((ava >= 1) && (ava < 10)) {
                a_2.t(activity.getPackageManager(), new ComponentName(activity.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
                Context context = activity.getApplicationContext();
                // Falls back to the activity itself when there is no application context.
                if (context == null) {
                    context = activity;
                }
                c_2 manager = new c_2(new h(context));
                // Request the in-app review flow
                h reviewService = manager.a;
                f logger = h.c_4;
                logger.b(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.b});
                r request;
                // Both branches leave an object in request, so the listener registration below
                // runs either way; the null branch first logs the error text shown.
                if (reviewService.a == null) {
                    logger.b(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
                    e reviewException = new e();
                    request = new r();
                    request.b(reviewException);
                } else {
                    c.b.a.c.a.h.n completionSource = new c.b.a.c.a.h.n<>();
                    reviewService.a.a(new c.b.a.c.a.f.f(reviewService, completionSource, completionSource));
                    request = completionSource.a;
                }
                // InAppReviewListener receives the activity and the manager for when the request
                // completes.
                InAppReviewListener reviewListener = new InAppReviewListener(activity, manager);
                Executor mainExecutor = c.b.a.c.a.h.e.a;
                request.b.a(new g<>(mainExecutor, reviewListener));
                request.c();
            }
        }else{
            SharedPreferences.Editor editShared=minhaPreferencia.edit();
            editShared.putInt("avaliaçao", 1);
            editShared.commit();
        }
        Toast.makeText(activity,"Carregando funções...",Toast.LENGTH_SHORT).show();
        // Posting to the main looper runs DelayedStartTask on the UI thread after 3000 ms.
        new Handler(Looper.getMainLooper())
                .postDelayed(new DelayedStartTask(activity), 3000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings menu item opens the privacy policy screen; any other item falls through to
        // the default handling.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(MainActivity.this, politicaprivacidade.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets rewardCredits to 3 rather than adding to it, the same as a completed Unity rewarded
     * video.
     */
    @Override public void onUserRewarded(final MaxAd ad, final MaxReward reward)
    {
        // Rewarded ad was displayed and user should receive the reward
        rewardCredits=3;
    }
    @Override public void onAdLoaded(final MaxAd ad) {
        // Any successful load resets the shared backoff counter.
        retryCount = 0;
    }
    @Override
    public void onAdDisplayed(final MaxAd ad) { }
    @Override
    public void onAdHidden(final MaxAd ad) {
        // Both MAX ads are reloaded after any hidden ad, so the next showAd has a fresh ad to use.
        interstitialAd.loadAd();
        rewardedAd.loadAd();
    }
    @Override
    public void onAdClicked(final MaxAd ad) {}
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Ad failed to load
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds
        retryCount++;
        // Delay is 2^min(6, retryCount) seconds: the 1st failure waits 2 s, the 3rd 8 s, and the
        // 6th and every later failure 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                // Failures for the rewarded unit id reload the rewarded ad; any other unit id
                // reloads the interstitial.
                if(adUnitId.equals("YOUR_REWARDED_AD_UNIT_ID")){
                    rewardedAd.loadAd();
                }else {
                    interstitialAd.loadAd();
                }
            }
        }, delayMillis);
    }
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // A display failure reloads both ads, just as onAdHidden does.
        interstitialAd.loadAd();
        rewardedAd.loadAd();
    }
    @Override public void onRewardedVideoStarted(final MaxAd ad) { }
    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) { }

    /**
     * Adds one 320x50 Unity banner to the layout container; it is called from onUnityAdsReady.
     */
    private void setupBanner(){
        try {
            // Returns early once a banner exists, since readiness fires again for each placement.
            if (bannerView != null) return;
            bannerView= new BannerView(this, "banner", new UnityBannerSize(320, 50));
            bannerView.setListener(bannerListener);
            bannerView.load();
            bannerContainer = this.findViewById(R.id.linearLayout);
            bannerContainer.addView(bannerView);
        }catch (Exception e){

        }

    }
    /**
     * Shows one interstitial or video, switching networks by lastAdNetwork. After none (0) or
     * Unity (1), MAX is tried first and Unity second; after MAX (2), Unity goes first. Only a
     * shown ad updates lastAdNetwork and raises adCounter; if neither is ready, nothing changes.
     */
    public static void showNextAd(MainActivity activity){
        // Any exception, such as one from an ad object not yet set up, ends the attempt and shows
        // no ad.
        try{
            if (activity.lastAdNetwork == 0){
                if (activity.interstitialAd.isReady()){
                    activity.interstitialAd.showAd();
                    activity.lastAdNetwork = 2;
                    activity.adCounter++;
                }else{
                    if (UnityAds.isReady(activity.videoPlacement)){
                        UnityAds.show(activity, activity.videoPlacement);
                        activity.lastAdNetwork = 1;
                        activity.adCounter++;
                    }
                }

            }else if (activity.lastAdNetwork == 1){
                if (activity.interstitialAd.isReady()){
                    activity.interstitialAd.showAd();
                    activity.lastAdNetwork = 2;
                    activity.adCounter++;
                }else{
                    if (UnityAds.isReady(activity.videoPlacement)){
                        UnityAds.show(activity, activity.videoPlacement);
                        activity.lastAdNetwork = 1;
                        activity.adCounter++;
                    }
                }
            }else if (activity.lastAdNetwork == 2){
                if (UnityAds.isReady(activity.videoPlacement)){
                    UnityAds.show(activity, activity.videoPlacement);
                    activity.lastAdNetwork = 1;
                    activity.adCounter++;
                }else{
                    if (activity.interstitialAd.isReady()){
                        activity.interstitialAd.showAd();
                        activity.lastAdNetwork = 2;
                        activity.adCounter++;
                    }
                }
            }
        }catch (Exception e){
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes the Unity listener so it does not outlive the activity, and stops the queue's
     * dispatchers before the activity goes away.
     */
    @Override
    public void onDestroy() {
        UnityAds.removeListener(unityAdsListener);
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try{
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setMessage("Você deseja fechar o APP?").setCancelable(false).setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            }).setNegativeButton("Não", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();
        }catch (Exception e){

        }

    }
}
