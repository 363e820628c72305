/*
 * Shows the user's deposits in a pull-to-refresh list, driven by a view model whose LiveData emits
 * ViewResult states that switch the loader between skeleton, content and empty page. The view
 * binding exists only between onCreateView and onDestroyView, and every state update is delivered
 * through the view lifecycle. Pull-to-refresh and the error retry button both call
 * viewModel.refresh, while the header button launches the open-deposit flow.
 */
package deposit5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding4.RefreshListBinding
import app.common.ToolbarScrollBinder
import dagger.hilt.android.AndroidEntryPoint
import app.deposit3.Deposit
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.deposits.presentation.DepositsViewModel
import ge.bog.deposits.presentation.details.DepositDetailsActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.domain.model.LauncherType
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import app.zalbetia.ZalbetiaHelper
import resources.StringRes

@AndroidEntryPoint
class DepositsFragment : HiltBaseFragment() {

    private var _binding: RefreshListBinding? = null

    // Only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    @Inject lateinit var zalbetiaHelper: ZalbetiaHelper

    private val viewModel: DepositsViewModel by viewModels()

    /**
     * Built lazily once per fragment instance, so it outlives view recreation; a click opens
     * details with the clicked deposit's key plus every id the view model holds.
     */
    private val adapter by lazy {
        DepositAdapter().apply {
            onDepositClickListener = DepositAdapter.OnDepositClickListener {
                DepositDetailsActivity.start(requireActivity(), it.depositKey, viewModel.getDepositIds())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so tracking is registered once per fragment instance rather than once
        // per view.
        zalbetiaHelper.trackFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any later binding access
        // throws until onCreateView runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeDeposits()
    }

    private fun observeDeposits() {
        // Using viewLifecycleOwner removes the observer at onDestroyView, so no state reaches
        // handleState while _binding is null.
        viewModel.getDepositsLiveData().observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun handleState(state: ViewResult<Pair<List<Deposit>, Boolean>>) {
        when (state) {
            is ViewResult.Loading -> binding.loader.showSkeleton()
            is ViewResult.Success -> {
                binding.loader.showContent()
                adapter.submitList(state.data.first)
                // The Boolean in the pair controls the header, for example false hides the
                // open-deposit button.
                binding.header.root.visibility = if (state.data.second) View.VISIBLE else View.GONE
            }
            is ViewResult.Error -> showError()
        }
    }

    private fun setupViews() = with(binding) {
        ToolbarScrollBinder(toolbar, recyclerView).attach()

        toolbar.setupContactMenu()
        toolbar.setNavigationOnClickListener(::onBackClicked)

        refreshLayout.setOnRefreshListener { onRefresh(refreshLayout) }

        header.button.setButtonText(getString(StringRes.openDeposit))
        header.button.setOnClickListener(::onOpenDepositClick)

        recyclerView.adapter = adapter
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onRefresh(refreshLayout: SwipeRefreshLayout) {
        // The spinner is hidden on the next UI-thread turn without waiting for refresh to finish.
        refreshLayout.post { stopRefreshing(refreshLayout) }
        viewModel.refresh()
    }

    private fun stopRefreshing(refreshLayout: SwipeRefreshLayout) {
        refreshLayout.isRefreshing = false
    }

    private fun onOpenDepositClick(view: View) {
        viewModel.launch(requireContext(), LauncherType.NEW_APPLICATIONS_OPEN_DEPOSIT)
    }

    private fun showError() = with(binding) {
        toolbarInclude.description.setText(getString(StringRes.errorMessage))
        toolbarInclude.actionButton.visibility = View.VISIBLE
        // The listener is set again on every error, and each press triggers one refresh.
        toolbarInclude.actionButton.setOnClickListener { onRetryClick(it) }
        loader.showEmptyPage()
    }

    private fun onRetryClick(view: View) = viewModel.refresh()

    companion object {

        @JvmStatic
        fun newInstance(): DepositsFragment = DepositsFragment()
    }
}
