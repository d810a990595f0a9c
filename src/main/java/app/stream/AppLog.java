/*
 * Writes timestamped text lines to a log file on device storage. init or openLogFile chooses the
 * file: an existing one that is passed in, or a new timestamp-named file in a folder under
 * ConfigUtil's storage root, named after the package or UserLog. It then installs a ResultListener
 * in sink that appends each line. The colored log methods forward to sink only while enabled is
 * true, so messages sent before openLogFile has run are lost. scanMedia announces the current file
 * to the media scanner.
 */
package app.stream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import app.util.ConfigUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppLog
{
  /**
   * Receives every colored log call. It stays null until openLogFile installs the file writer.
   */
  public static ResultListener sink = null;

  public static File logFile = null;
  public static boolean enabled = true;

  public static String tag = "keymatch";
  public static String jarName = "NewLivePlayer.jar";

  public static void reserved(String info)
  {
  }

  public static void init(Context context) {
    // Passing null makes openLogFile build a fresh timestamp-named file instead of reusing one.
    openLogFile(context, null);
  }
  @SuppressLint({"SimpleDateFormat", "SdCardPath"})
  public static void openLogFile(Context context, File file) {
    try {
      // A supplied file is used only if it already exists; otherwise it is ignored and a new file
      // is made.
      if ((file != null) && (file.exists())) {
        logFile = file;
      } else {
        String pkgName = ConfigUtil.useUserLogDir ? "UserLog" : context.getPackageName();
        String temp = ConfigUtil.getStorageRoot(context) + "/" + pkgName + "/";
        File d = new File(temp);
        if (!d.exists()) d.mkdirs();

        // drop empty log files left from earlier runs
        File[] files = d.listFiles();
        if ((files != null) && (files.length > 0)) {
          for (File f : files) {
            if (f.length() == 0L) f.delete();
          }
        }

        // The ssss pattern prints seconds zero-padded to four digits, so second 7 appears as 0007.
        // The new file is created after the empty-file sweep, so the sweep never deletes it.
        temp = temp + new SimpleDateFormat("yyyyMMddHHmmssss").format(new Date(System.currentTimeMillis())) + ".log";

        logFile = new File(temp);
        logFile.createNewFile();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // Each call replaces the previous sink. The listener reads logFile on every write, so the
    // newest file receives all later lines.
    sink = new ResultListener()
    {
      @Override
      public void onResult(int color, String id, String content)
      {
        // The color argument is ignored, and null or empty content writes nothing.
        if ((AppLog.getLogFile() == null) || (TextUtils.isEmpty(content))) {
          return;
        }
        FileOutputStream out = null;
        BufferedWriter writer = null;
        try {
          // The file is reopened in append mode and closed for every line, so each line reaches
          // the file before onResult returns. Each line has the form "time:id-> content" followed
          // by CRLF.
          out = new FileOutputStream(AppLog.getLogFile(), true);
          writer = new BufferedWriter(new OutputStreamWriter(out));
          writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS").format(new Date(System.currentTimeMillis())) + ":" + id + "-> " + content);
          writer.write("\r\n");
        }
        catch (FileNotFoundException e) {
          e.printStackTrace();
        }
        catch (IOException e1)
        {
          e1.printStackTrace();
        }
        finally {
          try {
            if (writer != null) writer.close();
            if (out != null) out.close(); 
          }
          catch (IOException e) { e.printStackTrace(); }
        }
      }
    };
  }

  public static void scanMedia(Context context)
  {
    if (logFile == null) return;
    Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
    Uri contentUri = Uri.fromFile(logFile); 
    mediaScanIntent.setData(contentUri);
    context.sendBroadcast(mediaScanIntent);
  }

  public static String getLogPath()
  {
    // Needs logFile set by openLogFile; with it null this throws NullPointerException.
    return logFile.getAbsolutePath();
  }

  public static File getLogFile() {
    return logFile;
  }

  public static void errorContext(Context context, String text) {
  }

  public static void warnContext(Context context, String text) {
  }

  public static void infoContext(Context context, String text) {
  }

  public static void debugContext(Context context, String text) {
  }

  public static void logRed(String tagExt, String text) {
    // The message reaches the sink only while enabled is true and a sink exists. Each color method
    // passes its own fixed color value.
    if (enabled) {

      if (sink != null)
        sink.onResult(-65536, tagExt, text);
    }
  }

  public static void logGreen(String tagExt, String text)
  {
    if (enabled) {

      if (sink != null)
        sink.onResult(-16711936, tagExt, text);
    }
  }

  public static void logBlue(String tagExt, String text)
  {
    if (enabled) {

      if (sink != null)
        sink.onResult(-16776961, tagExt, text);
    }
  }

  public static void logOrange(String tagExt, String text)
  {
    if (enabled) {

      if (sink != null)
        sink.onResult(Color.rgb(172, 116, 3), tagExt, text);
    }
  }
}
