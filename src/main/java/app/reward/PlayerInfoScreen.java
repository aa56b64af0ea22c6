/*
 * Builds a player profile screen with a full-screen overlay, a title, a name field, ten avatar
 * buttons and a save button, and registers the player when saving. The constructor runs buildUi,
 * then addWidgets, then addListeners, because the last two use the widgets that buildUi creates.
 * Tapping save stores the name and the selected avatar in GameData prefs, refreshes the other
 * screens, then calls Api.register. The second callback of Api.register also posts a zero score
 * and restarts RankingScreen loading. The static submitting, registered and message fields are
 * shared by every instance and by the name field's callbacks.
 */
package app.reward;

import app.game.GameConfig;
import app.api.Api;
import app.assets.AssetLoader;
import app.data.GameData;
import app.input.SingleTouchFilter;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.transition.Transitions;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import l.b.a.a0.a.k.h;
import l.b.a.a0.a.k.p_2;
import l.b.a.a0.a.k.q_2;
import l.b.a.a0.a.k.r_2;

public class PlayerInfoScreen extends l.b.a.a0.a.e {
    /**
     * Each constructor call overwrites this, so it refers to the most recently built screen.
     */
    public static PlayerInfoScreen instance;

    public h titleLabel;
    public l.b.a.a0.a.k.e overlay;

    public r_2 nameField;
    public h avatarLabel;
    public p_2 avatarList;
    public q_2 confirmButton;

    /**
     * Index of the chosen avatar button, from 0 to 9. Avatar clicks and selectAvatar set it, and
     * saving and registering read it.
     */
    public int selectedAvatar;

    /**
     * Holds 1 while a text input dialog is open and 0 otherwise. It stops a second dialog from
     * opening.
     */
    public static int submitting;
    public static boolean registered;
    public static String message = "";

    public PlayerInfoScreen() {
        instance = this;
        buildUi();
        addWidgets();
        addListeners();
    }

    /**
     * Static so it can build the field for any parent. It builds the style from the cursor,
     * tfSelection and tfbackground regions and the Saira font in the given color. It hands
     * width/height and x/y/align to the field, attaches the field to parent and installs the
     * dialog listener.
     */
    public static r_2 createNameField(final String fieldId, final String value, final Color color, final float x, final float y, final int align,
                                     final float width, final float height, final l.b.a.a0.a.e parent) {
        final TextureRegionDrawable cursor = new TextureRegionDrawable(AssetLoader.getRegion("cursor"));
        final TextureRegionDrawable selection = new TextureRegionDrawable(AssetLoader.getRegion("tfSelection"));
        final TextureRegionDrawable background = new TextureRegionDrawable(AssetLoader.getRegion("tfbackground"));

        final r_2.h fontStyle = new r_2.h(
                AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"),
                color, cursor, selection, background
        );

        final r_2 nameField = new r_2(value, fontStyle);
        nameField.s0(width, height);
        nameField.o0(x, y, align);
        nameField.g1(1);

        parent.F0(nameField);

        // Tapping the field opens the native text input dialog instead of the on-screen keyboard
        nameField.h1(new r_2.d() {
            @Override
            public void a(boolean hasFocus) {
                // A focus change while a dialog is pending is ignored. Only the dialog's input or
                // canceled callback clears the flag.
                if (PlayerInfoScreen.submitting == 1) return;

                PlayerInfoScreen.submitting = 1;

                // Passes fieldId, the field's current text and an empty string along with the
                // listener.
                l.b.a.i_2.d.a(new Input.TextInputListener() {
                    @Override
                    public void input(String username) {
                        // Api.username takes the entered text as it is, even an empty string, and
                        // nameField.k1 receives the same text.
                        Api.username = username;
                        showMessage(message);
                        nameField.k1(username);
                        submitting = 0;
                    }

                    @Override
                    public void canceled() {
                        submitting = 0;
                    }
                }, fieldId, nameField.V0(), "");
            }
        });

        return nameField;
    }

    public static void showMessage(String message2) {
    }

    /**
     * nameField is not passed to F0 here because createNameField already attached it to this
     * screen during buildUi.
     */
    public void addWidgets() {
        F0(overlay);

        F0(titleLabel);
        F0(avatarLabel);
        F0(avatarList);
        F0(confirmButton);

        nameField.E0();
    }

    public void addListeners() {
        confirmButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent fragment, float x, float y) {
                // Clicks are ignored until GameScreen.ready is set. GameScreen.markReady is called
                // at the end of this handler.
                if (!GameScreen.ready) return;

                SoundPlayer.instance.playButtonClick();

                // savePlayerData runs before refreshData, so the panels and the ranking reload see
                // the flushed name and avatar.
                openNextScreen();
                savePlayerData();
                refreshData();
                // Set before Api.register is called.
                Api.avatarId = selectedAvatar;

                // The first callback sets registered to false. The second sets it to true, submits
                // a zero score with empty callbacks and restarts ranking loading a second time
                // after the call in refreshData.
                Api.register(new Runnable() {
                    @Override
                    public void run() {
                        PlayerInfoScreen.message = "Đăng ký thất bại, xin hãy thử lại sau";
                        registered = false;
                        showMessage(PlayerInfoScreen.message);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        PlayerInfoScreen.message = "Đăng ký thành công!";
                        registered = true;
                        showMessage(PlayerInfoScreen.message);
                        Api.updateScore(0L, new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        RankingScreen.instance.startLoading();
                    }
                });

                // Runs as soon as Api.register returns, not from either callback.
                GameScreen.markReady();
            }
        });

    }

    public void buildUi() {
        overlay = new l.b.a.a0.a.k.e(AssetLoader.getRegion("overlay"));
        overlay.s0(GameConfig.width, GameConfig.height);
        overlay.o0(0, 0, 1);

        titleLabel = Transitions.createTitleLabel(
                "THÔNG TIN NGƯỜI CHƠI",
                AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
        );
        Transitions.scaleLabel(titleLabel, 2.0f);
        titleLabel.o0(0, GameConfig.height / 2 - 100, 1);

        avatarLabel = Transitions.createTitleLabel(
                "Chọn Avatar",
                AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
        );
        Transitions.scaleLabel(avatarLabel, 1.5f);
        avatarLabel.o0(0, 100, 1);

        avatarList = new p_2();
        avatarList.k1().o(150f).e(150f).h(25f);

        // Creates ten avatar buttons, indexes 0 to 9. Each click handler captures its own
        // avatarIndex copy, because i changes as the loop runs.
        for (int i = 0; i < 10; i++) {
            final l.b.a.a0.a.k.a avatar = Transitions.createImageButton(AssetLoader.getRegion(AssetLoader.getAvatarName(i)));
            avatar.q();

            final int avatarIndex = i;
            avatar.m(new SingleTouchFilter() {
                @Override
                public void clicked(InputEvent fragment, float x, float y) {
                    if (!GameScreen.ready) return;

                    SoundPlayer.instance.playButtonClick();
                    // Every button's a value is lowered to 0.4 before the clicked one is set to
                    // 1.0, so only one button holds 1.0 at a time.
                    for (l.b.a.a0.a.b btn : avatarList.Q0()) {
                        btn.x().a = 0.4f;
                    }

                    avatar.x().a = 1.0f;
                    selectedAvatar = avatarIndex;
                    GameScreen.markReady();
                }
            });

            avatarList.c1(avatar);

            // w1 is called once, after the fifth button (index 4).
            if (i == 4) {
                avatarList.w1();
            }
        }

        avatarList.y0(-150f);

        confirmButton = Transitions.createButton(
                "LƯU",
                1.5f,
                Color.WHITE,
                AssetLoader.getRegion("btnGreen"),
                AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
        );
        confirmButton.o0(0, -450, 1);

        // Built last, with "Player" as the initial text.
        nameField = createNameField("Tên người chơi", "Player", Color.BLACK,
                0, 300, 1, 400, 70, this);
    }

    public void savePlayerData() {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        // An empty field stores an empty name; otherwise the field's text is stored.
        String playerName = !nameField.V0().equals("") ? nameField.V0() : "";

        prefs.a("PlayerName", playerName);
        prefs.h("PlayerAvatar", selectedAvatar);
        // Flushed at once so the reads in refreshData and RankingScreen see the new values.
        prefs.flush();
    }

    /**
     * Restores the stored avatar index into the button list with the same 0.4/1.0 values a click
     * uses, then closes this screen through Transitions. The stored index must address one of the
     * ten buttons from buildUi.
     */
    public void selectAvatar() {
        final l.b.a.p_2 prefs = GameData.instance.prefs;

        int avatarIndex = prefs.l("PlayerAvatar");
        l.b.a.a0.a.k.a selectedAvatarButton = (l.b.a.a0.a.k.a) this.avatarList.Q0().get(avatarIndex);

        for (l.b.a.a0.a.b btn : this.avatarList.Q0()) {
            btn.x().a = 0.4f;
        }

        selectedAvatarButton.x().a = 1.0f;
        selectedAvatar = avatarIndex;

        Transitions.closeScreen(this);
    }

    /**
     * Refreshes the game screen's player and progress panels and reloads the ranking.
     */
    public void refreshData() {
        GameScreen.instance.playerPanel.refresh();
        GameScreen.instance.progressPanel.refreshProfile();
        RankingScreen.instance.startLoading();
    }

    /**
     * Applies the current GameConfig width and height to the overlay again.
     */
    public void resetOverlay() {
        overlay.s0(GameConfig.width, GameConfig.height);
        overlay.o0(0, 0, 1);
    }

    /**
     * Both onShow and the save click go through openNextScreen, which enters this screen through
     * Transitions.
     */
    public void onShow() {
        openNextScreen();
    }

    public void openNextScreen() {
        Transitions.enterScreen(this);
    }

}
