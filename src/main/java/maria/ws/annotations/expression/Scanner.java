/*
 * Tokenizes an annotation condition for the expression parser. The whole stream is read into a
 * string at construction, and pos advances with each Scan call. Words equal to and, or or not in
 * any letter case become logical-operator tokens, and other words become identifiers. Quoted text
 * becomes a string token without its quotes. Two-character comparison operators are tried before
 * single characters.
 */
package maria.ws.annotations.expression;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * A token of a condition: its kind, text and column (1-based).
 */
class Token {

    int kind;
    String val;
    int col;

    Token(int kind, String val, int col) {
        this.kind = kind;
        this.val = val;
        this.col = col;
    }
}

/**
 * The scanner of an annotation condition (such as {@code a > 3 and b == 'x'}): identifiers,
 * numbers, quoted strings, comparison operators, {@code and}, {@code or}, {@code not} and
 * parentheses.
 */
public class Scanner {

    /**
     * Kinds matched by the parser's switches. INVALID marks unknown characters and unterminated
     * strings.
     */
    static final int EOF = 0, IDENT = 1, NUMBER = 2, STRING = 3, AND = 4, OR = 5, NOT = 6, EQ = 7, NEQ = 8,
            LT = 9, LTE = 10, GT = 11, GTE = 12, LPAR = 13, RPAR = 14, INVALID = 15;

    private final String text;
    private int pos;

    public Scanner(InputStream s) {
        try {
            this.text = new String(s.readAllBytes());
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    Token Scan() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        int start = pos;
        if (pos >= text.length()) {
            return new Token(EOF, "", start + 1);
        }
        char c = text.charAt(pos);
        if (Character.isLetter(c) || c == '_') {
            while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_' || text.charAt(pos) == '.')) {
                pos++;
            }
            String word = text.substring(start, pos);
            // The whole word is compared, so "AND" and "Or" are keywords, but "android" is an
            // identifier.
            int kind = word.equalsIgnoreCase("and") ? AND : word.equalsIgnoreCase("or") ? OR : word.equalsIgnoreCase("not") ? NOT : IDENT;
            return new Token(kind, word, start + 1);
        }
        if (Character.isDigit(c)) {
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            return new Token(NUMBER, text.substring(start, pos), start + 1);
        }
        if (c == '\'' || c == '"') {
            // Only the same quote character closes the string, and there are no escapes. For
            // "'abc", no closing quote is found, so the rest of the text becomes INVALID and the
            // next call returns EOF.
            int end = text.indexOf(c, pos + 1);
            if (end < 0) {
                pos = text.length();
                return new Token(INVALID, text.substring(start), start + 1);
            }
            pos = end + 1;
            // The column points at the opening quote, not the first character inside it.
            return new Token(STRING, text.substring(start + 1, end), start + 1);
        }
        // At the last character this yields one character, so the substring stays in range. A lone
        // "!" matches nothing here or below and becomes INVALID.
        String two = text.substring(pos, Math.min(pos + 2, text.length()));
        switch (two) {
            case "==":
                pos += 2;
                return new Token(EQ, two, start + 1);
            case "!=":
                pos += 2;
                return new Token(NEQ, two, start + 1);
            case "<=":
                pos += 2;
                return new Token(LTE, two, start + 1);
            case ">=":
                pos += 2;
                return new Token(GTE, two, start + 1);
        }
        // Only reached for single-character tokens; the two-character cases return above after
        // advancing by 2.
        pos++;
        switch (c) {
            case '<':
                return new Token(LT, "<", start + 1);
            case '>':
                return new Token(GT, ">", start + 1);
            case '(':
                return new Token(LPAR, "(", start + 1);
            case ')':
                return new Token(RPAR, ")", start + 1);
            default:
                return new Token(INVALID, String.valueOf(c), start + 1);
        }
    }
}
