/*
 * Fills a LimitedStringWriter to exactly its limit, then overflows it, checking the truncated flag
 * and the text it keeps.
 */
package text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LimitedStringWriterTest {
    // A write that would pass 4000 chars is dropped whole, and so is every later one.
    @Test
    public void writesPastTheLimitAreDroppedForGood() {
        LimitedStringWriter writer = new LimitedStringWriter();
        writer.write("a".repeat(3990), 0, 3990);
        writer.write("b".repeat(10), 0, 10);
        // 3990 + 10 = 4000 chars lands exactly on the limit, so nothing is cut yet.
        assertFalse(writer.truncated);
        writer.write("c", 0, 1);
        assertTrue(writer.truncated);
        assertEquals(4000, writer.toString().length());

        LimitedStringWriter cut = new LimitedStringWriter();
        cut.write("a".repeat(3990), 0, 3990);
        cut.write("b".repeat(20), 0, 20);
        cut.write("c".repeat(5), 0, 5);
        // The 20-char write would reach 4010 and is dropped, so the following 5-char write is
        // dropped too, even though 3995 would still fit.
        assertEquals("a".repeat(3990), cut.toString());
    }
}
