package maria.ws.annotations.calculation;

import it.cnr.isti.giove.aui.BinaryOperationGroup;
import it.cnr.isti.giove.aui.BinaryOperationLiteral;

import java.util.HashMap;

/**
 * The parser of a unit conversion, in the shape of a Coco/R parser:
 * <pre>
 * Calculation = Term { ( "+" | "-" ) Term } .
 * Term        = Factor { ( "*" | "/" ) Factor } .
 * Factor      = ident | [ "-" ] number | "(" Calculation ")" .
 * </pre>
 * Each operator gives a {@link BinaryOperationGroup} (operator "add", "sub", "mul" or "div")
 * of its two operands, left-associative; an identifier gives a literal referencing the data
 * element it is mapped to, a number a literal with that value. A calculation of a single
 * operand is a group with no operator. On a syntax error the error is counted and reported, and
 * there is no calculation.
 */
public class Parser {

    /**
     * The syntax errors found, reported on {@code errorStream}.
     */
    public static class Errors {

        public int count = 0;
        public java.io.PrintStream errorStream = System.out;

        void SynErr(int col, String msg) {
            errorStream.println("-- line 1 col " + col + ": " + msg);
            count++;
        }
    }

    private static class SyntaxError extends RuntimeException {

        SyntaxError() {
            super(null, null, false, false);
        }
    }

    public final Errors errors = new Errors();
    private final Scanner scanner;
    private Token la;
    private HashMap<String, String> identifierMap = new HashMap<String, String>();
    private BinaryOperationGroup result;

    public Parser(Scanner scanner) {
        this.scanner = scanner;
    }

    public void setIdentifierMap(HashMap<String, String> map) {
        this.identifierMap = map != null ? map : new HashMap<String, String>();
    }

    public BinaryOperationGroup getBinaryOperationGroup() {
        return result;
    }

    public void Parse() {
        result = null;
        try {
            la = scanner.Scan();
            Object o = calculation();
            expect(Scanner.EOF, "end of calculation expected");
            if (o instanceof BinaryOperationGroup) {
                result = (BinaryOperationGroup) o;
            } else {
                result = new BinaryOperationGroup();
                result.getOperandOrOperandGroup().add(o);
            }
        } catch (SyntaxError ex) {
            // reported in errors
        }
    }

    private Object calculation() {
        Object left = term();
        while (la.kind == Scanner.PLUS || la.kind == Scanner.MINUS) {
            String operator = la.kind == Scanner.PLUS ? "add" : "sub";
            la = scanner.Scan();
            left = group(operator, left, term());
        }
        return left;
    }

    private Object term() {
        Object left = factor();
        while (la.kind == Scanner.TIMES || la.kind == Scanner.SLASH) {
            String operator = la.kind == Scanner.TIMES ? "mul" : "div";
            la = scanner.Scan();
            left = group(operator, left, factor());
        }
        return left;
    }

    private Object factor() {
        if (la.kind == Scanner.LPAR) {
            la = scanner.Scan();
            Object o = calculation();
            expect(Scanner.RPAR, "\")\" expected");
            return o;
        }
        BinaryOperationLiteral literal = new BinaryOperationLiteral();
        if (la.kind == Scanner.IDENT) {
            literal.setDataReference(identifierMap.containsKey(la.val) ? identifierMap.get(la.val) : la.val);
        } else {
            String sign = "";
            if (la.kind == Scanner.MINUS) {
                sign = "-";
                la = scanner.Scan();
            }
            if (la.kind != Scanner.NUMBER) {
                error("identifier, number or \"(\" expected");
            }
            literal.setDataValue(sign + la.val);
        }
        la = scanner.Scan();
        return literal;
    }

    private BinaryOperationGroup group(String operator, Object left, Object right) {
        BinaryOperationGroup g = new BinaryOperationGroup();
        g.setOperator(operator);
        g.getOperandOrOperandGroup().add(left);
        g.getOperandOrOperandGroup().add(right);
        return g;
    }

    private void expect(int kind, String msg) {
        if (la.kind != kind) {
            error(msg);
        }
        la = scanner.Scan();
    }

    private void error(String msg) {
        errors.SynErr(la.col, msg);
        throw new SyntaxError();
    }
}
