/*
 * Maps each tab to a list mode, so the operations and search tabs both request last operations.
 */
package app.statement.list

import ge.bog.statement.presentation.filter.OperationsListMode

fun StatementTab.toFilterStyle(): OperationsListMode {
    return when (this) {
        StatementTab.OPERATIONS, StatementTab.SEARCH -> OperationsListMode.LAST_OPERATIONS
        StatementTab.STATEMENTS -> OperationsListMode.STANDARD
    }
}
