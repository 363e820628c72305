/*
 * Keeps a header panel and a scrolling content panel in sync inside a CoordinatorLayout. On the
 * child's first layout it binds the whole screen from the parent and installs listeners once. An
 * insets listener sizes the child to the left panel's bottom, and a posted step pads the right
 * panel below the header. A scroll listener slides the header up and toggles the toolbar and
 * overlay fill. A flag stops later layout passes from reinstalling these.
 */
package ge.bog.packages.presentation.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import app.ui.binding3.PagerScreenBinding
import ge.bog.designsystem.components.layersandshadows.LayerView
import kotlin.math.min
import res.PackageStyles

/**
 * Behaviour which keeps the header and the content layouts of
 * [PackageListActivity] linked together.
 *
 * It listens to scroll events of the scroll view and updates the
 * header's translation, so it moves together with the content.
 */
@Keep
class PackageListHeaderBehaviour : CoordinatorLayout.Behavior<View> {
    /**
     * Set after the first layout so the listeners are attached only once per behaviour instance.
     */
    private var onLayoutChild = false

    constructor() : super()

    /**
     * Allows the behaviour to be declared from XML layout attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /* ---- ScrollHandler ---- */

    private fun offsetView(child: View, y: Int, max: Int) {
        // Caps the upward shift at max. With max 56, scrollY 30 gives -30 and scrollY 200 gives
        // -56.
        child.translationY = min(y, max) * -1.0f
    }

    private fun updateBackgroundShadow(view: LayerView, fill: Boolean) {
        view.layerStyle = if (fill) PackageStyles.filledLayer else PackageStyles.clearLayer
    }

    /* ---- Overrides ---- */

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: View,
        layoutDirection: Int
    ): Boolean {
        if (!onLayoutChild) {
            // Assumes the parent is the root of a PagerScreenBinding layout.
            val binding = PagerScreenBinding.bind(parent)
            ViewCompat.setOnApplyWindowInsetsListener(child) { v, insets ->
                v.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = binding.leftPanel.bottom
                }
                insets
            }

            // push the content below the header
            binding.leftPanel.post {
                // Posted so the views have been laid out first. For example, leftPanel bottom 400
                // and skeletonLoader top 100 give a 300 px top padding.
                val headerHeight = binding.leftPanel.bottom - binding.skeletonLoader.top
                binding.rightPanel.setPadding(0, headerHeight, 0, 0)
            }
            // attach linked scroll event
            binding.scrollView.setOnScrollChangeListener { view, _, scrollY, _, _ ->
                binding.toolbar.setFilled(view.canScrollVertically(-1))

                updateBackgroundShadow(binding.overlay, view.canScrollVertically(-1))
                offsetView(
                    child = binding.leftPanel,
                    y = scrollY,
                    max = binding.toolbar.height
                )
            }
            onLayoutChild = true
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }
}
