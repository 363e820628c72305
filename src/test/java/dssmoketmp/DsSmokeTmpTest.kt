package dssmoketmp

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import ge.bog.businessbank.R
import ge.bog.designsystem.components.accountselector.AccountSelectorItemView
import ge.bog.designsystem.components.actioncard.ActionCardView
import ge.bog.designsystem.components.feedback.Feedback
import ge.bog.designsystem.components.textimagecard.TextImageCardView
import ge.bog.designsystem.components.textprogressbar.TextProgressBarView
import ge.bog.designsystem.components.chipsbadge.ChipsBadgeView
import ge.bog.designsystem.components.summary.SummaryView
import ge.bog.designsystem.components.pagestate.PageState
import kl.CurrencyItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.badge.ActionCardData
import java.math.BigDecimal
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DsSmokeTmpTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun smoke() {
        val card = ActionCardView(context)
        card.data = card.data.copy(title = "Loan", action1Text = "100 GEL")
        card.setData(card.data.copy(subtitle = "sub"))
        assertEquals("Loan", card.titleText.toString())
        val t = TextImageCardView(context)
        t.setDescription("Offer")
        t.setBadges(listOf(ChipsBadgeView.BadgeType.Discount("10")))
        assertEquals("Offer", t.descriptionText.toString())
        val p = TextProgressBarView(context)
        p.setBudget(TextProgressBarView.ViewState.Budget(50f, 200f, "GEL", "m", "Car"))
        assertEquals(25f, p.progress)
        val a = AccountSelectorItemView(context)
        val gel = CurrencyItem(Currency.getInstance("GEL"), BigDecimal.TEN, true)
        a.setData(AccountSelectorItemView.Data("GE00", gel, listOf(gel), false))
        a.setSelectedCurrency(Currency.getInstance("GEL"))
        assertEquals("10.00 GEL", a.amountText.toString())
        val f = Feedback(context)
        f.feedbackTitle = "T"
        assertEquals("T", f.feedbackTitle.toString())
        val s = SummaryView(context)
        s.setSummaryItems(listOf(SummaryView.SummaryItemModel("a", "b")))
        val ps = PageState(context)
        ps.setTitleText("Done")
        assertEquals("Done", ps.titleText.toString())
    }
}
