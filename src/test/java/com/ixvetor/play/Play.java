package com.ixvetor.play;

import org.robolectric.shadows.ShadowLog;

import java.util.Hashtable;

/** What the tests share: reading the log, the game's payment parameters, trapping System.exit. */
final class Play {

    static boolean logged(String tag, String message) {
        return count(tag, message) > 0;
    }

    static long count(String tag, String message) {
        // Counts only entries whose message is exactly equal; a message that merely contains this
        // one is not counted.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    /** A payment as the native game asks for it. */
    static Hashtable<String, String> payment(String name, String price, String money) {
        // price is the yuan charged and money the in-game amount, as in "6.0元" against 60 元宝.
        Hashtable<String, String> params = new Hashtable<>();
        params.put("serverid", "3.0");
        params.put("servername", "s3");
        params.put("userid", "77.0");
        params.put("nickname", "hero");
        params.put("viplevel", "2.0");
        params.put("name", name);
        params.put("money", money);
        params.put("price", price);
        params.put("id", "12.0");
        params.put("url", "");
        params.put("order", "cp-order-9");
        return params;
    }

    /**
     * Runs the action with System.exit trapped and returns the status it exited with, or null.
     * The trap is loaded by the system class loader: one from Robolectric's sandbox recurses.
     */
    static String exitStatusOf(Runnable action) throws Exception {
        // Cleared first, so a status left from an earlier call is not returned as this one's.
        System.clearProperty(ExitTrap.STATUS);
        System.setSecurityManager((SecurityManager) ClassLoader.getSystemClassLoader()
                .loadClass(ExitTrap.class.getName()).getDeclaredConstructor().newInstance());
        try {
            action.run();
        } catch (RuntimeException trapped) {
            // the trapped exit, as it comes out of the main looper
        } finally {
            // Removed in finally, so a failing action does not leave the trap in place for later
            // tests.
            System.setSecurityManager(null);
        }
        return System.getProperty(ExitTrap.STATUS);
    }
}
