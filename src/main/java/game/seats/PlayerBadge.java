/*
 * Builds a seat's badge: an info box, name and score labels, a portrait, and an emoticon image
 * placed on the portrait's center. build runs from the constructor, creates the bubble group
 * through buildBubble, and adds the other five parts. showBubble restarts a bobbing loop on the
 * emoticon and schedules it to be hidden after 2 s. setData copies score, name and portrait from a
 * PlayerInfo.
 */
package game.seats;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.Timer;

import app.assets.AssetLoader;
import app.table.PlayerInfo;
import app.util.Initializer;
import app.transition.Transitions;
import l.b.a.a0.a.e;
import l.b.a.a0.a.k.h;

public class PlayerBadge extends e {

    public h nameLabel;
    public h scoreLabel;
    public l.b.a.a0.a.k.e portrait;
    public l.b.a.a0.a.k.e infoBox;

    /**
     * buildBubble fills this group with bubbleImage and bubbleLabel, but build never adds it to
     * the badge; hideBubble passes it to S0.
     */
    public e bubble;
    public h bubbleLabel;
    public l.b.a.a0.a.k.e bubbleImage;
    public l.b.a.a0.a.k.e avatar;
    /**
     * Keeps only the newest hide timer, so a later showBubble can cancel an earlier one.
     */
    public Timer.Task hideTask;

    public PlayerBadge(String name, int score, int icon){
        build( name,   score,  icon);
    }

    /**
     * Also passes false to avatar.v0, the same call the hide timer makes.
     */
    public void hideBubble() {
        S0(bubble);
        avatar.v0(false);
    }

    public void build(String name, int score, int icon) {
        infoBox = new l.b.a.a0.a.k.e(AssetLoader.getRegion("boxInfo"));
        // Both sides shrink to 0.8 of J() and z(); for example 200 by 100 becomes 160 by 80.
        infoBox.s0(infoBox.J() * 0.8f, infoBox.z() * 0.8f);
        infoBox.o0(0, 0, 1);

        // create name label
        nameLabel = Transitions.createLabel(name, AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        nameLabel.L0(2);
        nameLabel.w0(180);
        nameLabel.R0(true);
        Transitions.scaleLabel(nameLabel, 1.0f);
        // The name sits 10 above infoBox.N(4), and the score label below uses the same reference
        // plus 25.
        nameLabel.o0(0, infoBox.N(4) + 10, 2);


        portrait = new l.b.a.a0.a.k.e(AssetLoader.getRegion(AssetLoader.getAvatarName(icon)));
        // The portrait is always 132.8 square, whatever the avatar region's size.
        portrait.s0(132.8f, 132.8f);
        portrait.o0(0, 0, 1);


        scoreLabel = Transitions.createLabel("", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        scoreLabel.w0(180);
        scoreLabel.L0(1);
        scoreLabel.i0(Color.BLACK);
        scoreLabel.o0(0, infoBox.N(4) + 25, 4);
        // Must come after scoreLabel is created, because setScore writes into it.
        setScore(score);


        // create emoticon image shown over the portrait
        avatar = new l.b.a.a0.a.k.e(AssetLoader.getRegion(AssetLoader.getEmoticonSmileName(0)));
        Transitions.scaleImage(avatar, 0.8f);

        // showBubble sets this same position again before each bounce.
        avatar.o0(portrait.L(1), portrait.N(1), 1);


        buildBubble();

        F0(portrait);
        F0(infoBox);
        F0(nameLabel);
        F0(scoreLabel);
        F0(avatar);

    }

    public void buildBubble() {
        bubble = new e();

        bubbleImage = new l.b.a.a0.a.k.e(AssetLoader.getRegion("conversation"));
        bubbleImage.s0(bubbleImage.J() * 2,bubbleImage.z() * 2 );
        bubbleImage.l0(1);
        bubbleImage.o0(0, 0, 1);

        bubbleLabel = Transitions.createLabel("", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        // The label is 30 narrower than the bubble image after that image was doubled.
        bubbleLabel.w0(bubbleImage.J() - 30);
        bubbleLabel.R0(true);
        bubbleLabel.i0(Color.BLACK);
        bubbleLabel.o0(0, 0, 1);

        bubble.F0(bubbleImage);
        bubble.F0(bubbleLabel);
    }

    public void setPortrait(TextureRegion region) {
        Transitions.setImage(portrait, region);
    }

    /**
     * Takes a long, so the score passes through Initializer.formatScore before it is shown.
     */
    public void setScore(long score) {
        Transitions.setLabelText(scoreLabel, Initializer.formatScore(score), 1.f);
    }

    public void setNameText(String name) {
        nameLabel.Q0(name);
    }


    // bounces the emoticon over the portrait and hides it after two seconds
    public void showBubble(TextureRegion region) {
        // Each call hides the emoticon 2.0 seconds later and cancels the hide an earlier call set.
        avatar.v0(true);
        Transitions.setImage(avatar, region);

        // The bounce loop moves the avatar by 50 and back, so re-anchoring stops a call made
        // mid-bounce from starting at an offset.
        avatar.o0(portrait.L(1), portrait.N(1), 1);

        avatar.p();

        // Each cycle is 0.5 s up 50 and 0.5 s down 50, a net 0 per second, so the 2 s timer ends
        // it after two cycles.
        RepeatAction b = Actions.forever(Actions.sequence(Actions.moveBy(0, 50, .5f), Actions.sequence(Actions.moveBy(0, -50, .5f))));
        avatar.k(b);

        if (hideTask != null) hideTask.cancel();
        Timer.schedule(hideTask = new Timer.Task() {
            @Override
            public void run() {
                avatar.v0(false);
            }
        }, 2.0f);


    }

    public void setData(PlayerInfo playerInfo) {
        setScore( playerInfo.score);
        setNameText( playerInfo.name);
        setPortrait( playerInfo.avatar);
    }
}
