/*
 * Shows one deposit certificate, passed as a Parcelable intent extra by start(). Its header comes
 * from the view model's certificate LiveData, and its details list from the details LiveData, with
 * skeleton, content and error states. Pull-to-refresh and the retry button both call reload.
 * Tapping a contract downloads it through DownloadAndSharer, which then starts the intent it
 * returns. onCreate must inflate the binding before setupViews and observeViewModel run.
 */
package ge.bog.certificates.presentation.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.DividerItemDecoration
import app.common.ThemeColorMapper
import app.common.viewModelFactory
import header.HeaderModel
import deposit2.DepositCertificate
import deposit2.DepositCertificateDetails
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.valueOr
import java.math.BigDecimal
import certificatesres.DepositDimens
import certificatesres.DepositStrings
import certificatesres.Dividers
import amount.AmountEntry
import ui.product.ProductScreenBinding

class DepositCertificateDetailsActivity : FormState() {
    private var binding: ProductScreenBinding? = null

    /**
     * Throws before onCreate sets the binding or after onDestroy clears it.
     */
    private val requireBinding get() = binding!!
    /**
     * The factory lambda runs on first access, in observeViewModel; it needs factory assigned and
     * the certificate extra present, or it throws.
     */
    private val viewModel by viewModels<CertificateDetailsViewModel>(
        factoryProducer = viewModelFactory {
            factory.create(
                requireNotNull(depositCertificate) {
                    "depositCertificate == null"
                }
            )
        }
    )

    /**
     * Contract rows hand their URL, possibly null, to downloadContract.
     */
    private val adapter by lazy { DetailsAdapter { downloadContract(it) } }

    /**
     * Must be assigned before onCreate reaches observeViewModel, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: CertificateDetailsViewModel.Factory

    /**
     * Read from the intent again on every access; null when the activity was started without the
     * extra.
     */
    private val depositCertificate: DepositCertificate?
        get() = intent.getParcelableExtra(KEY_DEPOSIT_CERTIFICATE)

    /**
     * Same rule as factory: it must be assigned before observeViewModel runs.
     */
    lateinit var downloadAndSharer: DownloadAndSharer

    companion object {
        private const val KEY_DEPOSIT_CERTIFICATE = "deposit_certificate"

        @JvmStatic
        fun start(context: Context, depositCertificate: DepositCertificate) {
            DepositCertificateDetailsActivity::class.java
                .let { Intent(context, it) }
                .putExtra(KEY_DEPOSIT_CERTIFICATE, depositCertificate)
                .let { context.startActivity(it) }
        }
    }

    private fun setupViews() {
        requireBinding.toolbar.apply {
            setupContactMenu()
            setNavigationOnClickListener(::onNavigationClick)
        }

        requireBinding.swipeRefresh.apply {
            val offset = DepositDimens.SWIPE_OFFSET
            // The spinner starts at 0 and comes to rest at the offset in pixels, without scaling.
            setProgressViewOffset(false, 0, resources.getDimensionPixelSize(offset))
            setOnRefreshListener { onRefresh(this) }
        }

        requireBinding.recyclerView.apply {
            adapter = this@DepositCertificateDetailsActivity.adapter
            addItemDecoration(DividerItemDecoration(context, Dividers.ORIENTATION, true, false))
        }
    }

    private fun onNavigationClick(ignore: View) {
        onBackPressed()
    }

    private fun onRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
        viewModel.reload()
        // The spinner is hidden on the next UI loop pass, not when reload finishes; loading is
        // shown by the skeleton instead.
        swipeRefreshLayout.post { stopRefreshing(swipeRefreshLayout) }
    }

    private fun stopRefreshing(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.isRefreshing = false
    }

    private fun showError() {
        // The retry button in the toolbar layout reloads the details.
        requireBinding.skeletonLoader.showEmptyPage()
        requireBinding.toolbarLayout.apply {
            description.text = getString(DepositStrings.ERROR_MESSAGE)
            actionButton.setOnClickListener(::onRetryClick)
        }
    }

    private fun onRetryClick(ignore: View) {
        viewModel.reload()
    }

    /**
     * A missing type or currency becomes an empty string, and a null principal is shown as 0.
     */
    private fun bindCertificate(depositCertificate: DepositCertificate) {
        requireBinding.productHeader.apply {
            setHeaderType(ThemeColorMapper.getProductHeaderTheme(context))
            setData(
                HeaderModel(
                    productName = depositCertificate.typeDesc.orEmpty(),
                    mainCcy = listOf(
                        AmountEntry(
                            (depositCertificate.principalValueTotal ?: BigDecimal.ZERO).toDouble(),
                            depositCertificate.currency.orEmpty()
                        )
                    ),
                    hideEquivalentClickHint = true
                )
            )
        }
    }

    private fun observeViewModel() {
        viewModel.getCertificateLiveData().observe(this, ::onCertificateChanged)
        viewModel.getDetailsLiveData().observe(this, ::onListStateChanged)
        downloadAndSharer.observe(this, ::onDownloadResult)
    }

    private fun onCertificateChanged(depositCertificate: DepositCertificate) {
        bindCertificate(depositCertificate)
    }

    private fun onListStateChanged(certificateDetails: ViewResult<DepositCertificateDetails>) {
        // There is no else branch, so any other ViewResult leaves the screen unchanged.
        when {
            certificateDetails is ViewResult.Success -> {
                adapter.details = certificateDetails.data
                requireBinding.skeletonLoader.showContent()
            }

            certificateDetails is ViewResult.Error -> {
                showError()
            }

            // Loading is matched by equality, unlike the other two states, which are matched by
            // type.
            certificateDetails == ViewResult.Loading -> {
                requireBinding.skeletonLoader.showSkeleton()
            }
        }

    }

    private fun onDownloadResult(downloadActionResult: ViewResult<Intent?>) {
        // The method returns unless a non-null intent is available.
        val intent = downloadActionResult.valueOr(null) ?: return
        startActivity(intent)
    }

    private fun downloadContract(contractUrl: String?) {
        // Rows without a contract URL do nothing.
        contractUrl ?: return

        downloadAndSharer.download(contractUrl, getString(DepositStrings.CONTRACT_TITLE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews, because every requireBinding access throws
        // while it is null.
        binding = ProductScreenBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupViews()
        // Called after setupViews so the adapter and the skeleton loader are in place before the
        // first values arrive.
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references once the activity is destroyed; requireBinding throws after
        // this.
        binding = null
    }
}
