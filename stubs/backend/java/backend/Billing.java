// Part of the stand-in for the app's backend server: the payment channel that money movements go through.
package backend;

import java.util.Locale;

/**
 * Stands in for the bank and payment provider. No money moves here, so every transfer is answered
 * unpaid unless a test has called setPays(true).
 */
public final class Billing {

    private static volatile boolean pays = false;

    private Billing() {
    }

    /** Lets a test make the channel pay (true) or refuse (false, the default). */
    public static void setPays(boolean pay) {
        pays = pay;
    }

    /**
     * Asks the channel to move amount for a user. Returns null when the transfer went through,
     * else the message to reply with.
     */
    static String transfer(String kind, int userId, double amount) {
        boolean ok = pays;
        System.out.println(String.format(Locale.US, "[backend] billing %s for user %d, amount %.2f: %s",
                kind, userId, amount, ok ? "paid" : "not paid"));
        return ok ? null : "支付未成功";
    }
}
