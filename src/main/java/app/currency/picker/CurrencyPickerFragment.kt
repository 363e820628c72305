/*
 * Shows the order-card currencies held by OrderCardCurrenciesViewModel and returns the tapped one
 * to the caller through the fragment result API. Each LiveData state drives the skeleton view.
 * Loading shows the skeleton, success shows the content and submits the list, and error shows an
 * empty page whose retry button calls the view model. A click stores the currency under the
 * request key and dismisses the picker. Callers receive it through registerResultListener, which
 * unpacks the bundle and calls CurrencySelectionListener. The binding exists only between
 * inflateContent and onDestroyView.
 */
package app.currency.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.applications.presentation.newapplication.ordercard.details.currencies.OrderCardCurrenciesViewModel
import ge.bog.shared.ViewResult
import app.resources.Dimens
import app.resources.StringResources
import kotlin.jvm.JvmStatic
import list.item.ListItemAdapter
import list.item.ListItemType
import app.order.OrderCardCurrency
import ui.binding4.SkeletonRecyclerBinding
import app.common.ListDividerDecoration

@AndroidEntryPoint
class CurrencyPickerFragment : Hilt_CurrencyPickerFragment() {

    private val viewModel by viewModels<OrderCardCurrenciesViewModel>()


    private var _binding: SkeletonRecyclerBinding? = null
    /**
     * Throws if read before inflateContent or after onDestroyView, so touch it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so it is created once per fragment instance and is reused if the view is recreated.
     */
    private val adapter by lazy {
        ListItemAdapter<OrderCardCurrency>(ListItemType.SINGLE_LINE_TEXT_WITH_BADGE).apply {
            setClickListener { currency ->
                setFragmentResult(
                    REQUEST_KEY_CURRENCY_SELECTION,
                    bundleOf(RESULT_KEY_CURRENCY to currency)
                )
                // The result is set before dismissing, so the value is already stored for the
                // registered listener when the picker closes.
                dismiss()
            }
        }
    }

    private fun observeState() {
        // Tied to viewLifecycleOwner, so the observer stops before onDestroyView clears the
        // binding, and each new view registers its own.
        viewModel.currencies.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: ViewResult<List<OrderCardCurrency>>) {
        when (state) {
            is ViewResult.Success -> {
                binding.skeleton.showContent()
                adapter.submitList(state.data)
            }

            is ViewResult.Error -> {
                showErrorState()
            }

            is ViewResult.Loading -> {
                binding.skeleton.showSkeleton()
            }
        }
    }

    private fun setupRecyclerView() {
        setTitle(getString(StringResources.currenciesTitle))

        binding.recyclerView.apply {
            // The qualified reference is needed because inside apply a plain adapter would resolve
            // to the RecyclerView's own property.
            adapter = this@CurrencyPickerFragment.adapter
            // Divider spacing goes above items only, never below the last one.
            addItemDecoration(
                ListDividerDecoration(
                    context = context,
                    ySpaceDp = Dimens.dividerSpacing,
                    isTopDecorationEnabled = true,
                    isBottomDecorationEnabled = false
                )
            )
        }
    }

    private fun showErrorState() {
        binding.includedLayout.description.text =
            getString(StringResources.errorTitle)

        binding.includedLayout.actionButton.apply {
            visibility = View.VISIBLE
            // Each error state reassigns this listener, replacing the previous one rather than
            // stacking handlers.
            setOnClickListener { onRetryClick(it) }
        }

        binding.skeleton.showEmptyPage()
    }

    private fun onRetryClick(v: View) {
        viewModel.retry()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment
        // instance.
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Passing true attaches the inflated layout to the container directly.
        _binding = SkeletonRecyclerBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is configured before observing so that state handling always finds the adapter
        // attached.
        setupRecyclerView()
        observeState()
    }

    companion object {
        /**
         * The same key is used by setFragmentResult and by the listener registration, so both must
         * match for a result to arrive.
         */
        private const val REQUEST_KEY_CURRENCY_SELECTION = "select_currency"
        private const val RESULT_KEY_CURRENCY = "currency_result"

        /**
         * Creates a new instance of CurrencyPickerFragment.
         */
        @JvmStatic
        fun newInstance(): CurrencyPickerFragment = CurrencyPickerFragment()

        /**
         * Registers a listener to receive currency selection results.
         *
         * @param fragmentManager The FragmentManager to use for registering the result listener
         * @param lifecycleOwner The LifecycleOwner that scopes the result listener
         * @param listener The listener to receive selection callbacks
         */
        @JvmStatic
        fun registerResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: CurrencySelectionListener
        ) {
            // Registering again for this key on the same manager replaces the earlier listener.
            // The manager must be the one hosting the picker, because the fragment sets its result
            // on its parent manager.
            fragmentManager.setFragmentResultListener(
                REQUEST_KEY_CURRENCY_SELECTION,
                lifecycleOwner
            ) { requestKey, bundle ->
                dispatchResult(listener, requestKey, bundle)
            }
        }

        private fun dispatchResult(
            listener: CurrencySelectionListener,
            requestKey: String,
            result: Bundle
        ) {
            // Only this picker's key is handled; other keys are ignored.
            when (requestKey) {
                REQUEST_KEY_CURRENCY_SELECTION -> {
                    // Throws if the bundle has no currency under the result key, instead of
                    // passing null to the listener.
                    val currency = requireNotNull(result.getParcelable<OrderCardCurrency>(RESULT_KEY_CURRENCY))
                    listener.onCurrencySelected(currency)
                }
            }
        }
    }
}
