/*
 * A plain leaderboard row. Its public fields are filled by the constructor and can be reassigned
 * freely afterwards.
 */
package app.model;

/**
 * One leaderboard row: id holds the score as text, rank is 0-based (-1 = not listed).
 */
public class RankEntry {
    public String id;
    public int avatarId;
    public String name;
    public int rank;

    public RankEntry(String id, int avatarId, String name, int rank, int unused) {
        this.id = id;
        this.avatarId = avatarId;
        this.name = name;
        this.rank = rank;
    }
}
