/*
 * Shows account currencies from CurrenciesViewModel in a list with a skeleton placeholder, and
 * reports a tapped currency to the listener given to newInstance before dismissing. The binding is
 * created in inflateContent, used by onViewCreated and the state handlers, and cleared in
 * onDestroyView. Each RequestResult from the view model switches the skeleton between loading,
 * content and an error page whose button asks the view model to retry.
 */
package ui.currencies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.account.currency.AccountCurrencyModel
import ge.bog.applications.presentation.newapplication.openaccount.currencies.CurrenciesViewModel
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.RequestResult
import list.item.ListItemAdapter
import list.item.ListItemType
import res.Dimens
import res.StringResources
import ui.binding4.SkeletonListBinding

class CurrenciesFragment : BaseCurrenciesFragment() {

  /**
   * Non-null only from inflateContent until onDestroyView; every binding!! below relies on being
   * called in that window.
   */
  private var binding: SkeletonListBinding? = null

  /**
   * Assigned only by newInstance.
   */
  private var currencySelectedListener: CurrencySelectedListener? = null

  companion object Factory {
    fun newInstance(currencySelectedListener: CurrencySelectedListener): CurrenciesFragment {
      val currenciesFragment = CurrenciesFragment()
      currenciesFragment.currencySelectedListener = currencySelectedListener
      return currenciesFragment
    }
  }

  private val currenciesViewModel: CurrenciesViewModel by viewModels()

  /**
   * Lazy, so the adapter and its click handler are built once on first use and reused if the view
   * is recreated.
   */
  private val adapter: ListItemAdapter<AccountCurrencyModel> by lazy {
    ListItemAdapter<AccountCurrencyModel>(ListItemType.SINGLE_LINE_TEXT_WITH_BADGE).apply {
      setClickListener {
        // Safe call: when no listener is set, the click still runs dismiss() below.
        currencySelectedListener?.onCurrencySelected(it)
        dismiss()
      }
    }
  }

  private fun onStateChanged(state: RequestResult<List<AccountCurrencyModel>>) {
    when (state) {
      is RequestResult.Success -> {
        adapter.submitList(state.data)
        // Content is shown after submitList, so the list already holds the new data when the
        // skeleton is replaced.
        binding!!.skeleton.showContent()
      }
      is RequestResult.Error -> showError()
      is RequestResult.Loading -> binding!!.skeleton.showSkeleton()
    }
  }

  private fun showError() {
    val binding = binding!!
    binding.skeleton.showEmptyPage()
    binding.includedLayout.description.text = getString(StringResources.errorMessage)
    // Set again on each error; retry only asks the view model, and the resulting states come back
    // through the same observer.
    binding.includedLayout.actionButton.setOnClickListener(::onRetryClicked)
  }

  private fun onRetryClicked(view: View) {
    currenciesViewModel.retry()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared after super so later state handlers cannot touch views that no longer exist.
    binding = null
  }

  override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
    // attachToParent is true, so the inflated layout is added straight into the container supplied
    // by the base class.
    binding = SkeletonListBinding.inflate(inflater, container, true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = binding!!

    setTitle(getString(StringResources.currenciesTitle))

    with(binding) {
      recyclerView.adapter = adapter

      recyclerView.addItemDecoration(LinearDividerItemDecoration(
          requireNotNull(ContextCompat.getDrawable(requireContext(), Dimens.divider)),
          true,
          false
      ))
    }

    // Observes with getViewLifecycleOwner() as the lifecycle owner, so updates stop when the view is destroyed and
    // binding is null.
    currenciesViewModel.currenciesLiveData.observe(getViewLifecycleOwner(), ::onStateChanged)
  }
}
