// Stand-in for the Unity Ads SDK, which no registry here serves: no network, no real ad.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public final int width, height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
