/*
 * Creating any instance sets the shared static flag.
 */
package util;

/**
 * A sign-in session on this screen; active tells whether one is running.
 */
public class Session {

    /** A session is running. */
    public static boolean active = false;

    public Session() {
        // The flag is static, so it stays true for every caller after the first construction.
        active = true;
    }
}
