package app.solver;

import java.util.ArrayList;

/**
 * A variable of the linear system, known by its id, with the rows whose expressions hold it.
 */
public class SolverVariable {

    final int id;
    int usageCount = 0;
    final ArrayList<LinearRow> rows = new ArrayList<>();

    SolverVariable(int id) {
        this.id = id;
    }

    final void addToRow(LinearRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    final void removeFromRow(LinearRow row) {
        rows.remove(row);
    }
}
