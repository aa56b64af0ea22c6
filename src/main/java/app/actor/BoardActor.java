package app.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import l.b.a.a0.a.b;

public class BoardActor extends b {
    public ParticleEffect stage;

    public BoardActor(ParticleEffect mStage) {
        this.stage = mStage;
    }

    public void dealCard(TextureRegion card, int mPlayerID) {
        l.b.a.b0.a<Sprite> cards = new l.b.a.b0.a<>();
        cards.e(new Sprite(card));
        // Deals nothing when mPlayerID is not below stage.j().b; the check comes before the cast
        // and the get.
        if (stage.getEmitters().size <= mPlayerID) return;
        ((ParticleEmitter) stage.getEmitters().get(mPlayerID)).setSprites(cards);
    }

    public ParticleEffect getEffect() {
        return stage;
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        // The base update runs first, then the inner stage gets K() and M() and is advanced by the
        // same delta.
        stage.setPosition(K(), M());
        stage.update(delta);
    }

    @Override
    public void t(Batch batch, float parentAlpha) {
        stage.draw(batch);
    }
}
