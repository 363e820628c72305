/*
 * Parcelable description of a loan result screen, passed as an intent extra under KEY. It holds
 * the page title, an icon-styled status block, an optional details list with its heading, and
 * which bottom button to show.
 */
package ge.bog.loans.presentation.result

import android.os.Parcelable
import androidx.annotation.StringRes
import icons.IconStyle
import kotlinx.parcelize.Parcelize
import resources.R

@Parcelize
internal data class LoanResult(
    val pageTitle: String,
    val pageState: ResultPageState,
    val detailsTitle: String?,
    val detailItems: List<Pair<String, String>>?,
    val buttonType: ButtonType,
    val buttonText: String? = null,
) : Parcelable {
    companion object {
        const val KEY = "loan_payment_result"
    }

    /**
     * Each button type supplies a default label resource, used only when buttonText is null.
     */
    enum class ButtonType(@StringRes val titleResId: Int) {
        SIGNING(R.string.screens_loans_pay_and_sign),
        CLOSE_PAGE(R.string.screens_loans_go_to_main_page),
    }

    @Parcelize
    data class ResultPageState(
        val pageStateTitle: String,
        val pageStateType: IconStyle,
        val pageStateDescription: String? = null,
    ) : Parcelable
}
