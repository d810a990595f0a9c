/*
 * Adds the file time to Glide's disk cache key as 8 big-endian bytes; equals and hashCode use the
 * same value, so memory-cache lookups agree with it.
 */
package app.image;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide cache key part for a thumbnail file that is rewritten in place: its modification time,
 * so a new snapshot under the same path is loaded instead of the cached picture.
 */
public class ImageTimeSignature implements Key {
    private final long time;

    public ImageTimeSignature(long time) {
        this.time = time;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Long.SIZE / Byte.SIZE is 64 / 8 = 8, room for exactly one long.
        messageDigest.update(ByteBuffer.allocate(Long.SIZE / Byte.SIZE).putLong(time).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTimeSignature && ((ImageTimeSignature) o).time == time;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(time);
    }
}
