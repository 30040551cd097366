/*
 * Checks unicodeWrap on the formatter's two fixed instances. Text whose first strong direction
 * opposes the formatter's context comes back enclosed, and text matching the context comes back
 * unchanged.
 */
package text.bidi;

import static org.junit.Assert.assertEquals;

import androidx.core.text.TextDirectionHeuristicsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BidiFormatterTest {

    @Test
    public void unicodeWrapEmbedsTextWhoseDirectionDiffersFromTheContext() {
        String hebrew = "\u05e9\u05dc\u05d5\u05dd";
        // The text opposes the context, so it returns inside an embedding pair with a context mark
        // at each end. The next assertion is the same case mirrored.
        assertEquals("\u200e\u202b" + hebrew + "\u202c\u200e", BidiFormatter.LTR_INSTANCE
                .unicodeWrap(hebrew, TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR, true).toString());
        assertEquals("\u200f\u202aabc\u202c\u200f", BidiFormatter.RTL_INSTANCE
                .unicodeWrap("abc", TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR, true).toString());
    }

    @Test
    public void unicodeWrapLeavesTextOfTheContextDirectionAlone() {
        // Text already in the context direction gets no marks, even with the last argument true.
        assertEquals("abc", BidiFormatter.LTR_INSTANCE
                .unicodeWrap("abc", TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR, true).toString());
    }
}
