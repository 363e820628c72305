/*
 * Shows an action sheet of accounts passed in through arguments and reports the one the user
 * confirms to the parent fragment. newInstance stores the list under the "DATA" key, and
 * onViewCreated reads it, fills the adapter and wires the confirm button. The adapter's selection
 * callback enables that button. A click sends the selected item to the listener captured in
 * onAttach, then dismisses the sheet in every case.
 */
package app.accountselector

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.R
import app.ui.actionsheet.BaseActionSheetFragment
import ui.binding2.FixedButtonListBinding

class AccountSelectorFragment : BaseActionSheetFragment() {

    private var _binding: FixedButtonListBinding? = null
    private var listener: AccountItemSelectedListener? = null
    /**
     * Each selection change enables the confirm button, and the click handler still checks that
     * some item is selected.
     */
    private val adapter = AccountSelectorAdapter().apply {
        setOnSelectionChanged { enableConfirmButton() }
    }
    /**
     * Arguments are read on first use, after newInstance has set them, and a missing key gives an
     * empty list.
     */
    private val accountsLazy = lazy {
        arguments?.getParcelableArrayList<AccountSelectorComponentData>("DATA").orEmpty()
    }

    private val accounts by accountsLazy
    /**
     * Valid only between inflateContent and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.choose_account))
        binding.recyclerView.adapter = adapter
        // Stays disabled until an account is selected
        binding.fixedButton.button.isEnabled = false
        adapter.submitItems(accounts)
        binding.fixedButton.setOnClickListener {
            // Takes the first item flagged selected; if none is, the sheet closes without calling
            // the listener.
            val selectedAccount = adapter.items.firstOrNull { it.selected }
            if (selectedAccount != null) {
                listener?.onAccountSelected(selectedAccount)
            }
            dismiss()
        }
    }

    private fun enableConfirmButton() {
        binding.fixedButton.button.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = FixedButtonListBinding.inflate(inflater, container, true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement AccountItemSelectedListener, or this cast throws when
        // the sheet attaches.
        listener = parentFragment as AccountItemSelectedListener
    }

    companion object {

        fun newInstance(data: List<AccountSelectorComponentData>): AccountSelectorFragment {
            val fragment = AccountSelectorFragment()
            val args = Bundle().apply {
                // Wrapped in an ArrayList because putParcelableArrayList accepts only that type.
                putParcelableArrayList("DATA", ArrayList(data))
            }
            fragment.arguments = args
            return fragment
        }
    }
}
