/*
 * Lists the multi-select sheets of the filter screen, each with the string resource used as its
 * title.
 */
package ge.bog.statement.presentation.filter

import androidx.annotation.StringRes
import resources.ErrorMessages

enum class FilterMultiSelectActionSheetType(
    @StringRes val titleRes: Int
) {
    TYPE_FOR_OPERATIONS(ErrorMessages.typesForOperationsTitle),
    ACCOUNTS_FOR_OPERATIONS(ErrorMessages.accountsForOperationsTitle)
}
