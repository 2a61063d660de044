/*
 * Plain JUnit tests of LinearRow.VariableSet, the sparse map of coefficients for one solver row.
 * The tests expect entries ordered by ascending variable id, coefficients within a small epsilon
 * of zero dropped, and growth beyond eight entries. Each variable's usageCount and rows membership
 * must follow whether the set holds it. They also cover substituting a variable by its defining
 * row, dividing, negating and clearing.
 */
package app.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArrayVariableSetTest {

    /**
     * Each test gets a new cache and row. The set is the row's own variable set, so the variables
     * it holds record this row.
     */
    private final SolverCache cache = new SolverCache();
    private final LinearRow row = new LinearRow(cache);
    private final LinearRow.VariableSet set = row.variables;

    /**
     * Variables are made by the cache in creation order, which the assertions treat as ascending
     * id order.
     */
    private SolverVariable[] variables(int count) {
        SolverVariable[] variables = new SolverVariable[count];
        for (int i = 0; i < count; i++) {
            variables[i] = cache.createVariable();
        }
        return variables;
    }

    /**
     * Checks the size and each slot in order, and that the index one past the end gives null.
     */
    private void assertOrder(SolverVariable... expected) {
        assertEquals(expected.length, set.getSize());
        for (int i = 0; i < expected.length; i++) {
            assertSame(expected[i], set.getVariable(i));
        }
        assertNull(set.getVariable(expected.length));
    }

    @Test
    public void addPutGetAndRemoveKeepAscendingIdsAndUsageCounts() {
        SolverVariable[] v = variables(4);
        // add merges into an existing coefficient, while put overwrites it. Both keep entries in
        // id order whatever the order of the calls.
        set.add(v[2], 2f, true);
        set.put(v[0], 1f);
        set.add(v[3], 3f, true);
        set.put(v[1], 5f);
        assertOrder(v[0], v[1], v[2], v[3]);
        assertEquals(5f, set.getValueAt(1), 0f);
        // An index beyond the size yields 0.
        assertEquals(0f, set.getValueAt(9), 0f);

        set.add(v[2], 0.5f, true);
        set.put(v[1], 4f);
        // For v[2], 2 + 0.5 gives 2.5. For v[1], put replaced 5 with 4, and the repeated put still
        // counts the row only once.
        assertEquals(2.5f, set.get(v[2]), 0f);
        assertEquals(4f, set.get(v[1]), 0f);
        assertEquals(1, v[1].usageCount);
        assertTrue(v[1].rows.contains(row));

        // remove returns the old coefficient, or 0 when the variable is absent. After that, v[1]
        // no longer counts or lists the row.
        assertEquals(4f, set.remove(v[1], true), 0f);
        assertEquals(0f, set.remove(v[1], true), 0f);
        assertEquals(0, v[1].usageCount);
        assertFalse(v[1].rows.contains(row));
        assertFalse(set.contains(v[1]));
        assertTrue(set.contains(v[3]));
        // put with 0 removes v[0], leaving v[2] and v[3].
        set.put(v[0], 0f);
        assertOrder(v[2], v[3]);
    }

    @Test
    public void coefficientsWithinEpsilonVanish() {
        SolverVariable[] v = variables(2);
        // 0.0005 counts as zero and is never stored. Later, 0.5 - 0.4995 also falls within
        // epsilon, so v[0] is removed and unlinked from the row.
        set.add(v[0], 0.0005f, true);
        assertEquals(0, set.getSize());
        set.add(v[0], 0.5f, true);
        set.add(v[1], 1f, true);
        set.add(v[0], -0.4995f, true);
        assertOrder(v[1]);
        assertEquals(0, v[0].usageCount);
        assertFalse(v[0].rows.contains(row));
    }

    @Test
    public void theArraysGrowPastEightEntriesAndFreedSlotsAreReused() {
        SolverVariable[] v = variables(20);
        // Odd-indexed variables go in from v[19] downward, then even ones upward, so most inserts
        // land between existing entries. Twenty entries force the arrays past eight, and v[i] gets
        // the value i + 1.
        for (int i = 19; i >= 0; i -= 2) {
            set.add(v[i], i + 1, false);
        }
        for (int i = 0; i < 20; i += 2) {
            set.put(v[i], i + 1);
        }
        assertOrder(v);
        for (int i = 0; i < 20; i++) {
            assertEquals(i + 1, set.get(v[i]), 0f);
        }
        // Removing two entries and adding them back restores the full id order.
        set.remove(v[5], true);
        set.remove(v[12], true);
        set.add(v[5], 6f, true);
        set.put(v[12], 13f);
        assertOrder(v);
    }

    @Test
    public void substituteReplacesAVariableByItsDefinition() {
        SolverVariable[] v = variables(3);
        LinearRow definition = new LinearRow(cache);
        definition.variable = v[0];
        definition.variables.put(v[1], 3f);
        definition.variables.put(v[2], -1f);
        set.put(v[0], 2f);
        set.put(v[1], 1f);

        // The row is 2·v0 + 1·v1, and v0 is defined as 3·v1 - v2. Substituting gives v1 = 1 + 2·3
        // = 7 and v2 = 2·(-1) = -2, and v0 leaves the row. The returned 2 equals v0's coefficient
        // here.
        assertEquals(2f, set.substitute(definition, true), 0f);
        assertOrder(v[1], v[2]);
        assertEquals(7f, set.get(v[1]), 0f);
        assertEquals(-2f, set.get(v[2]), 0f);
        assertFalse(v[0].rows.contains(row));
    }

    @Test
    public void divideByNegateAndClear() {
        SolverVariable[] v = variables(2);
        set.put(v[0], 4f);
        set.put(v[1], -2f);
        // 4 / 2 = 2 is negated to -2, and -2 / 2 = -1 is negated to 1.
        set.divideBy(2f);
        set.negate();
        assertEquals(-2f, set.get(v[0]), 0f);
        assertEquals(1f, set.get(v[1]), 0f);
        // clear empties the set and unlinks the row from its variables. The set stays usable
        // afterwards.
        set.clear();
        assertEquals(0, set.getSize());
        assertFalse(set.contains(v[0]));
        assertFalse(v[0].rows.contains(row));
        set.put(v[1], 5f);
        assertOrder(v[1]);
    }
}
