/*
 * Fixed-size ring buffer of frames. push writes at writeIndex, and pop or take (which behave
 * alike) read at readIndex; both indices wrap modulo capacity. push refuses to fill the last free
 * slot, so full and empty can be told apart: a capacity of 4 holds at most 3 frames, and further
 * pushes drop their frame.
 */
package app.stream;

import com.Player.Source.TSourceFrame;

public class FrameQueue
{
  public int readIndex;
  public int writeIndex;
  public int capacity;
  public TSourceFrame[] frames;

  public FrameQueue(int capacity)
  {
    this.capacity = capacity;
    this.frames = new TSourceFrame[capacity];
    this.readIndex = 0;
    this.writeIndex = 0;
  }

  public TSourceFrame pop()
  {
    if (size() == 0) {
      return null;
    }
    TSourceFrame frame = this.frames[this.readIndex];
    this.readIndex = ((this.readIndex + 1) % this.capacity);
    return frame;
  }

  public boolean isEmpty() {
    return size() == 0;
  }

  public int size() {
    // Adding capacity keeps the sum non-negative: write 1, read 3 and capacity 4 give (1+4-3)%4 =
    // 2.
    return (this.writeIndex + this.capacity - this.readIndex) % this.capacity;
  }

  public TSourceFrame take()
  {
    if (size() == 0) {
      return null;
    }
    TSourceFrame frame = this.frames[this.readIndex];
    this.readIndex = ((this.readIndex + 1) % this.capacity);
    return frame;
  }

  public void push(TSourceFrame frame)
  {
    // queue full: the frame is dropped
    if ((this.writeIndex + 1) % this.capacity == this.readIndex) {
      return;
    }
    this.frames[this.writeIndex] = frame;
    this.writeIndex = ((this.writeIndex + 1) % this.capacity);
  }

  public void clear() {
    this.readIndex = 0;
    this.writeIndex = 0;
  }
}
