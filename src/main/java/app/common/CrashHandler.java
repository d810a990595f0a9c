/*
 * Installs a process-wide handler for uncaught exceptions that logs each one through AppLog, then
 * hands it to whichever default handler existed before init, or kills the process if there was
 * none.
 */
package app.common;

import android.content.Context;
import android.os.Process;

import app.stream.AppLog;

/**
 * 应用程序异常收集类，记录未捕获的异常
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    public static final boolean DEBUG = true;
    public static CrashHandler INSTANCE = new CrashHandler();
    public Context context;

    public Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化收集器
     */
    public void init(Context context) {
        // The previous default is saved before this handler replaces it, so uncaughtException can
        // pass each crash on to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context.getApplicationContext();
    }

    public final void release() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (defaultHandler != null) {
            AppLog.logRed("uncaughtException1", "" + ex.getMessage() + "\n");
            StackTraceElement[] stackTraceElements = ex.getStackTrace();
            for (StackTraceElement stackTraceElement : stackTraceElements) {
                AppLog.logRed("uncaughtException1", "" + stackTraceElement + "\n");
            }
            defaultHandler.uncaughtException(thread, ex);
        } else {
            AppLog.logRed("uncaughtException", "" + ex.getMessage());
            // With no earlier handler, only the message is logged before the process ends itself.
            Process.killProcess(Process.myPid());
        }
    }


}
