/*
 * Shows a loan's details in a RecyclerView through a LoanDetailsAdapter. The data comes from a
 * LoanDetailsViewModel shared with the host activity. Only successful states update the adapter;
 * loading and error states leave the list as it is. Tapping an item that has a reference id starts
 * a download through the injected DownloadAndSharer, titled with a fixed string resource.
 */
package app.loans.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.loan7.LoanDetails
import app.ui.binding6.RecyclerViewBinding
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.loans.presentation.details.LoanDetailsViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.DownloadAndSharer
import javax.inject.Inject

class LoanDetailsFragment : BaseFragment() {
    companion object {
        fun createFragment(): LoanDetailsFragment = LoanDetailsFragment()
    }

    @set:Inject
    internal lateinit var downloadAndSharer: DownloadAndSharer
    private val loanDetailsViewModel: LoanDetailsViewModel by activityViewModels()

    private var _binding: RecyclerViewBinding? = null
    private val binding: RecyclerViewBinding
        get() = _binding!!

    /**
     * Lazy, so a single adapter instance outlives view recreation and keeps its data;
     * onDestroyView detaches it from the list.
     */
    private val detailsMenu by lazy {
        LoanDetailsAdapter(LoanDetailsAdapter.DetailType.LOAN_DETAILS)
            .apply {
                listener = LoanDetailsAdapter.UrlClickListener { onItemSelected(it) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RecyclerViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, which outlives the view, from the RecyclerView being destroyed
        // before the binding is dropped.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        loanDetailsViewModel.getLoanDetailsLiveData().observe(viewLifecycleOwner, ::handleLoanDetailsState)
    }

    private fun handleLoanDetailsState(state: ViewResult<LoanDetails>) {
        if (state is ViewResult.Success) {
            showLoanDetails(state.data)
        }
    }

    private fun showLoanDetails(loanDetails: LoanDetails) {
        detailsMenu.item = loanDetails
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(
                LinearDividerItemDecoration(
                    requireNotNull(ContextCompat.getDrawable(context, R.drawable.divider_line)),
                    false,
                    true
                )
            )
            adapter = detailsMenu
        }
    }

    private fun onItemSelected(referenceId: String?) {
        // Items without a reference id are ignored.
        referenceId?.let {
            downloadAndSharer.download(it, getString(R.string.loan_details_frg_download_file_title))
        }
    }
}
