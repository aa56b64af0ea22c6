/*
 * Edits the profile on PlayerInfoScreen and checks every place the result lands. It picks avatar
 * 3, types a name through a faked text dialog and confirms, then checks the prefs,
 * PlayerInfoScreen.registered, the Api stub, the ranking row and the main-menu label. A second
 * round confirms an empty name: it is saved, registered turns false, and Api keeps the earlier
 * name.
 */
package app.reward;

import static app.reward.RewardMoneyTest.*;
import static org.junit.Assert.*;
import static testsupport.Harness.*;

import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import app.api.Api;
import app.play.GameScreen;
import testsupport.Harness;

public class ProfileEditTest {
    /**
     * The Input proxy reads this field when the game asks for text; type sets it just before
     * tapping the field, so each dialog answers with the latest value.
     */
    static String typed;

    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    /** Taps the name field; the text dialog answers with typed. */
    static void type(PlayerInfoScreen s, String text) {
        typed = text;
        click(s.nameField.$field);
    }

    @Test
    public void savedNameAndAvatarAreRegisteredAndRanked() {
        Input real = Gdx.input;
        // Only getTextInput is intercepted, and its listener gets typed at once, before click
        // returns. Every other Input method is passed to the real input unchanged.
        Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[]{Input.class}, (p, m, a) -> {
            if (!m.getName().equals("getTextInput")) return m.invoke(real, a);
            ((Input.TextInputListener) a[0]).input(typed);
            return null;
        });
        try {
            PlayerInfoScreen s = call(() -> GameScreen.instance.playerInfoScreen);
            run(s::selectAvatar);
            // Index 3 in the list is the avatar id asserted as 3 further down.
            click(call(() -> s.avatarList.Q0().get(3)));
            type(s, "An");
            click(s.confirmButton);
            assertEquals("An", call(() -> prefs().getString("PlayerName")));
            assertEquals(3, (int) call(() -> prefs().getInteger("PlayerAvatar")));
            assertTrue(PlayerInfoScreen.registered);
            assertEquals("An", Api.registeredName);
            assertEquals(3, Api.registeredAvatar);
            assertEquals("An", call(() -> RankingScreen.instance.myRankRow.playerName));
            assertEquals(3, (int) call(() -> RankingScreen.instance.myRankRow.avatarId));
            assertEquals("An", call(() -> MainMenuScreen.instance.nameLabel.J0().toString()));

            type(s, "");
            click(s.confirmButton);
            assertEquals("", call(() -> prefs().getString("PlayerName")));
            assertFalse(PlayerInfoScreen.registered);
            assertEquals("An", Api.registeredName);
        } finally {
            // The real input and the name Player are put back even when an assert fails, because
            // the game and its prefs stay alive for the later test classes in this JVM.
            Gdx.input = real;
            run(() -> prefs().putString("PlayerName", "Player"));
        }
    }
}
