/*
 * Shows the details of one loan offer, chosen by a loan key passed in the launching intent. The
 * view model is created for that key and publishes a ViewResult stream. Each state switches the
 * skeleton loader between skeleton, content and an empty error page, and Success fills three
 * lists. The Continue button opens the next step with the loaded amount and currency, and every
 * SCA listener call is forwarded to a registry. The binding exists only between onCreate and
 * onDestroy, and every binding!! access depends on running inside that window.
 */
package ge.bog.loans.presentation.loanofferdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import loanoffer.LoanOfferDetailsAdapter
import loanoffer.LoanOfferTermsAdapter
import loanoffer.RepaymentAdapter
import app.common.DividerItemDecoration
import analytics.AnalyticsHelper
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory
import app.common.LocaleManager
import app.ui.binding6.FixedButtonScreenBinding
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.loans.domain.model.RefreshLoanDetailsForSignException
import ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.DownloadAndSharer
import javax.inject.Inject
import app.loan7.LoanOfferDetails
import app.hilt.loans.LoanSubjects
import resources.R
import sca2.ScaConfirmationListener
import sca2.ScaListenerManager
import signing.ConfirmationModel

internal class LoanOfferDetailsActivity : LoanOfferDetailsActivityInjector(),
	ScaListenerManager {

	@Inject
	internal lateinit var factory: LoanOfferDetailsViewModel.Factory
	@Inject
	internal lateinit var analytics: AnalyticsHelper
	@Inject
	internal lateinit var downloadAndSharer: DownloadAndSharer
	@Inject
	internal lateinit var contractReader: LocaleManager
	@Inject
	internal lateinit var notifier: LoanSubjects

	private var binding: FixedButtonScreenBinding? = null
	/**
	 * Read on first use, either when the view model factory runs or on a Continue click. A missing
	 * extra, or one that is not a Long, throws IllegalArgumentException and ends the screen.
	 */
	private val loanKey: Long by lazy {
		intent?.getSerializableExtra(EXTRA_LOAN_KEY) as? Long
				?: throw IllegalArgumentException("loanKey == null")
	}

	/**
	 * Created on first access in observeViewModel and kept across configuration changes, so
	 * factory.create(loanKey) is not called again on rotation.
	 */
	private val viewModel: LoanOfferDetailsViewModel by viewModels(
		factoryProducer = viewModelFactory { factory.create(loanKey) }
	)

	private val scheduleAdapter: LoanOfferDetailsAdapter by lazy { LoanOfferDetailsAdapter() }
	private val feesAdapter: LoanOfferTermsAdapter by lazy { LoanOfferTermsAdapter() }
	private val repaymentAdapter: RepaymentAdapter by lazy { RepaymentAdapter() }

	/**
	 * Holds the SCA state; the five ScaListenerManager overrides below only forward to it.
	 */
	private val dialogDelegate = ScaListenerManager.ScaListenerRegistry()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = FixedButtonScreenBinding.inflate(layoutInflater)
		// The binding is non-null from here until onDestroy.
		setContentView(binding!!.root)

		// The toolbar and adapters are set up before observing, so the first delivered state finds
		// its lists attached.
		setupToolbar()
		setupRecyclers()
		observeViewModel()
	}

	override fun onDestroy() {
		super.onDestroy()
		// The LiveData observer is tied to this lifecycle and is removed on destroy, so
		// renderState does not run after the binding is cleared.
		binding = null
	}

	private fun observeViewModel() {
		viewModel.detailsLiveData.observe(this) {
			renderState(it)
		}
	}

	private fun renderState(state: ViewResult<LoanOfferDetails>) {
		when (state) {
			is ViewResult.Success -> {
				binding!!.skeletonLoader.showContent()
				bindLoanOfferDetails(state.data)
			}
			is ViewResult.Error -> {
				// The empty page is reused for errors, and its header is adjusted per error type
				// below.
				binding!!.skeletonLoader.showEmptyPage()
				binding!!.includedSearchHeader.run {
					// A sign refresh error has no retry button and shows its own message
					actionButton.visibility =
							if (state.error is RefreshLoanDetailsForSignException) View.GONE else View.VISIBLE
					description.text = (state.error as? RefreshLoanDetailsForSignException)?.message
							?: getString(R.string.empty_page_error_text)
				}
			}
			is ViewResult.Loading -> binding!!.skeletonLoader.showSkeleton()
		}
	}

	private fun bindLoanOfferDetails(loanOfferDetails: LoanOfferDetails) {
		scheduleAdapter.buildItems(loanOfferDetails)
		feesAdapter.buildItems(loanOfferDetails)

		with(binding!!.layerTertiary) {
			val repayments = loanOfferDetails.loanProdRepayments
			// A null or empty repayment list hides the whole third section instead of showing an
			// empty list.
			if (repayments.isNullOrEmpty()) {
				visibility = View.GONE
			} else {
				repaymentAdapter.setRepayments(repayments)
				visibility = View.VISIBLE
			}
		}
	}

	private fun setupToolbar() {
		val toolbar: ToolbarView = binding!!.toolbar
		toolbar.setupContactMenu()

		toolbar.setNavigationOnClickListener {
			handleNavigationClick(it)
		}

		// Links the toolbar to the scroll position of the screen's scroll view.
		ToolbarScrollBinder(toolbar, binding!!.scrollView).attach()
	}

	private fun handleNavigationClick(view: View) {
		onBackPressed()
	}

	private fun setupRecyclers() {
		with(binding!!.recyclerPrimary) {
			adapter = scheduleAdapter
			// Shows a divider above the first row but none after the last.
			addItemDecoration(
					DividerItemDecoration(
							context = context,
							dividerResourceId = R.drawable.list_divider,
							showFirstDivider = true,
							showLastDivider = false
					)
			)
		}

		with(binding!!.recyclerSecondary) {
			adapter = feesAdapter
			addItemDecoration(
					DividerItemDecoration(
							context = context,
							dividerResourceId = R.drawable.list_divider,
							showFirstDivider = true,
							showLastDivider = false
					)
			)
		}

		// Repayments are listed without dividers.
		with(binding!!.recyclerTertiary) {
			adapter = repaymentAdapter
		}

		// The retry button only asks the view model to refresh, and its result arrives through the
		// same observer.
		binding!!.includedSearchHeader.actionButton.setOnClickListener(::onRefreshClick)

		binding!!.fixedButton.button.setOnClickListener(::onContinueClick)
	}

	private fun onRefreshClick(view: View) {
		viewModel.refresh()
	}

	private fun onContinueClick(view: View) {
		// Continue needs a loaded offer; currentDetails is null while loading or after an error,
		// and the click is then ignored.
		val details = viewModel.currentDetails ?: return
		// The loan key comes from the intent, while the amount and currency come from the loaded
		// details.
		LoanOfferEvvaViaActivity.start(
				context = this,
				loanKey = loanKey,
				loanAmount = details.loanAmount,
				loanCcy = details.loanCcy
		)
	}

	/**
	 * Loading and the other SCA callbacks are delegated unchanged, tag included.
	 */
	override fun onLoading(isLoading: Boolean) {
		dialogDelegate.onLoading(isLoading)
	}

	override fun addListener(listener: ScaConfirmationListener, tag: String?) {
		dialogDelegate.addListener(listener, tag)
	}

	override fun runOperation(
		operationId: String,
		operationReference: String,
		scaAuthCode: String,
		token: Any?,
		tag: String?
	) {
		dialogDelegate.runOperation(operationId, operationReference, scaAuthCode, token, tag)
	}

	override fun onConfirmation(confirmation: ConfirmationModel, tag: String?) {
		dialogDelegate.onConfirmation(confirmation, tag)
	}

	override fun onMessage(message: String, tag: String?) {
		dialogDelegate.onMessage(message, tag)
	}

	companion object {
		private const val EXTRA_LOAN_KEY = "loan_key"

		/**
		 * Exposed as a static method to Java callers.
		 */
		@JvmStatic
		fun start(context: Context, loanKey: Long) {
			// Stored with putExtra as a long and read back in loanKey through
			// getSerializableExtra, then cast to Long.
			val intent = Intent(context, LoanOfferDetailsActivity::class.java).putExtra(EXTRA_LOAN_KEY, loanKey)
			context.startActivity(intent)
		}
	}
}
