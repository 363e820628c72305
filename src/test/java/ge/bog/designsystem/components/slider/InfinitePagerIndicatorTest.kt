/*
 * Drives an InfinitePagerIndicator from a ViewPager2 whose adapter reports two numbers: the page
 * count and, separately, the number of real items. The tests check which dot is selected and the
 * range of dots kept visible. One test uses a finite pager and the other an endless one.
 */
package ge.bog.designsystem.components.slider

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ge.bog.businessbank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The indicator follows the pager's page, folds endless positions back onto the real items and
 * keeps at most five dots around the current one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfinitePagerIndicatorTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * count is the number of pages the pager scrolls through. realItemCount is what the indicator
     * reads through InfinitePagerIndicator.RealItemCount. The pages are blank, full-size views, so
     * only these two counts matter.
     */
    private class Pages(private val count: Int, override val realItemCount: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), InfinitePagerIndicator.RealItemCount {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }
        ) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    @Test
    fun finitePagerScrollsItsDotWindow() {
        // With 8 items the window starts as 0 until 5. On page 6 it becomes 3 until 8, the last
        // five dots, because the window stops at the end of the list.
        val pager = ViewPager2(context).apply { adapter = Pages(8, 8) }
        val indicator = InfinitePagerIndicator(context)
        indicator.attachViewPager(pager)
        assertEquals(0 until 5, indicator.visibleDots())

        pager.setCurrentItem(6, false)
        assertEquals(6, indicator.selectedIndex)
        assertEquals(3 until 8, indicator.visibleDots())
    }

    @Test
    fun endlessPagerFoldsPositionsOntoRealItems() {
        // There are 1000 pages over 3 real items. Since 301 mod 3 = 1, dot 1 is selected, and with
        // fewer than five items all three dots are visible.
        val pager = ViewPager2(context).apply { adapter = Pages(1000, 3) }
        val indicator = InfinitePagerIndicator(context)
        indicator.bindViewPager(pager)
        pager.setCurrentItem(301, false)
        assertEquals(1, indicator.selectedIndex)
        assertEquals(0 until 3, indicator.visibleDots())
    }
}
