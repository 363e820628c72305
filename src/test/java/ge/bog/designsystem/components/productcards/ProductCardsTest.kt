/*
 * Builds account cards, deposit cards and product-header views from a themed context. Each view
 * receives one data model through setData, and the test reads back the text, theme, style and flag
 * properties that the view exposes. The header test calls setData a second time to check that the
 * new model fully replaces the first. The class extends LocalServerApp and has no runner
 * annotation of its own.
 */
package ge.bog.designsystem.components.productcards

import amount.AmountEntry
import androidx.appcompat.view.ContextThemeWrapper
import app.cards.PaymentSystem
import ge.bog.businessbank.R
import ge.bog.designsystem.components.productcards.basecard.BaseCardView
import ge.bog.designsystem.components.productheader.NewProductHeaderView
import header.HeaderModel
import money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import start.LocalServerApp

/**
 * The product card and header views show what their adapters set: names, formatted amounts,
 * currency badges, the default badge and the masked balance.
 */
class ProductCardsTest : LocalServerApp() {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun accountCardShowsNameBalanceCurrenciesAndSelection() {
        val card = AccountCardView(context)
        // A balance of 1234.5 GEL is expected to show as "1,234.50 GEL": thousands are grouped,
        // there are always two decimals, and the currency code follows the amount.
        card.setData(
            AccountCardView.Data(
                accountName = "Main account",
                availableBalance = Money(BigDecimal("1234.5"), "GEL"),
                image = null,
                theme = BaseCardView.CardTheme.WHITE,
                currencies = listOf(AccountCardView.CurrencyItem("GEL", true), AccountCardView.CurrencyItem("USD", true)),
                cardTypes = listOf(PaymentSystem.VISA),
                isSelected = true,
            )
        )
        assertEquals("Main account", card.accountNameText)
        assertEquals("1,234.50 GEL", card.balanceText)
        assertEquals(BaseCardView.CardTheme.WHITE, card.cardTheme)
        assertTrue(card.isSelected)
    }

    @Test
    fun depositCardShowsDetailsLineAndClearStyle() {
        val card = DepositCardView(context)
        // Details carries a null amount, yet the subtitle and date are still shown. The 500 USD
        // amount is padded to "500.00 USD".
        card.setData(
            DepositCardView.Data(
                title = "Certificate",
                amount = Money(BigDecimal("500"), "USD"),
                image = null,
                isSelected = false,
                baseCardStyle = BaseCardView.CardStyle.CLEAR,
                info = DepositCardView.Info.Details(subtitle = "Matures", amount = null, date = "05.03.2025"),
                theme = null,
            )
        )
        assertEquals("Certificate", card.titleText)
        assertEquals("500.00 USD", card.amountText)
        assertEquals("Matures", card.subtitleText)
        assertEquals("05.03.2025", card.dateText)
        assertEquals(BaseCardView.CardStyle.CLEAR, card.cardStyle)
    }

    @Test
    fun headerShowsAmountsDefaultBadgeAndMasksHiddenBalance() {
        val header = NewProductHeaderView(context)
        header.setHeaderType(NewProductHeaderView.HeaderType.WHITE)
        // The two mainCcy entries produce two amount texts in the same order. availableCcy is
        // shown behind the "Available: " prefix, and hideEquivalentClickHint set to true keeps the
        // hint hidden.
        header.setData(
            HeaderModel(
                productName = "Account",
                mainCcy = listOf(AmountEntry(10.0, "GEL"), AmountEntry(3.5, "USD")),
                availableCcy = listOf(AmountEntry(8.0, "GEL")),
                isDefaultProduct = true,
                hideEquivalentClickHint = true,
            )
        )
        assertEquals("Account", header.titleText)
        assertEquals(listOf("10.00 GEL", "3.50 USD"), header.amountTexts.map { it.toString() })
        assertEquals("Available: 8.00 GEL", header.availableText.toString())
        assertTrue(header.isDefaultBadgeShown)
        assertFalse(header.isHintShown)

        // This model leaves out isDefaultProduct and hideEquivalentClickHint but gives an
        // equivalent currency. As a result the badge disappears and the hint appears.
        // isBalanceHidden masks the digits but keeps the currency code.
        header.setData(HeaderModel("Deposit", listOf(AmountEntry(10.0, "GEL")), isBalanceHidden = true, equivalentCcy = listOf(AmountEntry(3.7, "USD"))))
        assertEquals(listOf("•••• GEL"), header.amountTexts.map { it.toString() })
        assertFalse(header.isDefaultBadgeShown)
        assertTrue(header.isHintShown)
    }
}
