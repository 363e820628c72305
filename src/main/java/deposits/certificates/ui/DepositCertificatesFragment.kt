/*
 * Screen that lists deposit certificates through DepositCertificatesAdapter, driven by the
 * ViewResult values that the view model's certificatesLiveData emits. Loading shows a skeleton,
 * Success shows content and submits the list, and Error shows an empty page with a retry button.
 * Pull-to-refresh and retry both call viewModel.refresh. Tapping a card opens
 * DepositCertificateDetailsActivity for that certificate.
 */
package deposits.certificates.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.ToolbarScrollBinder
import deposit2.DepositCertificate
import ge.bog.certificates.presentation.certificateslist.DepositCertificatesViewModel
import ge.bog.certificates.presentation.details.DepositCertificateDetailsActivity
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.shared.ViewResult
import res.DepositStrings
import ui.product.ProductListBinding

internal class DepositCertificatesFragment: BaseFragment() {
    /**
     * Set only between onCreateView and onDestroyView, and binding throws if it is read outside
     * that window.
     */
    private var _binding: ProductListBinding? = null
    private val binding: ProductListBinding
        get() = _binding!!

    private val viewModel by viewModels<DepositCertificatesViewModel>()

    /**
     * Created once for each fragment instance and kept across view recreation, so it must be
     * detached from each old RecyclerView in onDestroyView.
     */
    private val adapter by lazy {
        DepositCertificatesAdapter().apply {
            setListener {
                DepositCertificateDetailsActivity.start(
                    context = requireContext(),
                    depositCertificate = it,
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProductListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before _binding is cleared, because binding throws after that, and it releases the
        // adapter's hold on the destroyed view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarScrollBinder(binding.toolbar, binding.recyclerView).attach()
        binding.toolbar.setupContactMenu()
        binding.toolbar.setNavigationOnClickListener { onBackClick() }
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
        // Lets the swipe gesture start a refresh only when the list is already at its top.
        binding.swipeRefresh.setOnChildScrollUpCallback { _, _ -> canScrollUp() }
        binding.recyclerView.adapter = adapter

        // Tied to viewLifecycleOwner, so no state reaches a destroyed binding and each new view
        // gets the latest value.
        viewModel.certificatesLiveData.observe(viewLifecycleOwner) {
            observeState(it)
        }
    }

    private fun onBackClick() {
        requireActivity().onBackPressed()
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    // A negative direction checks whether the list can still scroll up
    private fun canScrollUp(): Boolean =
         binding.recyclerView.canScrollVertically(-1)

    /**
     * Loading leaves isRefreshing unchanged, so a pull-started spinner keeps running until Success
     * or Error stops it.
     */
    private fun observeState(state: ViewResult<List<DepositCertificate>>) {
        when (state) {
            is ViewResult.Loading -> binding.skeletonLoader.showSkeleton()
            is ViewResult.Success -> {
                binding.skeletonLoader.showContent()
                binding.swipeRefresh.isRefreshing = false
                adapter.submitList(state.data)
            }
            is ViewResult.Error -> {
                binding.swipeRefresh.isRefreshing = false
                showError()
            }
        }
    }

    private fun showError() {
        // The retry button added here calls the same refresh as pull-to-refresh.
        binding.skeletonLoader.showEmptyPage()
        binding.toolbarLayout.description.text = getString(DepositStrings.errorMessage)
        binding.toolbarLayout.actionButton.visibility = View.VISIBLE
        binding.toolbarLayout.actionButton.setOnClickListener { onRetry() }
    }

    private fun onRetry() {
        viewModel.refresh()
    }

    companion object {

        fun newInstance(): DepositCertificatesFragment = DepositCertificatesFragment()
    }
}
