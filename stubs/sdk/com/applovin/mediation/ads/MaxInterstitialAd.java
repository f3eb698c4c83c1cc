// Stand-in for the AppLovin MAX SDK, which no registry here serves: no network, no real ad.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    protected final MaxAd ad;
    protected MaxAdListener listener;
    private boolean loaded;

    public MaxInterstitialAd(String adUnitId) {
        ad = new MaxAd(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onAdLoaded at once here, while AppLovin MAX first loads over the network.
     */
    public void loadAd() {
        loaded = true;
        listener.onAdLoaded(ad);
    }

    public boolean isReady() {
        return loaded;
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onAdDisplayed(ad);
        play();
        listener.onAdHidden(ad);
    }

    protected void play() {
    }
}
