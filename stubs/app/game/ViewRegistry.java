package app.game;

import android.widget.FrameLayout;

import com.mygdx.catte.AndroidLauncher;

import app.callback.AdCallback;

/** Stands in for the ad network's views: shows nothing, has an ad ready and completes each ad at once with success. */
public class ViewRegistry {
    public void init(AndroidLauncher launcher, AdManager host, FrameLayout container) {
    }

    public void showAppOpen(AdCallback callback) {
        callback.onResult(true);
    }

    public void showInterstitial(AdCallback callback) {
        callback.onResult(true);
    }

    public void showRewarded(AdCallback callback) {
        callback.onResult(true);
    }

    public boolean isAdReady() {
        return true;
    }

    public void loadAds() {
    }

    public boolean isBannerReady() {
        return true;
    }
}
