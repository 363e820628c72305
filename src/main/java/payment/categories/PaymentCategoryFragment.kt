/*
 * Shows a category screen with two lists, child categories on top and services below, both fed by
 * CategoryViewModel results keyed by request code. Tapping a category asks the view model to load
 * it, and the resulting code-10 states update only the bottom section. Tapping a service is passed
 * to the listener returned by PaymentScreen.getPaymentListener. Each section has its own error
 * header, retry button and skeleton loader, so one section can fail while the other keeps its
 * content. The binding exists only between onCreateView and onDestroyView.
 */
package payment.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common.DividerItemDecoration
import app.common.SwipeBlockingTouchListener
import app.common.viewModelFactory
import ge.bog.payments.presentation.PaymentItemsAdapter
import ge.bog.payments.presentation.PaymentScreen
import ge.bog.shared.RequestResult
import javax.inject.Inject
import layout.pages.RefreshableListBinding
import payment.catalog.CategoriesAndServices
import payment.catalog.Category as Payment
import resources.R

class PaymentCategoryFragment :
    InjectableBaseFragment(),
    PaymentScreen {
    private var binding: RefreshableListBinding? = null

    /**
     * Read lazily from the arguments set in newInstance; a missing argument throws on first
     * access.
     */
    private val payment by lazy { arguments?.getParcelable<Payment>(ARG_PAYMENT) ?: throw IllegalArgumentException("Payment not found") }
    /**
     * The factory lambda runs only when the ViewModel is first created for this fragment, so
     * payment is read at that point, and later view recreations reuse the same instance.
     */
    private val viewModel: CategoryViewModel by viewModels(factoryProducer = viewModelFactory { viewModelFactory.create(payment) })

    /**
     * The adapters are fields, so they outlive the view and keep their items when the view is
     * recreated.
     */
    private val categoriesAdapter = PaymentItemsAdapter().apply { setListener(::onCategorySelected) }
    private val servicesAdapter = PaymentItemsAdapter().apply { setListener(::notifyPaymentSelected) }

    @Inject
    internal lateinit var viewModelFactory: CategoryViewModel.Factory

    override fun getTitle(): String = payment.categoryName.orEmpty()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = RefreshableListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
    }

    private fun setupViews() {
        binding!!.run {
            refreshLayout.setOnRefreshListener(::onRefresh)
            refreshLayout.setOnChildScrollUpCallback(SwipeBlockingTouchListener(list))

            list.run {
                addItemDecoration(DividerItemDecoration(context, R.drawable.divider_inset, true, true))
                itemAnimator = null
                adapter = categoriesAdapter
            }

            secondList.run {
                addItemDecoration(DividerItemDecoration(context, R.drawable.divider_inset, true, false))
                itemAnimator = null
                adapter = servicesAdapter
            }

            topHeader.actionButton.setOnClickListener(::onCategoriesErrorClick)
            bottomHeader.actionButton.setOnClickListener(::onServicesErrorClick)
        }
    }

    private fun observeState() {
        viewModel.results.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestResult.Error -> {
                    // Failures with codes 10 and 11 are shown under the services header; failures
                    // with any other code, including 6, are shown as categories errors.
                    when (state.requestCode) {
                        CategoryViewModel.REQUEST_REFRESH_CATEGORY, CategoryViewModel.REQUEST_SELECTED_CATEGORY -> {
                            binding!!.refreshLayout.isRefreshing = false
                            showServicesError()
                        }
                        else -> {
                            binding!!.refreshLayout.isRefreshing = false
                            showCategoriesError()
                        }
                    }
                }
                is RequestResult.Loading -> when (state.requestCode) {
                    // Only the listed codes show a loader; any other code shows nothing while
                    // loading.
                    1 -> {
                        binding!!.firstLoader.showSkeleton()
                        binding!!.refreshLayout.isRefreshing = false
                    }
                    2, 6, CategoryViewModel.REQUEST_SELECTED_CATEGORY -> binding!!.refreshLayout.isRefreshing = true
                    CategoryViewModel.REQUEST_REFRESH_CATEGORY -> {
                        binding!!.secondLoader.showSkeleton()
                        binding!!.refreshLayout.isRefreshing = false
                    }
                }
                is RequestResult.Success -> renderData(state.data, state.requestCode in arrayOf(CategoryViewModel.REQUEST_REFRESH_CATEGORY, CategoryViewModel.REQUEST_SELECTED_CATEGORY)) {
                    binding!!.refreshLayout.isRefreshing = false
                    binding!!.topHeader.description.text = ""
                    binding!!.topHeader.actionButton.visibility = View.GONE
                    binding!!.bottomHeader.description.text = ""
                    binding!!.bottomHeader.actionButton.visibility = View.GONE
                    binding!!.firstLoader.showContent()
                    binding!!.secondLoader.showContent()
                }
            }
        }
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun onCategoriesErrorClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Code 6 shows only the pull-to-refresh spinner while loading, and a failure lands in the
        // categories section again.
        viewModel.reload(6)
    }

    private fun onServicesErrorClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Code 11 shows the spinner while loading and routes a failure back to the services
        // section.
        viewModel.reload(CategoryViewModel.REQUEST_SELECTED_CATEGORY)
    }

    private fun onCategorySelected(item: Payment) {
        viewModel.selectPayment(item)
    }

    private fun notifyPaymentSelected(item: Payment) {
        PaymentScreen.getPaymentListener(this)?.onPaymentSelected(item)
    }

    private fun showCategoriesError() {
        binding!!.topHeader.description.text = getString(R.string.error_loading)
        binding!!.topHeader.actionButton.visibility = View.VISIBLE
        binding!!.firstLoader.showEmptyPage()
    }

    private fun showServicesError() {
        binding!!.bottomHeader.description.text = getString(R.string.error_loading)
        binding!!.bottomHeader.actionButton.visibility = View.VISIBLE
        binding!!.secondLoader.showEmptyPage()
    }

    /**
     * commit may run up to twice, once per list, after each diff is applied; it only clears
     * spinners and skeletons, so repeating it is harmless. When both lists are empty nothing is
     * submitted and commit runs once directly.
     */
    private fun renderData(result: CategoriesAndServices, skipCategories: Boolean, commit: () -> Unit) {
        val categories = result.getCategories2()
        val services = result.getServices2()
        // When both lists are empty nothing is submitted, so both adapters keep showing their
        // previous items.
        if (categories.isNotEmpty() || services.isNotEmpty()) {
            // Example: with skipCategories false, three categories and no services, the categories
            // are submitted with commit as callback, and the services branch also calls commit at
            // once. So commit runs once now and once after the diff.
            if (!skipCategories) {
                if (categories.isNotEmpty()) {
                    categoriesAdapter.submitList(categories) { commit() }
                    binding!!.list.visibility = View.VISIBLE
                } else {
                    binding!!.list.visibility = View.GONE
                    commit()
                }
            }
            // Services are handled even when skipCategories is true; an empty services result
            // leaves the old services list on screen.
            if (services.isNotEmpty()) {
                servicesAdapter.submitList(services) { commit() }
            } else commit()
        } else commit()
    }

    companion object {
        private const val ARG_PAYMENT = "payment"

        @JvmStatic
        fun newInstance(payment: Payment): PaymentCategoryFragment = PaymentCategoryFragment().apply {
            arguments = bundleOf(ARG_PAYMENT to payment)
        }
    }
}
