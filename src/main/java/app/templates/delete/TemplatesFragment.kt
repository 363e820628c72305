/*
 * Shows a screen of transfer types, payment categories and due payments that TemplatesViewModel
 * loads, and starts the matching module when the user taps an item. Loading begins in
 * onViewCreated through observeState. The payment-category and due-payment observers and the
 * templates list child fragment are added only after the transfer-type list arrives with at least
 * one item. Tapping one of three transfer types first opens a direction picker. The tapped type is
 * kept in selectedTransactionType, which survives state saving, and is read when the picker
 * returns its result.
 */
package app.templates.delete

import analytics.AnalyticsHelper
import analytics.AnalyticsType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics3.ModuleLogTracker
import app.common.ItemSpacing
import app.common.SpacingItemDecoration
import app.evlerix.setupNavigation
import app.ui.ext.disableAppBarDrag
import app.ui.ext.putParcelableList
import bindings2.DuePaymentsBinding
import ge.bog.contact.presentation.SearchAndContactMenuSetup
import ge.bog.shared.ViewResult
import ge.bog.shared.domain.model.LauncherType
import app.payment.PaymentTopCategory
import app.payment.TemplateDebtResult
import app.payment.TransferType as TransactionType
import app.templates.delete.TransferType as TransferDirection
import app.totalstate.TotalStateSpacingDecoration
import ge.bog.templates.presentation.TemplatesViewModel
import javax.inject.Inject
import navigation.events.NavigationEvent
import navigation.events.NavigationRouter
import res.Dimens
import res.Strings
import transfer.adapters.PaymentCategoryAdapter
import transfer.adapters.TransferPermissionAdapter

/**
 * Implements ExpandableHost through setExpanded, which drives the app bar.
 */
class TemplatesFragment
    : BaseFragment(), ExpandableHost {

    companion object {
        fun create() = TemplatesFragment()
    }

    // Holds a value only between onCreateView and onDestroyView, so the view tree is not kept
    // alive while the fragment sits on the back stack.
    private var _binding: DuePaymentsBinding? = null

    // Throws when read outside that window, so view code must run only while the view exists, as
    // the viewLifecycleOwner observers do.
    private val binding: DuePaymentsBinding
        get() = _binding!!

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var settingsStore: ModuleLogTracker

    @Inject
    lateinit var navigationController: NavigationRouter

    private val viewModel: TemplatesViewModel by viewModels()

    // Transfer type chosen before the direction picker opens, used when its result arrives.
    private var selectedTransactionType: TransactionType = TransactionType.WITHIN_BANK

    // Lazy, so each adapter is created once per fragment instance and the same adapter is attached
    // again to the new RecyclerView each time the view is recreated.
    private val categoryAdapterDelegate = lazy {
        TransferPermissionAdapter()
    }
    private val paymentAdapterDelegate = lazy {
        PaymentCategoryAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = DuePaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in onViewCreated, or the chosen type falls back to
        // WITHIN_BANK after recreation.
        outState.putSerializable("selected_transfer_type", selectedTransactionType)
    }

    override fun setExpanded(
        expand: Boolean
    ) {
        // The mapping is inverted: expand = true collapses the app bar and false opens it.
        this.binding.appBar.setExpanded(!expand)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        (savedInstanceState?.getSerializable("selected_transfer_type") as? TransactionType)?.let {
            // Runs only when a saved bundle holds a TransactionType under the key. On a first
            // launch the bundle is null and the default stays.
            selectedTransactionType = it
        }
        setupToolbar()

        binding.duePayments.setOnButtonClickListener {
            onDebtButtonClick()
        }

        // The listener is set again on each view creation, so clicks reach this fragment's current
        // state.
        val categoryAdapter = getCategoryAdapter().apply {
            itemClickListener = {
                onTransferButtonClicked(it)
            }
        }

        binding.secondaryRecyclerView.adapter = categoryAdapter
        // Each view creation brings a new RecyclerView, so adding decorations here does not stack
        // them.
        binding.secondaryRecyclerView.addItemDecoration(TotalStateSpacingDecoration(requireActivity()))

        val paymentAdapter = getPaymentAdapter().apply {
            itemClickListener = {
                onPaymentButtonClicked(it)
            }
        }

        binding.recyclerView.adapter = paymentAdapter

        val itemSpacing = ItemSpacing.Factory.create(
            requireActivity(),
            itemPadding = resources.getDimensionPixelOffset(Dimens.paymentCategorySpacing)
        )

        binding.recyclerView.addItemDecoration(SpacingItemDecoration(itemSpacing))

        // Both observers are registered in every onViewCreated. A picker result that arrives after
        // recreation then still finds a listener.
        observeState()

        observeTransferDirection()
    }

    private fun getPaymentAdapter(): PaymentCategoryAdapter {
        return paymentAdapterDelegate.value
    }

    private fun getCategoryAdapter(): TransferPermissionAdapter {
        return categoryAdapterDelegate.value
    }

    private fun observeState() {

        // Both layers are made visible on every emission. The empty and error paths then hide them
        // again through hideLoaders.
        viewModel.getTransferTypesLiveData()
            .observe(viewLifecycleOwner) { result ->

                binding.layerFirst.visibility = View.VISIBLE
                binding.layerSecond.visibility = View.VISIBLE

                when (result) {
                    is ViewResult.Success -> {

                        // A successful but empty list is treated as having no templates. Payment
                        // categories and due payments are then never observed.
                        if (result.data.isEmpty()) {
                            showNoTemplates()
                        } else {
                            getCategoryAdapter().setItems(result.data)

                            binding.skeletonFirst.showContent()
                            binding.skeletonSecond.showContent()

                            // The child list fragment and the two further observers start only on
                            // this path, after transfer types are present.
                            addContentFragment()
                            observePaymentCategories()
                            observeDuePayments()
                        }
                    }
                    is ViewResult.Error -> {
                        showErrorState()
                    }
                    // Loading swaps only the first two skeletons. The third one follows the
                    // payment-category stream.
                    ViewResult.Loading -> {
                        binding.skeletonFirst.showSkeleton()
                        binding.skeletonSecond.showSkeleton()
                    }
                }
            }
    }


    private fun showDuePayments(
        data: List<TemplateDebtResult>
    ) {
        // The list is passed on even when empty. The view is simply hidden in that case.
        binding.duePayments.visibility = if (data.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.duePayments.setDebtItems(data)
    }

    private fun onDebtButtonClick() {

        analyticsHelper.logUiEvent(
            event = "group_payments",
            action = "click_amount_due_on_payments_and_transfers_page"
        )

        // A null list launches nothing. An empty but non-null list still opens the group payment
        // form.
        val debtList = viewModel.getTemplatesWithDebts()

        if (debtList != null) {
            val bundle = Bundle().apply {
                putParcelableList("debtList", debtList)
            }
            viewModel.launch(requireContext(), LauncherType.MODULE_GROUP_PAYMENT_FORM, bundle)
        }
    }

    private fun onPaymentButtonClicked(paymentCategory: PaymentTopCategory) {
        analyticsHelper.logUiEvent(
            event = "payment",
            action = "select_payment_template",
            label = paymentCategory.id.toString()
        )

        // Inside apply, this is the new bundle, so the category is stored before the launch uses
        // it.
        Bundle().apply {
            putParcelable("payment_object_key", paymentCategory)
            viewModel.launch(requireContext(), LauncherType.MODULE_PAYMENTS, this)
        }
    }


    private fun onTransferButtonClicked(
        transactionType: TransactionType
    ) {
        analyticsHelper.logUiEvent(AnalyticsType.FACEBOOK, "select_transfer_type")
        analyticsHelper.trackTransaction(transactionType, "select_transfer_type")

        // Only WITHIN_GEORGIA, WITHIN_BANK and FOREIGN wait for a direction. Every other type
        // except PAYMENT goes straight to transfers, with the type in the bundle.
        when (transactionType) {
            // These three types first open the direction picker. Its result is handled in
            // observeTransferDirection, which launches with the type chosen here.
            TransactionType.WITHIN_GEORGIA, TransactionType.WITHIN_BANK, TransactionType.FOREIGN -> {
                selectedTransactionType = transactionType
                TransferDirectionFragment
                    .newInstance().show(childFragmentManager, null)
            }
            // PAYMENT opens the payments module without a bundle, so no category is preselected.
            TransactionType.PAYMENT -> {
                viewModel.launch(requireContext(), LauncherType.MODULE_PAYMENTS)
            }
            else -> {
                val bundle = Bundle().apply {
                    putSerializable("transfer_type_key", transactionType)
                }
                viewModel.launch(requireContext(), LauncherType.MODULE_TRANSFERS, bundle)
            }
        }
    }

    private fun observeTransferDirection() {
        // selectedTransactionType is read when the result arrives, not when the listener is
        // registered. For example, tapping FOREIGN and then choosing a direction launches
        // transfers with FOREIGN and that direction.
        TransferDirectionFragment.setResultListener(childFragmentManager, this) { transferDirection ->
            if (transferDirection == TransferDirection.TRANSFER_WITH_PERSONAL_NUMBER) {
                analyticsHelper.logUiEvent(
                    event = "easy_transfers",
                    action = "click_transfer_via_ID_number"
                )
            }

            val bundle = Bundle().apply {
                putSerializable("transfer_type_key", selectedTransactionType)
                putSerializable("transfer_direction_key", transferDirection)
            }

            viewModel.launch(requireContext(), LauncherType.MODULE_TRANSFERS, bundle)
        }
    }


    // Wires search, contact and back actions, then ties the toolbar's collapsed look to the app
    // bar offset.
    private fun setupToolbar() {

        val toolbar = binding.toolbar

        SearchAndContactMenuSetup.setupSearchAndContact(toolbar, navigationController)
        toolbar.setupNavigation(
            onClick = {
                viewModel.postEvent(NavigationEvent.CancelEvent)
            }
        )
        toolbar.setFillViews(
            listOf(
                binding.spacer,
            )
        )
        // The toolbar starts collapsed until the first offset callback reports the app bar
        // position.
        toolbar.setCollapsed(true)

        // The toolbar is shown expanded only while the app bar is fully open
        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset == 0) {
                // An offset of 0 means the app bar is fully open. Any other offset, for example
                // -40 during scrolling, keeps the toolbar collapsed.
                toolbar.setCollapsed(false)
            } else {
                toolbar.setCollapsed(true)
            }
        }
        // The user cannot drag the app bar directly, so it moves only through scrolling or
        // setExpanded.
        binding.appBar.disableAppBarDrag()
    }

    // Shared by the empty and error states. Both layers are hidden, and the second skeleton
    // switches to its empty page.
    private fun hideLoaders() {
        binding.skeletonSecond.showEmptyPage()
        binding.layerFirst.visibility = View.GONE
        binding.layerSecond.visibility = View.GONE
    }

    private fun showNoTemplates() {
        hideLoaders()
        // No retry button is shown, because an empty list is a valid result rather than a failure.
        binding.button.visibility = View.GONE
        binding.pageDescription.text = getString(Strings.noTemplates)
    }

    private fun showErrorState() {
        hideLoaders()
        binding.button.visibility = View.VISIBLE
        // The listener is set again on each error. Retrying asks the view model to reload, and the
        // transfer-type observer then goes back through Loading.
        binding.button.setOnClickListener {
            viewModel.retry()
        }
        binding.pageDescription.text = getString(Strings.errorMessage)
    }

    private fun addContentFragment() {
        // replace, not add, so the container holds at most one list fragment even if this runs
        // more than once.
        childFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, TemplatesListFragment.newInstance())
            .commit()
    }

    private fun observeDuePayments() {

        // Loading and Error both hide the due-payments view, so no stale amounts stay on screen.
        viewModel.getTemplatesWithDebtsLiveData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ViewResult.Success -> {
                    showDuePayments(result.data)
                }
                else -> {
                    binding.duePayments.visibility = View.GONE
                }
            }
        }
    }

    private fun showPaymentCategories(
        data: List<PaymentTopCategory>
    ) {
        val shouldShowPayments = viewModel.hasPaymentType()
        // Returning on null leaves the second layer in whatever state observeState last set, which
        // is visible.
        if (shouldShowPayments == null) {
            return
        }

        // For example, three categories with a true flag show the layer and fill the adapter. An
        // empty list or a false flag hides it.
        if (data.isNotEmpty() && shouldShowPayments) {
            binding.layerSecond.visibility = View.VISIBLE
            binding.skeletonThird.showContent()
            getPaymentAdapter().setItems(data)
        } else {
            binding.layerSecond.visibility = View.GONE
        }
    }

    private fun observePaymentCategories() {

        viewModel.getPaymentCategoriesLiveData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ViewResult.Success -> {
                    showPaymentCategories(result.data)
                }
                is ViewResult.Error -> {
                    // A failed category load only hides the second layer. The rest of the screen
                    // is left as it is.
                    binding.layerSecond.visibility = View.GONE
                }
                ViewResult.Loading -> {
                    // Only the third skeleton changes here. The first two are still driven by the
                    // transfer-type stream.
                    binding.skeletonThird.showSkeleton()
                }
            }
        }
    }
}
