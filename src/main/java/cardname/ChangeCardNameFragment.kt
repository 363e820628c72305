/*
 * Shows a form prefilled with a card's current name and lets the user submit a new one.
 * newInstance puts the card model into the fragment arguments and keeps the listener in a field.
 * onViewCreated fills the input from those arguments and observes the view model's result state.
 * Save sends the card id and the typed text to the view model. Each state then turns the button's
 * loading indicator on or off, and success also hands the new name to the listener and dismisses
 * the sheet.
 */
package cardname

import accountdetails.AccountDetailsStrings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding2.InputSubmitBinding
import app.cards.model.ChangeCardNameModel
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.products.presentation.accounts.cards.changename.ChangeCardNameViewModel
import ge.bog.shared.ViewResult

@AndroidEntryPoint
internal class ChangeCardNameFragment : HiltBaseFragment() {

    private var _binding: InputSubmitBinding? = null

    private val viewModel by viewModels<ChangeCardNameViewModel>()

    /**
     * Read on first use and throws if the arguments hold no model under the key, so the fragment
     * must be built through newInstance.
     */
    private val args: ChangeCardNameModel by lazy {
        requireNotNull(
            arguments?.getParcelable(
                CHANGE_CARD_NAME_ARG
            )
        )
    }

    /**
     * Kept only in memory, not in the arguments bundle, and set by newInstance.
     */
    private var nameListener: NameChangeListener? = null

    /**
     * Valid only between inflateContent and onDestroyView; using it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = InputSubmitBinding.inflate(inflater, container, true)

        title = getString(AccountDetailsStrings.changeCardNameTitle)

        closeButton.setOnClickListener(::onBackClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sheetPeekHeight = 0

        with(binding.input.textInput) {
            setText(args.cardName)
        }

        binding.button.setOnClickListener(::onSaveClick)
        // Observes with the view lifecycle as owner.
        viewModel.getCardNameLiveData().observe(viewLifecycleOwner) { onStateChange(it) }
    }

    private fun setNameListener(listener: NameChangeListener) {
        nameListener = listener
    }

    private fun onBackClick(v: View) {
        onClosePressed()
    }

    private fun onSaveClick(v: View) {
        // The card id comes from the arguments, while the name is the input's current raw text.
        viewModel.changeCardName(args.cardId, binding.input.rawText)
    }

    private fun onStateChange(loadState: ViewResult<Any>) {
        when (loadState) {
            is ViewResult.Success -> {
                binding.button.isLoading = false
                // The success payload must be a String, otherwise this cast throws; a missing
                // listener just skips the callback.
                nameListener?.onNameChanged(loadState.data as String)
                dismiss()
            }

            is ViewResult.Error -> {
                // On error the sheet stays open so the user can try again.
                binding.button.isLoading = false
            }

            ViewResult.Loading -> {
                binding.button.isLoading = true
            }
        }
    }

    internal companion object {

        fun newInstance(
            changeCardNameModel: ChangeCardNameModel,
            nameChangeCardNameListener: NameChangeListener
        ): ChangeCardNameFragment {
            return ChangeCardNameFragment().apply {
                setNameListener(nameChangeCardNameListener)
                // Stored in a Bundle so that args can read the model back through
                // CHANGE_CARD_NAME_ARG.
                arguments = Bundle().apply {
                    putParcelable(CHANGE_CARD_NAME_ARG, changeCardNameModel)
                }
            }
        }
    }
}

private const val CHANGE_CARD_NAME_ARG = "changeCardNameArg"
