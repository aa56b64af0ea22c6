/*
 * Builds a settings dialog with a sound toggle, four card-back choices, and exit and save buttons,
 * then wires their handlers. The constructor runs initUi and then Transitions.setupGroup. The
 * sound and card-back handlers follow the GameScreen.ready gate, play the click sound and call
 * markReady before forwarding to GameScreen.instance. Exit and save skip all of that and only call
 * close, which hides the shared overlay and then the popup.
 */
package app.reward;

import app.assets.AssetLoader;
import app.input.SingleTouchFilter;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.transition.Transitions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import l.b.a.a0.a.k.a;

public class SettingsPopup extends l.b.a.a0.a.e {
    public a playButton;
    public a exitButton;
    /**
     * Fixed at four entries; both loops in initUi use the literal 4, so they must change together
     * with this array's size.
     */
    public a[] slotButtons;

    /**
     * initUi runs before setupGroup so every child and listener exists when the popup is prepared.
     */
    public SettingsPopup() {
        initUi();
        Transitions.setupGroup(this);
    }

    public final void initUi() {
        l.b.a.a0.a.b imgBox = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        // imgBox gets a fixed 1470 by 930 size before the exit button's position is computed from
        // it.
        imgBox.s0(1470.0f, 930.0f);
        Transitions.setPosition(imgBox, 0.0f, 0.0f);
        this.exitButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        this.exitButton.q0(1.25f);
        Transitions.setPosition(this.exitButton, (imgBox.K() + imgBox.J()) - 20.0f, (imgBox.M() + imgBox.z()) - 20.0f);
        l.b.a.a0.a.k.h titleLabel = Transitions.createLabel("CÀI ĐẶT", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setLabelScale(titleLabel, 2.0f);
        Transitions.setPosition(titleLabel, 0.0f, 380.0f);
        l.b.a.a0.a.k.h soundLabel = Transitions.createLabel("Âm thanh", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        soundLabel.L0(8);
        Transitions.setLabelScale(soundLabel, 2.0f);
        Transitions.setPosition(soundLabel, -590.0f, 150.0f);
        l.b.a.a0.a.k.h cardTypeLabel = Transitions.createLabel("Loại bài", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        cardTypeLabel.L0(8);
        Transitions.setLabelScale(cardTypeLabel, 2.0f);
        Transitions.setPosition(cardTypeLabel, -590.0f, -100.0f);
        l.b.a.a0.a.b saveButton = Transitions.createTextButton("LƯU", 1.5f, Color.WHITE, AssetLoader.getRegion("btnYellow"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        saveButton.q0(1.25f);
        Transitions.setPosition(saveButton, 0.0f, -345.0f);
        this.playButton = Transitions.createButton(AssetLoader.getRegion("btnActive"));
        Transitions.setActorScale(this.playButton, 0.75f);
        // The sound button shares y = 150 with its label, and the card-back row below shares y =
        // -100 with its label.
        Transitions.setPosition(this.playButton, -150.0f, 150.0f);
        this.slotButtons = new a[4];
        Vector2 pos = new Vector2(-157.0f, -100.0f);
        // One button per card back style, laid out in a row
        for (int i = 0; i < 4; i++) {
            a slotButton = Transitions.createButton(AssetLoader.getRegion(AssetLoader.getBackName(i)));
            slotButton.s0(103.0f, 146.0f);
            // x = -157 + 170 * i gives -157, 13, 183 and 353 for the four card backs;
            // AssetLoader.getBackName(i) supplies each button's region.
            Transitions.setPosition(slotButton, pos.x + (i * 170), pos.y);
            this.slotButtons[i] = slotButton;
        }
        F0(imgBox);
        F0(this.exitButton);
        F0(titleLabel);
        F0(soundLabel);
        F0(this.playButton);
        F0(cardTypeLabel);
        F0(saveButton);
        for (a button : this.slotButtons) {
            F0(button);
        }
        this.exitButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SettingsPopup.this.close();
            }
        });
        // Save runs the same close as exit, without the ready gate or click sound.
        saveButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SettingsPopup.this.close();
            }
        });
        for (int index = 0; index < 4; index++) {
            // The loop index is copied into a final local so each listener keeps its own value,
            // and selectCardType receives 0 to 3 matching the button's slot.
            final int slotIndex = index;
            l.b.a.a0.a.b slotBtn = this.slotButtons[slotIndex];
            slotBtn.q();
            slotBtn.m(new SingleTouchFilter() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!GameScreen.ready) {
                        return;
                    }
                    SoundPlayer.instance.playButtonClick();
                    GameScreen.markReady();
                    GameScreen.instance.selectCardType(slotIndex);
                }
            });
        }
        this.playButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                GameScreen.instance.toggleSound();
            }
        });
    }

    public void close() {
        // hideOverlay runs before hidePopup; both exit and save come through here.
        SceneManager.hideOverlay();
        Transitions.hidePopup(this);
    }
}
