/*
 * Shows one business offer's details, identified by the offerId extra that start puts into the
 * Intent. onCreate inflates the binding and then observes three sources. The details result
 * switches between skeleton, content and error page. The lead-info result drives the action
 * button's loading state and opens the leading screen, and the download sharer's result launches
 * the Intent it carries. On success, bindOfferDetails fills the header, badge, HTML caption and
 * two optional lists, whose taps reach openAdditionalInfo and downloadDocument.
 */
package ge.bog.offers.presentation.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.offers.presentation.leading.BusinessOfferLeadingActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.succeeded
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.isLoading
import ge.bog.shared.valueOr
import javax.inject.Inject
import ms.ChipColors
import ms.ResourceIds
import ms.StringRes
import app.ui.binding2.ChipsScreenBinding
import app.business.offer.BusinessOfferAdditionalInfo
import app.business.offer.BusinessOfferDetails
import app.business.offer.BusinessOfferDocument
import app.business.offer.BusinessOfferInfoType
import offer.ui.toBadge
import app.ui.ext.setButtonLoading
import app.ui.ext.showErrorDialog
import app.common.DividerItemDecoration
import app.common.EmailSender
import app.common.ExternalUrlLauncher
import app.common.MapIntentHelper
import app.common.PhoneDialer
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory

class BusinessOfferDetailsActivity : BusinessOfferDetailsActivityBase() {

    @Inject
    lateinit var factory: BusinessOfferDetailsViewModel.Factory

    @Inject
    lateinit var downloadAndSharer: DownloadAndSharer

    /**
     * Nullable so onDestroy can drop the view references; the binding getter below throws if used
     * before onCreate inflates or after onDestroy.
     */
    private var _binding: ChipsScreenBinding? = null
    private val binding get() = _binding!!

    /**
     * Lazy, so the intent is read only when the ViewModel factory first runs; a missing extra
     * fails there with an IllegalArgumentException instead of building a ViewModel without an id.
     */
    private val offerId by lazy { requireNotNull(intent?.getStringExtra("offerId")) { "offerId == null" } }

    /**
     * The factory lambda runs only when the activity's ViewModel store has no instance yet, so
     * factory.create receives offerId once per ViewModel, not on every recreation.
     */
    private val viewModel by viewModels<BusinessOfferDetailsViewModel>(
        factoryProducer = viewModelFactory { factory.create(offerId) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupToolbarAndInsets and observeViewModels, because both dereference
        // binding.
        _binding = ChipsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarAndInsets()
        observeViewModels()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun setupToolbarAndInsets() {
        with(binding.toolbar) {
            setupContactMenu()
            setNavigationOnClickListener { onBackPressed() }
            ToolbarScrollBinder(this, binding.scrollView).attach()
        }
        // The skeleton loader consumes insets so they are not dispatched further
        ViewCompat.setOnApplyWindowInsetsListener(binding.skeletonLoader) { _, _ -> WindowInsetsCompat.CONSUMED }
    }

    private fun observeViewModels() {
        viewModel.getBusinessOfferDetailsLiveData.observe(this) { result ->
            updateToolbarColor(result.succeeded)
            // The three branches are exclusive; any other result leaves the skeleton loader in its
            // current state.
            if (result is ViewResult.Success) {
                bindOfferDetails(result.data)
                binding.skeletonLoader.showContent()
            } else if (result is ViewResult.Error) {
                showErrorState()
            } else if (result == ViewResult.Loading) {
                binding.skeletonLoader.showSkeleton()
            }
        }
        viewModel.getOfferDetailsWithLeadInfo.observe(this) { result ->
            binding.actionButton.setButtonLoading(result.isLoading)
            if (result is ViewResult.Success) {
                BusinessOfferLeadingActivity.start(this, result.data)
            } else if (result is ViewResult.Error) {
                showErrorDialog(result)
            }
        }
        downloadAndSharer.observe(this) { result ->
            val intent = result.valueOr(null)
            if (intent != null) {
                startActivity(intent)
            }
        }
    }

    private fun showErrorState() {
        // setOnClickListener replaces any earlier retry listener, so repeated errors do not stack
        // callbacks.
        binding.skeletonLoader.showEmptyPage()
        with(binding.contentBinding) {
            description.setText(getString(StringRes.generic_error))
            actionButton.setOnClickListener { viewModel.retry() }
        }
    }

    private fun updateToolbarColor(succeeded: Boolean) {
        // A succeeded result means content with its image is shown, so controls take the colour
        // meant to sit over the image; otherwise the default colour is used.
        binding.toolbar.setControlsUnfillColor(
            ContextCompat.getColor(this, if (succeeded) ChipColors.toolbarControlsOnImage else ChipColors.toolbarControlsDefault)
        )
    }

    private fun bindOfferDetails(offerDetails: BusinessOfferDetails) {
        val imagePlaceholder = ResourceIds.imagePlaceholder
        Glide.with(this).load(offerDetails.image)
            .placeholder(imagePlaceholder)
            .error(imagePlaceholder)
            .into(binding.iconImage)
        binding.titleText.text = offerDetails.title
        binding.subtitleText.text = offerDetails.titleDescription
        binding.chipsBadge.apply {
            // The badge stays hidden when benefit is null or toBadge yields null, and only a
            // non-null type is applied.
            val badgeType = offerDetails.benefit?.toBadge(this@BusinessOfferDetailsActivity)
            if (badgeType != null) {
                setBadgeType(badgeType)
            }
            isVisible = badgeType != null
        }
        // A null text becomes an empty string, so fromHtml always gets input; legacy mode
        // separates block elements with blank lines.
        binding.captionText.text = HtmlCompat.fromHtml(offerDetails.text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

        val documents = offerDetails.documents
        // Both null and empty lists hide the section without touching its RecyclerView; otherwise
        // a fresh adapter replaces any earlier one along with its listener.
        binding.layerBottom.isVisible = if (!documents.isNullOrEmpty()) {
            with(binding.recyclerBottom) {
                addItemDecoration(DividerItemDecoration(context, ResourceIds.divider, true, false))
                adapter = OfferDocumentAdapter().apply {
                    submitList(documents)
                    listener = OfferDocumentAdapter.OnOfferDocumentClickListener { document -> downloadDocument(document) }
                }
            }
            true
        } else {
            false
        }

        val additionalInfo = offerDetails.additionalInfos
        // Same rule as the documents section: the section shows only for a non-empty list, and
        // each successful bind installs a new adapter.
        binding.layerTop.isVisible = if (!additionalInfo.isNullOrEmpty()) {
            with(binding.recyclerTop) {
                addItemDecoration(DividerItemDecoration(context, ResourceIds.divider, true, false))
                adapter = AdditionalInfoAdapter().apply {
                    submitList(additionalInfo)
                    listener = AdditionalInfoAdapter.OnAdditionalInfoClickListener { info -> openAdditionalInfo(info) }
                }
            }
            true
        } else {
            false
        }

        // canOrderOffer is nullable, and only an explicit true shows the order section, so null
        // hides it just like false.
        binding.layerSide.isVisible = if (offerDetails.canOrderOffer == true) {
            binding.actionButton.button.setOnClickListener { viewModel.refresh() }
            true
        } else {
            false
        }
    }

    private fun openAdditionalInfo(additionalInfo: BusinessOfferAdditionalInfo) {
        // The description carries the payload: an address, URL, phone number or e-mail address,
        // depending on infoType; any other type ignores the tap.
        when (additionalInfo.infoType) {
            BusinessOfferInfoType.ADDRESS_TEXT -> MapIntentHelper.openMapAddress(this, additionalInfo.description)
            BusinessOfferInfoType.WEB_PAGE, BusinessOfferInfoType.FACEBOOK_PAGE -> ExternalUrlLauncher.openUrl(this, additionalInfo.description)
            BusinessOfferInfoType.PHONE_NUMBER -> PhoneDialer.dialPhone(this, additionalInfo.description)
            BusinessOfferInfoType.MAIL_ADDRESS -> EmailSender.sendEmail(this, additionalInfo.description)
            else -> Unit
        }
    }

    private fun downloadDocument(document: BusinessOfferDocument) {
        // Documents without a URL are skipped without feedback.
        val url = document.url
        if (url != null) {
            downloadAndSharer.downloadAndShare(url, document.name)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, offerId: String) {
            context.startActivity(Intent(context, BusinessOfferDetailsActivity::class.java).putExtra("offerId", offerId))
        }
    }
}
