// Stands in for the online leaderboard client; its server can't be had, so the registration
// (username, avatarId) and the last score are kept here and the matching runnable runs at once:
// failure when the name is empty or the player is not registered.
package app.api;

public class Api {
    public static String username;
    public static int avatarId;
    public static String registeredName;
    public static int registeredAvatar;
    public static long score;

    public static void register(Runnable onFailure, Runnable onSuccess) {
        if (username == null || username.isEmpty()) {
            onFailure.run();
            return;
        }
        registeredName = username;
        registeredAvatar = avatarId;
        onSuccess.run();
    }

    public static void updateScore(long score, Runnable onFailure, Runnable onSuccess) {
        if (registeredName == null) {
            onFailure.run();
            return;
        }
        Api.score = score;
        onSuccess.run();
    }
}
