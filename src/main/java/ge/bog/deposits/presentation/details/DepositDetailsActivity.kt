/*
 * Shows a swipeable header of deposits with detail and goal cards for the selected one, driven by
 * a view model built from keys passed in the launching intent. Launcher.start packs the selected
 * key and the key list into one parcelable extra, which the view-model factory reads back the
 * first time the view model is accessed. onCreate inflates the layout, wires the views, then
 * subscribes to four streams: the page list with its selected position, the selected deposit's
 * state, download results and goal state. Paging the header reports the new position to the view
 * model, while pull-to-refresh, a successful rename and goal-editor feedback each call refresh.
 */
package ge.bog.deposits.presentation.details

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import adapter.BaseBindingAdapter
import app.common.ClipboardHelper
import app.common.ToolbarScrollBinder
import app.common.addDividers
import app.common.viewModelFactory
import app.ui.binding4.MainScreenBinding
import ge.bog.deposits.databinding.ItemDepositDetailsHeaderBinding
import deposit.DepositNameChangeFragment
import deposits.details.ActionDetailsAdapter
import deposits.details.BasicDetailsAdapter
import deposits.details.DepositDetailsAdapter
import deposit5.DepositNameChangeRelay
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.deposits.presentation.goal.DepositGoalContract
import ge.bog.deposits.presentation.goal.DepositGoalViewBinder
import ge.bog.deposits.presentation.goal.DepositGoalViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.domain.model.LauncherType
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.valueOr
import ge.bog.sharedui.headerslider.HeaderSliderView
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.deposit3.DepositDetails
import app.deposit3.DepositGoal
import res.DimenRes
import res.StringRes
import app.ui.binding5.TextViewBinding2
import toast.showToast

class DepositDetailsActivity : DepositDetailsActivityBase() {

    companion object Launcher {
        /**
         * Both keys travel as one DepositDetailsData under a single extra name, so the factory
         * below can read them back in one call.
         */
        fun start(context: Context, selectedAccountKey: Long, accountKeys: List<Long>) {
            val params = DepositDetailsData(selectedAccountKey, accountKeys)
            val intent = Intent(context, DepositDetailsActivity::class.java).putExtra(EXTRA_DEPOSIT_DETAILS_DATA, params)
            context.startActivity(intent)
        }

        private const val EXTRA_DEPOSIT_DETAILS_DATA = "deposit_details_data"
    }

    @Inject
    lateinit var depositNameChangedEventPoster: DepositNameChangeRelay

    @Inject
    lateinit var downloadAndSharer: DownloadAndSharer

    @Inject
    lateinit var factory: DepositDetailsViewModel.Factory

    private lateinit var binding: MainScreenBinding
    /**
     * This lambda runs on first access to viewModel, which happens in observeViewModel during
     * onCreate, so the intent and the injected factory must be available by then.
     */
    private val viewModel: DepositDetailsViewModel by viewModels(factoryProducer = viewModelFactory {
        val depositDetailsData = intent?.let {
            // From API 33 the typed overload is used; older releases fall back to the deprecated
            // untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(EXTRA_DEPOSIT_DETAILS_DATA, DepositDetailsData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<DepositDetailsData>(EXTRA_DEPOSIT_DETAILS_DATA)
            }
        }
        // A launch without the extra ends here with an IllegalArgumentException rather than a view
        // model built from missing keys.
        requireNotNull(depositDetailsData) { "depositDetailsData == null" }
        factory.create(depositDetailsData.selectedDepositKey, depositDetailsData.depositKeys)
    })

    private val depositsHeaderAdapter: DepositDetailsHeaderAdapter = DepositDetailsHeaderAdapter()
    /**
     * Lazy so the click listener is only built once the activity exists; the four clicks copy the
     * title, download the description or subtitle, or open the rename dialog.
     */
    private val depositAdapter: ActionDetailsAdapter by lazy {
        ActionDetailsAdapter(object : DepositDetailsAdapter.DetailsClickListener {
            override fun onPrimaryClick() {
                ClipboardHelper.copy(this@DepositDetailsActivity, viewModel.depositTitle, getString(StringRes.copy_label))
            }

            override fun onSecondaryClick() {
                // A null description makes the click do nothing; a successful download comes back
                // through onDownloadResult.
                viewModel.depositDescription?.let { downloadAndSharer.download(it, getString(StringRes.description_file_name)) }
            }

            override fun onTertiaryClick() {
                viewModel.depositSubtitle?.let { downloadAndSharer.download(it, getString(StringRes.subtitle_file_name)) }
            }

            override fun onQuaternaryClick() {
                showDepositDialog()
            }

        })
    }
    private val goalAdapter: BasicDetailsAdapter by lazy { BasicDetailsAdapter() }

    /**
     * Lets only the first Loading state show the skeleton; later loads show just the content
     * loader.
     */
    private var isFirstLoad = true

    /**
     * Registered in a field initializer, so registration happens before the activity starts. Only
     * Feedback output refreshes and shows its text; any other output is ignored.
     */
    private val goalResultLauncher: ActivityResultLauncher<DepositGoalContract.Input> = registerForActivityResult(DepositGoalContract()) {
        if (it is DepositGoalContract.Output.Feedback) {
            viewModel.refresh()
            showToast(it.feedbackText)
        }
    }

    @Parcelize
    data class DepositDetailsData(val selectedDepositKey: Long, val depositKeys: List<Long>) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.getDepositPageLiveData().observe(this, ::onDetailsPairChanged)
        viewModel.getDepositDetailsLiveData().observe(this, ::onDetailsStateChanged)
        downloadAndSharer.observe(this, ::onDownloadResult)
        viewModel.state.observe(this, ::onGoalStateChanged)
        // The loader stays up until the first Success or Error reaches onDetailsStateChanged.
        binding.contentLoader.showLoading()
    }

    private fun onDetailsPairChanged(value: Pair<List<ViewResult<DepositDetails>>, Int?>) {
        val (details, selectedPosition) = value
        showDepositDetails(details, selectedPosition)
    }

    private fun showDepositDetails(depositDetailsList: List<ViewResult<DepositDetails>>, position: Int?) {
        // Every list entry becomes one header item; entries without a value are passed as null
        // data, so the slider keeps one page per entry.
        val details = depositDetailsList.map { BaseBindingAdapter.HeaderDetails(it.valueOr(null)) }
        val headerSliderView = binding.depositsHeaderSliderView
        headerSliderView.setItems(details)
        // A null position leaves the slider on its current page.
        if (position != null) headerSliderView.setPosition(position)
    }

    private fun onDetailsStateChanged(it: ViewResult<DepositDetails>) {
        when (it) {
            is ViewResult.Loading -> {
                binding.contentLoader.showLoading()
                if (isFirstLoad) {
                    binding.skeletonLoader.showSkeleton()
                    isFirstLoad = false
                }
            }
            is ViewResult.Success -> {
                bindDepositDetails(it.data)
                // The layer shows only when canAmountAddition is exactly true; null or false hides
                // it.
                binding.layer.isVisible = it.data.canAmountAddition == true
                binding.contentLoader.showContent()
                binding.skeletonLoader.showContent()
            }

            is ViewResult.Error -> {
                // The skeleton is cleared here too, so the content loader's error view is visible.
                binding.contentLoader.showError()
                binding.skeletonLoader.showContent()
            }
        }
    }

    private fun onDownloadResult(result: ViewResult<Intent>) {
        // Only a result that holds an Intent starts an activity; loading and error results are
        // dropped.
        result.valueOr(null)?.let { startActivity(it) }
    }

    private fun onGoalStateChanged(state: DepositGoalViewModel.State) {
        // Both views are hidden first, so a non-Eligible state shows neither, and Eligible shows
        // exactly one.
        binding.overlay.isVisible = false
        binding.actionCard.isVisible = false

        if (state is DepositGoalViewModel.State.Eligible) {
            val goal = state.depositGoal
            when {
                // A null goal or a goal without a purpose shows the add card; otherwise goal is
                // known to be non-null and is shown for editing.
                goal?.purpose == null -> showAddGoal()
                else -> showGoal(goal)
            }
        }
    }

    /**
     * The app key comes from the currently loaded details and is null if none have loaded yet.
     */
    private fun createGoalParams(mode: DepositGoalContract.Mode) = DepositGoalContract.Input(viewModel.depositIdentifier, viewModel.currentDepositDetails?.cibAppKey, mode)

    private fun setupViews() = with(binding) {
        toolbar.apply {
            ToolbarScrollBinder(this, scrollView).attach()
            setupContactMenu()
            setNavigationOnClickListener { onBackPressed() }
        }
        refreshLayout.apply {
            val start = resources.getDimensionPixelSize(DimenRes.refresh_offset_start)
            // The spinner starts at refresh_offset_start and ends that much plus
            // refresh_offset_end further down.
            setProgressViewOffset(false, start, start + resources.getDimensionPixelOffset(DimenRes.refresh_offset_end))
            setOnRefreshListener {
                // The swipe spinner is dismissed on the next frame, so it is not tied to the
                // refresh finishing.
                post { isRefreshing = false }
                viewModel.refresh()
            }
        }
        depositsHeaderSliderView.apply {
            setAdapter(depositsHeaderAdapter)
            // Each page change passes the new page index to the view model.
            setOnPageChangeListener { viewModel.selectPosition(it) }
        }
        headerSection.apply {
            TextViewBinding2.bind(shadowView).textView.setText(StringRes.details_title)
            recyclerView.addDividers()
            recyclerView.adapter = goalAdapter
        }
        contentSection.apply {
            TextViewBinding2.bind(shadowView).textView.setText(StringRes.basic_details_title)
            recyclerView.addDividers()
            recyclerView.adapter = depositAdapter
        }

        // Registered during setup, before showDepositDialog can show a rename dialog, so its
        // result reaches onNameChanged.
        DepositNameChangeFragment.setResultListener(supportFragmentManager, this@DepositDetailsActivity, object : DepositNameChangeFragment.ResultListener {
            override fun onDepositNameChanged() = onNameChanged()
        })

        // Clicks do nothing until details have loaded; the deposit account is passed as the
        // destination of an own-account transfer.
        button.setOnClickListener { _ ->
            viewModel.currentDepositDetails?.let { details ->
                Bundle().apply {
                    putParcelable("destination_account", details.depositAccount)
                }.also { args ->
                    viewModel.launch(this@DepositDetailsActivity, LauncherType.MODULE_TRANSFER_OWN, args)
                }

            }
        }
    }

    /**
     * Shows the success message, reloads this screen, then notifies other listeners through the
     * relay.
     */
    private fun onNameChanged() {
        showToast(getString(StringRes.deposit_name_successful_message))
        viewModel.refresh()
        depositNameChangedEventPoster.notifyDepositNameChanged()
    }

    private fun showDepositDialog() {
        // Returns without showing anything when no details have loaded.
        val depositKey = viewModel.currentDepositDetails?.depositKey ?: return

        DepositNameChangeFragment
            .newInstance(depositKey.toLong(), viewModel.currentDepositDetails?.name)
            .show(supportFragmentManager, null)
    }

    /**
     * Both sections bind the same details object, so they always show the same deposit.
     */
    private fun bindDepositDetails(depositDetails: DepositDetails) {
        depositAdapter.details = depositDetails
        goalAdapter.details = depositDetails
    }

    private fun showAddGoal() = with(binding) {
        actionCard.isVisible = true
        DepositGoalViewBinder.bindGoalCard(actionCard, null, null)
        actionCard.setOnClickListener {
            goalResultLauncher.launch(createGoalParams(DepositGoalContract.Mode.ADD_GOAL))
        }
    }

    private fun showGoal(goal: DepositGoal) = with(binding) {
        overlay.isVisible = true
        // The current details may still be null here; they are passed as they are to the progress
        // binder.
        DepositGoalViewBinder.bindBudgetProgress(progressBar, viewModel.currentDepositDetails, goal)
        overlay.setOnClickListener {
            goalResultLauncher.launch(createGoalParams(DepositGoalContract.Mode.EDIT_GOAL))
        }
    }

    /**
     * The layout's slider is cast to the deposit-typed slider so setItems and the header adapter
     * can use DepositDetails; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val MainScreenBinding.depositsHeaderSliderView: HeaderSliderView<ItemDepositDetailsHeaderBinding, DepositDetails>
        get() = headerSlider as HeaderSliderView<ItemDepositDetailsHeaderBinding, DepositDetails>
}
