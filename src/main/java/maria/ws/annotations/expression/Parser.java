/*
 * Recursive-descent parser that turns an annotation condition into a PropertyConditionGroup tree.
 * Parse reads the first token, then condition, andCondition and notCondition call one another by
 * precedence: or binds loosest, then and, then not. Each method consumes tokens through the shared
 * lookahead la. A chain of the same logical operator becomes one group holding all its operands
 * rather than nested pairs. Identifiers are replaced by their identifierMap value when one exists,
 * so setIdentifierMap must come before Parse. The first syntax error throws a private exception
 * out of the descent, leaving the result null.
 */
package maria.ws.annotations.expression;

import it.cnr.isti.giove.aui.BoolOperatorValueType;
import it.cnr.isti.giove.aui.PropertyConditionGroup;
import it.cnr.isti.giove.aui.PropertyConditionLiteral;

import java.util.HashMap;

/**
 * The parser of an annotation condition, in the shape of a Coco/R parser:
 * <pre>
 * Condition  = AndCond { "or" AndCond } .
 * AndCond    = NotCond { "and" NotCond } .
 * NotCond    = "not" NotCond | "(" Condition ")" | Operand RelOp Operand .
 * RelOp      = "==" | "!=" | "&lt;" | "&lt;=" | "&gt;" | "&gt;=" .
 * Operand    = ident | number | string .
 * </pre>
 * Each comparison and each logical operator gives a {@link PropertyConditionGroup} with that
 * operator and its operands; an identifier gives a literal referencing the data element it is
 * mapped to, a constant a literal with that value. On a syntax error the error is counted and
 * reported, and there is no condition.
 */
public class Parser {

    /**
     * The syntax errors found, reported on {@code errorStream}.
     */
    public static class Errors {

        /**
         * At most one error per Parse, since the first error aborts. Parse does not reset the
         * count, so it accumulates across calls.
         */
        public int count = 0;
        public java.io.PrintStream errorStream = System.out;

        void SynErr(int col, String msg) {
            errorStream.println("-- line 1 col " + col + ": " + msg);
            count++;
        }
    }

    /**
     * No message, cause or stack trace is recorded; the exception only unwinds the descent back to
     * Parse.
     */
    private static class SyntaxError extends RuntimeException {

        SyntaxError() {
            super(null, null, false, false);
        }
    }

    public final Errors errors = new Errors();
    private final Scanner scanner;
    /**
     * The current unconsumed token; each parsing method returns with la on the first token after
     * what it parsed.
     */
    private Token la;
    private HashMap<String, String> identifierMap = new HashMap<String, String>();
    private PropertyConditionGroup result;

    public Parser(Scanner scanner) {
        this.scanner = scanner;
    }

    /**
     * A null map becomes an empty one so operand can always look names up. The given map is used
     * as is, not copied.
     */
    public void setIdentifierMap(HashMap<String, String> map) {
        this.identifierMap = map != null ? map : new HashMap<String, String>();
    }

    public PropertyConditionGroup getPropertyConditionGroup() {
        return result;
    }

    /**
     * result is cleared first so a failed parse never leaves the previous condition visible.
     */
    public void Parse() {
        result = null;
        try {
            la = scanner.Scan();
            PropertyConditionGroup g = condition();
            // Rejects trailing input; for "a == 1 b" the error is reported at b's column.
            expect(Scanner.EOF, "end of condition expected");
            result = g;
        } catch (SyntaxError ex) {
            // reported in errors
        }
    }

    /**
     * For "a==1 or b==2 or c==3", the result is one OR group with three children. A lone AndCond
     * is returned without a wrapper.
     */
    private PropertyConditionGroup condition() {
        PropertyConditionGroup first = andCondition();
        if (la.kind != Scanner.OR) {
            return first;
        }
        PropertyConditionGroup g = new PropertyConditionGroup();
        g.setOperator(BoolOperatorValueType.OR);
        g.getConditionOrConditionGroup().add(first);
        while (la.kind == Scanner.OR) {
            la = scanner.Scan();
            g.getConditionOrConditionGroup().add(andCondition());
        }
        return g;
    }

    private PropertyConditionGroup andCondition() {
        PropertyConditionGroup first = notCondition();
        if (la.kind != Scanner.AND) {
            return first;
        }
        PropertyConditionGroup g = new PropertyConditionGroup();
        g.setOperator(BoolOperatorValueType.AND);
        g.getConditionOrConditionGroup().add(first);
        while (la.kind == Scanner.AND) {
            la = scanner.Scan();
            g.getConditionOrConditionGroup().add(notCondition());
        }
        return g;
    }

    /**
     * "not not a==1" gives a NOT group inside a NOT group. A parenthesised condition is returned
     * as its inner group, with no extra wrapper.
     */
    private PropertyConditionGroup notCondition() {
        if (la.kind == Scanner.NOT) {
            la = scanner.Scan();
            PropertyConditionGroup g = new PropertyConditionGroup();
            g.setOperator(BoolOperatorValueType.NOT);
            g.getConditionOrConditionGroup().add(notCondition());
            return g;
        }
        if (la.kind == Scanner.LPAR) {
            la = scanner.Scan();
            PropertyConditionGroup g = condition();
            expect(Scanner.RPAR, "\")\" expected");
            return g;
        }
        // A comparison group holds exactly two literals in source order, left then right. The
        // operator is set after the first operand is read.
        PropertyConditionGroup g = new PropertyConditionGroup();
        g.getConditionOrConditionGroup().add(operand());
        switch (la.kind) {
            case Scanner.EQ:
                g.setOperator(BoolOperatorValueType.EQ);
                break;
            case Scanner.NEQ:
                g.setOperator(BoolOperatorValueType.NEQ);
                break;
            case Scanner.LT:
                g.setOperator(BoolOperatorValueType.LT);
                break;
            case Scanner.LTE:
                g.setOperator(BoolOperatorValueType.LTE);
                break;
            case Scanner.GT:
                g.setOperator(BoolOperatorValueType.GT);
                break;
            case Scanner.GTE:
                g.setOperator(BoolOperatorValueType.GTE);
                break;
            default:
                // error throws, so control never reaches the scan below without an operator.
                error("comparison operator expected");
        }
        la = scanner.Scan();
        g.getConditionOrConditionGroup().add(operand());
        return g;
    }

    private PropertyConditionLiteral operand() {
        PropertyConditionLiteral literal = new PropertyConditionLiteral();
        switch (la.kind) {
            case Scanner.IDENT:
                // An identifier missing from the map is kept verbatim as the reference.
                literal.setDataReference(identifierMap.containsKey(la.val) ? identifierMap.get(la.val) : la.val);
                break;
            case Scanner.NUMBER:
            // String tokens arrive with their quotes already removed by the scanner.
            case Scanner.STRING:
                literal.setDataValue(la.val);
                break;
            default:
                error("identifier or constant expected");
        }
        la = scanner.Scan();
        return literal;
    }

    private void expect(int kind, String msg) {
        if (la.kind != kind) {
            error(msg);
        }
        la = scanner.Scan();
    }

    /**
     * Reports the column of the offending lookahead token. The throw means callers need no return
     * value after an error.
     */
    private void error(String msg) {
        errors.SynErr(la.col, msg);
        throw new SyntaxError();
    }
}
