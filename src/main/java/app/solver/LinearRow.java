package app.solver;

/**
 * A row of the linear system: the variable it defines and the variables of its expression.
 */
public class LinearRow {

    SolverVariable variable = null;
    final VariableSet variables;

    public LinearRow(SolverCache solverCache) {
        variables = new ArrayVariableSet(this, solverCache);
    }

    /**
     * The variables of a linear expression, each with its coefficient.
     */
    public interface VariableSet {
        int getSize();

        SolverVariable getVariable(int index);

        float getValueAt(int index);

        float get(SolverVariable variable);

        boolean contains(SolverVariable variable);

        void put(SolverVariable variable, float value);

        void add(SolverVariable variable, float value, boolean removeFromDefinition);

        float remove(SolverVariable variable, boolean removeFromDefinition);

        float substitute(LinearRow definition, boolean removeFromDefinition);

        void clear();

        void divideBy(float value);

        void negate();
    }
}
