/*
 * A StringWriter that keeps at most 4000 characters. Every write overload funnels into
 * write(String, int, int), which counts characters and sets truncated on the first write that
 * would pass the cap. From then on every write is dropped, even one that would still fit.
 */
package text;

import java.io.StringWriter;

public final class LimitedStringWriter extends StringWriter {
    private static final int MAX_CHARS = 4000;
    public int charCount;
    public boolean truncated;

    @Override
    public final void write(String str, int off, int len) {
        if (truncated) {
            return;
        }
        // For example, at 3990 stored characters a 20-character write sets truncated and stores
        // nothing of it, not even the first 10.
        if (charCount + len > MAX_CHARS) {
            truncated = true;
            return;
        }
        charCount += len;
        super.write(str, off, len);
    }

    @Override
    public final void write(String str) {
        write(str, 0, str.length());
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        // The array slice becomes its own String, so offset 0 and the same length address it.
        write(new String(cbuf, off, len), 0, len);
    }

    @Override
    public final void write(int c) {
        // The int is cast to char, keeping only its low 16 bits.
        write(String.valueOf((char) c), 0, 1);
    }
}
