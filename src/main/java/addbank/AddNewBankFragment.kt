/*
 * Runs a bottom-sheet flow for adding a bank. A bank list is shown first, and choosing a bank
 * opens a picker through an activity result contract. Accepting in the picker swaps in a terms
 * screen, and a redirect event returns the chosen bank and dismisses the sheet. The view model's
 * three events drive each step, and callers receive the bank through the fragment result they
 * registered with setSelectBankListener.
 */
package addbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner

import app.bank.BankListModel
import app.databinding.FragmentContainerLayoutBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior

import ge.bog.openbanking.presentation.addnewbank.AddNewBankViewModel
import ge.bog.openbanking.presentation.addnewbank.flow.AddNewBankContract
import ge.bog.openbanking.presentation.addnewbank.flow.LayoutProvider
import ge.bog.openbanking.presentation.addnewbank.flow.AddNewBankFragment as TermsFragment

import resources.R
import addnewbank.ui.AddNewBankFragment as SelectBankFragment

class AddNewBankFragment : AddNewBankFragmentBase() {

    companion object Factory {
        @JvmStatic
        fun create() = AddNewBankFragment()

        @JvmStatic
        fun setSelectBankListener(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, listener: SelectBankListener) {
            // Results reach the listener only while lifecycleOwner is at least started, and the
            // registration is removed when that owner is destroyed.
            fragmentManager.setFragmentResultListener(RESULT_KEY, lifecycleOwner) { key, bundle -> onSelectBankResult(listener, key, bundle) }
        }

        private fun onSelectBankResult(listener: SelectBankListener, key: String, bundle: Bundle) {
            if (key != RESULT_KEY) return
            // A result with no parcelable under SELECTED_BANK fails here with an
            // IllegalArgumentException carrying the message below, so null is never passed to the
            // listener.
            val bankListModel = requireNotNull(bundle.getParcelable<BankListModel>(SELECTED_BANK)) {
                "Can't find selected bank"
            }
            listener.onBankSelected(bankListModel)
        }

        /**
         * returnSelectedBank sets its result under this key and setSelectBankListener listens on
         * it, so the two must match for the bank to arrive.
         */
        private const val RESULT_KEY = "select_bank"
        private const val SELECTED_BANK = "selected_bank"
    }

    private var _binding: FragmentContainerLayoutBinding? = null
    /**
     * Valid only between inflateContent and onDestroyView, and reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: AddNewBankViewModel by viewModels()
    /**
     * Registered while the fragment is constructed, because activity result launchers must be
     * registered before the fragment is started. Its Boolean result goes to onBankAccepted.
     */
    private val bankPickerLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(AddNewBankContract(), this::onBankAccepted)

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = FragmentContainerLayoutBinding.inflate(inflater, container, true)
        container.layoutParams = container.layoutParams.apply { height = resources.getDimensionPixelSize(R.dimen.bank_list_height) }
        val behavior: BottomSheetBehavior<*>? = getBehavior()
        behavior?.setState(4)
        behavior?.setSkipCollapsed(false)
        // The bank list is the first child screen, and later steps replace it in the same
        // container.
        showFragment(SelectBankFragment.newInstance())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each event advances one step: a selected bank launches the picker, acceptance leads to
        // the terms event, and the redirect event ends the flow.
        viewModel.getSelectedBankLiveData().observe(viewLifecycleOwner) { launchBankPicker(it) }
        viewModel.getTermsEvent().observe(viewLifecycleOwner) { showFirstStep(it) }
        viewModel.getRedirectEvent().observe(viewLifecycleOwner) { returnSelectedBank(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun showFragment(fragment: Fragment) {
        // Child screens that implement LayoutProvider set the sheet title from their resource id,
        // while other screens leave the current title unchanged.
        if (fragment is LayoutProvider) {
            setTitle(getString(fragment.layoutResId))
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
        fragmentTransaction.commit()
    }

    private fun launchBankPicker(bank: BankListModel) {
        bankPickerLauncher.launch()
    }

    private fun showFirstStep(unit: Unit) {
        showFragment(TermsFragment.newInstance())
    }

    private fun returnSelectedBank(unit: Unit) {
        val result = Bundle()
        // The bank is read from the view model when the redirect arrives, not taken from the
        // event.
        result.putParcelable(SELECTED_BANK, viewModel.getSelectedBank())
        setFragmentResult(RESULT_KEY, result)
        // Allowing state loss lets the sheet close even if the redirect arrives after the
        // fragment's state has been saved.
        dismissAllowingStateLoss()
    }

    private fun onBankAccepted(accept: Boolean) {
        // A false result does nothing, so the bank list stays on screen.
        if (accept) {
            viewModel.triggerTerms()
        }
    }

    fun interface SelectBankListener {
        fun onBankSelected(bank: BankListModel)
    }
}
