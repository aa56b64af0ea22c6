/*
 * A static setup hook that registers the given AssetManager with Texture when managed is true and
 * does nothing otherwise.
 */
package app.manager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

public class GameManager {
    /**
     * With managed set, textures lost with the GL context (an Android pause) are reloaded through
     * the asset manager.
     */
    public static void setup(boolean managed, AssetManager assetManager, String[] folders) {
        if (managed) {
            Texture.setAssetManager(assetManager);
        }
    }
}
