package app.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import l.b.a.a0.a.b;

public class BoardActor extends b {
    public ParticleEffect effect;

    public BoardActor(ParticleEffect effect) {
        this.effect = effect;
    }

    public void dealCard(TextureRegion card, int mPlayerID) {
        l.b.a.b0.a<Sprite> cards = new l.b.a.b0.a<>();
        cards.e(new Sprite(card));
        // Deals nothing when mPlayerID is not below the emitter count; the check comes before the get.
        if (effect.getEmitters().size <= mPlayerID) return;
        effect.getEmitters().get(mPlayerID).setSprites(cards);
    }

    public ParticleEffect getEffect() {
        return effect;
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        // The base update runs first, then the effect gets K() and M() and is advanced by the
        // same delta.
        effect.setPosition(K(), M());
        effect.update(delta);
    }

    @Override
    public void t(Batch batch, float parentAlpha) {
        effect.draw(batch);
    }
}
