/* Stand-in for Play Billing's fixed results (a service, not rebuilt), with Play Billing's response codes. */
package k.c.a.a;

public final class q_2 {
    public static final g_2 c = result(3, "Billing service unavailable on device.");
    public static final g_2 d = result(5, "Client is already in the process of connecting to billing service.");
    public static final g_2 f = result(5, "Invalid input parameters.");
    public static final g_2 g = result(-2, "Client does not support extra params.");
    public static final g_2 h = result(-2, "Client does not support offer id tokens.");
    public static final g_2 k = result(0, "");
    public static final g_2 l = result(-1, "Service connection is disconnected.");
    public static final g_2 m = result(-3, "Timeout communicating with service.");
    public static final g_2 n = result(-2, "Client does not support subscriptions.");
    public static final g_2 o = result(-2, "Client does not support subscriptions update.");
    public static final g_2 p = result(-2, "Client does not support multi-item purchases.");

    private static g_2 result(int code, String message) {
        g_2 result = new g_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
