/*
 * Statement screen tabs, each fixing a filter title and whether the statement button, download
 * button and search view show; SEARCH repeats the OPERATIONS values.
 */
package app.statement.list

import app.errors.ErrorMessages

enum class StatementTab(
    val filterTitle: Int,
    val isStatementButtonVisible: Boolean,
    val isStatementDownloadButtonVisible: Boolean,
    val isSearchViewVisible: Boolean
) {
    OPERATIONS(ErrorMessages.operationsFilterTitle, true, false, true),
    STATEMENTS(ErrorMessages.statementsFilterTitle, false, true, false),
    SEARCH(ErrorMessages.operationsFilterTitle, true, false, true);
}
