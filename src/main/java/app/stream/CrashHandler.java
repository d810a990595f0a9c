/*
 * Handles uncaught exceptions by writing the message, tagged with TAG, to stderr and printing the
 * stack trace. It then forwards to whichever default handler was installed when this object was
 * constructed.
 */
package app.stream;

/**
 * UncaughtException处理类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CustomExceptionHandler";

    public Thread.UncaughtExceptionHandler defaultHandler;


    public CrashHandler() {
        //  获取系统默认的
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String msg = new StringBuilder().append("------------ uncaughtException ------------ ").append(ex.getMessage()).toString();
        System.err.println(TAG + ": " + msg);
        ex.printStackTrace();
        if (defaultHandler != null) {
            // Forwarding keeps the earlier handler's behaviour; when none existed, the exception
            // ends here.
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
