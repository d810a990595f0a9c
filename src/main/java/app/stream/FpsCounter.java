/*
 * getFps divides frames by the startTime-to-endTime span in seconds (50 frames over 2000 ms gives
 * 25); a result of 0 becomes 1.
 */
package app.stream;

public class FpsCounter
{
  public int frames = 0;
  public long startTime = 0L;
  public long lastTime = 0L;
  public long endTime = 0L;
  public int total;

  public int getFps()
  {
    int fps = (int)(this.frames / ((this.endTime - this.startTime) / 1000.0D));
    if (fps == 0) fps = 1;
    return fps;
  }
}
