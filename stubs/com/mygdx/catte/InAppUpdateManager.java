package com.mygdx.catte;

/** Stands in for the Play Store's in-app update: it finds no update. */
public class InAppUpdateManager {
    public InAppUpdateManager(AndroidLauncher launcher) {
    }

    public void checkForUpdate() {
    }
}
