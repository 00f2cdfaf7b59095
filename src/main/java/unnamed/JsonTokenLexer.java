package unnamed;

public final class JsonTokenLexer extends JsonLexerBase {
    public JsonTokenLexer(String str) {
        super(str);
    }

    @Override
    public final boolean hasNextValue() {
        // Reports false at the end of input and in front of ',', ':', ']' or '}', so a caller sees
        // no value starting at a separator or closing bracket.
        int skipWhitespace = skipWhitespace();
        if (skipWhitespace < this.source.length() && skipWhitespace != -1) {
            char charAt = this.source.charAt(skipWhitespace);
            if (charAt == ',' || charAt == ':' || charAt == ']' || charAt == '}') {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final byte nextToken() {
        int skipWhitespace = skipWhitespace();
        if (skipWhitespace < this.source.length() && skipWhitespace != -1) {
            // Position moves one past the character so the next call starts after this token.
            this.position = skipWhitespace + 1;
            return CoroutineUtils.charToByte(this.source.charAt(skipWhitespace));
        }
        // Returns 10 when no character remains, both at the end of the text and when position is
        // -1.
        return 10;
    }

    @Override
    public final void consumeChar(char c) {
        int skipWhitespace = skipWhitespace();
        if (skipWhitespace >= this.source.length() || skipWhitespace == -1) {
            // Marks the lexer as finished before the failure is raised, so no later call reads on.
            this.position = -1;
            throwUnexpectedChar(c);
            // If throwUnexpectedChar returned instead of throwing, throw null would raise
            // NullPointerException, so execution never continues past a mismatch.
            throw null;
        }
        this.position = skipWhitespace + 1;
        if (this.source.charAt(skipWhitespace) != c) {
            throwUnexpectedChar(c);
            throw null;
        }
    }

    @Override
    public final byte peekToken() {
        int skipWhitespace = skipWhitespace();
        if (skipWhitespace < this.source.length() && skipWhitespace != -1) {
            // Position is set on the character itself, not past it, so a following nextToken
            // returns the same token.
            this.position = skipWhitespace;
            return CoroutineUtils.charToByte(this.source.charAt(skipWhitespace));
        }
        return 10;
    }

    @Override
    public final int skipWhitespace() {
        int i = this.position;
        // -1 is passed back unchanged, so callers see the finished state instead of a scan from an
        // invalid index.
        if (i == -1) {
            return i;
        }
        while (i < this.source.length()) {
            char charAt = this.source.charAt(i);
            if (charAt != ' ' && charAt != '\n' && charAt != '\r' && charAt != '\t') {
                // A '/' only starts a comment when '*' or '/' follows it; a lone slash, or one at
                // the end of the text, stops the scan and is left as a token.
                if (charAt != '/') {
                    break;
                } else if (i + 1 >= this.source.length()) {
                    break;
                } else {
                    char charAt2 = this.source.charAt(i + 1);
                    if (charAt2 == '*') {
                        i = StringUtils.indexOfString(this.source, "*/", i + 2, false, 4);
                        if (i == -1) {
                            this.position = this.source.length();
                            JsonLexerBase.fail(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                            throw null;
                        }
                        i += 2;
                    } else if (charAt2 != '/') {
                        break;
                    } else {
                        // A line comment runs to the next '\n', which the loop then skips as
                        // whitespace; with no newline the comment runs to the end of the text.
                        i = StringUtils.indexOfChar(this.source, '\n', i + 2, false, 4);
                        if (i == -1) {
                            i = this.source.length();
                        }
                    }
                }
            } else {
                i++;
            }
        }
        this.position = i;
        return i;
    }
}
