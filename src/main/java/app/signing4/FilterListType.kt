/*
 * Names each kind of filter list a sheet can show and pairs it with the string resource used as
 * that sheet's title; several kinds share one title.
 */
package app.signing4

import androidx.annotation.StringRes
import app.res.StringIds

enum class FilterListType(
    @StringRes val actionSheetTitleId: Int
) {
    TRANSFERS_ACCOUNT(StringIds.accountFilterTitle),
    TRANSFERS_PAYMENT_TYPE(StringIds.paymentTypeFilterTitle),
    PAYMENTS_ACCOUNT(StringIds.accountFilterTitle),
    PAYMENTS_PROVIDER(StringIds.providerFilterTitle),
    BULK_PAYMENT_TYPE(StringIds.paymentTypeFilterTitle),
    APPLICATION_TYPE(StringIds.applicationTypeFilterTitle),
    APPLICATION_CREATOR(StringIds.applicationCreatorFilterTitle)
}
