/*
 * Shows a result page configured by a parcelable input passed in the launching intent: toolbar
 * title, page state, an optional description feedback, an optional success title, a details list
 * and one action button. onCreate inflates the binding, then fills each section from the lazily
 * read input, and bindResult shows the details block only when there are items. Tapping the button
 * finishes the activity, returning RESULT_OK with the button type only for CLOSE_PAGE or
 * MAIN_ACTION. The binding is cleared in onDestroy, so it must not be used after that.
 */
package ge.bog.sharedui.presentation.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import app.common.addDividers
import app.ui.binding7.PageLayoutBinding
import app.ui.binding5.TextViewBinding2

import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2
import ge.bog.shared.base.BaseActivity

import icons.IconStyle

import result.DetailsAdapter
import result.Input as ResultPageInput

class ResultPageActivity : BaseActivity() {

    private val resultInput by lazy {
        // The value is read on first access, which is setting the toolbar title in onCreate; a
        // missing extra, or one that is not a ResultPageInput, makes requireNotNull throw at that
        // point.
        requireNotNull(intent?.getParcelableExtra<ResultPageInput>(INPUT_ARG_RESULT_PAGE) as? ResultPageInput)
    }

    private val resultAdapter by lazy {
        DetailsAdapter()
    }

    private var _binding: PageLayoutBinding? = null
    /**
     * This throws if used before onCreate inflates the layout or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Input argument : [ResultPageInput] instance that holds result page configuration fields.
         */
        private const val INPUT_ARG_RESULT_PAGE = "result_input"

        /**
         * Extra key for [ResultPageInput.ButtonType] which is returned to caller.
         */
        const val EXTRA_RESULT_ACTION_TYPE = "result_action_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PageLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ===[ Toolbar ]===
        binding.toolbar.apply {
            title = resultInput.pageTitle
            setupContactMenu()
            setNavigationOnClickListener { onBackPressed() }
        }

        // ===[ Page state view ]===
        binding.pageState.apply {
            setTitleText(resultInput.pageState.pageStateTitle)
            setPageStateType(resultInput.pageState.pageStateType)
        }

        // ===[ Page state description feedback view hierarchy ]===
        binding.feedbackView.apply {
            val description = resultInput.pageState.pageStateDescription
            // A null or empty description hides the feedback view; otherwise the view is
            // configured and the branch's final true makes it visible.
            isVisible = if (description.isNullOrEmpty()) {
                false
            } else {
                setIconVisible(false)
                setDescription(description)
                // Only these four icon styles map to a status; any other page state type throws
                // and crashes onCreate.
                val status = when (resultInput.pageState.pageStateType) {
                    is IconStyle.PrimaryStyle -> InlineFeedback2.Status.POSITIVE
                    is IconStyle.SecondaryStyle -> InlineFeedback2.Status.NEGATIVE
                    is IconStyle.TertiaryStyle -> InlineFeedback2.Status.INFO
                    is IconStyle.CompactStyle -> InlineFeedback2.Status.PENDING
                    else -> throw IllegalArgumentException() // Only available options for ResultPage
                }
                setStatus(status)
                true
            }
        }

        // ===[ Success title view hierarchy ]===
        binding.titleText.apply {
            val successDescription = resultInput.successDescription
            // When there is no success description, the view keeps the visibility it was inflated
            // with.
            if (successDescription != null) {
                isVisible = true
                text = successDescription
            }
        }

        // ===[ Action button configuration ]===
        binding.fixedButton.button.apply {
            // A custom buttonText takes priority; otherwise the button type's string resource is
            // used, for example its close-page title.
            val resultText = resultInput.buttonText ?: getString(resultInput.buttonType.titleResId)
            setButtonText(resultText)
            setOnClickListener { onButtonClicked(resultInput.buttonType) }
        }

        bindResult(resultInput)
    }

    private fun bindResult(result: ResultPageInput) = with(binding) {
        val resultDetails = result.detailItems

        // A null or empty detail list hides the whole details block; otherwise the footer title,
        // dividers and adapter are set up and the list is submitted before the block is made
        // VISIBLE.
        buttonContainer.root.visibility = if (resultDetails.isNullOrEmpty()) View.GONE else {
            with(binding.buttonContainer) {
                TextViewBinding2.bind(footerView).textView.setText(result.detailsTitle)
                recyclerView.addDividers()
                recyclerView.adapter = resultAdapter
                resultAdapter.submitList(resultDetails)
            }
            View.VISIBLE
        }
    }

    private fun onButtonClicked(buttonType: ResultPageInput.ButtonType) {
        // For any other button type, no result is set, so the caller receives the default
        // RESULT_CANCELED with no action extra.
        when (resultInput.buttonType) {
            ResultPageInput.ButtonType.CLOSE_PAGE, ResultPageInput.ButtonType.MAIN_ACTION -> {
                val data = Intent().apply { putExtra(EXTRA_RESULT_ACTION_TYPE, buttonType) }
                setResult(Activity.RESULT_OK, data)
            }

            else -> {}
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed view hierarchy is no longer referenced.
        _binding = null
    }
}
