/*
 * Android-side host for the game's AdManager calls: it reads tuning values from Firebase Remote
 * Config, logs Firebase Analytics events, checks connectivity, opens the store page and forwards
 * every ad request to a ViewRegistry. setupView creates the ad container, initializes the registry
 * and sets analytics and remoteConfig, so most other calls depend on it having run. Until then the
 * config getters return their defaults through caught exceptions, and event logging is skipped in
 * the same way.
 */
package app.game;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.mygdx.catte.AndroidLauncher;
import com.mygdx.catte.InAppUpdateManager;

import game.catte.R;

import app.callback.AdCallback;
import app.data.GameData;

public class GameHost implements AdManager{
    public AndroidLauncher launcher;
    public FrameLayout adContainer;
    public int orientation = Configuration.ORIENTATION_LANDSCAPE;
    public InAppUpdateManager updateManager;
    /**
     * Epoch milliseconds of the last app-open call that passed the interval gate; starting at zero
     * makes the first such call always pass.
     */
    public long lastOpenTime = 0;
    public FirebaseAnalytics analytics;
    public FirebaseRemoteConfig remoteConfig;
    public OverlayPanel overlay;
    public ViewRegistry viewRegistry;
    public GoogleSignInAccount signInAccount;

    public GameHost(AndroidLauncher launcher){
        this.launcher = launcher;
        viewRegistry = new ViewRegistry();
        signInAccount = null;

    }

    @Override
    public String getString(String key, String defaultVal){
        // An empty config value and any exception, including the NullPointerException from a
        // remoteConfig not yet set by initRemoteConfig, both yield defaultVal.
        try {
            String str = remoteConfig.getString(key);
            if (str.equals("")) {
                return defaultVal;
            }else {
                return str;
            }
        }catch (Exception e){
            return defaultVal;
        }
    }

    public void updateOrientation(Configuration configuration){
        orientation = configuration.orientation;
    }
    @Override
    public void showAppOpen(final AdCallback callback){

            // Example: with the default 10000 ms, a second call within ten seconds of the last
            // gated call goes straight to callback.onResult(true) and leaves lastOpenTime
            // unchanged.
            long time = getInt("appOpenTime", 10000);
            if (System.currentTimeMillis() - lastOpenTime> time) {
                // Both values come from remote config: the ad is shown only when appOpenCount is
                // below 3 and isShowAppOpen is 1, so with the defaults 2 and 0 the else branch
                // runs.
                if (3>getInt("appOpenCount", 2) && getInt("isShowAppOpen", 0) == 1) {
                    viewRegistry.showAppOpen(callback);
                }else {
                    callback.onResult(true);
                    // Reports success to the caller without an ad, then passes appOpenCount and 4
                    // to prefs.h and flushes.
                    GameData.instance.prefs.h("appOpenCount", 4).flush();
                }
                // Set after either inner branch, so the interval restarts whether or not an ad was
                // shown.
                lastOpenTime = System.currentTimeMillis();
            } else {
                callback.onResult(true);
            }

    }

    @Override
    public double getDouble(String key, double defaultVal){
        try {
            String s = remoteConfig.getString(key);
            if (s.equals("")) {
                return defaultVal;
            }
            // A non-numeric value throws NumberFormatException, which the catch turns into
            // defaultVal.
            double net = Double.parseDouble(s);
            Log.i("test", key + "=" + net + " str:" + s);
            return net;
        }catch (Exception e){
            return defaultVal;
        }
    }
    @Override
    public boolean isRewardedAdReady(){
        // isVideoReady and isAltRewardedAdReady ask the same viewRegistry.isAdReady, and the three
        // rewarded show methods all go to showRewarded, so they share one readiness state.
        return viewRegistry.isAdReady();
    }

    @Override
    public void logEvent(String eventName){
        try {
            Bundle bundle = new Bundle();
            analytics.logEvent(eventName, bundle);
        }catch (Exception e){

        }
    }
    @Override
    public void showInterstitial(AdCallback callback) {
        viewRegistry.showInterstitial(callback);
    }

    @Override
    public void setEnabled(final Boolean doubled) {

    }

    @Override
    public void loadAds() {
        viewRegistry.loadAds();
    }


    @Override
    public boolean isOnline(){
        boolean net = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null network info, a disconnected network or any exception leaves the result
            // false.
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                net = true;
            }
        }catch (Exception e){

        }
        return net;
    }


    public void openStore(){
        try {
            String packageName = launcher.getApplicationContext().getPackageName();
            // The market scheme opens the store listing for this package; if no activity handles
            // it, startActivity throws and the catch swallows it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            launcher.startActivity(intent);
        }catch (Exception e){

        }
    }

    @Override
    public void rateApp(){
        openStore();
    }


    @Override
    public void onGameEnd(int levelID){
        try {
            Bundle bundle = new Bundle();
            // The event name embeds levelID, e.g. 7 becomes level_completed_7, and is sent with an
            // empty bundle.
            analytics.logEvent("level_completed_" + levelID, bundle);
        }catch (Exception e){

        }
    }
    @Override
    public void showRewardedAd(AdCallback callback){
        viewRegistry.showRewarded(callback);
    }


    @Override
    public void placeBanner(Boolean success, float x, float y) {

    }

    @Override
    public boolean isVideoReady() {
        return viewRegistry.isAdReady();
    }

    @Override
    public void showVideo(AdCallback callback) {
        viewRegistry.showRewarded(callback);
    }

    @Override
    public boolean isAltRewardedAdReady() {
        return viewRegistry.isAdReady();
    }

    @Override
    public void showAltRewardedAd(AdCallback callback) {
        viewRegistry.showRewarded(callback);
    }

    @Override
    public void editName() {
        loadAds();
    }

    @Override
    public void playStart() {
        // The lambda ignores the result, so the interstitial outcome does not affect the caller.
        showInterstitial(success -> { });
    }

    @Override
    public boolean isBannerReady() {
        return viewRegistry.isBannerReady();
    }

    @Override
    public int getInt(String key, int defaultVal){
        try {
            String s = remoteConfig.getString(key);
            if (s.equals("")) {
                return defaultVal;
            }
            // Same rules as getDouble: "12" gives 12, while "" or "1.5" returns defaultVal.
            int get = Integer.parseInt(s);
            Log.i("test", key + "=" + get + " str:" + s);
            return get;
        }catch (Exception e){
            return defaultVal;
        }
    }

    public void initAnalytics(){
        try {
            analytics = FirebaseAnalytics.getInstance(launcher);
        }catch (Exception e){

        }
    }
    public void initRemoteConfig(){
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance();
            // Remote fetches are limited to at most one per 3600 seconds; values from
            // remote_config_defaults apply until a fetch is activated.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build();
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.setConfigSettingsAsync(configSettings);
            remoteConfig.fetchAndActivate().addOnCompleteListener(launcher, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    // The completion only logs the outcome; the getters read whatever values are
                    // active when they are called.
                    if (task.isSuccessful()) {
                        boolean updated = task.getResult();
                        Log.i("remoteconfig", "ok");
                    } else {
                        Log.i("remoteconfig", "false");
                    }
                }
            });
        } catch(Exception e) {
        }
    }


    public void setupView(View libgdxView){
        adContainer = new FrameLayout(launcher);
        // The game view is placed inside a FrameLayout, and viewRegistry.init receives that same
        // container.
        adContainer.addView(libgdxView);
        launcher.setContentView(adContainer);
        viewRegistry.init(launcher, this, adContainer);
        initAnalytics();
        initUi();
        initRemoteConfig();
        onViewReady();
        updateManager = new InAppUpdateManager(launcher);
        // fetchAndActivate is asynchronous, so this check may see a default or previously
        // activated value rather than the result of the fetch just started.
        if (getInt("hasNewVersion", 0)==1) {
            updateManager.checkForUpdate();
        }
        overlay = new OverlayPanel(launcher);
    }
    public void onResume(){

    }

    public void initUi(){

    }

    public void onPause(){

    }
    public void onDestroy(){

    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
    public void onViewReady(){

    }

}
