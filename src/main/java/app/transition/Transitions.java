/*
 * Static helpers for widgets: factories for buttons and labels, placement and scaling, and the
 * show and hide paths of panels. Many methods are plain aliases of one worker, so changing
 * setCenter, setFontScale, setScale, show or hidePopup changes every alias with it. show runs
 * setupGroup, hands the panel to GameScreen.instance, animates it in over 0.2 s, refreshes the
 * overlay and enqueues it in PopupQueue. hidePopup animates it out, removes it and refreshes the
 * overlay only when the fade ends, but dismisses it from PopupQueue at once.
 */
package app.transition;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import app.play.GameScreen;
import app.reward.SceneManager;
import game.seats.PopupQueue;
import l.b.a.a0.a.b;
import l.b.a.a0.a.e;
import l.b.a.a0.a.k.h;
import l.b.a.a0.a.k.q_2;

// Static UI helpers: widget factories, layout, and the show/hide transitions of panels.
public class Transitions {

    public static l.b.a.a0.a.k.a createButton(TextureRegion region) {
        return new l.b.a.a0.a.k.a(region);
    }

    public static l.b.a.a0.a.k.a createImageButton(TextureRegion region) {
        return createButton(region);
    }

    public static q_2 createTextButton(String text, float fontScale, Color color, TextureRegion background, BitmapFont font) {
        return new q_2(text, fontScale, color, background, font);
    }

    public static q_2 createButton(String text, float fontScale, Color color, TextureRegion background, BitmapFont font) {
        return createTextButton(text, fontScale, color, background, font);
    }

    public static h createLabel(String text, h.a style) {
        return new h(text, style);
    }

    public static h createLabel(String text, BitmapFont font) {
        return createLabel(text, new h.a(font, Color.WHITE));
    }

    public static h createTitleLabel(String text, BitmapFont font) {
        return createLabel(text, font);
    }

    // Loads the file as a texture of its own, so it works before the atlas is loaded.
    public static TextureRegion loadTextureRegion(String path) {
        // Each call creates a new Texture that the caller owns; nothing in this class disposes it.
        return new TextureRegion(new Texture(path));
    }

    /**
     * Every placement alias ends here and always passes 1 as the third argument of o0.
     */
    public static void setCenter(b actor, float x, float y) {
        actor.o0(x, y, 1);
    }

    public static void setPosition(b actor, float x, float y) {
        setCenter(actor, x, y);
    }

    public static void placeAt(b actor, float x, float y) {
        setCenter(actor, x, y);
    }

    public static void setFontScale(h label, float scale) {
        label.$label.setFontScale(scale);
        // A wrapped label keeps J() as the first size argument and takes only the new preferred
        // height; an unwrapped one takes both the preferred width and the preferred height at the
        // new scale.
        label.s0(label.$label.getWrap() ? label.J() : label.$label.getPrefWidth(), label.$label.getPrefHeight());
    }

    public static void setLabelScale(h label, float scale) {
        setFontScale(label, scale);
    }

    public static void scaleLabel(h label, float scale) {
        setFontScale(label, scale);
    }

    public static void setLabelText(h label, String text, float scale) {
        label.Q0(text);
        // The text is set before scaling, so the preferred size that setFontScale reads matches
        // the new text.
        setFontScale(label, scale);
    }

    // Scales the actor's size, so later placements by its bounds see the scaled size.
    public static void setScale(b actor, float scale) {
        // Repeated calls compound: calling twice with 2 multiplies both values by 4.
        actor.s0(actor.J() * scale, actor.z() * scale);
    }

    public static void setActorScale(b actor, float scale) {
        setScale(actor, scale);
    }

    public static void setImageScale(b actor, float scale) {
        setScale(actor, scale);
    }

    public static void scaleImage(b actor, float scale) {
        setScale(actor, scale);
    }

    public static void scaleTo(b actor, float scale) {
        setScale(actor, scale);
    }

    public static void setImage(l.b.a.a0.a.k.e image, TextureRegion region) {
        image.H0(new TextureRegionDrawable(region));
    }

    public static void setImageRegion(l.b.a.a0.a.k.e image, TextureRegion region) {
        setImage(image, region);
    }

    public static void setButtonImage(l.b.a.a0.a.k.a button, TextureRegion region) {
        ((Button) button.$t).getStyle().up = new TextureRegionDrawable(region);
    }

    public static void scaleEffect(ParticleEffect effect, float scale) {
        effect.scaleEffect(scale);
    }

    // Puts a panel in its resting state: centred on the container's origin, full size, opaque.
    public static void setupGroup(e group) {
        group.p();
        group.n0(0, 0);
        group.q0(1);
        group.x().a = 1;
    }

    // Adds the panel on top of the panel container and fades and scales it in.
    public static void show(e group) {
        setupGroup(group);
        // The 0 and 0.9 set here override the resting values from setupGroup and are the starting
        // point for the 0.2 s parallel fade-in and scale to 1.
        group.x().a = 0;
        group.q0(0.9f);
        GameScreen.instance.F0(group);
        group.E0();
        group.k(Actions.parallel(Actions.fadeIn(0.2f), Actions.scaleTo(1, 1, 0.2f)));
        // The refresh runs only after the panel has been handed to GameScreen, so its scan can
        // count this panel as the topmost one.
        SceneManager.refreshScreens();
        PopupQueue.enqueue(group);
    }

    public static void showPopup(e group) {
        show(group);
    }

    public static void showPanel(e group) {
        show(group);
    }

    public static void showScreen(e group) {
        show(group);
    }

    public static void fadeIn(e group) {
        show(group);
    }

    public static void slideIn(e group) {
        show(group);
    }

    public static void playReloadEffect(e group) {
        show(group);
    }

    public static void markBoxReset(e group) {
        show(group);
    }

    /**
     * Runs the full show path, the same as showPopup.
     */
    public static void closeScreen(e group) {
        show(group);
    }

    // Fades the panel out and takes it off its container.
    public static void hidePopup(final e group) {
        group.p();
        // The removal and the second overlay refresh run only after the 0.2 s fade and scale to
        // 0.9 end; until then the panel is still attached and still counts as open.
        group.k(Actions.sequence(Actions.parallel(Actions.fadeOut(0.2f), Actions.scaleTo(0.9f, 0.9f, 0.2f)), Actions.run(() -> {
            group.remove();
            SceneManager.refreshScreens();
        })));
        // PopupQueue.dismiss runs at once, not at the end of the fade.
        PopupQueue.dismiss(group);
    }

    public static void dismissPopup(e group) {
        hidePopup(group);
    }

    public static void closePopup(e group) {
        hidePopup(group);
    }

    public static void fadeOut(e group) {
        hidePopup(group);
    }

    public static void markBoxClaimed(e group) {
        hidePopup(group);
    }

    /**
     * Runs hidePopup, so the panel fades out and is removed.
     */
    public static void enterScreen(e group) {
        hidePopup(group);
    }
}
