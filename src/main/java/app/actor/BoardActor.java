package app.actor;

import l.b.a.a0.a.b;
import l.b.a.w.s.f;
import l.b.a.w.s.g;
import l.b.a.w.s.k_2;
import l.b.a.w.s.n_2;

public class BoardActor extends b {
    public f stage;

    public BoardActor(f mStage) {
        this.stage = mStage;
    }

    public void dealCard(n_2 card, int mPlayerID) {
        l.b.a.b0.a<k_2> cards = new l.b.a.b0.a<>();
        cards.e(new k_2(card));
        // Deals nothing when mPlayerID is not below stage.j().b; the check comes before the cast
        // and the get.
        if (stage.j().b <= mPlayerID) return;
        ((g) stage.j().get(mPlayerID)).D(cards);
    }

    public f getEffect() {
        return stage;
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        // The base update runs first, then the inner stage gets K() and M() and is advanced by the
        // same delta.
        stage.Q(K(), M());
        stage.S(delta);
    }

    @Override
    public void t(l.b.a.w.s.a batch, float parentAlpha) {
        stage.i(batch);
    }
}
