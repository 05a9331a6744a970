/*
 * Splits a calculation string into tokens for the calculation parser, which pulls them one at a
 * time through Scan. The constructor reads the whole stream into a string, and pos advances
 * through it as tokens are returned. Whitespace between tokens is skipped. Each token's column is
 * its 0-based start index plus one.
 */
package maria.ws.annotations.calculation;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * A token of a calculation: its kind, text and column (1-based).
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
 * The scanner of a unit conversion (such as {@code (x - 32) * 5 / 9}): identifiers, numbers,
 * {@code + - * /} and parentheses.
 */
public class Scanner {

    /**
     * Token kinds compared by the parser. INVALID covers any other character, which the parser
     * then rejects as a syntax error.
     */
    static final int EOF = 0, IDENT = 1, NUMBER = 2, PLUS = 3, MINUS = 4, TIMES = 5, SLASH = 6, LPAR = 7, RPAR = 8,
            INVALID = 9;

    private final String text;
    private int pos;

    public Scanner(InputStream s) {
        try {
            // Decoded with the platform default charset.
            this.text = new String(s.readAllBytes());
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Once the text is used up, every call returns EOF; for input "x", the second call gives EOF
     * at column 2.
     */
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
            // Dots are allowed after the first character, so "a.b.c" is one identifier, looked up
            // whole in the parser's identifier map.
            while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_' || text.charAt(pos) == '.')) {
                pos++;
            }
            return new Token(IDENT, text.substring(start, pos), start + 1);
        }
        if (Character.isDigit(c)) {
            // Digits and dots are taken without checking the form, so "1.2.3" is one NUMBER. A
            // leading minus is a separate token that the parser folds into the value.
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            return new Token(NUMBER, text.substring(start, pos), start + 1);
        }
        // Consumes exactly one character, so an unknown character becomes a one-character INVALID
        // token and scanning continues after it.
        pos++;
        switch (c) {
            case '+':
                return new Token(PLUS, "+", start + 1);
            case '-':
                return new Token(MINUS, "-", start + 1);
            case '*':
                return new Token(TIMES, "*", start + 1);
            case '/':
                return new Token(SLASH, "/", start + 1);
            case '(':
                return new Token(LPAR, "(", start + 1);
            case ')':
                return new Token(RPAR, ")", start + 1);
            default:
                return new Token(INVALID, String.valueOf(c), start + 1);
        }
    }
}
