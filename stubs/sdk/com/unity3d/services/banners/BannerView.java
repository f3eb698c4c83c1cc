// Stand-in for the Unity Ads SDK, which no registry here serves: no network, no real ad.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {
    private IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);
        void onBannerClick(BannerView bannerAdView);
        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);
        void onBannerLeftApplication(BannerView bannerAdView);
    }

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        setMinimumWidth(size.width);
        setMinimumHeight(size.height);
        setBackgroundColor(0xFF1E88E5);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Reports a load at once with no request; the Unity Ads SDK fetches asynchronously and may
        // fail.
        listener.onBannerLoaded(this);
    }
}
