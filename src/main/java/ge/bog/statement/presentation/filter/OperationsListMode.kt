/*
 * Names the two operations list modes, each tied to a private string resource for its display
 * name.
 */
package ge.bog.statement.presentation.filter

import androidx.annotation.StringRes
import resources.ErrorMessages

enum class OperationsListMode(
    @StringRes private val nameResId: Int
) {
    LAST_OPERATIONS(ErrorMessages.lastOperationsName),
    STANDARD(ErrorMessages.standardName)
}
