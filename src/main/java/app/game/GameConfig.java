/*
 * The libGDX entry point. The constructor stores itself in instance and puts the single host
 * AdManager under four static names, so every name refers to the same object, and create then
 * opens a MenuScreen through attach.
 */
package app.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

import app.screen.MenuScreen;

/**
 * The libGDX application. The host hands in its AdManager, which serves as platform, ads,
 * adManager and soundPlayer alike.
 */
public class GameConfig extends Game {
    public static GameConfig instance;
    /**
     * These start as 1920 by 1080 and are read statically elsewhere, for example by
     * LoadingView.refresh and the MoneyRewardPopup constructor.
     */
    public static int width = 1920;
    public static int height = 1080;
    public static int worldWidth = 1920;
    public static int worldHeight = 1080;
    public static AdManager platform;
    public static AdManager ads;
    public static AdManager adManager;
    public static AdManager soundPlayer;

    public GameConfig(AdManager manager) {
        instance = this;
        platform = ads = adManager = soundPlayer = manager;
    }

    @Override
    public void create() {
        attach(new MenuScreen());
    }

    public void attach(Screen screen) {
        setScreen(screen);
    }
}
