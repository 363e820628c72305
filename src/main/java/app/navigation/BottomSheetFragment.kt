/*
 * Hosts a bottom sheet whose body is one fragment container, inflated into the base class's
 * content area, and drives it through a small navigation block. showContent builds a navigation
 * object on the spot and runs the caller's block on it: addFragment swaps the container's fragment
 * through the child fragment manager, while expand and collapse set the sheet behavior's state and
 * whether it can be hidden or dragged. The binding lives only from inflateContent to
 * onDestroyView, so addFragment fails outside that span.
 */
package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.actionsheet.BaseActionSheetFragment
import app.ui.shimmer.FragmentContainerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BottomSheetFragment : BaseActionSheetFragment(), BottomSheetController {

    private var sheetBinding: FragmentContainerBinding? = null

    private fun requireBinding(): FragmentContainerBinding {
        return sheetBinding!!
    }

    /**
     * Final so every subclass gets the same container; passing true attaches the inflated layout
     * straight to the given container.
     */
    final override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        sheetBinding = FragmentContainerBinding.inflate(inflater, container, true)
    }

    override fun showContent(navigation: BottomSheetController.SheetNavigation.() -> Unit) {

        // Each call makes a fresh navigation object whose methods return it, so steps chain, e.g.
        // addFragment(f).expand().
        object : BottomSheetController.SheetNavigation {
            override fun addFragment(fragment: Fragment): BottomSheetController.SheetNavigation {
                val tr = childFragmentManager.beginTransaction()
                // Replace leaves only the newest fragment in the container; the commit is not run
                // at once but scheduled by the fragment manager.
                tr.replace(requireBinding().fragmentContainer.id, fragment)
                tr.commit()
                return this
            }

            override fun expand(): BottomSheetController.SheetNavigation {

                // If the behavior is null, expand and collapse change nothing and still return the
                // navigation object.
                getBehavior()?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isHideable = true
                    isDraggable = true
                }

                return this
            }

            override fun collapse(): BottomSheetController.SheetNavigation {
                getBehavior()?.apply {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                    isHideable = false
                    isDraggable = false
                }
                return this
            }
        }.run(navigation)

    }

    override fun setTitle(@StringRes titleResId: Int) {
        setTitle(getString(titleResId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun close() {
        dismiss()
    }

    override fun setButtonAction(navigation: (BottomSheetController.SheetNavigation.() -> Unit)?) {
        // The back button shows only when a block is given; on click the block is replayed through
        // showContent and then onBackPressed runs.
        getBackButton().isVisible = navigation != null
        getBackButton().setOnClickListener { v ->
            navigation?.let { showContent(it) }
            onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view; a later requireBinding call throws.
        sheetBinding = null
    }
}
