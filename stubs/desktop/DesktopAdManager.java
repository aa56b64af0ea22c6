/*
 * Answers each AdManager call on the desktop with no ad network behind it; isOnline gives true
 * once any non-loopback interface is up, and false when none is or the lookup throws.
 */
package desktop;

import java.net.NetworkInterface;
import java.util.Collections;

import com.badlogic.gdx.Gdx;

import app.callback.AdCallback;
import app.game.AdManager;

/**
 * Stand-in for the Android host on the desktop: remote-config values answer with their defaults,
 * every ad is ready and completes at once with success, and nothing is shown.
 */
public class DesktopAdManager implements AdManager {
    public String getString(String key, String defaultVal) { return defaultVal; }
    public int getInt(String key, int defaultVal) { return defaultVal; }
    public double getDouble(String key, double defaultVal) { return defaultVal; }
    public void showAppOpen(AdCallback callback) { callback.onResult(true); }
    public void showInterstitial(AdCallback callback) { callback.onResult(true); }
    public boolean isRewardedAdReady() { return true; }
    public void showRewardedAd(AdCallback callback) { callback.onResult(true); }
    public boolean isVideoReady() { return true; }
    public void showVideo(AdCallback callback) { callback.onResult(true); }
    public boolean isAltRewardedAdReady() { return true; }
    public void showAltRewardedAd(AdCallback callback) { callback.onResult(true); }
    public void loadAds() { }
    public void setEnabled(Boolean enabled) { }
    public void placeBanner(Boolean success, float x, float y) { }
    public boolean isBannerReady() { return false; }
    public void logEvent(String eventName) { Gdx.app.log("event", eventName); }
    public void onGameEnd(int levelID) { logEvent("level_completed_" + levelID); }
    public void rateApp() { Gdx.app.log("store", "rate"); }
    public void editName() { loadAds(); }
    public void playStart() { showInterstitial(success -> { }); }

    public boolean isOnline() {
        try {
            for (NetworkInterface net : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (net.isUp() && !net.isLoopback()) return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
