/*
 * Shows an operation's subtitle, formatted date and HTML caption in a scrolling layout. It also
 * acts as an inset handler whose bottom inset becomes the header's height.
 */
package app.evvavia

import androidx.core.text.HtmlCompat
import androidx.core.view.updateLayoutParams
import util.FormatDelegates
import app.model.operation.EvvaVia
import app.ui.binding7.ScrollContentBinding
import ge.bog.businessbank.R

class EvvaViaDetailsView(val binding: ScrollContentBinding) : InsetHandler {

    companion object {
        private val DATE_FORMATTER by FormatDelegates.dateFormat("dd MMMM, yyyy")
        private val AMOUNT_FORMATTER by FormatDelegates.decimalFormat("###,##0.00")
    }

    override val view get() = binding.root

    override fun setBottomSpace(left: Int, top: Int, right: Int, bottom: Int) {
        binding.headerView.updateLayoutParams { height = bottom }
    }

    fun setEvvaVia(evvaVia: EvvaVia?) {
        // Falls back to the title when subtitle is null, and a null evvaVia clears both texts.
        binding.subtitleText.text = evvaVia?.subtitle ?: evvaVia?.title
        binding.titleText.text = evvaVia?.date?.let { date ->
            "${DATE_FORMATTER.format(date)} ${binding.root.context.getString(R.string.date_suffix)}"
        }
    }

    fun setEvvaViaText(evvaViaText: String?) {
        // Null or empty text leaves the previous caption in place instead of clearing it.
        if (evvaViaText.isNullOrEmpty()) return

        binding.captionText.text = HtmlCompat.fromHtml(evvaViaText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
