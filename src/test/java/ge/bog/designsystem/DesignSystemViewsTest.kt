/*
 * Robolectric tests that build design-system views from one themed context, drive them through
 * their public setters, clicks and synthetic touches, and then check which texts are actually on
 * screen using shownTexts. Each test creates its own views, so the only thing the tests share is
 * that context. The drilldown view is measured and laid out at 400 by 400 before any tap. Only
 * after that are the tap coordinates read from its chart's circleBox.
 */
package ge.bog.designsystem

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import ge.bog.businessbank.R
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.checkbox.CheckboxView
import ge.bog.designsystem.components.drilldown.DrilldownView
import ge.bog.designsystem.components.drilldown.chart.DrilldownChart
import ge.bog.designsystem.components.input.Input
import ge.bog.designsystem.components.list.ListItem
import ge.bog.designsystem.components.list.TwoLineTextItem
import ge.bog.designsystem.components.toolbar.ToolbarView
import drilldown.DrilldownAmount
import drilldown.DrilldownData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Builds the design-system views the screens use most and checks they show the texts and states
 * their callers set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignSystemViewsTest {

    /**
     * Wraps the Robolectric application in R.style.AppTheme, so that every view built from this
     * context resolves its style attributes against that theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun buttonShowsTextBadgeAndIgnoresClicksWhileLoading() {
        val button = Button(context)
        var clicks = 0
        button.setOnClickListener { clicks++ }

        button.setButtonText("Continue")
        button.setButtonBadgeCount(3)
        assertEquals(listOf("Continue", "3"), shownTexts(button))

        button.setLoading(true)
        assertTrue(button.isLoading)
        assertTrue(button.loading)
        // While the button is loading, performClick returns false and the click listener never
        // runs, so clicks stays at 0.
        assertFalse(button.performClick())
        assertEquals(0, clicks)
        // The content is hidden behind the loader.
        assertEquals(emptyList<String>(), shownTexts(button))

        // Assigning the loading property directly, instead of calling setLoading, must also
        // restore click handling and make the text and badge visible again.
        button.loading = false
        assertTrue(button.performClick())
        assertEquals(1, clicks)

        // A badge count of zero removes the badge text, so only the button label is left.
        button.setButtonBadgeCount(0)
        assertEquals(listOf("Continue"), shownTexts(button))

        button.setButtonEnabled(false)
        assertFalse(button.isEnabled)
    }

    @Test
    fun checkableButtonReportsCheckedChanges() {
        val button = Button(context)
        button.isCheckable = true
        val changes = mutableListOf<Boolean>()
        button.setOnCheckedChangeListener { _, isChecked -> changes += isChecked }

        // Two clicks on a checkable button check it and then uncheck it. The listener receives
        // each new state in turn, giving [true, false].
        button.performClick()
        button.performClick()

        assertEquals(listOf(true, false), changes)
    }

    @Test
    fun inputShowsTextInfoAndErrorState() {
        val input = Input(context)
        input.setInputText("GE29NB0000000101904917")
        input.setInfoText("Account number")

        assertEquals("GE29NB0000000101904917", input.rawText)
        assertEquals("GE29NB0000000101904917", input.inputText)
        assertTrue(shownTexts(input).contains("Account number"))

        // The error text takes the place of the info text, and resetState brings the info text
        // back.
        input.setError("Wrong account number")
        assertTrue(shownTexts(input).contains("Wrong account number"))
        assertFalse(shownTexts(input).contains("Account number"))

        input.resetState()
        assertTrue(shownTexts(input).contains("Account number"))

        // Disabling the Input as a whole must also disable its inner textInput.
        input.isEnabled = false
        assertFalse(input.textInput.isEnabled)
    }

    @Test
    fun listItemHoldsTextsInTheMiddleAndCheckboxHalfState() {
        // The four type arguments fix the kind of view that each slot accepts. Only the middle and
        // left slots are filled here.
        val item = ListItem<CheckboxView, TwoLineTextItem, Button, View>(context)
        val texts = TwoLineTextItem(context)
        texts.setTitle("Salary account")
        texts.text = "1 250.00 GEL"
        val checkbox = CheckboxView(context)
        item.middleItemView = texts
        item.leftItemView = checkbox

        assertEquals(listOf("Salary account", "1 250.00 GEL"), shownTexts(item))
        assertSame(texts, item.middleItemView)

        val states = mutableListOf<Pair<Boolean, Boolean>>()
        // Each entry records isChecked paired with fromUser.
        checkbox.setOnCheckedStateChangeListener { _, isChecked, fromUser -> states += isChecked to fromUser }
        // The expected list has only two entries, so setHalfChecked itself fires no callback. The
        // click from the half state then reports (true, true), and the programmatic isChecked =
        // false reports (false, false).
        checkbox.setHalfChecked(true)
        assertFalse(checkbox.isChecked)
        checkbox.performClick()
        checkbox.isChecked = false
        assertEquals(listOf(true to true, false to false), states)
    }

    @Test
    fun toolbarShowsTitleAndFillState() {
        val toolbar = ToolbarView(context)
        val fills = mutableListOf<Boolean>()
        toolbar.setOnFillStateChangeListener { fills += it }

        toolbar.setTitle("Transfers")
        assertEquals("Transfers", toolbar.title.toString())
        // Collapsed (the default) the title shows in the toolbar row only.
        assertEquals(listOf("Transfers"), shownTexts(toolbar))
        // Expanded it shows large below the row instead.
        toolbar.setCollapsed(false)
        // Whether the toolbar is collapsed or expanded, the title text is visible exactly once.
        assertEquals(listOf("Transfers"), shownTexts(toolbar))
        toolbar.setCollapsed(true)
        assertEquals(listOf("Transfers"), shownTexts(toolbar))

        assertFalse(toolbar.isFilled())
        // The second setFilled(true) changes nothing and is not reported, so fills holds a single
        // true.
        toolbar.setFilled(true)
        toolbar.setFilled(true)
        assertTrue(toolbar.isFilled())
        assertEquals(listOf(true), fills)

        toolbar.setNavigationEnabled(true)
        assertTrue(toolbar.isNavigationEnabled)
    }

    @Test
    fun drilldownShowsNodeAndReportsTappedSegment() {
        // Food at 75 GEL and Rent at 25 GEL, out of the root's 100 GEL, split the ring three to
        // one.
        val food = DrilldownData("1", "Food", DrilldownAmount(75.0, "GEL"), R.color.ds_positive, emptyList(), null, "Food and drinks")
        val rent = DrilldownData("2", "Rent", DrilldownAmount(25.0, "GEL"), R.color.ds_error, emptyList(), null, "Rent")
        val view = DrilldownView(context)
        val selected = mutableListOf<DrilldownData>()
        view.listener = object : DrilldownView.DrilldownListener {
            override fun onItemSelected(item: DrilldownData) {
                selected += item
            }
        }
        view.title = "March"
        view.data = DrilldownData(null, "Spending", DrilldownAmount(100.0, "GEL"), R.color.ds_info, listOf(food, rent), null, "All spending")
        // Exact 400 by 400 measure specs followed by layout give the view and its chart a real
        // size. The tap points below are taken from the chart's circleBox.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        assertEquals(listOf("March", "All spending"), shownTexts(view))

        // Food fills three quarters of the ring clockwise from the top, so its right edge is Food.
        val chart = view.findViewById<DrilldownChart>(R.id.chart_view)!!
        // The point is 2 px inside the right edge of circleBox, at its vertical centre, and it
        // lands in Food's arc. After the tap the view shows Food's description in place of the
        // root's.
        tap(chart, chart.circleBox.right - 2, chart.circleBox.centerY())
        assertEquals(listOf(food), selected)
        assertEquals(listOf("March", "Food and drinks"), shownTexts(view))

        // A tap in the hole clears the selection.
        tap(chart, chart.circleBox.centerX(), chart.circleBox.centerY())
        // selected still holds one entry, so clearing the selection does not call onItemSelected,
        // and the root's "All spending" text returns.
        assertEquals(listOf(food), selected)
        assertEquals(listOf("March", "All spending"), shownTexts(view))
    }

    /**
     * Sends ACTION_DOWN and then ACTION_UP at the same point, both with the same down and event
     * time and no meta state.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }

    /**
     * Texts of the text views that would show: non-empty, and visible along with every parent up
     * to the given root.
     */
    private fun shownTexts(root: View): List<String> {
        // The walk is depth-first in child order, which is why the expected lists follow the
        // view-tree order. A view that is INVISIBLE or GONE cuts off its whole subtree.
        val result = mutableListOf<String>()
        fun visit(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotEmpty()) result += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(root)
        return result
    }
}
