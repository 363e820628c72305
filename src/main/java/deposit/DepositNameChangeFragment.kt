/*
 * Shows a single text input and a button for renaming a deposit. The deposit key and current name
 * travel as fragment arguments from newInstance to the injected factory when the view model is
 * first used. Pressing the button sends the raw input text to the view model. Its result LiveData
 * drives the button's loading state and either shows error dialogs or, on success, sets a fragment
 * result and dismisses. Callers get that result by registering with setResultListener on the same
 * FragmentManager.
 */
package deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.common.viewModelFactory
import app.model.operation.OperationResult
import app.model.operation.OperationResult.OperationResultStatus
import app.ui.binding4.InputButtonBinding
import app.ui.ext.showFragmentErrorDialog
import ge.bog.shared.ViewResult
import ge.bog.shared.isLoading
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import resources.StringRes

class DepositNameChangeFragment : BaseFragment() {

    /**
     * Created lazily on first access, after injection has filled factory; requireNotNull only
     * catches a missing arguments Bundle, since getLong returns 0 for an absent key.
     */
    private val viewModel: DepositNameChangeViewModel by viewModels(factoryProducer = viewModelFactory {
        factory.create(
            requireNotNull(arguments?.getLong(ARG_DEPOSIT_KEY)),
            arguments?.getString(ARG_DEPOSIT_NAME)
        )
    })

    /**
     * Holds a value only between inflateContent and onDestroyView, so the !! uses below assume
     * they run inside that window.
     */
    private var binding: InputButtonBinding? = null

    @Inject
    lateinit var factory: DepositNameChangeViewModel.Factory

    /**
     * Implemented by callers passed to setResultListener and called each time a rename succeeds.
     */
    interface ResultListener {
        fun onDepositNameChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Released so the destroyed view hierarchy is not retained while the fragment instance
        // itself lives on.
        binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = InputButtonBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeResult()
    }

    private fun observeResult() {
        viewModel.result.observe(viewLifecycleOwner, Observer { handleResult(it) })
    }

    private fun handleResult(result: ViewResult<OperationResult>) {
        // Updated for every result, so the spinner stops as soon as any non-loading state arrives.
        binding!!.button.loading = result.isLoading

        if (result is ViewResult.Success) {
            // Only a success status finishes the flow; an ERROR status shows the generic dialog
            // without details, and any other status leaves the screen unchanged.
            when (result.data.resultStatus) {
                OperationResultStatus.SUCCESS -> {
                    // An empty bundle is enough, because listeners only need the signal delivered
                    // under the key that setResultListener registers.
                    setFragmentResult(KEY_DEPOSIT_NAME_CHANGE, Bundle.EMPTY)

                    dismiss()
                }

                OperationResultStatus.ERROR -> {
                    showFragmentErrorDialog()
                }

                else -> Unit
            }
        } else if (result is ViewResult.Error) {
            showFragmentErrorDialog(result)
        }
    }

    private fun setupViews() {
        setTitle(getString(StringRes.deposit_name_change_title))

        val inputView = binding!!.input.textInput

        inputView.setText(viewModel.depositName)
        // Deferred until after the current UI pass so focus and cursor placement take effect; for
        // a prefilled 7-character name the caret moves to index 7, after the last character.
        inputView.post {
            inputView.requestFocus()

            inputView.text.let {
                if (it.isNotEmpty()) {
                    inputView.setSelection(it.length)
                }
            }
        }

        binding!!.button.setOnClickListener(::onSaveClicked)
    }

    private fun onSaveClicked(view: View) {
        viewModel.submitName(binding!!.input.rawText)
    }

    companion object {

        private const val ARG_DEPOSIT_KEY = "deposit_key"
        private const val ARG_DEPOSIT_NAME = "deposit_name"
        private const val KEY_DEPOSIT_NAME_CHANGE = "deposit_name_change"

        @JvmStatic
        fun newInstance(depositKey: Long, depositName: String?): DepositNameChangeFragment {
            return DepositNameChangeFragment().apply {
                val args = Bundle()
                args.putLong(ARG_DEPOSIT_KEY, depositKey)
                args.putString(ARG_DEPOSIT_NAME, depositName)

                arguments = args
            }
        }

        @JvmStatic
        fun setResultListener(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, listener: ResultListener) {
            // Registration is bound to lifecycleOwner, so the listener is removed when that owner
            // is destroyed; the key check always matches here because only this key is registered.
            fragmentManager.setFragmentResultListener(KEY_DEPOSIT_NAME_CHANGE, lifecycleOwner) { requestKey, _ ->
                when (requestKey) {
                    KEY_DEPOSIT_NAME_CHANGE -> listener.onDepositNameChanged()
                }
            }
        }
    }
}
