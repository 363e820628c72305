/*
 * Hosts the currency screens in a bottom sheet by swapping a placeholder child and the currency
 * list child into one container view. showCalculator shrinks the sheet to a fixed peek height,
 * locks dragging and shows the back button. showPlaceholder hides the button and restores an
 * expanded, draggable sheet. Both depend on the binding created in inflateContent.
 */
package currency.calculator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.ConstraintFragmentBinding
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.ext.dpToPx

class CurrencyContainerFragment : BaseBottomSheetFragment() {

    companion object {
        fun createInstance() = CurrencyContainerFragment()
    }

    private var binding: ConstraintFragmentBinding? = null

    /**
     * Both children are created once with the container and reused on every swap.
     */
    private val placeholderFragment = CurrencyCalculatorFragment2.newInstance()
    private val calculatorFragment = CurrencyCalculatorFragment.createInstance()

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Going back from the currency list returns to the placeholder screen
    override fun onBackPressed() {
        // first() throws NoSuchElementException if no child fragment has been added yet.
        val firstFragment = childFragmentManager.fragments.first()
        if (firstFragment is CurrencyCalculatorFragment) {
            showPlaceholder()
        }
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = ConstraintFragmentBinding.inflate(inflater, container, true)
        showFragment(placeholderFragment)
    }

    private fun showFragment(fragment: Fragment) {
        // Throws if called before inflateContent or after onDestroyView.
        val binding = binding!!
        childFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }

    fun showCalculator() {
        val bottomSheetBehavior = getBehavior()
        bottomSheetBehavior?.apply {
            // The height of 406 dp is converted to pixels for the current screen density.
            peekHeight = 406f.dpToPx()
            isDraggable = false
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
        getBackButton().visibility = View.VISIBLE
        showFragment(calculatorFragment)
    }

    fun showPlaceholder() {
        getBackButton().visibility = View.GONE
        showFragment(placeholderFragment)
        getBehavior()?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = true
        }
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()?.isDraggable = true
    }
}
