/*
 * Once AppLovin reports the SDK ready, builds the interstitial and rewarded ads into
 * MainActivity's fields, makes the activity the listener of both, and starts loading each.
 */
package app.main.callbacks;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.belraria.datadecriaodaconta.MainActivity;

public class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    private final MainActivity activity;

    public SdkInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSdkInitialized() {
        activity.interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // The listener is set before loadAd so that the activity gets that load's callbacks.
        activity.interstitialAd.setListener(activity);
        activity.interstitialAd.loadAd();
        activity.rewardedAd = new MaxRewardedAd("YOUR_REWARDED_AD_UNIT_ID");
        activity.rewardedAd.setListener(activity);
        activity.rewardedAd.loadAd();
    }
}
