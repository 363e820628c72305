/*
 * Shows a loan payment outcome from a LoanResult carried in the launching intent. onCreate fills
 * the toolbar, status block, optional inline message, bottom button and optional details list from
 * it. The intent must hold the extra under LoanResult.KEY, as start puts it, or the first read
 * throws. The toolbar navigation icon and the close-page button both go through onBackPressed,
 * which also posts a loan payment event through the injected subject. The view binding is set in
 * onCreate and cleared in onDestroy.
 */
package ge.bog.loans.presentation.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.common.DividerItemDecoration
import app.ui.binding5.TextViewBinding2
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding6.PageStateScreenBinding
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2
import ge.bog.loans.presentation.result.LoanResult.ButtonType
import icons.IconStyle
import javax.inject.Inject
import app.hilt.loans.LoanPaymentSubject
import resources.R

@AndroidEntryPoint
internal class LoanResultActivity : LoanResultActivityBase() {

    @Inject
    lateinit var loanPaymentEventPoster: LoanPaymentSubject
    private var _binding: PageStateScreenBinding? = null
    /**
     * Throws if read before onCreate sets the backing field or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    private val result by lazy {
        // The safe cast yields null for a missing or differently typed extra, and requireNotNull
        // then throws IllegalArgumentException.
        requireNotNull(intent?.getParcelableExtra<LoanResult>(LoanResult.KEY) as? LoanResult)
    }
    private val detailsAdapter by lazy { DetailsAdapter() }

    companion object {
        @JvmStatic
        fun start(context: Context, result: LoanResult) {
            context.startActivity(
                Intent(context, LoanResultActivity::class.java).putExtra(LoanResult.KEY, result)
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is posted after the superclass handles back, so every path that closes the
        // screen through onBackPressed also emits the loan payment event.
        loanPaymentEventPoster.emitLoanPayment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PageStateScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.apply {
            title = result.pageTitle
            setupContactMenu()
            setNavigationOnClickListener { handleNavigationClick(it) }
        }
        binding.pageState.apply {
            setTitleText(result.pageState.pageStateTitle)
            setPageStateType(result.pageState.pageStateType)
        }

        binding.inlineFeedback.apply {
            val message = result.pageState.pageStateDescription
            // A null or empty description hides the inline feedback entirely.
            if (message.isNullOrEmpty()) {
                isVisible = false
            } else {
                setIconVisible(false)
                setDescription(result.pageState.pageStateDescription)
                // Maps the page icon style to a feedback status; any IconStyle outside these four
                // cases throws IllegalArgumentException.
                val status = when (result.pageState.pageStateType) {
                    is IconStyle.PrimaryStyle -> InlineFeedback2.Status.POSITIVE
                    is IconStyle.SecondaryStyle -> InlineFeedback2.Status.NEGATIVE
                    is IconStyle.TertiaryStyle -> InlineFeedback2.Status.INFO
                    is IconStyle.CompactStyle -> InlineFeedback2.Status.PENDING
                    else -> throw IllegalArgumentException()
                }
                setStatus(status)
                isVisible = true
            }
        }
        binding.fixedButton.button.apply {
            // A custom buttonText takes precedence; otherwise the button type's default label
            // resource is used.
            setButtonText(result.buttonText ?: getString(result.buttonType.titleResId))
            setOnClickListener { handleButtonClick(it) }
        }
        bindDetails(result)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun bindDetails(result: LoanResult) {
        // Null and empty detail lists both hide the secondary layer.
        val isDetailsVisible = result.detailItems.isNullOrEmpty().not()
        binding.layerSecondary.isVisible = isDetailsVisible
        if (isDetailsVisible) {
            binding.includedHeader.apply {
                TextViewBinding2.bind(overlay).textView.text = result.detailsTitle
                val divider = requireNotNull(ContextCompat.getDrawable(list.context, R.drawable.list_divider))
                // Dividers are drawn after every row, including the last, but not before the
                // first.
                list.addItemDecoration(
                    DividerItemDecoration(
                        divider = divider,
                        showLastDivider = true,
                        showFirstDivider = false,
                    )
                )
                list.adapter = detailsAdapter
                detailsAdapter.submitList(result.detailItems)
            }
        }
    }

    private fun handleNavigationClick(view: View) {
        onBackPressed()
    }

    private fun handleButtonClick(view: View) {
        when (result.buttonType) {
            ButtonType.CLOSE_PAGE -> onBackPressed()
            // The signing button does nothing here.
            ButtonType.SIGNING -> Unit
        }
    }
}
