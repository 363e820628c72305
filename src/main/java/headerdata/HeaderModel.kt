package headerdata

import amount.AmountEntry
import ge.bog.designsystem.components.textprogressbar.TextProgressBarView

/**
 * What a landing page's product header shows: a title over its amounts, an optional text progress
 * bar (e.g. how much of a limit is left), an optional action chip, and whether it is still loading.
 */
data class HeaderModel(
    val title: String,
    val items: List<AmountEntry>,
    val textProgress: TextProgressBarView.Data? = null,
    val action: HeaderAction? = null,
    val isLoading: Boolean = false,
)
