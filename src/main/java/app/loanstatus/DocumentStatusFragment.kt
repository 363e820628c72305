/*
 * Shows the status page for one loan document: newInstance packs the status colors, a description
 * and a document key into the arguments, and the fragment reads them back while setting up its
 * views. The view model is built from the injected factory with that key. It loads the details as
 * soon as it is created. onViewCreated sets up the adapter, title and description, then wires the
 * header button to reload and observes the details. The observer maps loading, success and error
 * to the skeleton loader's states. On success it shows the product name and the fields, with a
 * formatted creation date added at the end.
 */
package app.loanstatus

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common.viewModelFactory
import app.loan7.GarreZoStatus
import app.resources.ids.LoanStringIds
import app.signing.ApplicationDetails
import app.signing.ApplicationField
import app.signing.details.DetailsAdapter
import app.signing.resources.StringIds
import app.tint.ColorSource
import app.ui.binding6.SkeletonPageDetailBinding
import ge.bog.shared.ViewResult
import java.text.DateFormat
import util.FormatDelegates

class DocumentStatusFragment : DocumentStatusFragmentBase() {

    /**
     * Must be assigned before viewModel is first read, which happens in observeState during
     * onViewCreated; otherwise the lateinit access throws.
     */
    lateinit var factory: DocumentViewModel.Factory

    private var _binding: SkeletonPageDetailBinding? = null

    /**
     * The factory lambda runs only when the view model is first created for this fragment, so the
     * document key is read from the arguments once; a null arguments bundle throws here.
     */
    private val viewModel: DocumentViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.create(
                arguments?.getLong(ARG_DOCUMENT_KEY)
                    ?: throw IllegalArgumentException("docKey == null")
            )
        }
    )

    private val listViewModel: DetailsAdapter by lazy { DetailsAdapter() }

    /**
     * Valid only between inflateContent and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: SkeletonPageDetailBinding
        get() = _binding!!

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // The inflated layout is attached straight to the container passed in by the base class.
        _binding = SkeletonPageDetailBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupClickListener()
        observeState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself stays, for example on the back stack.
        _binding = null
    }

    /**
     * API 33 and above use the typed getParcelable, older versions use the untyped one; a missing
     * bundle or missing status throws.
     */
    private fun getStatus(): StatusStyle = (arguments?.let { args ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ARG_STATUS, StatusStyle::class.java)
        } else {
            args.getParcelable<StatusStyle>(ARG_STATUS)
        }
    } ?: throw IllegalArgumentException("status == null"))

    private fun getStatusDescription(): String = arguments?.getString(ARG_DESCRIPTION)
        ?: throw IllegalArgumentException("statusDescription == null")

    private fun setupViews() {
        binding.recyclerView.adapter = listViewModel
        setTitle(context?.getString(LoanStringIds.loanStatusTitle))
        binding.pageDescription.apply {
            setText(getStatusDescription())
            // getStatus is read twice, each time unparcelled again from the arguments.
            setDrawableBackgroundColor(getStatus().drawableBackgroundColorRes)
            setDrawableTint(getStatus().drawableTintRes)
        }
    }

    private fun setupClickListener() {
        binding.header.actionButton.setOnClickListener(::onDetailsClick)
    }

    private fun onDetailsClick(view: View) {
        // Requests the details again for the same key; the result reaches handleState through the
        // observer set up in observeState.
        viewModel.loadDetails()
    }

    private fun observeState() {
        // Scoped to viewLifecycleOwner so updates stop when the view is destroyed, before the
        // binding is cleared.
        viewModel.getDetails().observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun handleState(state: ViewResult<ApplicationDetails>) {
        when (state) {
            ViewResult.Loading -> binding.skeletonLoader.showSkeleton()
            is ViewResult.Success -> {
                binding.skeletonLoader.showContent()
                binding.pageDescription.setTitle(state.data.productName)
                bindDocumentData(state.data)
            }
            is ViewResult.Error -> binding.skeletonLoader.showEmptyPage()
        }
    }

    /**
     * When fields is null, submitList receives null and no date row is added even if createDate is
     * set. Otherwise the date row goes last, so three fields plus a date give four rows, and
     * filterNotNull drops any null entries first.
     */
    private fun bindDocumentData(data: ApplicationDetails) {
        val items = data.fields?.toMutableList()
        val createDate = data.createDate
        if (createDate != null && items != null) {
            val dateField = ApplicationField(
                STATUS_DATE_FORMATTER.format(createDate),
                null,
                getString(StringIds.applicationDateLabel)
            )
            items.add(dateField)
        }
        listViewModel.submitList(items?.filterNotNull())
    }

    companion object {

        private const val ARG_DESCRIPTION = "statusDescription"
        private const val ARG_DOCUMENT_KEY = "docKey"
        private const val ARG_STATUS = "status"

        /**
         * Day as two digits, full month name, four-digit year.
         */
        private val STATUS_DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat(
            "dd MMMM, yyyy"
        )

        /**
         * The only place that fills the argument keys the getters above rely on.
         */
        @JvmStatic
        fun newInstance(
            loanStatus: GarreZoStatus,
            docKey: Long,
            statusDescription: String
        ): DocumentStatusFragment = DocumentStatusFragment().apply {
            // The status is stored as a StatusStyle, not as GarreZoStatus, so the fragment
            // reads back only the colors it needs.
            arguments = bundleOf(
                ARG_STATUS to StatusStyle.fromStatus(loanStatus),
                ARG_DOCUMENT_KEY to docKey,
                ARG_DESCRIPTION to statusDescription
            )
        }
    }
}
