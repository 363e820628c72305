/*
 * Builds a SelectedAccount from a picker Account and an optional currency-account amount.
 */
package app.account2

import accountpicker.model.Account
import accountpicker.model.CurrencyAmount
import accountpicker.model.displayName
import java.math.BigDecimal

/**
 * When currencyAmount is null, every currency field is null and isBlocked defaults to false; the
 * amount argument is stored as given and is not read from currencyAmount.
 */
fun Account.toSelectedAccount(
    currencyAmount: CurrencyAmount?,
    amount: BigDecimal?
): SelectedAccount = SelectedAccount(
    mainAccountName = displayName(),
    mainAccountKey = mainAccountKey,
    currencyAccountNumber = currencyAmount?.accountNumber,
    currencyAccountKey = currencyAmount?.accountKey,
    currencyAccountCurrency = currencyAmount?.currency,
    currencyAccountAmount = amount,
    isBlocked = currencyAmount?.isBlocked ?: false,
    isPersonal = isPersonal,
    isDeposit = isDeposit
)
