/*
 * The contract the game calls on its host: remote config lookups that fall back to a given
 * default, ad display with readiness checks, banner placement, analytics events and a few platform
 * actions. Ad methods report their outcome through an AdCallback and not through a return value.
 */
package app.game;

import app.callback.AdCallback;

/**
 * What the game asks of its host: ads, remote config, analytics, the store and the network.
 */
public interface AdManager {
    String getString(String key, String defaultVal);

    int getInt(String key, int defaultVal);

    double getDouble(String key, double defaultVal);

    void showAppOpen(AdCallback callback);

    void showInterstitial(AdCallback callback);

    boolean isRewardedAdReady();

    void showRewardedAd(AdCallback callback);

    boolean isVideoReady();

    void showVideo(AdCallback callback);

    boolean isAltRewardedAdReady();

    void showAltRewardedAd(AdCallback callback);

    void loadAds();

    void setEnabled(Boolean enabled);

    void placeBanner(Boolean success, float x, float y);

    boolean isBannerReady();

    void logEvent(String eventName);

    void onGameEnd(int levelID);

    boolean isOnline();

    void rateApp();

    void editName();

    void playStart();
}
