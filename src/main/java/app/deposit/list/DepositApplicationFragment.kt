/*
 * Shows the list of deposit types a user can open, moving from a skeleton loader to content, an
 * empty page or an error page as the view model's live data changes. Tapping a card opens a
 * DepositCardSheet and logs an analytics event. Confirming in the sheet stores the card in the
 * view model, then either launches the goal screen first or goes straight to the application form.
 * The goal screen's result goes back through isCardEligible before the form is shown, and the form
 * factory reads the selected card and goal from the view model. A deposit type suggested by the
 * launching activity's intent opens its card sheet once, after the first non-empty load.
 */
package app.deposit.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import analytics.AnalyticsHelper
import app.common.FormConfig
import app.common.FormHost
import app.common.viewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding4.SkeletonLoaderBinding
import app.deposit4.DepositCardSheet
import depositform.DepositFormFragment
import app.deposit3.DepositCard
import app.deposit3.DepositGoalInfo
import app.deposit3.PlanType
import depositres.R
import ge.bog.deposits.presentation.goal.DepositGoalContract
import ge.bog.shared.ViewResult
import javax.inject.Inject

@AndroidEntryPoint
class DepositApplicationFragment : DepositApplicationFragmentBase(), FormConfig.FormPage {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var factory: DepositApplicationViewModel.ViewModelFactory

    /**
     * Read lazily from the host activity's intent. It is null when the extra is missing or is not
     * a PlanType, and then no card sheet opens on its own.
     */
    private val suggestedDepositType by lazy {
        requireActivity().intent?.getSerializableExtra("ge.bog.deposits.intent.extra.application.SUGGESTED_DEPOSIT_TYPE") as? PlanType
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment reaches
     * STARTED, as the Activity Result API requires. Only a Result output continues the flow; any
     * other output leaves the user on the list.
     */
    private val depositFormLauncher: ActivityResultLauncher<DepositGoalContract.Input> =
        registerForActivityResult(DepositGoalContract()) { result ->
            if (result is DepositGoalContract.Output.Result) {
                // Passes the goal returned by the goal screen together with the card chosen
                // earlier. Its return value is not used here.
                viewModel.isCardEligible(viewModel.selectedDepositCard, result.depositGoal)
                showFormScreen()
            }
        }

    /**
     * The factory receives the suggested type, so the view model can hand it out once through
     * findSuggestedDepositCard.
     */
    private val viewModel: DepositApplicationViewModel by viewModels(
        factoryProducer = viewModelFactory { factory.create(suggestedDepositType) }
    )

    override val title: String
        get() = getString(R.string.deposit_application_form_title)

    /**
     * Each tap both opens the sheet and logs the click.
     */
    private val depositCardsAdapter: DepositCardAdapter by lazy {
        DepositCardAdapter { depositCard ->
            showDepositCardDialog(depositCard)

            trackCardClick(depositCard)
        }
    }

    private var _binding: SkeletonLoaderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: SkeletonLoaderBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SkeletonLoaderBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupList()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        
        // Cleared so the destroyed view is not kept referenced by the fragment.
        _binding = null
    }

    private fun setupList() {
        binding.recyclerView.adapter = depositCardsAdapter
    }

    private fun observeData() {
        viewModel.depositCardsLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {

                is ViewResult.Success -> if (result.data.isNotEmpty()) {
                    binding.skeletonLoader.showContent()
                    depositCardsAdapter.submitList(result.data)

                    // The suggestion is consumed on the first lookup, so later emissions, such as
                    // a reload, do not reopen the sheet.
                    viewModel.findSuggestedDepositCard()?.let {
                        showDepositCardDialog(it)
                    }
                } else {
                    showEmptyPage()
                }

                is ViewResult.Error -> {
                    showErrorPage()
                }

                ViewResult.Loading -> {
                    binding.skeletonLoader.showSkeleton()
                }
            }
        }

        // Results from sheets shown on childFragmentManager arrive here. The listener is bound to
        // the view lifecycle, so it is registered again each time the view is recreated.
        DepositCardSheet.registerListener(
            fragmentManager = childFragmentManager,
            lifecycleOwner = viewLifecycleOwner
        ) { depositCard: DepositCard ->
            viewModel.selectedDepositCard = depositCard

            // Passing null for the goal checks the card alone. Eligible cards go through the goal
            // screen first, and all others open the form directly.
            if (viewModel.isCardEligible(depositCard, null)) {
                launchGoalForm()
            } else {
                showFormScreen()
            }
        }
    }

    private fun launchGoalForm() {
        // Throws IllegalArgumentException with this message if no card has been chosen. The sheet
        // listener sets the card before calling this.
        val selectedDepositCard = requireNotNull(viewModel.selectedDepositCard) {
            "depositCard == null"
        }

        val input = DepositGoalInfo(
            depositGoal = null,
            minAmount = selectedDepositCard.minAmount,
            maxAmount = selectedDepositCard.maxAmount
        )

        depositFormLauncher.launch(
            DepositGoalContract.Input(input, null, mode = DepositGoalContract.Mode.OFFER_GOAL)
        )
    }

    private fun showFormScreen() {
        // If the activity provides no FormHost, the call does nothing.
        FormHost.from(requireActivity())
            ?.showForm(FormConfig(R.string.deposit_application_form_title) {
                val selectedDepositCard = requireNotNull(viewModel.selectedDepositCard) {
                    "depositCard == null"
                }

                DepositFormFragment.newInstance(selectedDepositCard, viewModel.depositGoal)
            })
    }

    private fun showDepositCardDialog(depositCard: DepositCard) {
        DepositCardSheet.newInstance(depositCard)
            .show(childFragmentManager, null)
    }

    private fun showEmptyPage() {
        binding.contentBinding.apply {
            description.text = getString(R.string.deposit_application_list_empty)
            actionButton.isVisible = false
        }

        binding.skeletonLoader.showEmptyPage()
    }

    /**
     * Reuses the empty-page layout, showing the error text and a visible retry button wired to
     * viewModel.retry().
     */
    private fun showErrorPage() {
        binding.contentBinding.apply {
            description.text = getString(R.string.deposit_application_list_error)
            actionButton.apply {
                isVisible = true
                setOnClickListener { viewModel.retry() }
            }
        }

        binding.skeletonLoader.showEmptyPage()
    }

    private fun trackCardClick(depositCard: DepositCard) {
        // The label is null when the card has no cibProdType.
        analyticsHelper.logUiEvent(
            event = "new_deposit",
            action = "click_on_any_deposit_type_in_open_new_deposit_flow",
            label = depositCard.cibProdType?.value
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(): DepositApplicationFragment {
            return DepositApplicationFragment()
        }
    }
}
