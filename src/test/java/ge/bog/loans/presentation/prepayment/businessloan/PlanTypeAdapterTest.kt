/*
 * Creates one plan row through PlanTypeAdapter, binds the SAME_PMT plan to it, and checks the
 * card's title and the colour of its description text against the app theme.
 */
package ge.bog.loans.presentation.prepayment.businessloan

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import ge.bog.businessbank.R
import ge.bog.designsystem.components.actioncard.ActionCardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import start.LocalServerApp

/**
 * Business-loan prepayment, plan picker: each plan row shows its title and its description in the
 * theme's description colour, read through the numeric attr id of ResourceIdGroupThree.second.
 */
class PlanTypeAdapterTest : LocalServerApp() {

    /**
     * Wrapped in AppTheme so the row's themed attributes and the check below resolve the same way.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Collects every TextView under a view, visible or not.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun planRowShowsTitleAndDescriptionInTheThemeDescriptionColour() {
        val adapter = PlanTypeAdapter {}
        adapter.setPlanTypes(listOf(LoanPlanType.SAME_PMT))
        // A bare FrameLayout as parent, with view type 0.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)

        val card = holder.itemView as ActionCardView
        assertEquals(context.getString(R.string.same_payment_title), card.titleText.toString())
        val description = texts(card).single { it.text.toString() == context.getString(R.string.same_payment_description) }
        // resolveRefs is true, so references are followed and data holds the final colour integer,
        // which is compared with the text's current colour.
        val themeColour = TypedValue().also { context.theme.resolveAttribute(R.attr.default_description_color, it, true) }
        assertEquals(themeColour.data, description.currentTextColor)
    }
}
