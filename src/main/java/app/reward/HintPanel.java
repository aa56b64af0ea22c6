/*
 * A reusable message popup. label starts empty and is public, so its text is set from outside
 * before the panel is shown. close hides the overlay first and then the popup.
 */
package app.reward;

import app.assets.AssetLoader;
import app.input.SingleTouchFilter;
import app.transition.Transitions;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import l.b.a.a0.a.k.a;
import l.b.a.a0.a.k.h;

// A message box with a close button.
public class HintPanel extends l.b.a.a0.a.e {
    public h label;
    public a closeButton;

    public HintPanel() {
        l.b.a.a0.a.b box = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        box.o0(0, 0, 1);
        closeButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        Transitions.setCenter(closeButton, box.K() + box.J() - 20, box.M() + box.z() - 20);
        label = Transitions.createLabel("", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(label, 2f);
        label.w0(box.J() - 60);
        label.R0(true);
        label.L0(1);
        label.o0(0, 0, 1);
        F0(box);
        F0(label);
        F0(closeButton);
        closeButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // This close button has no GameScreen.ready check and no click sound, unlike the
                // other panels.
                close();
            }
        });
    }

    public void close() {
        SceneManager.hideOverlay();
        Transitions.hidePopup(this);
    }
}
