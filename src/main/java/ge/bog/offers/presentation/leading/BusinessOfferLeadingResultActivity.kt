/*
 * Shows the outcome of a submitted business offer lead. An optional message from the "message"
 * extra appears in a positive inline feedback view. Back returns to the previous screen, and the
 * action button closes this screen along with the screens below it that share its affinity.
 */
package ge.bog.offers.presentation.leading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding2.PageStateBinding
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2
import ge.bog.shared.base.BaseActivity

class BusinessOfferLeadingResultActivity : BaseActivity() {

    /**
     * Read lazily on first use in onCreate; it is null when the extra is absent.
     */
    private val message by lazy { intent?.getStringExtra("message") }

    private var _binding: PageStateBinding? = null
    private val binding get() = _binding!!

    companion object {

        @JvmStatic
        fun start(context: Context, message: String?) {
            context.startActivity(
                Intent(context, BusinessOfferLeadingResultActivity::class.java)
                    .putExtra("message", message)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PageStateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.toolbar
        toolbar.setupContactMenu()
        toolbar.setNavigationOnClickListener(::onBackClicked)
        binding.feedback.run {
            // A null, empty or whitespace-only message hides the feedback entirely. Any text is
            // shown with POSITIVE status, even when it came from a WARNING result.
            val showFeedback = !message.isNullOrBlank()
            if (showFeedback) {
                setStatus(InlineFeedback2.Status.POSITIVE)
                setDescription(message)
            }
            isVisible = showFeedback
        }
        binding.actionButton.button.setOnClickListener(::onDoneClicked)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    private fun onDoneClicked(v: View) {
        // Finishes this activity and the activities directly below it in the task that share its
        // affinity, instead of just returning to the previous screen.
        finishAffinity()
    }
}
