/*
 * A child screen that shows a date range picker and the selected account, and hands the chosen
 * filter parameters back to its parent fragment. The view model is scoped to the parent fragment
 * and built from the parent's "filter_params" argument, so it is shared with the parent and
 * outlives this fragment's view. onViewCreated wires the picker, buttons and LiveData observers:
 * picker selections go into the view model, and the account and apply-enabled state come back
 * through observers that update the views. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package app.filter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.common.viewModelFactory
import app.daterange.DateRange
import app.filter.binding.DateRangeBinding
import app.operations.AccountForStatement
import app.resources.ErrorMessages
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.showFragmentErrorDialog
import ge.bog.shared.ui.widget.daterange.DateRangePickerView
import ge.bog.shared.ErrorCarrier
import ge.bog.shared.ViewResult
import ge.bog.shared.loaded
import javax.inject.Inject

class FilterFragment2 : ScreenFragment() {

  /**
   * Non-null only between onCreateView and onDestroyView; the `!!` uses below rely on observers
   * being bound to viewLifecycleOwner, so they stop before the binding is cleared.
   */
  private var binding: DateRangeBinding? = null

  @Inject
  lateinit var factory: FilterViewModel.FilterViewModelFactory
  private val viewModel: FilterViewModel by viewModels(
    ownerProducer = { requireParentFragment() },
    factoryProducer = viewModelFactory {
      // requireParentFragment and requireArguments throw if there is no parent or it has no
      // arguments; a missing "filter_params" key passes null to the factory.
      factory.create(requireParentFragment().requireArguments().getParcelable("filter_params"))
    }
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DateRangeBinding.inflate(layoutInflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = binding!!
    // Tapping the input reports onApply to the parent rather than applying the filter here.
    binding.input.setOnClickListener(::onBackClicked)
    binding.dateRangePicker
      .forFragment(this)
      .setRanges(viewModel.rangeOptions)
      .setDefaultRange(viewModel.initialRange)
      .setInitialRange(viewModel.getSelectedRange())
      .setListener(object : DateRangePickerView.RangeListener {
        override fun onRangeSelected(range: DateRange?) = onFilterChanged(range)
      })
      .show()
    binding.fixedButton.button.setOnClickListener(::onApplyClicked)
    viewModel.getSelectedAccount().observe(viewLifecycleOwner, ::onInputTextChanged)
    // Accounts are loaded and observed only when the view model has an account key; otherwise the
    // input keeps whatever getSelectedAccount emits.
    if (viewModel.hasAccountKey()) {
      viewModel.getAccounts().observe(viewLifecycleOwner, ::onStateChanged)
    }
    viewModel.isApplyEnabled().observe(viewLifecycleOwner, ::onValidityChanged)
  }

  /**
   * Throws IllegalStateException if the parent does not implement FilterView.
   */
  private fun onBackClicked(view: View) {
    (parentFragment as? FilterView ?: error("navigationHost == null")).onApply()
  }

  private fun onFilterChanged(dateRange: DateRange?) {
    viewModel.setSelectedRange(dateRange)
  }

  private fun onApplyClicked(view: View) {
    // The result is set on the parent under "on_filter" before close, so a listener registered
    // there receives the parameters.
    requireParentFragment().setFragmentResult(
      "on_filter",
      bundleOf(
        "filter_params" to viewModel.getFilterParams()
      )
    )
    (parentFragment as? FilterView ?: error("navigationHost == null")).close()
  }

  private fun onInputTextChanged(account: AccountForStatement?) {
    binding!!.input.setInputText(account?.accountNameShort.orEmpty())
  }

  private fun onStateChanged(state: ViewResult<List<AccountForStatement>>) {
    val binding = binding!!
    // Until the state is loaded, the input is disabled and the apply button shows loading.
    binding.input.isEnabled = state.loaded
    binding.fixedButton.setButtonLoading(!state.loaded)
    when (state) {
      is ViewResult.Success -> {
        // If selectAccountByKey returns false, no loaded account matched the key, and an error
        // dialog is shown.
        if (!viewModel.selectAccountByKey(state.data)) {
          requireParentFragment().showFragmentErrorDialog(null, ErrorMessages.ACCOUNT_NOT_FOUND)
        }
      }
      is ViewResult.Error -> {
        // On a load error, the selection is cleared so the input shows an empty name.
        viewModel.setSelectedAccount(null)
        requireParentFragment().showFragmentErrorDialog(state as ErrorCarrier)
      }
      else -> Unit
    }
  }

  private fun onValidityChanged(isValid: Boolean) {
    binding!!.fixedButton.setButtonEnabled(isValid)
  }

  companion object Factory {
    @JvmStatic
    fun create() = FilterFragment2()
  }
}
