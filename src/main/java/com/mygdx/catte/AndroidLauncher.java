/*
 * Forwards each Android lifecycle step to the host created in onCreate; on the way down the host
 * runs before super, and on the way up it runs after.
 */
package com.mygdx.catte;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

import app.game.GameConfig;
import app.game.GameHost;

/** The Android activity: starts the game with a GameHost as its AdManager and hands the host its events. */
public class AndroidLauncher extends AndroidApplication {
    public GameHost host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must exist before initializeForView, because the GameConfig passed there wraps
        // it.
        host = new GameHost(this);
        host.setupView(initializeForView(new GameConfig(host)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        host.onResume();
    }

    @Override
    protected void onPause() {
        // The host reacts to the pause before super.onPause runs.
        host.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        host.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        host.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        host.updateOrientation(config);
    }
}
