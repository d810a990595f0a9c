/*
 * Keeps a queue of TSourceFrame objects with a read index: addFrame appends, nextFrame and
 * nextFrameAligned read in order, and the seek methods move the index. addFrame also counts bytes
 * over a window of a little more than 3000 ms to produce bitRate. nextFrameAligned drops head
 * frames back to a keyframe, and removeHead and removeTo lower the index by one per frame removed,
 * so it stays on the same frame; setIndex clamps it at zero.
 */
package app.stream;

import com.Player.Source.TSourceFrame;

import java.util.LinkedList;

/**
 * FrameBuffer 是按帧缓冲区。对外提供：
 *
 * <ul>
 *   <li>缓冲区清空、按帧写入、顺序取帧。</li>
 *   <li>剩余帧数、当前索引、缓冲区是否为空等状态查询。</li>
 *   <li>读取、跳转、删除辅助方法。</li>
 * </ul>
 */
public class FrameBuffer {

    /**
     * 缓存的帧列表。
     */
    public LinkedList<TSourceFrame> frames;

    /**
     * 当前读取索引。
     */
    public int index;

    /**
     * Set only when a window closes in addFrame, so it stays 0 until the first window ends and
     * then holds the value from the last completed window.
     */
    public int bitRate = 0;// kb/s

    public int bytesInWindow = 0;

    /**
     * Milliseconds added up across addFrame calls; the window closes once this passes 3000.
     */
    public long windowMillis = 0;

    /**
     * Time of the previous addFrame; 0 means no window is open, and the next addFrame opens one.
     */
    public long windowStartMillis = 0;
    /**
     * 是否使用较短的关键帧搜索距离。
     */
    public boolean useShortSearch = false;

    public FrameBuffer() {
        setIndex(0);
        frames = new LinkedList<>();
    }

    /**
     * 清空缓冲区和索引。
     */
    public void reset() {
        // Leaves bitRate and the window counters as they are, so the next rate still counts bytes
        // added before the reset.
        setIndex(0);
        frames.clear();
    }

    /**
     * 追加一帧到缓冲区末尾，并按约 3 秒的窗口统计码率。
     */
    public void addFrame(TSourceFrame frame) {
        if (windowStartMillis == 0) {
            windowStartMillis = System.currentTimeMillis();
            bytesInWindow = 0;
        }

        bytesInWindow += frame.iLen;
        windowMillis += (System.currentTimeMillis() - windowStartMillis);
        windowStartMillis = System.currentTimeMillis();
        if (windowMillis > 3000) {
            // Divides by a fixed 3072 rather than the measured time: for example, 384000 bytes
            // gives 3072000 bits / 3072 = 1000.
            bitRate = (bytesInWindow * 8) / ((int) 3072);
            windowStartMillis = 0;
            windowMillis = 0;
            bytesInWindow = 0;
        }

        // Only removeHead, removeTo, nextFrameAligned and reset shrink the list.
        this.frames.add(frame);
    }

    /**
     * 读取当前索引帧并将索引向后移动一位。
     */
    public TSourceFrame nextFrame() {
        if (frames.isEmpty())
            return null;

        TSourceFrame tmp = null;

        // The last frame is never returned: with 5 frames, indexes 0 to 3 are returned, and at
        // index 4 the call returns null without moving until another frame arrives.
        if (index < getFrameCount() - 1) {
            tmp = frames.get(index);
            setIndex(index + 1);
        }

        if (frames.getFirst() != null) {
        }
        return tmp;

    }

    public int getBitRate() {
        return bitRate;
    }

    /**
     * 判断当前帧与首帧的 PTS 差是否超过 25000。
     */
    public boolean hasPreview30s() {
        // Returns false for an empty list and when the index is on the last frame, because tmp
        // then stays null.
        boolean bRet = false;
        if (frames.isEmpty()) {
            return bRet;
        }
        TSourceFrame tmp = null;
        if (index < getFrameCount() - 1) {
            tmp = frames.get(index);
        }
        TSourceFrame frame = frames.getFirst();

        if (tmp != null && frame != null) {
            if (Math.abs(tmp.iPTS - frame.iPTS) > 25 * 1000) {
                bRet = true;
            }
        }
        return bRet;
    }

    /**
     * 返回当前缓冲区帧数。
     */
    public int getFrameCount() {
        return frames.size();
    }

    /**
     * Read only by nextFrameAligned, to choose a search distance of 10000 or 28000 PTS units.
     */
    public void setUseShortSearch(boolean useShort) {
        useShortSearch = useShort;
    }

    /**
     * 读取当前索引帧，并删除向前找到的关键帧之前的所有帧。
     */
    public TSourceFrame nextFrameAligned() {
        if (frames.isEmpty())
            return null;

        TSourceFrame tmp = null;
        if (index < getFrameCount() - 1) {
            tmp = frames.get(index);
            setIndex(index + 1);
        }

        int removeto = -1;
        // The search starts at the index after the advance, which is at most size minus 1, so
        // frames.get(i) stays in range.
        int i = this.index;

        if (tmp != null) {
            if (useShortSearch) {
                // search backward for a keyframe at least 10000 PTS units away
                for (i = this.index; i > -1; --i) {
                    TSourceFrame f = frames.get(i);
                    if (f.Framekind == 1 && Math.abs(tmp.iPTS - f.iPTS) >= 10 * 1000) {
                        removeto = i;
                        break;
                    }
                }
            } else {
                // search backward for a keyframe at least 28000 PTS units away
                for (i = this.index; i > -1; --i) {
                    TSourceFrame f = frames.get(i);
                    if (f.Framekind == 1 && Math.abs(tmp.iPTS - f.iPTS) >= 28 * 1000) {
                        removeto = i;
                        break;
                    }
                }
            }
        }

        // A keyframe at position 0 removes nothing. For example, with the index at 50 and a
        // keyframe at 20, 20 head frames are removed, the keyframe becomes frame 0 and the index
        // becomes 30, still on the same frame.
        if (removeto > 0)
            removeTo(removeto);

        return tmp;

    }

    /**
     * 返回下一帧的处理索引。
     */
    public int getIndex() {
        return index;
    }

    /**
     * 从头查找目标时间附近的帧并移动索引。
     */
    public int seekForward(int PTS) {
        TSourceFrame tmp = null;
        for (int i = 0; i < getFrameCount() - 1; i++) {
            tmp = frames.get(i);
            if (Math.abs(tmp.iPTS - PTS) < 1500) {
                setIndex(i);
                break;
            }
        }

        // With no match the index stays put and the PTS of the last frame scanned is returned, so
        // the return value does not show a miss; fewer than two frames returns 0.
        return tmp != null ? tmp.iPTS : 0;
    }

    /**
     * 跳到第一个关键帧位置。
     */
    public int seekToKeyFrame() {

        TSourceFrame tmp = null;
        int keyFrameIndex = 0;
        for (int i = 0; i < getFrameCount(); i++) {
            tmp = frames.get(i);
            if (tmp.Framekind == 1) {
                keyFrameIndex = i;
                setIndex(keyFrameIndex);
                break;
            }
        }
        // Returns the first keyframe's PTS. If there is no keyframe, it returns the last frame's
        // PTS and leaves the index unchanged; an empty list gives -1.
        return tmp != null ? tmp.iPTS : -1;

    }

    /**
     * 从尾部查找目标时间附近的帧并移动索引。
     */
    public int seekBackward(int PTS) {
        TSourceFrame tmp = null;
        for (int i = getFrameCount() - 1; i > -1; --i) {
            tmp = frames.get(i);
            // The first match from the tail wins, so the latest frame within 1500 is chosen; an
            // empty list returns 0.
            if (Math.abs(tmp.iPTS - PTS) < 1500) {
                setIndex(i);
                break;
            }
        }

        return tmp != null ? tmp.iPTS : 0;
    }

    /**
     * 从尾部查找与当前帧 PTS 差在 10000 到 40000 之间的关键帧。
     */
    public int seekKeyFrameBack() {
        TSourceFrame tmp = null;
        TSourceFrame base = null;
        for (int i = getFrameCount() - 1; i > -1; --i) {
            tmp = frames.get(i);
            // The index must lie inside the list, or get throws.
            base = frames.get(index);
            // Both bounds are exclusive. On a miss, frame 0 was scanned last, so its PTS is
            // returned.
            if (tmp.Framekind == 1 && Math.abs(tmp.iPTS - base.iPTS) > 10000 && Math.abs(tmp.iPTS - base.iPTS) < 40000) {
                setIndex(i);
                break;
            }
        }

        return tmp != null ? tmp.iPTS : -1;
    }

    /**
     * 判断缓冲区是否为空。
     */
    public boolean isEmpty() {
        return frames.isEmpty();
    }

    /**
     * 移除缓冲区头部帧。
     */
    public void removeHead() {
        // LinkedList.remove throws NoSuchElementException on an empty list; at index 0 the
        // decrement is clamped back to 0.
        frames.remove();
        setIndex(index - 1);
    }

    /**
     * 从头部删除指定数量的帧。
     */
    public void removeTo(int removetoindex) {
        // The argument is a count of head frames to remove, and it must not exceed the list size.
        for (int i = 0; i < removetoindex; i++) {
            frames.remove();
            setIndex(index - 1);
        }
    }

    /**
     * 更新内部索引，负值按 0 处理。
     */
    public synchronized void setIndex(int index) {
        this.index = index;
        if (index < 0) {
            this.index = 0;
        }
    }

    /**
     * 返回剩余未取出的帧数。
     */
    public int getRemaining() {
        // number of frames to be processed.
        return frames.size() - index;
    }
}
