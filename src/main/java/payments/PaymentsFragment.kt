/*
 * Shows a loan's payment schedule in a paged list whose rows come from
 * LoanDetailsPaymentsViewModel as RequestResult values. The view model is created for this
 * fragment but handed the shared state of the host activity's keyed view model, which is how it
 * learns the selected loan. A success submits a page, a loading result for the first request shows
 * the skeleton and empties the list, and an error puts the adapter into its error row, whose retry
 * replays the last request. Scrolling near the end asks for more, and the adapter keeps which
 * payment rows are expanded in a SelectionTracker.
 */
package payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.common.DividerItemDecoration
import app.common.LoadMoreScrollListener
import app.resources.ids.Dimens
import app.ui.adapter.LoadingListAdapter
import app.ui.adapter.LoadingListAdapter.BindingViewHolder
import app.ui.adapter.LoadingListAdapter.LoadingListItemType.DataItem
import app.ui.binding6.ActionListItemBinding
import app.ui.binding6.DropdownSmallTextItemBinding
import app.ui.binding6.SkeletonPageListBinding
import app.widgets.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import ge.bog.designsystem.components.list.ThreeLineTextItem
import ge.bog.loans.presentation.details.LoanDetailsItemBinder
import ge.bog.loans.presentation.details.payments.LoanDetailsPaymentsViewModel
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseFragmentOwner
import ge.bog.shared.base.KeyedViewModel
import ge.bog.shared.valueOr
import paymentitems.ItemStream
import java.util.Date

/**
 * The payment schedule tab of the loan details screen: the schedule totals with the download
 * button, then the scheduled payments of the loan selected on the host screen, page by page.
 */
class PaymentsFragment : BasePaymentsFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that
     * window.
     */
    private var _binding: SkeletonPageListBinding? = null
    private val binding: SkeletonPageListBinding
        get() = _binding!!

    /**
     * Follows the loan key of the hosting activity's view model, as the history tab does.
     */
    private val viewModel: LoanDetailsPaymentsViewModel by lazy {
        // Null when the activity is not a BaseFragmentOwner or its view model is not keyed; the
        // payments view model then runs without the shared state.
        val parentViewModel = (activity as? BaseFragmentOwner<*>)?.getViewModel() as? KeyedViewModel<*>
        // Scoped to this fragment; it goes through the factory that the base class builds through
        // the component.
        val paymentsViewModel: LoanDetailsPaymentsViewModel by viewModels()
        if (parentViewModel != null) {
            // Done once, on the first access to viewModel, before any observer or request uses it.
            paymentsViewModel.setSharedState(parentViewModel.getSharedState())
        }
        paymentsViewModel
    }

    /**
     * The retry row replays the request that failed.
     */
    private val adapter: PaymentsAdapter by lazy {
        // A null download url does nothing; only a present url is shared.
        PaymentsAdapter(
            onErrorRefresh = { viewModel.retryLastRequest() },
            onDownloadSchedule = { url -> url?.let(viewModel::shareDocument) }
        )
    }

    /**
     * Built with the fragment, and it reaches viewModel only when the list scrolls.
     */
    private val scrollListener = object : LoadMoreScrollListener() {
        override fun onLoadMore() {
            // The next page is asked for only after the first page and the totals are in.
            if (viewModel.hasLoadedPayments() && viewModel.hasMorePages) {
                // Here requestRefresh is the call that asks for the next page.
                viewModel.requestRefresh()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here; the fragment manager adds the root to the container.
        _binding = SkeletonPageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, and the observers tied to viewLifecycleOwner stop with the view, so
        // no callback reaches the nulled binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            // Qualified because inside run a bare adapter would name the RecyclerView's own
            // adapter property.
            adapter = this@PaymentsFragment.adapter
            // One listener per fragment; each new view after recreation gets the same instance
            // added.
            addOnScrollListener(scrollListener)
            addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(context, Dimens.divider), true, false))
        }

        observeState()
    }

    private fun observeState() {
        // Whatever valueOr(null) yields, when not null, is started as an activity; a null result
        // starts nothing.
        viewModel.downloadManager.observe(viewLifecycleOwner) { result -> result.valueOr(null)?.let(::startActivity) }
        viewModel.paymentsLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is RequestResult.Success -> result.data.let { data ->
                    if (data.isEmpty()) {
                        // The adapter gets no submission here, so it keeps whatever rows it
                        // already had.
                        binding.root.showEmptyPage()
                    } else {
                        binding.root.showContent()
                        // hasMorePages is read at the moment this result arrives, telling the
                        // adapter whether to expect another page.
                        adapter.submitPage(data, viewModel.hasMorePages)
                    }
                }

                is RequestResult.Loading -> {
                    // A first load for a loan drops the rows of the previous loan.
                    if (result.requestCode == INITIAL_LOAD) {
                        // A loading result with any other code, e.g. NEXT_PAGE, changes nothing on
                        // screen.
                        binding.root.showSkeleton()
                        adapter.clear()
                    }
                }

                is RequestResult.Error -> {
                    // Content stays visible so the error row inside the list can be seen and
                    // tapped.
                    binding.root.showContent()
                    // A failed first load or page clears the list; a failed refresh keeps it.
                    adapter.startLoading(
                        result.requestCode == INITIAL_LOAD ||
                            result.requestCode == NEXT_PAGE
                    )
                }
            }
        }
    }

    /**
     * Rows: the totals (download section), the first payment (scheduled, or due once its date has
     * passed) and the other payments, which expand to show their breakdown.
     */
    internal class PaymentsAdapter(
        onErrorRefresh: () -> Unit,
        private val onDownloadSchedule: (url: String?) -> Unit
    ) : LoadingListAdapter<ItemStream>(onErrorRefresh), SelectionTracker.SelectionAdapter<ItemStream> {

        /**
         * Holds which payments are expanded, and asks this adapter for items and positions through
         * the SelectionAdapter methods below.
         */
        private val expansionController = SelectionTracker<ItemStream, PaymentsAdapter>(this)

        override fun getItemAt(position: Int): ItemStream? {
            // Loading and error rows are not DataItems and give null.
            return (getItem(position) as? DataItem<ItemStream>)?.data
        }

        override fun getPosition(item: ItemStream): Int {
            // A linear scan by equality; as the items are data classes, two equal items resolve to
            // the first one's index.
            currentList.forEachIndexed { index, listItem ->
                if ((listItem as? DataItem<ItemStream>)?.data == item) {
                    return index
                }
            }
            // Returned when the item is no longer in the list, e.g. after clear.
            return RecyclerView.NO_POSITION
        }

        override fun getDataItemViewType(item: DataItem<ItemStream>, position: Int): Int {
            // Exhaustive over the sealed class, so a new ItemStream subclass fails to compile here
            // until it gets a type.
            return when (val data = item.data) {
                is ItemStream.Totals -> TOTALS_TYPE
                is ItemStream.Payment -> if (data.isFirstItem) FIRST_PAYMENT_TYPE else PAYMENT_TYPE
            }
        }

        override fun createDataViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemStream> {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                TOTALS_TYPE -> TotalsViewHolder(ActionListItemBinding.inflate(inflater, parent, false))
                FIRST_PAYMENT_TYPE -> {
                    val binding = DropdownSmallTextItemBinding.inflate(inflater, parent, false)
                    // Only the first payment has a three-line middle view (date, amount, status).
                    LoanDetailsItemBinder.castToDetailsItem(binding.root).middleItemView = ThreeLineTextItem(parent.context)
                    FirstPaymentViewHolder(binding)
                }
                else -> PaymentViewHolder(DropdownSmallTextItemBinding.inflate(inflater, parent, false))
            }
        }

        inner class TotalsViewHolder(
            private val binding: ActionListItemBinding
        ) : BindingViewHolder<ItemStream>(binding) {
            override fun onBind(item: ItemStream) {
                // The cast holds because only Totals items map to TOTALS_TYPE.
                LoanDetailsItemBinder.bindDownloadSection(binding, item as ItemStream.Totals, onDownloadSchedule)
            }
        }

        /**
         * Nested rather than inner, as it needs no adapter state; the first payment never expands.
         */
        class FirstPaymentViewHolder(
            private val binding: DropdownSmallTextItemBinding
        ) : BindingViewHolder<ItemStream>(binding) {
            override fun onBind(item: ItemStream) {
                val payment = (item as ItemStream.Payment).item
                // Compared with the time of binding: a date of yesterday is before now and binds
                // as due, while a null date counts as not past and binds as scheduled. A row only
                // switches when it is rebound.
                val isPast = payment.paymentDate?.before(Date()) == true
                if (isPast) {
                    LoanDetailsItemBinder.bindDueItem(binding, payment)
                } else {
                    LoanDetailsItemBinder.bindScheduleItem(binding, payment)
                }
            }
        }

        /**
         * Inner so it can reach the adapter's expansionController.
         */
        inner class PaymentViewHolder(
            private val binding: DropdownSmallTextItemBinding
        ) : BindingViewHolder<ItemStream>(binding) {

            override fun onBind(item: ItemStream) {
                LoanDetailsItemBinder.bindExpandedItem(binding, (item as ItemStream.Payment).item)
                // Handed the same tracker the adapter asks below, so the row and the adapter agree
                // on its expanded state.
                LoanDetailsItemBinder.bindSelectableItem(binding, item, expansionController)
                // A recycled row may still show another payment's expanded state.
                setSelected(expansionController.isSelected(item))
            }

            private fun setSelected(selected: Boolean) {
                binding.root.isExpanded = selected
            }
        }

        private companion object {
            /**
             * Used only to choose the holder in createDataViewHolder.
             */
            const val TOTALS_TYPE = 0
            const val FIRST_PAYMENT_TYPE = 1
            const val PAYMENT_TYPE = 2
        }
    }

    companion object {
        /** The request codes of [LoanDetailsPaymentsViewModel]. */
        private const val INITIAL_LOAD = 1
        /**
         * Must match the codes the view model puts on its results, or the loading and error
         * branches take the wrong path.
         */
        private const val NEXT_PAGE = 2

        /**
         * Takes no arguments; the loan comes from the shared state of the host's view model.
         */
        fun newInstance(): PaymentsFragment {
            return PaymentsFragment()
        }
    }
}
