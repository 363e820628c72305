/*
 * Shows the intro screen for one digital loan type and lets the user go on to the application form
 * for it. The loan type comes from the launching intent and is passed to the view model factory.
 * The view model's state LiveData feeds handleState, which switches the shimmer skeleton between
 * loading, content and empty-page modes and binds the header card and summary rows. The retry
 * button asks the view model to load again. The apply label opens the form screen for the same
 * loan type and logs an analytics event. The binding is set in onCreate and cleared in onDestroy,
 * so the view helpers work only between those two calls.
 */
package ge.bog.loans.presentation.digital.details

import analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.ToolbarScrollBinder
import androidx.activity.viewModels
import app.common.viewModelFactory
import app.loan7.GarreZoDetails
import app.resources.ids.ResourceIdGroupSix
import app.tint.ImageSource
import app.ui.binding6.SummaryPageBinding
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.designsystem.components.summary.SummaryView
import ge.bog.loans.presentation.digital.GarreZoFormActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.formattable
import ge.bog.shared.withCurrency
import javax.inject.Inject

class GarreZoDetailsActivity : GarreZoDetailsActivityBase() {
  @Inject
  lateinit var analyticsHelper: AnalyticsHelper

  @Inject
  lateinit var factory: GarreZoDetailsViewModel.Factory

  /**
   * The factory lambda runs when viewModel is first accessed, which here is observeState during
   * onCreate. It throws if the activity was started without the loan type extra; start always puts
   * that extra.
   */
  private val viewModel by viewModels<GarreZoDetailsViewModel>(factoryProducer = viewModelFactory {
    val loanType = intent.getStringExtra(EXTRA_LOAN_TYPE_KEY)
      ?: throw IllegalArgumentException("loan type == null")
    factory.create(loanType)
  })

  private var binding: SummaryPageBinding? = null
  /**
   * Non-null accessor that throws if it is used before onCreate sets binding or after onDestroy
   * clears it.
   */
  private val targetBinding get() = binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = SummaryPageBinding.inflate(layoutInflater).also {
      setContentView(it.root)
    }

    setupToolbar()
    // This is the first access to viewModel, so this is where a missing loan type extra crashes
    // onCreate.
    observeState()
    setupClickListeners()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Drops the reference to the destroyed view hierarchy; any later targetBinding access throws.
    binding = null
  }

  private fun setupToolbar() {
    targetBinding.toolbar.apply {
      ContactMenuSetup.setupContactMenu(this)
      setNavigationOnClickListener(::onNavigationClick)
    }
    ToolbarScrollBinder(
      toolbarView = targetBinding.toolbar,
      target = targetBinding.layout
    ).attach()
  }

  private fun setupClickListeners() {
    // infoLabel acts as the apply control, and the page description's action button acts as retry.
    targetBinding.infoLabel.setOnClickListener(::onApplyClick)
    targetBinding.includedPageDescription.actionButton.setOnClickListener(::onRetryClick)
  }

  private fun onNavigationClick(view: View) {
    onBackPressed()
  }

  private fun onApplyClick(view: View) {
    GarreZoFormActivity.start(
      this@GarreZoDetailsActivity,
      viewModel.loanType
    )
    trackContinueClick()
  }

  private fun onRetryClick(view: View) {
    viewModel.retry()
  }

  private fun observeState() {
    viewModel.state.observe(this, ::handleState)
  }

  /**
   * A successful result with a null title counts as no details and shows the empty page. A null
   * state or any other ViewResult subtype leaves the screen unchanged.
   */
  private fun handleState(state: ViewResult<GarreZoDetails>?) {
    when (state) {
      is ViewResult.Loading -> {
        targetBinding.shimmerSkeleton.showSkeleton()
      }

      is ViewResult.Success -> {
        targetBinding.shimmerSkeleton.showContent()
        val data = state.data
        if (data.title != null) {
          bindHeader(data)
          bindSummary(data)
        } else {
          showEmpty()
        }
      }

      is ViewResult.Error -> {
        showError()
      }

      else -> {
        // do nothing
      }
    }
  }

  private fun bindHeader(data: GarreZoDetails) {
    targetBinding.cardSelectorContainer.apply {
      setImage(ImageSource.UrlImage(data.illustration ?: ""))
      title = data.title
      text = data.description
    }
  }

  private fun bindSummary(data: GarreZoDetails) {
    targetBinding.container.apply {
      // Removes the previous rows so that a later success, such as after a retry, does not
      // duplicate them.
      clearItems()
      val items = mutableListOf<SummaryView.SummaryItemModel>()
      // The amount row is added whenever a title exists. Each bound that is present is formatted
      // with forced decimals and the currency code before going into the range format. A null
      // container context leaves the row text null.
      items += SummaryView.SummaryItemModel(
        title = getString(ResourceIdGroupSix.amountTitle),
        text = context?.let { ctx ->
          ctx.getString(
            ResourceIdGroupSix.amountRangeFormat,
            data.minAmount?.formattable?.forceDecimal()?.let {
              it.withCurrency(
                data.ccy ?: ""
              )
            }?.render(),
            data.maxAmount?.formattable?.forceDecimal()?.let {
              it.withCurrency(
                data.ccy ?: ""
              )
            }?.render(),
          )
        }
      )

      // The optional rows for term, fee, interest rate and effective rate are appended only when
      // present and always in this order. The list therefore holds from one to five items.
      data.term?.let {
        items += SummaryView.SummaryItemModel(
          title = getString(ResourceIdGroupSix.termTitle),
          text = it
        )
      }

      data.fee?.let {
        items += SummaryView.SummaryItemModel(
          title = getString(ResourceIdGroupSix.feeTitle),
          text = it
        )
      }

      data.interestRate?.let {
        items += SummaryView.SummaryItemModel(
          title = getString(ResourceIdGroupSix.interestRateTitle),
          text = it
        )
      }

      data.effectiveRate?.let {
        items += SummaryView.SummaryItemModel(
          title = getString(ResourceIdGroupSix.effectiveRateTitle),
          text = it
        )
      }

      setSummaryItems(items)
    }
  }

  private fun showError() {
    // The error and empty states share the same description view. Only the error state shows the
    // retry button.
    targetBinding.includedPageDescription.description.text = getString(ResourceIdGroupSix.errorMessage)
    targetBinding.includedPageDescription.actionButton.visibility = View.VISIBLE
    targetBinding.shimmerSkeleton.showEmptyPage()
  }

  private fun showEmpty() {
    targetBinding.includedPageDescription.description.text = getString(ResourceIdGroupSix.emptyMessage)
    targetBinding.includedPageDescription.actionButton.visibility = View.GONE
    targetBinding.shimmerSkeleton.showEmptyPage()
  }

  private fun trackContinueClick() {
    analyticsHelper.logUiEvent(
      event = "business_digital_loan_application",
      action = "click_continue_on_loan_intro_page",
      label = viewModel.loanType
    )
  }

  companion object Launcher {
    /**
     * The same key is written by start and read by the view model factory lambda.
     */
    private const val EXTRA_LOAN_TYPE_KEY = "extra_loan_type_key"

    @JvmStatic
    fun start(context: Context, loanType: String) {
      Intent(context, GarreZoDetailsActivity::class.java).apply {
        putExtra(EXTRA_LOAN_TYPE_KEY, loanType)
      }.also(context::startActivity)
    }
  }
}
