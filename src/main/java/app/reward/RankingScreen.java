/*
 * Shows a 100-row leaderboard. The names come from a configurable comma-separated list, the scores
 * are generated and kept in prefs, and the player's own row is put in when their best score
 * qualifies. The constructor builds the box and button images, creates 100 RankRow objects ahead
 * of time, wraps them in a scroll pane, loads snow particles and runs loadRankings once.
 * loadRankings reads and updates HighScoreTop100, listMoneyString and countOnTop10 in GameData
 * prefs, binds entries to the prebuilt rows and binds the player's entry to myRankRow. An action
 * that runs every frame swaps the list for a spinning loading indicator while the platform reports
 * offline, and the snow is drawn after the screen's own content.
 */
package app.reward;

import java.util.Comparator;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.game.GameConfig;
import app.assets.AssetLoader;
import app.data.GameData;
import app.model.RankEntry;
import app.util.Initializer;
import app.transition.Transitions;
import l.b.a.a0.a.k.h;
import l.b.a.a0.a.k.k_2;
import l.b.a.a0.a.k.p_2;
import l.b.a.b0.a;

public class RankingScreen extends l.b.a.a0.a.e {
    /**
     * Set only by the first constructor call; later instances leave it pointing at the first one.
     */
    public static RankingScreen instance;

    /**
     * Read once at class load from the platform under key_listNameTop100, with a default of 100
     * names.
     */
    public static final String top100Source = GameConfig.platform.getString("key_listNameTop100",
            "Player 1,Player 2,Player 3,Player 4,Player 5,Player 6,Player 7,Player 8,Player 9,Player 10,Player 11,Player 12,Player 13,Player 14,Player 15,Player 16,Player 17,Player 18,Player 19,Player 20,Player 21,Player 22,Player 23,Player 24,Player 25,Player 26,Player 27,Player 28,Player 29,Player 30,Player 31,Player 32,Player 33,Player 34,Player 35,Player 36,Player 37,Player 38,Player 39,Player 40,Player 41,Player 42,Player 43,Player 44,Player 45,Player 46,Player 47,Player 48,Player 49,Player 50,Player 51,Player 52,Player 53,Player 54,Player 55,Player 56,Player 57,Player 58,Player 59,Player 60,Player 61,Player 62,Player 63,Player 64,Player 65,Player 66,Player 67,Player 68,Player 69,Player 70,Player 71,Player 72,Player 73,Player 74,Player 75,Player 76,Player 77,Player 78,Player 79,Player 80,Player 81,Player 82,Player 83,Player 84,Player 85,Player 86,Player 87,Player 88,Player 89,Player 90,Player 91,Player 92,Player 93,Player 94,Player 95,Player 96,Player 97,Player 98,Player 99,Player 100");

    public static String[] top100Names;

    public l.b.a.a0.a.e contentGroup;
    public l.b.a.a0.a.k.e boxLeft;

    public l.b.a.a0.a.k.e topButton;

    public p_2 listTable;
    public a<ParticleEffect> snowParticles;

    public p_2 rowContainer;
    public RankRow[] rankRows;
    public RankRow myRankRow;

    public h.a goldFont;
    public h.a purpleFont;

    static {
        // Split on commas, so the default gives 100 names; a configured list may give more or
        // fewer.
        top100Names = top100Source.split(",");
    }

    /**
     * The order matters. initRankItems creates rowContainer and the fonts before buildScrollPane
     * wraps rowContainer and before myRankRow is built with those fonts. myRankRow must exist
     * before startLoading binds it, and listTable must exist before its position places the
     * loading indicator.
     */
    public RankingScreen(float deltaY) {
        contentGroup = new l.b.a.a0.a.e();

        x0(deltaY, 8);

        if (instance == null) {
            instance = this;
        }

        boxLeft = new l.b.a.a0.a.k.e(AssetLoader.getRegion("box_left"));
        boxLeft.o0(0, 0, 1);

        topButton = new l.b.a.a0.a.k.e(AssetLoader.getRegion("btnTopDaiGia"));
        topButton.o0(boxLeft.L(1), boxLeft.N(2), 2);

        initRankItems();
        buildScrollPane();

        snowParticles = new a<ParticleEffect>();
        addSnow();

        myRankRow = new RankRow(goldFont, purpleFont);
        startLoading();

        Transitions.setImage((l.b.a.a0.a.k.e) myRankRow.Q0().get(0), AssetLoader.getRegion("myRankBox"));
        myRankRow.o0(rowContainer.D().D().L(8) + 10, boxLeft.N(4) + 20, 4);

        addWidgets();
        addLoadingIndicator(listTable.L(1), listTable.N(1));
    }

    public void addWidgets() {
        F0(boxLeft);
        F0(topButton);
        F0(listTable);
        F0(myRankRow);
    }

    /**
     * Creates rowContainer, the two fonts and all 100 RankRow objects. loadRankings later binds
     * new data to these rows instead of creating new ones.
     */
    public void initRankItems() {
        rowContainer = new p_2();
        rowContainer.o0(0, 0, 1);
        rowContainer.y1();

        rowContainer.k1().o(AssetLoader.getRegion("leaderboard_box").getRegionWidth())
                .e(AssetLoader.getRegion("leaderboard_box").getRegionHeight());

        // Fixed at 100, the same count as the scores that loadRankings builds.
        rankRows = new RankRow[100];

        goldFont = new h.a(AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"), Color.WHITE);
        purpleFont = new h.a(AssetLoader.loadTexture("Fonts/purpleRankpurpleRank.fnt"), Color.WHITE);

        for (int i = 0; i < 100; i++) {
            RankRow row = new RankRow(goldFont, purpleFont);
            rankRows[i] = row;
        }
    }

    /**
     * Loads snow.p with images from the Particle folder and places it relative to boxLeft. Any
     * effect added to snowParticles is drawn the same way.
     */
    public void addSnow() {
        ParticleEffect particle = new ParticleEffect();
        particle.load(l.b.a.i_2.e.a("Particle/snow.p"), l.b.a.i_2.e.a("Particle/"));

        particle.setPosition(boxLeft.L(1) + K(), boxLeft.N(2) - 100);
        snowParticles.e(particle);
    }

    public final void buildScrollPane() {
        listTable = new p_2();
        listTable.s0(500, 420);
        listTable.o0(boxLeft.L(1), boxLeft.N(2) - 155, 2);

        k_2 scrollPane = new k_2(rowContainer);
        scrollPane.x1(true, false);
        listTable.c1(scrollPane).d().c();
    }

    /**
     * Called from the constructor, from PlayerInfoScreen after saving and again after
     * registration. It logs, then reloads synchronously.
     */
    public void startLoading() {
        l.b.a.i_2.a.log("Convert", "Start");

        loadRankings();
    }

    /**
     * The whole pass sits in one try block. Any exception, such as a NumberFormatException from a
     * malformed listMoneyString entry, skips the rest of the pass and lands in the catch.
     */
    public final void loadRankings() {
        try {
            final l.b.a.p_2 prefs = GameData.instance.prefs;

            // topScore is the best score recorded for the ranking, or -1 when none is stored.
            long topScore = prefs.b("HighScoreTop100", -1L);
            long highScore = prefs.g("HighScore");

            // Raises HighScoreTop100 to HighScore. For example, stored 5,000 and HighScore 7,000
            // stores 7,000. A lower HighScore never lowers it.
            if (topScore < highScore) {
                prefs.e("HighScoreTop100", highScore).flush();
                topScore = highScore;
            }

            // Rebuilt from top100Names on every pass.
            final a<String> names = new a<String>();
            names.i(top100Names);

            final a<Long> scores = new a<Long>();
            String listMoneyString = prefs.i("listMoneyString", "");

            if (!listMoneyString.equals("")) {
                // The stored list is always written in descending order, so its last part is the
                // lowest score.
                String[] moneyParts = listMoneyString.split(",");

                for (String moneyStr : moneyParts) {
                    scores.e(Long.parseLong(moneyStr));
                }

                // Sorts in descending order: when o1 is larger it returns -1, so 900 comes before
                // 800.
                scores.sort(new Comparator<Long>() {
                    @Override
                    public int compare(Long o1, Long o2) {
                        return o1 > o2 ? -1 : o1 < o2 ? 1 : 0;
                    }
                });

                // The player's score pushes the first stored score and the last generated name out
                if (topScore >= Long.parseLong(moneyParts[moneyParts.length - 1])) {
                    // For example, with a lowest stored score of 520,000,000 and topScore
                    // 600,000,000, topScore joins the list and the new sort places it by value.
                    // The test uses >=, so a tie also qualifies.
                    scores.x(0);
                    scores.e(topScore);
                    scores.sort(new Comparator<Long>() {
                        @Override
                        public int compare(Long o1, Long o2) {
                            return o1 > o2 ? -1 : o1 < o2 ? 1 : 0;
                        }
                    });
                    names.x(names.b - 1);
                }
            } else {
                // With no stored list yet, it generates 100 scores and saves them, so later passes
                // reuse the same board.
                for (int i = 0; i < 100; i++) {
                    // Rounds down to thousands: 734,512,987 / 1000 * 1000 = 734,512,000.
                    long bigScore = MathUtils.random(500000000L, 900000000L) / 1000 * 1000;
                    scores.e(bigScore);
                }

                scores.sort(new Comparator<Long>() {
                    @Override
                    public int compare(Long o1, Long o2) {
                        return o1 > o2 ? -1 : o1 < o2 ? 1 : 0;
                    }
                });

                String moneyString = "";

                for (long score : scores) {
                    moneyString += score + ",";
                }

                // substring drops the trailing comma the loop leaves behind.
                prefs.a("listMoneyString", moneyString.substring(0, moneyString.length() - 1)).flush();
            }

            a<RankEntry> rankList = new a<RankEntry>();
            int rankCount = 0;
            boolean foundSelf = false;

            // Number of passes in which the player appeared at positions 0 to 10, or -1 after the
            // scores are regenerated.
            int rankTop10 = prefs.d("countOnTop10", 0);

            for (int i = 0; i < 100; i++) {
                long score = scores.get(i);
                // Generated rows cycle through avatar ids 0 to 13. The 15th row, with rankCount
                // 14, gets 14 % 14 = 0.
                int avatarId = rankCount++ % 14;

                // Rows take names.first(); an empty list gives an empty name.
                String name = names.b == 0 ? "" : names.first();

                // True only for the first row whose score equals topScore, at any of the 100
                // positions. Later rows with an equal score keep their generated name and avatar.
                boolean foundInTopTen = !foundSelf && score == topScore;

                if (foundInTopTen) {
                    name = prefs.j("PlayerName");
                    avatarId = prefs.l("PlayerAvatar");

                    // i <= 10 covers positions 0 through 10, which is eleven rows, shown as ranks
                    // 1 to 11.
                    if (i <= 10) {
                        rankTop10++;
                        prefs.h("countOnTop10", rankTop10).flush();

                        // After 50 visits in the top ranks, regenerate scores around the player's score
                        if (rankTop10 == 50) {
                            // Set to -1, so the next cycle needs 51 qualifying passes to reach 50
                            // again.
                            prefs.h("countOnTop10", -1).flush();

                            // The 100 new scores replace the old ones.
                            scores.clear();
                            for (int j = 0; j < 100; j++) {
                                // For example, topScore 2,000,000 gives values between 1,000,000
                                // and 4,000,000, rounded down to thousands.
                                long newScore = MathUtils.random(topScore / 2, topScore * 2) / 1000 * 1000;
                                scores.e(newScore);
                            }

                            scores.sort(new Comparator<Long>() {
                                @Override
                                public int compare(Long o1, Long o2) {
                                    return o1 > o2 ? -1 : o1 < o2 ? 1 : 0;
                                }
                            });

                            String updatedList = "";

                            for (long listedScore : scores) {
                                updatedList += listedScore + ",";
                            }

                            prefs.a("listMoneyString", updatedList.substring(0, updatedList.length() - 1)).flush();

                            // Reloads from the newly stored list. Returning here stops this pass,
                            // whose partial rankList no longer matches scores, from binding
                            // anything.
                            loadRankings();
                            return;
                        }
                    }

                    foundSelf = true;
                } else if (names.q(name, false)) {
                    names.z(name, false);
                }

                // rank is the zero-based position i; RankRow shows it plus one.
                rankList.e(new RankEntry("" + score, avatarId, name, i, 0));
            }

            rowContainer.J0();

            RankEntry myRankEntry = null;

            // Limited by both the size of rankList and the 100 prebuilt rows.
            for (int i = 0; i < rankList.b && i < rankRows.length; i++) {
                RankRow rankRow = rankRows[i];
                RankEntry rankEntry = rankList.get(i);

                rankRow.bindData(rankEntry);
                rowContainer.c1(rankRow).l(8f);
                rowContainer.w1();

                // The player's row must match on both the score and the stored PlayerName. If
                // several rows match, the last one wins.
                if (Long.parseLong(rankEntry.id) == topScore && rankEntry.name.equals(prefs.j("PlayerName"))) {
                    myRankEntry = rankEntry;
                }
            }

            // When the player is outside the 100 rows, a separate entry with rank -1 is made,
            // which shows as 99+.
            if (myRankEntry == null) {
                myRankEntry = new RankEntry(String.valueOf(topScore),
                        prefs.l("PlayerAvatar"),
                        prefs.j("PlayerName"),
                        -1, 0);
            }

            myRankRow.bindData(myRankEntry);
            myRankRow.v0(true);
        } catch (Exception ex) {
            // Makes the same v0(false) call on myRankRow as the offline branch does.
            myRankRow.v0(false);
        }
    }

    /**
     * Places a circle and a center image at (x, y) inside contentGroup. The circle turns -10
     * degrees every 0.1 s, which is 100 degrees per second, and the center fades out and back in
     * over one second per cycle.
     */
    public final void addLoadingIndicator(float x, float y) {
        F0(contentGroup);

        l.b.a.a0.a.b imageLoading = new l.b.a.a0.a.k.e(Transitions.loadTextureRegion("Preload/loading_circle.png"));
        Transitions.scaleImage(imageLoading, 0.2f);

        imageLoading.l0(1);
        imageLoading.o0(x, y, 1);
        imageLoading.k(Actions.forever(Actions.rotateBy(-10, 0.1f)));

        l.b.a.a0.a.b imageCenter = new l.b.a.a0.a.k.e(Transitions.loadTextureRegion("Preload/loading_center.png"));
        Transitions.scaleImage(imageCenter, 1.2f);

        imageCenter.l0(1);
        imageCenter.o0(x, y, 1);
        imageCenter.k(Actions.forever(Actions.sequence(Actions.fadeOut(0.5f), Actions.fadeIn(0.5f))));

        contentGroup.F0(imageLoading);
        contentGroup.F0(imageCenter);
        contentGroup.v0(false);

        // Shows the loading indicator instead of the list while offline
        contentGroup.k(new Action() {
            @Override
            public boolean act(float delta) {
                // act always returns false, so scene2d keeps the action running and checks
                // GameConfig.platform.isOnline again every frame.
                if (!GameConfig.platform.isOnline()) {
                    if (!listTable.T()) return false;

                    listTable.v0(false);
                    myRankRow.v0(false);
                    contentGroup.v0(true);
                } else if (!listTable.T()) {
                    listTable.v0(true);
                    myRankRow.v0(true);
                    contentGroup.v0(false);
                }

                return false;
            }
        });
    }

    /**
     * Sets the batch projection to H().getCamera().combined, then advances each effect by
     * l.b.a.i_2.b.d() before drawing it.
     */
    public void drawParticles(Batch batch) {
        batch.setProjectionMatrix(H().getCamera().combined);

        for (ParticleEffect particle : snowParticles) {
            particle.update(l.b.a.i_2.b.d());
            particle.draw(batch);
        }
    }

    /**
     * The particles are drawn after the superclass call, so the snow comes after the rows and
     * boxes.
     */
    @Override
    public void t(Batch batch, float alpha) {
        super.t(batch, alpha);
        drawParticles(batch);
    }

    // --------------------
    // RankRow
    // --------------------
    public class RankRow extends l.b.a.a0.a.e {
        /**
         * Holds the entry's id, which refreshRow parses as a long to format the score text; a
         * non-numeric id throws NumberFormatException.
         */
        public String userId;
        public String playerName;

        public int avatarId;
        public int rank;

        public h nameLabel;
        public h scoreLabel;
        public l.b.a.a0.a.k.e avatarImage;
        public h rankLabel;

        public h.a nameFont;
        public h.a scoreFont;

        /**
         * The fonts must be set before buildRow, which uses scoreFont for the rank and nameFont
         * for both the name and score labels.
         */
        public RankRow(h.a nameFont, h.a scoreFont) {
            this.nameFont = nameFont;
            this.scoreFont = scoreFont;
            buildRow();
        }

        public void buildRow() {
            l.b.a.a0.a.k.e rowBg = new l.b.a.a0.a.k.e(AssetLoader.getRegion("leaderboard_box"));

            // --- RANK LABEL ---
            rankLabel = Transitions.createLabel("", scoreFont);
            rankLabel.w0(150);
            Transitions.scaleLabel(rankLabel, 1.5f);
            rankLabel.L0(8);
            rankLabel.o0(20, rowBg.z() / 2, 8);

            // --- AVATAR ---
            avatarImage = new l.b.a.a0.a.k.e(AssetLoader.getRegion(AssetLoader.getAvatarName(0)));
            avatarImage.o0(140, rowBg.z() / 2, 8);

            // --- NAME LABEL ---
            nameLabel = Transitions.createLabel("", nameFont);
            nameLabel.w0(220);
            nameLabel.L0(8);
            nameLabel.o0(avatarImage.L(16) + 20, avatarImage.N(1) + 20, 8);

            // --- SCORE LABEL ---
            scoreLabel = Transitions.createLabel("", nameFont);
            scoreLabel.w0(220);
            scoreLabel.L0(8);
            scoreLabel.o0(avatarImage.L(16) + 20, avatarImage.N(1) - 20, 8);
            scoreLabel.i0(Color.YELLOW);

            // --- ADD ITEMS ---
            F0(rowBg);
            F0(rankLabel);
            F0(avatarImage);
            F0(nameLabel);
            F0(scoreLabel);
        }

        public void bindData(RankEntry entry) {
            userId = entry.id;
            playerName = entry.name;
            avatarId = entry.avatarId;
            rank = entry.rank;

            refreshRow();
        }

        /**
         * Rank 0 shows "1" and rank 99 shows "100". Rank -1 first gives "0", which is then
         * replaced with "99+".
         */
        public void refreshRow() {
            rankLabel.Q0((rank + 1) + "");

            if (rank == -1) {
                rankLabel.Q0("99+");
            }

            Transitions.setImage(avatarImage, AssetLoader.getRegion(AssetLoader.getAvatarName(avatarId)));
            Transitions.setLabelText(nameLabel, playerName, 1);
            Transitions.setLabelText(scoreLabel, Initializer.formatScore(Long.parseLong(userId)), 1);
        }
    }
}
