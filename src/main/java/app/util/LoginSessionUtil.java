/*
 * One static flag shared by the whole process, set through setLocalLogin.
 */
package app.util;

/**
 * Whether the current sign-in is a local one (without the account server).
 */
public class LoginSessionUtil {

    private static boolean localLogin;

    public static void setLocalLogin(boolean local) {
        localLogin = local;
    }
}
