/*
 * Shows the list of application types a user can start, plus a loan banner, and routes each tap to
 * the matching flow while logging an analytics event. The ViewModel's applicationTypesLiveData
 * drives a skeleton, content, empty or error state, and getLoanInfo drives the banner.
 * Swipe-to-refresh and the retry button both call viewModel.refresh. The view binding lives from
 * onCreate to onDestroy, and the lazy adapter is first built when onCreate attaches it to the
 * RecyclerView.
 */
package ge.bog.applications.presentation.types

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.applications.presentation.newapplication.NewApplicationActivity
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.loans.presentation.financiallimit.LoanBannerRenderer
import ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingActivity
import ge.bog.loans.presentation.landing.LoanLandingActivity
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import javax.inject.Inject
import kf.Dimens
import kf.StringResources
import ui.binding4.ApplicationTypesBinding
import app.loan3.ApplicationKind
import analytics.AnalyticsHelper

@AndroidEntryPoint
class ApplicationTypesActivity : Hilt_ApplicationTypesActivity() {

    private val viewModel by viewModels<ApplicationTypesViewModel>()
    private var _binding: ApplicationTypesBinding? = null
    /**
     * Throws NullPointerException if read before onCreate inflates the layout or after onDestroy
     * clears it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private val adapter: ApplicationTypesAdapter by lazy {
        ApplicationTypesAdapter().apply {
            setApplicationTypesClickListener {
                // Type kinds open NewApplicationActivity with the type name and log typeName; loan
                // kinds open the loan landing and log the fixed loan label.
                when (it) {
                    is ApplicationKind.TypeKind -> {
                        NewApplicationActivity
                            .start(this@ApplicationTypesActivity, it.type.appTypeName, true)
                        logApplicationType(it.type.appTypeName?.typeName)
                    }

                    is ApplicationKind.LoanKind -> {
                        LoanLandingActivity.start(this@ApplicationTypesActivity, hasLoanLeadPermission = it.hasLeadPermission)
                        logApplicationType(PRODUCT_TYPE_LOAN_LANDING)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ApplicationTypesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.apply {
            setupContactMenu()
            setNavigationOnClickListener { onBackPressed() }
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.recyclerView.apply {
            // getDrawable can return null, in which case requireNotNull throws and onCreate fails.
            addItemDecoration(
                ContextCompat.getDrawable(context, Dimens.listDivider)
                    .let { requireNotNull(it) }
                    .run { LinearDividerItemDecoration(this, true, false) }
            )
            // Qualified because inside apply the bare name adapter refers to the RecyclerView's
            // own property.
            adapter = this@ApplicationTypesActivity.adapter
        }

        binding.emptyState.retryButton.setOnClickListener {
            viewModel.refresh()
        }

        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun showEmptyState() {
        binding.apply {
            emptyState.title.text = StringResources.emptyApplicationTypes.run(::getString)
            // The empty state hides retry, while showErrorState shows it; both reuse the same
            // empty page with a different title.
            emptyState.retryButton.visibility = View.GONE
            skeletonApplicationTypes.showEmptyPage()
        }
    }

    private fun observeViewModel() {
        viewModel.applicationTypesLiveData.observe(this) { result ->
            when (result) {
                is ViewResult.Success -> {
                    binding.skeletonApplicationTypes.showContent()
                    binding.swipeRefresh.setRefreshing(false)
                    // An empty success shows the empty page instead of submitting the list, so the
                    // showContent call just above is overridden.
                    if (result.data.isNotEmpty()) {
                        adapter.submitList(result.data)
                    } else {
                        showEmptyState()
                    }
                }

                is ViewResult.Error -> {
                    binding.swipeRefresh.setRefreshing(false)
                    showErrorState()
                }

                is ViewResult.Loading -> {
                    // Loading leaves the swipe indicator as it is; only Success and Error stop it.
                    binding.skeletonApplicationTypes.showSkeleton()
                }
            }
        }

        viewModel.getLoanInfo().observe(this) { result ->
            when (result) {
                is RequestResult.Success -> {
                    // A new renderer over the same banner layout is made for each emission. On
                    // success, tapping the banner opens the financial limit landing for the id it
                    // passes and logs the financial limit label.
                    LoanBannerRenderer
                        .createActionCardRenderer(binding.layoutSelveViaBanner)
                        .bind(result.data) { limitInfoId ->
                            FinancialLimitLandingActivity.start(this, limitInfoId)
                            logApplicationType(PRODUCT_TYPE_FINANCIAL_LIMIT)
                        }
                }

                is RequestResult.Error -> {
                    LoanBannerRenderer
                        .createActionCardRenderer(binding.layoutSelveViaBanner)
                        .hideSkeleton()
                }

                is RequestResult.Loading -> {
                    LoanBannerRenderer
                        .createActionCardRenderer(binding.layoutSelveViaBanner)
                        .showSkeleton()
                }
            }
        }
    }

    private fun showErrorState() {
        binding.apply {
            emptyState.title.text = StringResources.genericError.run(::getString)
            emptyState.retryButton.visibility = View.VISIBLE
            skeletonApplicationTypes.showEmptyPage()
        }
    }

    private fun logApplicationType(appType: String?) {
        // A null type name logs nothing. Example: a loan kind tap sends event
        // new_product_application, action click_on_new_product_application and label loan_landing.
        appType?.run {
            analyticsHelper.logUiEvent(
                event = UI_EVENT_CATEGORY,
                action = "click_on_new_product_application",
                label = this,
            )
        }
    }

    companion object {

        private const val PRODUCT_TYPE_FINANCIAL_LIMIT = "Financial_Limit"
        private const val PRODUCT_TYPE_LOAN_LANDING = "loan_landing"

        private const val UI_EVENT_CATEGORY = "new_product_application"

        fun launch(context: Context) {
            // Starts the screen with an explicit intent and no extras.
            context.startActivity(
                Intent(context, ApplicationTypesActivity::class.java)
            )
        }
    }
}
