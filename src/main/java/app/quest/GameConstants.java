package app.quest;

public class GameConstants {

    /**
     * Numeric limits and reward amounts are plain mutable statics; any code can change them at
     * runtime.
     */
    public static int loginRewardLimit = 20;
    public static int dailyRewardLimit = 10;

    public static int moneyTarget = 100000;

    public static int smallBonus = 500;
    public static int spinLimit = 12;

    public static int playerCap = 20;

    public static int maxMinutes = 59;

    //Key lưu lần đăng nhập đầu tiên trong ngày
    public static String firstLoginInDayKey = "FIRST_LOGIN_IN_DAY";

    //Key lưu số lượt được quay
    public static String spinCountKey = "SO_LUOT_DUOC_QUAY";

    //Key lưu kết quả vòng quay
    public static String spinResultKey = "KET_QUA_QUAY";

    //Key lưu số quà trong ngày của daily login
    public static String dailyLoginDrawnKey = "SO_QUA_TRONG_NGAY_DAILY_LOGIN";

    //Key lưu số quà đã nhận của người chơi trong ngày daily login
    public static String dailyLoginClaimedKey = "SO_QUA_DA_NHAN_DAILY_LOGIN";

    //Key lưu số quà daily gift
    public static String dailyGiftCountKey = "SO_QUA_DAILY_GIFT";

    //Key lưu số trận daily request
    public static String dailyMatchCountKey = "SO_TRAN_DAILY_REQUEST";

    //Key lưu số trận người chơi đã thắng
    public static String dailyWinCountKey = "SO_TRAN_THANG_DAILY_REQUEST";

    //Key lưu tiến trình nhiệm vụ requested
    public static String matchProgressKey = "SO_TRAN_PROGRESS_REQUESET";

    //Key lưu tiền kiếm được trong ngày
    public static String dailyMoneyEarnedKey = "TIEN_KIEM_DUOC_DAILY_REQUEST";

    //Key lưu xem người chơi đã nhận thưởng request chưa
    public static String dailyMatchClaimedKey = "DA_NHAN_SO_TRAN_DAILY_REQUEST";
    public static String dailyWinClaimedKey = "DA_NHAN_SO_TRAN_THANG_DAILY_REQUEST";
    public static String dailyMoneyClaimedKey = "DA_NHAN_TIEN_KIEM_DUOC_DAILY_REQUEST";

    //Key lưu tổng số trận người chơi đã chơi / thắng
    public static String totalMatchesKey = "TONG_SO_TRAN";
    public static String totalWinsKey = "TONG_SO_TRAN_THANG";

    public static int bonusMoney = 500000;

    /**
     * Seven values rising by 100000, from 400000 to 1000000.
     */
    public static int[] spinPrizes = {400000, 500000, 600000, 700000, 800000, 900000, 1000000};

    /**
     * Ten values in no sorted order. Position matters wherever an index picks an entry.
     */
    public static int[] wheelRewards = {5000000, 200000, 1500000, 900000, 300000, 1000000, 500000, 100000, 2000000, 700000};

    public static int tierBonus1 = 500000;
    public static int tierBonus2 = 1000000;
    public static int tierBonus3 = 300000;
    public static int tierBonus4 = 10000000;
    public static int tierBonus5 = 500000;
}
