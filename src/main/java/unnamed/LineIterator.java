/*
 * Splits a string into lines lazily, treating \n, \r and \r\n as delimiters and leaving them out
 * of the returned lines. hasNext scans ahead for the next delimiter and caches the line's bounds
 * in fields. next returns that line, moves start past the delimiter and resets state, so the
 * following hasNext scans again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator<String>, LineSource {
    public final String string;
    // 0 = not computed, 1 = next line ready, 2 = exhausted
    public int state;
    /**
     * Index where the next line to be returned begins.
     */
    public int start;
    // length of the delimiter after the current line, -1 when the line ends at the end of the string
    public int nextDelimiter;
    /**
     * Exclusive end of the line found by the last scan in hasNext.
     */
    public int lineEnd;

    public LineIterator(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        this.string = string;
    }

    @Override
    public boolean hasNext() {
        boolean result;
        switch (state) {
            case 0:
                // A negative value means the final line, which runs to the end of the string, has
                // already been returned. The initial 0 is not negative, so an empty string still
                // yields one empty line.
                if (nextDelimiter < 0) {
                    state = 2;
                    result = false;
                } else {
                    String stringToParse = string;
                    int stringLen = stringToParse.length();
                    int lineEnd = start;
                    int delimiterLen = 1;
                    while (true) {
                        if (lineEnd >= stringLen) {
                            lineEnd = stringLen;
                            delimiterLen = -1;
                            break;
                        }

                        char c = stringToParse.charAt(lineEnd);
                        if (c == '\n' || c == '\r') {
                            // A \r followed by \n is one two-character delimiter. For example,
                            // "a\r\nb" gives "a" with start moving to 3, then gives "b".
                            if (c == '\r') {
                                int next = lineEnd + 1;
                                if (next < stringToParse.length() && stringToParse.charAt(next) == '\n')
                                    delimiterLen++;
                            }
                            break;
                        }

                        lineEnd++;
                    }

                    state = 1;
                    this.nextDelimiter = delimiterLen;
                    this.lineEnd = lineEnd;
                    result = true;
                }
                break;
            case 1:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public String next() {
        if (!hasNext())
            throw new NoSuchElementException();

        state = 0;
        int lineStart = start;
        int lineEnd = this.lineEnd;
        // When the delimiter is -1, this start is never read again. A trailing newline, as in
        // "a\n", leaves start at the end and produces a final empty line.
        start = nextDelimiter + lineEnd;

        return string.subSequence(lineStart, lineEnd).toString();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
