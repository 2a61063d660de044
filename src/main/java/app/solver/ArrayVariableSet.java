package app.solver;

import java.util.Arrays;

/**
 * This class contains the variables of a linear expression.
 */
public class ArrayVariableSet implements LinearRow.VariableSet {
    /**
     * Coefficients within ±0.001 count as zero. add ignores them, and an entry whose sum falls
     * into that band is removed.
     */
    private static float epsilon = 1E-3f;
    private final LinearRow row;

    /**
     * pivot candidate
     */
    private SolverVariable pivotCandidate = null;

    /**
     * The number of linked entries. Every walk stops at this count as well as at -1.
     */
    int size = 0;

    private int capacity = 8;
    /**
     * Parallel arrays: each slot holds a variable id, its coefficient and the next slot's index.
     * The list from head is kept in ascending id order, and a freed slot is marked with id -1.
     */
    private int[] variableIds = new int[capacity];
    private int[] nextIndices = new int[capacity];
    private float[] values = new float[capacity];
    /**
     * head is -1 when empty. While not full, tail is the last slot handed out in sequence. Once
     * full, it points at the most recently freed slot.
     */
    private int head = -1;
    private int tail = -1;
    private boolean full = false;
    protected final SolverCache solverCache;

    ArrayVariableSet(LinearRow row, SolverCache solverCache) {
        this.row = row;
        this.solverCache = solverCache;
    }

    /**
     * Get the value of index element.
     *
     * @param index The index variable
     * @return value of index variable
     */
    @Override
    public float getValueAt(int index) {
        // The index counts positions in list order, not array slots. The result is 0 past the end.
        int node = head;
        for (int i = 0; node != -1 && i < size; i++) {
            if (i == index) {
                return values[node];
            }
            node = nextIndices[node];
        }
        return 0;
    }

    /**
     * Adds the value to the specified variable in the equation
     */
    @Override
    public void add(SolverVariable variable, float value, boolean removeFromDefinition) {
        if (value > -epsilon && value < epsilon) {
            // nothing to do
            return;
        }

        int current = head;
        int previous = -1;

        // go through the linked list of values
        if (current == -1) {
            // empty list, so set as first element.
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToRow(row);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        for (int i = 0; current != -1 && i < size; i++) {
            if (variableIds[current] == variable.id) {
                float updatedValue = values[current] + value;
                // For example, 0.5 + (-0.4995) = 0.0005, which is set to 0 and unlinked below.
                if (updatedValue > -epsilon && updatedValue < epsilon) {
                    updatedValue = 0;
                }
                values[current] = updatedValue;
                if (updatedValue == 0) {
                    // we check to see if we need to remove it
                    if (current == head) {
                        head = nextIndices[current];
                    } else {
                        nextIndices[previous] = nextIndices[current];
                    }
                    // The row is dropped from the variable only on request, but usageCount is
                    // decremented either way.
                    if (removeFromDefinition) {
                        variable.removeFromRow(row);
                    }
                    // Marked free, as remove does, so a later insert can reuse the slot.
                    variableIds[current] = -1;
                    if (full) {
                        tail = current;
                    }
                    variable.usageCount--;
                    size--;
                }
                return;
            }
            // previous ends on the last entry with a smaller id, so the insertion keeps the order.
            // With ids 2, 5, 9, adding 7 links it between 5 and 9.
            if (variableIds[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
        }

        // The slot choice is the next sequential slot. When full, the freed slot at tail is reused
        // if it is marked -1. Otherwise any -1 slot is searched for, and the arrays grow if none
        // is found.
        int idx = tail + 1;
        if (full) { // make a decision for last.
            if (variableIds[tail] != -1) {
                idx = variableIds.length;
            } else {
                idx = tail;
            }
        }

        // We don't have to check if the tail is at the array size.
        // We check if size < variableIds.length.
        if (idx >= variableIds.length && size < variableIds.length) { // search from the beginning for a space in the values array.
            for (int i = 0; i < variableIds.length; ++i) {
                if (variableIds[i] == -1) {
                    idx = i;
                    break;
                }
            }
        }

        // no space left, adding more room
        if (idx >= variableIds.length) {
            // Growing doubles the capacity, for example 8 to 16. The new entry takes slot 8, and
            // tail becomes 7 and then 8 after the increment below.
            idx = variableIds.length;
            capacity *= 2;
            full = false;
            tail = idx - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[idx] = variable.id;
        values[idx] = value;

        if (previous != -1) {
            nextIndices[idx] = nextIndices[previous];
            nextIndices[previous] = idx;
        } else {
            nextIndices[idx] = head;
            head = idx;
        }
        variable.usageCount++;
        variable.addToRow(row);
        size++;
        if (!full) {
            tail++;
        }
        if (tail >= variableIds.length) { // handle wrap case
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Return the current value of the variable
     *
     * @param variable Solverable variable
     * @return value of variable, or 0 if it is not in the set
     */
    @Override
    public final float get(SolverVariable variable) {
        int node = head;
        for (int i = 0; node != -1 && i < size; i++) {
            if (variableIds[node] == variable.id) {
                return values[node];
            }
            node = nextIndices[node];
        }
        return 0;
    }

    @Override
    public final void clear() {
        int node = head;
        for (int i = 0; node != -1 && i < size; i++) {
            // Each variable is looked up by id and this row is dropped from it. The slots
            // themselves are not wiped; resetting head makes them unreachable.
            SolverVariable v = solverCache.indexedVariables[variableIds[node]];
            if (v != null) {
                v.removeFromRow(row);
            }
            node = nextIndices[node];
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public final void put(SolverVariable variable, float value) {
        // Only an exact 0 removes the entry here; no epsilon applies.
        if (value == 0) {
            remove(variable, true);
            return;
        }
        int current = head;
        int previous = -1;

        // go through the linked list of values
        if (current == -1) {
            // empty list, so set as first element.
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToRow(row);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        for (int i = 0; current != -1 && i < size; i++) {
            if (variableIds[current] == variable.id) {
                // put overwrites an existing coefficient instead of adding to it, and usageCount
                // is unchanged.
                values[current] = value;
                return;
            }
            if (variableIds[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
        }
        int idx = tail + 1;
        if (full) { // make a decision for last.
            if (variableIds[tail] != -1) {
                idx = variableIds.length;
            } else {
                idx = tail;
            }
        }

        // We don't have to check if the tail is at the array size.
        // We check if size < variableIds.length.
        if (idx >= variableIds.length && size < variableIds.length) { // search from the beginning for a space.
            for (int i = 0; i < variableIds.length; ++i) {
                if (variableIds[i] == -1) {
                    idx = i;
                    break;
                }
            }
        }

        if (idx >= variableIds.length) { // no space left, adding more room
            idx = variableIds.length;
            capacity *= 2;
            full = false;
            tail = idx - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }


        variableIds[idx] = variable.id;
        values[idx] = value;

        if (previous != -1) {
            nextIndices[idx] = nextIndices[previous];
            nextIndices[previous] = idx;
        } else {
            nextIndices[idx] = head;
            head = idx;
        }
        variable.usageCount++;
        variable.addToRow(row);
        size++;
        if (!full) {
            tail++;
        }
        if (size >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) { // handle wrap case
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Return the current number of variables in the equation
     */
    @Override
    public int getSize() {
        return size;
    }

    /**
     * Replaces definition.variable with its definition. If this row holds 2·v and v's definition
     * is 3x - y, then v is removed and 6x and -2y are added. Returns the removed coefficient, here
     * 2.
     */
    @Override
    public float substitute(LinearRow definition, boolean removeFromDefinition) {
        float value = get(definition.variable);
        remove(definition.variable, removeFromDefinition);
        LinearRow.VariableSet set = definition.variables;
        int count = set.getSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = set.getVariable(i);
            float amount = set.get(variable);
            add(variable, amount * value, removeFromDefinition);
        }
        return value;
    }

    /**
     * Return the variable referenced by the id
     *
     * @param index element to return
     * @return Solvervariable
     */
    @Override
    public SolverVariable getVariable(int index) {
        // The index counts positions in list order. The result is null past the end.
        int node = head;
        for (int i = 0; node != -1 && i < size; i++) {
            if (i == index) {
                return solverCache.indexedVariables[variableIds[node]];
            }
            node = nextIndices[node];
        }
        return null;
    }

    @Override
    public final float remove(SolverVariable variable, boolean removeFromDefinition) {
        // A variable being removed can no longer be the pivot candidate.
        if (pivotCandidate == variable) {
            pivotCandidate = null;
        }
        int previous = -1;
        int current = head;
        // go through looking for the value to remove ...
        for (int i = 0; current != -1 && i < size; i++) {
            if (variableIds[current] == variable.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }
                if (removeFromDefinition) {
                    variable.removeFromRow(row);
                }
                variable.usageCount--;
                size--;
                // Marked free so later inserts can find the slot. When full, tail points here, so
                // the next insert takes it.
                variableIds[current] = -1;
                if (full) {
                    tail = current;
                }
                // The removed coefficient is returned; the result is 0 when the variable is
                // absent.
                return values[current];
            }
            previous = current;
            current = nextIndices[current];
        }
        return 0;
    }

    @Override
    public boolean contains(SolverVariable variable) {
        int index = head;
        if (index == -1) return false;
        for (int i = 0; index != -1 && i < size; i++) {
            if (variableIds[index] == variable.id) {
                return true;
            }
            index = nextIndices[index];
        }
        return false;
    }

    /**
     * Divide all current values by the amount specified
     *
     * @param value value to divide by
     */
    @Override
    public void divideBy(float value) {
        // Float division: a value of 0 makes every coefficient infinite or NaN.
        int index = head;
        for (int i = 0; index != -1 && i < size; i++) {
            values[index] /= value;
            index = nextIndices[index];
        }
    }

    /**
     * Negate the entire row.
     */
    @Override
    public void negate() {
        int index = head;
        for (int i = 0; index != -1 && i < size; i++) {
            values[index] *= -1;
            index = nextIndices[index];
        }
    }

    @Override
    public String toString() {
        // Each entry prints as " -> coefficient : variable", in list order.
        String result = "";
        int index = head;
        for (int i = 0; index != -1 && i < size; i++) {
            result += " -> ";
            result += values[index] + " : ";
            result += solverCache.indexedVariables[variableIds[index]];
            index = nextIndices[index];
        }
        return result;
    }
}
