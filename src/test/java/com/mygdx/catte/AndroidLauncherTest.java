/*
 * Starts AndroidLauncher under Robolectric and checks the result. The content root's first child
 * must be host.adContainer, which holds the GLSurfaceView, and host must be installed as
 * GameConfig.platform. GameConfig.ads must report a rewarded ad ready and return success. A second
 * test changes the orientation to portrait and expects host.orientation to follow.
 */
package com.mygdx.catte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import app.game.GameConfig;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    @Test
    public void startWrapsTheGameViewInTheAdContainerAndHandsAdsToTheRegistry() {
        // setup drives the activity through create, start and resume before the view tree is
        // inspected.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        ViewGroup content = launcher.findViewById(android.R.id.content);
        assertSame(launcher.host.adContainer, content.getChildAt(0));
        assertTrue(launcher.host.adContainer.getChildAt(0) instanceof GLSurfaceView);
        assertSame(launcher.host, GameConfig.platform);
        // A one-element array lets the lambda record the result. The assert right after the call
        // relies on the callback having already run.
        boolean[] rewarded = {false};
        GameConfig.ads.showRewardedAd(success -> rewarded[0] = success);
        assertTrue(GameConfig.ads.isRewardedAdReady() && rewarded[0]);
    }

    @Test
    public void configurationChangeReachesTheHost() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        // The current configuration is copied so that only the orientation differs.
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        assertEquals(Configuration.ORIENTATION_PORTRAIT, controller.get().host.orientation);
    }
}
