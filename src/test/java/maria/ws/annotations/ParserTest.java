/*
 * Tests the two parsers that turn annotation text into trees: the condition parser (expression
 * package) builds PropertyConditionGroup nodes and the calculation parser builds
 * BinaryOperationGroup nodes. Both helpers follow the same sequence. They wrap the text in a
 * Scanner, give the parser the shared identifier map, silence its error output, call Parse() and
 * then return the parser, whose result or error count is read afterwards. The tests check operator
 * precedence, nesting through "not" and parentheses, and mapping of identifiers. They also check
 * that malformed input leaves a null tree and an error count instead of throwing.
 */
package maria.ws.annotations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import it.cnr.isti.giove.aui.BinaryOperationGroup;
import it.cnr.isti.giove.aui.BinaryOperationLiteral;
import it.cnr.isti.giove.aui.BoolOperatorValueType;
import it.cnr.isti.giove.aui.PropertyConditionGroup;
import it.cnr.isti.giove.aui.PropertyConditionLiteral;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The condition and calculation parsers, run as AuiGenerator runs them on AppearanceChangeRule
 * conditions and unit conversions.
 */
class ParserTest {

    /**
     * Shared by both parsers and filled once in the static block. Keys are identifiers as written
     * in the text, and values are the data references put into literals, so "a" becomes
     * "ns1_svc_op/input/a". A name missing here, such as "c" in the condition test, keeps its
     * written form.
     */
    private static final HashMap<String, String> MAP = new HashMap<>();

    static {
        MAP.put("a", "ns1_svc_op/input/a");
        MAP.put("b", "ns1_svc_op/input/b");
        MAP.put("x", "P1_value_def_unit_val");
    }

    private static maria.ws.annotations.expression.Parser condition(String text) {
        maria.ws.annotations.expression.Parser p = new maria.ws.annotations.expression.Parser(
                new maria.ws.annotations.expression.Scanner(new ByteArrayInputStream(text.getBytes())));
        // The map decides which data reference each identifier literal carries in the resulting
        // tree.
        p.setIdentifierMap(MAP);
        // Error messages go to an in-memory buffer that is never read, which keeps test output
        // quiet. errors.count still records each error, as the syntax-error test relies on.
        p.errors.errorStream = new PrintStream(new ByteArrayOutputStream());
        // Parse() reports bad input through errors rather than by throwing, so the caller reads
        // getPropertyConditionGroup() or errors.count afterwards.
        p.Parse();
        return p;
    }

    /**
     * Same sequence as condition(), but with the calculation grammar, whose result is read through
     * getBinaryOperationGroup().
     */
    private static maria.ws.annotations.calculation.Parser calculation(String text) {
        maria.ws.annotations.calculation.Parser p = new maria.ws.annotations.calculation.Parser(
                new maria.ws.annotations.calculation.Scanner(new ByteArrayInputStream(text.getBytes())));
        p.setIdentifierMap(MAP);
        p.errors.errorStream = new PrintStream(new ByteArrayOutputStream());
        p.Parse();
        return p;
    }

    /** Checks a comparison group: its operator, a mapped identifier and a constant. */
    private static void assertComparison(Object o, BoolOperatorValueType op, String reference, String value) {
        // A literal in this position instead of a group fails the test with a ClassCastException.
        PropertyConditionGroup g = (PropertyConditionGroup) o;
        assertEquals(op, g.getOperator());
        // Operands mix literals and nested groups, hence List<Object>; index 0 is the left operand
        // and index 1 the right one.
        List<Object> operands = g.getConditionOrConditionGroup();
        assertEquals(2, operands.size());
        assertEquals(reference, ((PropertyConditionLiteral) operands.get(0)).getDataReference());
        // The constant's quotes are not kept: 'x' in the text gives the value "x".
        assertEquals(value, ((PropertyConditionLiteral) operands.get(1)).getDataValue());
    }

    @Test
    void conditionBecomesNestedPropertyConditionGroups() {
        // "a > 3 and b == 'x'" gives AND(GT(a, 3), EQ(b, x)), with both names replaced through
        // MAP.
        PropertyConditionGroup and = condition("a > 3 and b == 'x'").getPropertyConditionGroup();
        assertEquals(BoolOperatorValueType.AND, and.getOperator());
        assertEquals(2, and.getConditionOrConditionGroup().size());
        assertComparison(and.getConditionOrConditionGroup().get(0), BoolOperatorValueType.GT, "ns1_svc_op/input/a", "3");
        assertComparison(and.getConditionOrConditionGroup().get(1), BoolOperatorValueType.EQ, "ns1_svc_op/input/b", "x");

        // "and" binds tighter than "or"; "not" and parentheses nest; unmapped names stay as they are
        PropertyConditionGroup or = condition("a <= 1 OR not (b != \"y\" and c >= 2.5)").getPropertyConditionGroup();
        // Because "and" binds tighter, the text parses as OR(LTE(a, 1), NOT(AND(NEQ(b, "y"),
        // GTE(c, 2.5)))). The upper-case "OR" is accepted as the keyword.
        assertEquals(BoolOperatorValueType.OR, or.getOperator());
        assertComparison(or.getConditionOrConditionGroup().get(0), BoolOperatorValueType.LTE, "ns1_svc_op/input/a", "1");
        // The NOT group holds a single operand, the parenthesised AND group.
        PropertyConditionGroup not = (PropertyConditionGroup) or.getConditionOrConditionGroup().get(1);
        assertEquals(BoolOperatorValueType.NOT, not.getOperator());
        PropertyConditionGroup inner = (PropertyConditionGroup) not.getConditionOrConditionGroup().get(0);
        assertEquals(BoolOperatorValueType.AND, inner.getOperator());
        assertComparison(inner.getConditionOrConditionGroup().get(0), BoolOperatorValueType.NEQ, "ns1_svc_op/input/b", "y");
        assertComparison(inner.getConditionOrConditionGroup().get(1), BoolOperatorValueType.GTE, "c", "2.5");
    }

    /** Checks an operation group and returns its operands. */
    private static List<Object> assertOperation(Object o, String operator) {
        // Unlike condition groups, an operation group's operator is a plain string such as "div",
        // "mul", "sub" or "add".
        BinaryOperationGroup g = (BinaryOperationGroup) o;
        assertEquals(operator, g.getOperator());
        assertEquals(2, g.getOperandOrOperandGroup().size());
        return g.getOperandOrOperandGroup();
    }

    @Test
    void conversionBecomesNestedBinaryOperationGroups() {
        // (x - 32) * 5 / 9 = div(mul(sub(x, 32), 5), 9)
        List<Object> div = assertOperation(calculation("(x - 32) * 5 / 9").getBinaryOperationGroup(), "div");
        // * and / share one level and group from the left, so the outermost group is div. Its
        // right operand is 9 and its left operand is the mul group.
        assertEquals("9", ((BinaryOperationLiteral) div.get(1)).getDataValue());
        List<Object> mul = assertOperation(div.get(0), "mul");
        assertEquals("5", ((BinaryOperationLiteral) mul.get(1)).getDataValue());
        List<Object> sub = assertOperation(mul.get(0), "sub");
        // x is replaced through MAP, so the left operand of sub is a reference and its right
        // operand is the value 32.
        assertEquals("P1_value_def_unit_val", ((BinaryOperationLiteral) sub.get(0)).getDataReference());
        assertEquals("32", ((BinaryOperationLiteral) sub.get(1)).getDataValue());

        // without parentheses * binds tighter than +, and a negative constant is one operand
        List<Object> add = assertOperation(calculation("x + 1.8 * -32").getBinaryOperationGroup(), "add");
        // "x + 1.8 * -32" gives add(x, mul(1.8, -32)). The minus sign becomes part of the
        // constant's value "-32" instead of forming a sub group.
        assertEquals("-32", ((BinaryOperationLiteral) assertOperation(add.get(1), "mul").get(1)).getDataValue());

        // a lone operand is still a group, as AuiGenerator adds it beside the assigned literal
        BinaryOperationGroup single = calculation("x").getBinaryOperationGroup();
        // With no operator the group has a null operator and holds the single literal as its only
        // operand.
        assertNull(single.getOperator());
        assertEquals("P1_value_def_unit_val", ((BinaryOperationLiteral) single.getOperandOrOperandGroup().get(0)).getDataReference());
    }

    @Test
    void syntaxErrorsAreCountedNotThrown() {
        // AuiGenerator calls Parse() with no try: a malformed annotation must not abort the generation
        maria.ws.annotations.expression.Parser cond = condition("a > 3 and (b ==");
        // "a > 3 and (b ==" lacks both a right operand and a closing parenthesis, yet counts
        // exactly one error, and no tree is returned.
        assertEquals(1, cond.errors.count);
        assertNull(cond.getPropertyConditionGroup());
        // Two operands with no operator between them count one error.
        assertEquals(1, condition("a 3").errors.count);
        maria.ws.annotations.calculation.Parser calc = calculation("(x - 32 * 5");
        assertEquals(1, calc.errors.count);
        assertNull(calc.getBinaryOperationGroup());
        // "^" is not accepted by the calculation grammar and counts one error.
        assertEquals(1, calculation("x ^ 2").errors.count);
    }
}
