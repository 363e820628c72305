/*
 * Inflates a set of generated view-binding classes on a themed Robolectric context and checks that
 * each one produces a root view. Most tests inflate the layout detached, with a shared FrameLayout
 * as parent. Two tests bind merge layouts, whose root is that parent itself. Two inflate with no
 * parent at all.
 */
package app.resources

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import ge.bog.businessbank.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inflates one layout of each feature area through its binding class: every view the binding
 * looks up must be in the layout, under its id and of the type the binding casts to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest {

    /**
     * Layouts are inflated against AppTheme so that the theme attributes they reference can
     * resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * JUnit creates a new instance of the class for each test method, so views merged into this
     * parent in one test never reach another test.
     */
    private val parent = FrameLayout(context)

    /**
     * Any missing or mistyped view makes the binding's own inflate throw before this point. The
     * assertion only confirms that a root came back.
     */
    private fun check(binding: ViewBinding) {
        assertNotNull(binding.root)
    }

    @Test
    fun actionButtons() = check(app.binding3.ActionButtonsBinding.inflate(inflater))

    @Test
    fun listItemTwoLine() = check(app.databinding.ListItemTwoLineBinding.inflate(inflater, parent, false))

    @Test
    fun linearChart() = check(app.binding4.LinearChartBinding.inflate(inflater, parent, false))

    @Test
    fun fragmentContainer() = check(app.ui.shimmer.FragmentContainerBinding.inflate(inflater, parent, false))

    @Test
    fun onboardingPager() = check(app.onboarding2.OnboardingPagerBinding.inflate(inflater, parent, false))

    @Test
    fun listPage() = check(app.ui.binding6.ListPageBinding.inflate(inflater, parent, false))

    @Test
    fun guidelineLayoutMergesIntoParent() {
        // This two-argument inflate is the form generated for a merge root. The layout's children
        // are added to parent, and parent becomes the binding's root, which assertSame checks.
        val binding = app.ui.binding5.GuidelineLayoutBinding.inflate(inflater, parent)
        assertSame(parent, binding.root)
    }

    @Test
    fun twoLineItem() = check(app.ui.binding6.TwoLineItemBinding.inflate(inflater, parent, false))

    @Test
    fun viewPagerHostMergesIntoParent() {
        // As with the guideline layout, the merge root means the binding's root is the shared
        // parent rather than a new view.
        val binding = app.ui.binding7.ViewPagerBinding.inflate(inflater, parent)
        assertSame(parent, binding.root)
    }

    @Test
    fun screenTwoButton() = check(app.viewbinding.ScreenTwoButtonBinding.inflate(inflater, parent, false))

    @Test
    fun twoButton() = check(bindings2.TwoButtonBinding.inflate(inflater, parent, false))

    @Test
    fun fragmentWithInclude() = check(ui.binding2.FragmentWithIncludeBinding.inflate(inflater))
}
