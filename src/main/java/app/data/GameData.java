/*
 * Keeps the game's persistent settings in one prefs store and publishes the latest instance
 * through a static field. The constructor loads prefs and fills defaults only when the Host key is
 * absent. It then replaces any low player score and flushes, and creates the shared Random last.
 */
package app.data;

import java.util.Random;

import app.quest.GameConstants;
import l.b.a.i_2;
import l.b.a.p_2;

public class GameData {
    public static GameData instance;

    public GameData() {
        instance = this;

        prefs = i_2.a.m("Catte");
        initIfMissing();

        initScores();
        prefs.flush();

        random = new Random();
    }

    public Random random;
    public p_2 prefs;

    public void initScores() {
        for (int i = 1; i < 13; i++) {
            // Keys ScoreOfPlayer1 to ScoreOfPlayer12 are checked, and multiplier is 10 to 29. A
            // stored 120000 therefore becomes, for example, 17 times 1000000, which is 17000000;
            // values written by resetData are already at least 10000000, so they are kept.
            if (prefs.g("ScoreOfPlayer" + i) < 500000) {
                int multiplier = (int) (Math.random() * 20 + 10);
                prefs.e("ScoreOfPlayer" + i, multiplier * 1000000);
                prefs.flush();
            }
        }
    }

    /**
     * Host marks that defaults exist; once resetData has run it is present, so later starts keep
     * the stored data.
     */
    public final void initIfMissing() {
        if (!prefs.contains("Host")) {
            resetData();
        }
    }

    public void resetData() {
        // Clearing and flushing first drops every old key before any default is written.
        prefs.clear();
        prefs.flush();

        prefs.h("Host", 0);
        prefs.e("HighScore", 1000000L);
        prefs.h("ScoreBet", 0);
        prefs.h("NumberPlayer", 4);
        prefs.h("IsResume", 0);
        prefs.h("ThongBaoBoCuoc", 1);
        prefs.k("IsSound", true);
        prefs.h("TypeCard", 0);
        prefs.h(GameConstants.totalMatchesKey, 0);
        prefs.h(GameConstants.totalWinsKey, 0);
        prefs.k("IsShowInfoFirst", false);
        prefs.k("IsShowRankFirst", false);

        prefs.a("PlayerName", "Player");
        prefs.h("PlayerAvatar", 0);

        prefs.a("LastData", "");
        prefs.h("CountLastData", 0);


        for (int i = 1; i < 13; i++) {
            int multiplier = (int) (Math.random() * 20 + 10);
            prefs.e("ScoreOfPlayer" + i, multiplier * 1000000);
            prefs.flush();
        }

        // Entries KetQuaVan0 to KetQuaVan9 all start at -1.
        for (int i = 0; i < 10; i++) {
            prefs.h("KetQuaVan" + i, -1);
            prefs.flush();
        }

        prefs.flush();
    }
}
