/*
 * Shows the checkout screen for a package. The Input passed in the intent builds
 * PackageCreationViewModel, whose result, packagePeriods and summary LiveData drive the skeleton
 * loader, the details list, the period chips and the package card. Picking a chip sends the period
 * back to the view model, and the retry button calls reload. The bottom button opens
 * PackageEvvaViaActivity with the validated start date. The view binding lives from onCreate to
 * onDestroy, and the view model factory must be injected before observeViewModel first touches
 * viewModel.
 */
package ge.bog.packages.presentation.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import chips.ChipType
import app.common.ToolbarScrollBinder
import app.common.addDividers
import app.common.viewModelFactory
import app.ui.binding3.FeedbackChipScreenBinding
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.chips.Chip
import ge.bog.designsystem.components.chips.ChipGroup
import ge.bog.packages.presentation.evvavia.PackageEvvaViaActivity
import ge.bog.packages.presentation.evvavia.EvvaViaInput
import ge.bog.shared.RequestResult
import java.util.Date
import javax.inject.Inject
import app.membership.CreatePackageValidationResult
import app.membership.PricePeriod
import app.model.operation.OperationResult.OperationResultStatus
import app.packages2.PackageHeaderModel
import app.packages2.applyActivePriceLabel
import app.packages2.periodTabTitle
import strings.PackageStrings
import app.ui.theme.applyTheme
import toast.showToast
import util.FormatDelegates

class PackageCheckoutActivity : PackageCheckoutInjector() {

    companion object {
        /**
         * Formats start dates as day.month.four-digit year for the details list.
         */
        private val DATE_FORMATTER by FormatDelegates.dateFormat("dd.MM.yyyy")

        @JvmStatic
        fun start(context: Context, input: Input) {
            val intent = Intent(context, PackageCheckoutActivity::class.java).apply {
                // The key must match the one read in the viewModel factory below, or
                // requireNotNull fails when the screen starts.
                putExtra("packageCheckout", input)
            }
            context.startActivity(intent)
        }
    }

    private val adapter = TwoLineItemAdapter()
    private var _binding: FeedbackChipScreenBinding? = null
    /**
     * Non-null only between inflation in onCreate and onDestroy; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Created lazily on first access; requireNotNull throws if the extra is missing or is not an
     * Input.
     */
    private val viewModel by viewModels<PackageCreationViewModel>(
        factoryProducer = viewModelFactory {
            factory.create(requireNotNull(intent.getParcelableExtra<Parcelable>("packageCheckout") as? Input))
        }
    )

    @Inject
    lateinit var factory: PackageCreationViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate before setContentView and the setup calls, since all of them dereference
        // binding.
        _binding = FeedbackChipScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupToolbar()
        setupButtons()
        observeViewModel()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        val scrollView = binding.scrollView
        ToolbarScrollBinder(toolbar, scrollView).attach()

        toolbar.apply {
            setupContactMenu()
            setNavigationEnabled(true)
            setNavigationOnClickListener(::onToolbarNavigationClick)
        }

        binding.list.apply {
            addDividers()
            // The qualifier is needed because inside apply a bare adapter would resolve to the
            // list's own adapter property.
            adapter = this@PackageCheckoutActivity.adapter
        }
    }

    private fun onToolbarNavigationClick(view: View) {
        onBackPressed()
    }

    private fun setupButtons() {
        binding.contentSection.actionButton.setOnClickListener(::onEmptyPageButtonClick)
        binding.fixedButton.apply {
            // Enabled from the start; a click while the view model has no creation date ends in
            // the error toast below.
            setButtonEnabled(true)
            setOnClickListener(::onActivateButtonClick)
        }
    }

    private fun onEmptyPageButtonClick(view: View) {
        viewModel.reload()
    }

    private fun onActivateButtonClick(view: View) {
        val activationDate = viewModel.creationDate

        if (activationDate != null) {
            PackageEvvaViaActivity.start(
                context = this,
                input = EvvaViaInput(
                    packageModel = viewModel.input.packageModel,
                    startDate = activationDate,
                    packagePeriod = viewModel.selectedPeriod,
                    activePackage = viewModel.input.activePackage,
                )
            )
        } else {
            showToast(getString(PackageStrings.common_unknown_error_occurred))
        }
    }

    /**
     * Used both for request errors and for non-SUCCESS results; the action button then retries
     * through reload.
     */
    private fun showEmptyState() {
        binding.contentSection.description.setText(getString(PackageStrings.package_checkout_error_title))
        binding.contentSection.actionButton.isVisible = true
        binding.skeletonLoader.showEmptyPage()
    }

    private fun showPackageInfo(data: CreatePackageValidationResult) {
        // Three label and value rows; a null package name or start date shows as an empty string.
        adapter.items = (
            listOf(
                getString(PackageStrings.package_checkout_package) to viewModel.input.packageModel.name.orEmpty(),
                getString(PackageStrings.package_checkout_period) to viewModel.selectedPeriod.periodTabTitle(this),
                getString(PackageStrings.package_checkout_start_date) to data.startDate.formatDate(),
            )
        )

        val feedback = binding.feedback
        // Visible only when informationCard is non-null; also fills the title and caption first,
        // then the null comparison yields the flag.
        feedback.isVisible = data.informationCard.also { card ->
            if (card != null) {
                feedback.setTitleText(card.title)
                feedback.setCaptionText(card.description)
            }
        } != null
    }

    private fun bindPackageCard(data: PackageHeaderModel) {
        binding.packageCard.card.apply {
            setBackgroundColor(data.backgroundColor)
            applyTheme(data.backgroundTheme)

            // The header data gets the active price label before it is set on the card.
            val updated = data.headerData.applyActivePriceLabel(this@PackageCheckoutActivity)
            setHeaderData(updated)
        }
    }

    private fun observeViewModel() {
        viewModel.result.observe(this, ::onStateChanged)
        viewModel.packagePeriods.observe(this, ::bindChips)
        viewModel.summary.observe(this, ::renderCard)
    }

    /**
     * A chip starts activated when its period equals the view model's selected one; the listener's
     * index is looked up in this list, so it relies on chips being added in list order.
     */
    private fun bindChips(list: List<PricePeriod>) {
        val chipGroup: ChipGroup = binding.chips

        list.forEach { period ->
            val chip = Chip(this).apply {
                setChipTitle(period.periodTabTitle(this@PackageCheckoutActivity))
                setChipType(ChipType.CHOICE_CHIP)
                isActivated = period == viewModel.selectedPeriod
            }
            chipGroup.addChip(chip)
        }

        chipGroup.setOnChipActivatedChangedListener { _, index ->
            viewModel.setPackagePeriod(list[index])
        }
    }

    /**
     * A null summary leaves the card as it was.
     */
    private fun renderCard(header: PackageHeaderModel?) {
        if (header != null) {
            bindPackageCard(header)
        }
    }

    private fun onStateChanged(state: RequestResult<*>) {
        when (state) {
            is RequestResult.Success -> {
                // The cast throws ClassCastException if the success payload is of another type.
                val data = state.data as CreatePackageValidationResult
                // A null operationResult or any status other than SUCCESS counts as failure and
                // shows the empty state.
                val isSuccess = data.operationResult?.resultStatus == OperationResultStatus.SUCCESS
                if (isSuccess) {
                    binding.skeletonLoader.showContent()
                    // Clears the button spinner started by a Loading state with request code 101.
                    binding.fixedButton.setButtonLoading(false)
                    showPackageInfo(data)
                } else {
                    showEmptyState()
                }
            }

            is RequestResult.Error -> showEmptyState()

            // Request code 1 loads the page, 101 is the activation request
            is RequestResult.Loading -> when (state.requestCode) {
                // Any other request code changes nothing on screen.
                1 -> binding.skeletonLoader.showSkeleton()
                101 -> binding.fixedButton.setButtonLoading(true)
            }
        }
    }

    private fun Date?.formatDate(): String = this?.let { DATE_FORMATTER.format(it) } ?: ""

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view reference so the activity does not hold the destroyed layout.
        _binding = null
    }
}
