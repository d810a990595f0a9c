/*
 * Pairs a preview-blend flag, true by default, with a four-element long array relativePos;
 * toString prints both.
 */
package app.stream;

import java.util.Arrays;

public class AreaHide
{
    public boolean ifPreviewBlend = true;
    public long[] relativePos = new long[4];




    @Override
    public String toString() {
        return "TAreaHide [bIfPreviewBlend=" + ifPreviewBlend + ", tRelativePos=" + Arrays.toString(relativePos) + "]";
    }

}
