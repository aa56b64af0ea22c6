/*
 * Two empty static hooks; calling either, in any order, has no effect.
 */
package app.setup;

/**
 * Runs before the panel container is built. app.play.GameScreen's constructor builds the panels
 * and lays them out itself, so nothing is left to do here.
 */
public class PanelSetup {
    public static void createPanels() {
    }

    public static void createLayout() {
    }
}
