package app.solver;

import java.util.Arrays;

/**
 * Holds the variables of a system, each at the index of its id.
 */
public class SolverCache {

    SolverVariable[] indexedVariables = new SolverVariable[32];
    private int variableCount = 0;

    public SolverVariable createVariable() {
        if (variableCount >= indexedVariables.length) {
            indexedVariables = Arrays.copyOf(indexedVariables, indexedVariables.length * 2);
        }
        SolverVariable variable = new SolverVariable(variableCount);
        indexedVariables[variableCount++] = variable;
        return variable;
    }
}
