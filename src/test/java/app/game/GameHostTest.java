/*
 * Runs under Robolectric. Each test builds and starts an AndroidLauncher, then drives the
 * AdManager it reads from GameConfig.platform. The tests cover remote config defaults and
 * fallbacks, the app-open window and its stored counter, the store intent for rating, the
 * connectivity check and the analytics events.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mygdx.catte.AndroidLauncher;

import app.data.GameData;

@RunWith(RobolectricTestRunner.class)
public class GameHostTest {
    AndroidLauncher launcher;
    AdManager platform;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // built launcher.host.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        platform = GameConfig.platform;
    }

    @Test
    public void remoteValuesComeFromTheDefaultsXml() {
        assertEquals(10000, platform.getInt("appOpenTime", 1));
        // The same key read as a double gives 10000.0, so the fallback 1.5 is ignored.
        assertEquals(10000.0, platform.getDouble("appOpenTime", 1.5), 0);
        assertTrue(platform.getString("key_listNameTop100", "").startsWith("Player 1,Player 2,"));
    }

    @Test
    public void remoteGettersFallBackOnEmptyOrBadValues() {
        assertEquals("d", platform.getString("noSuchKey", "d"));
        // key_listNameTop100 holds a name list rather than a number, so both numeric getters
        // return their fallbacks.
        assertEquals(5, platform.getInt("key_listNameTop100", 5));
        assertEquals(1.5, platform.getDouble("key_listNameTop100", 1.5), 0);
    }

    @Test
    public void beforeSetUpTheHostFallsBackQuietly() {
        // Unlike launcher.host, a host made directly here has not been set up; getInt must still
        // return the fallback 7, and onGameEnd must not throw.
        GameHost host = new GameHost(launcher);
        assertEquals(7, host.getInt("appOpenTime", 7));
        host.onGameEnd(5);
    }

    @Test
    public void appOpenPassesOncePerWindowAndStoresTheCount() {
        // Built first so that GameData.instance exists when the count is read at the end.
        new GameData();
        List<Boolean> results = new ArrayList<>();
        GameHost host = launcher.host;
        host.showAppOpen(results::add);
        long first = host.lastOpenTime;
        host.showAppOpen(results::add);
        // A second call within the window leaves lastOpenTime unchanged, yet it still reports
        // true.
        assertEquals(first, host.lastOpenTime);
        // Setting lastOpenTime to 1 places the last open far in the past, so the third call starts
        // a new window.
        host.lastOpenTime = 1;
        host.showAppOpen(results::add);
        assertTrue(host.lastOpenTime >= first);
        assertEquals(Arrays.asList(true, true, true), results);
        assertEquals(4, GameData.instance.prefs.getInteger("appOpenCount"));
    }

    @Test
    public void rateAppOpensTheStorePageOfThePackage() {
        platform.rateApp();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The intent must be ACTION_VIEW and point at the store details page of the game.catte
        // package.
        assertEquals("market://details?id=game.catte", intent.getDataString());
    }

    @Test
    public void rateAppWithoutAStoreDoesNothing() {
        // checkActivities(true) makes starting an unresolvable activity fail, so with no store
        // present rateApp must not throw and must start nothing.
        shadowOf(launcher.getApplication()).checkActivities(true);
        platform.rateApp();
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void onlineOnlyWithAConnectedNetwork() {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A connected Wi-Fi network counts as online; a disconnected one, or no active network at
        // all, counts as offline.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(platform.isOnline());
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(platform.isOnline());
        cm.setActiveNetworkInfo(null);
        assertFalse(platform.isOnline());
    }

    @Test
    public void gameEndAndEventsGoToAnalytics() {
        platform.onGameEnd(5);
        platform.logEvent("open_shop");
        List<String> events = FirebaseAnalytics.getInstance(launcher).events;
        // Only the last two events are compared, so events logged earlier don't matter;
        // onGameEnd(5) must appear as level_completed_5, followed by open_shop.
        assertEquals(Arrays.asList("level_completed_5", "open_shop"), events.subList(events.size() - 2, events.size()));
    }
}
