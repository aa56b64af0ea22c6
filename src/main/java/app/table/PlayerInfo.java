/*
 * Holds one seat's display data, its name, score and avatar image, and fills it from stored
 * preferences as soon as it is built; load can be called again to re-read the same keys.
 */
package app.table;

import app.assets.AssetLoader;
import app.data.GameData;
import app.util.Initializer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PlayerInfo {


    public String name;
    public long score;
    public TextureRegion avatar;
    public int seat;

    public PlayerInfo(int seat) {
        this.seat = seat;
        load();
    }

    public void load() {
        // Seat 0 reads the human's saved high score, name and chosen avatar; every other seat
        // reads its own score key and the avatar whose index equals its seat number.
        if (seat == 0) {

            this.score = GameData.instance.prefs.getLong("HighScore");
            this.name = GameData.instance.prefs.getString("PlayerName");
            this.avatar = AssetLoader.getRegion(AssetLoader.getAvatarName(GameData.instance.prefs.getInteger("PlayerAvatar")));

        } else {
            this.score = GameData.instance.prefs.getLong("ScoreOfPlayer" + seat);
            this.name = Initializer.getPlayerName(seat);
            this.avatar = AssetLoader.getRegion(AssetLoader.getAvatarName(seat));
            // The human's chosen avatar is swapped with the default one for this seat
            if (seat == GameData.instance.prefs.getInteger("PlayerAvatar")) {
                this.avatar = AssetLoader.getRegion(AssetLoader.getAvatarName(0));
            }
        }

    }


}
