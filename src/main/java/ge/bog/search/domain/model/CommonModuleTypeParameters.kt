/*
 * Lists the modules offered in search, each tying a LauncherType to title and keyword string
 * resources and an icon drawable. Every constant passes its four values in constructor order:
 * type, title, keywords, icon. The nine entries cover own, conversion, other and treasury
 * transfers, payments, templates, statements, applications and currency. The keyword resource is
 * the only field beyond the title that describes a module in text.
 */
package ge.bog.search.domain.model

import androidx.annotation.Keep
import ge.bog.shared.domain.model.LauncherType
import resources.R

@Keep
enum class CommonModuleTypeParameters(
    val type: LauncherType,
    val titleResId: Int,
    val keywordsResId: Int,
    val icon: Int

) {
    TRANSFER_OWN(
        LauncherType.MODULE_TRANSFER_OWN,
        R.string.transfer_own_title,
        R.string.transfer_own_keywords,R.drawable.ic_transfer_own
    ),
    TRANSFER_CONVERSION(
        LauncherType.MODULE_TRANSFER_CONVERSION,
        R.string.transfer_conversion_title,
        R.string.transfer_conversion_keywords,R.drawable.ic_transfer_conversion
    ),
    TRANSFER_OTHER(
        LauncherType.MODULE_TRANSFER_OTHER,
        R.string.transfer_other_title,
        R.string.transfer_other_keywords,R.drawable.ic_transfer_other
    ),
    TRANSFER_TREASURY(
        LauncherType.MODULE_TRANSFER_TREASURY,
        R.string.transfer_treasury_title,
        R.string.transfer_treasury_keywords,R.drawable.ic_transfer_treasury
    ),
    PAYMENTS(
        LauncherType.MODULE_PAYMENTS,
        R.string.payments_title,
        R.string.payments_keywords,R.drawable.ic_payments
    ),
    TEMPLATES(
        LauncherType.MODULE_TEMPLATES,
        R.string.templates_title,
        R.string.templates_keywords,R.drawable.ic_templates
    ),
    STATEMENTS(
        LauncherType.MODULE_STATEMENTS,
        R.string.statements_title,
        R.string.statements_keywords,R.drawable.ic_statements
    ),
    APPLICATIONS(
        LauncherType.MODULE_APPLICATIONS,
        R.string.applications_title,
        R.string.applications_keywords,R.drawable.ic_applications
    ),
    /**
     * The semicolon ends the constant list; the class body after it is empty.
     */
    CURRENCY(
        LauncherType.MODULE_CURRENCY,
        R.string.currency_title,
        R.string.currency_keywords,R.drawable.ic_currency
    );
}
