/*
 * Shows FAQ entries as expandable rows in a RecyclerView, with the items list as the only state.
 * Assigning a new list triggers either a full refresh or payload-tagged change notices, and the
 * payload path only flips answer visibility instead of rebinding text. A click changes nothing by
 * itself: it reports the requested toggle to the registered listener, and the row updates once a
 * changed list is assigned.
 */
package faq.screen

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import app.tint.ImageSource
import app.tint.setImage
import kotlin.properties.Delegates
import ui.binding2.DetailRowBinding

class FaqAdapter : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    companion object {

        private const val FAQ_ITEM_CHANGED_PAYLOAD = "FAQ_ITEM_CHANGED_PAYLOAD"
    }

    /**
     * Later assignments compare entries only at the old list's indices, so the old and new lists
     * are matched position by position.
     */
    var items: List<FAQAdapterItem> by Delegates.observable(emptyList()) { _, old, new ->
        if (old.isEmpty()) {
            notifyDataSetChanged()
        } else {
            // Only rebind the rows whose state changed
            old.indices
                .filter { index -> new[index] != old[index] }
                .forEach { index -> notifyItemChanged(index, FAQ_ITEM_CHANGED_PAYLOAD) }
        }
    }

    private var clickListener: FaqItemClickListener? = null

    fun setFaqItemClickListener(faqItemClickListener: FaqItemClickListener) {
        clickListener = faqItemClickListener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FaqViewHolder = DetailRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { FaqViewHolder(it) }

    override fun onBindViewHolder(
        holder: FaqViewHolder,
        position: Int
    ) = holder.bind(items[position])

    override fun onBindViewHolder(
        holder: FaqViewHolder,
        position: Int,
        payloads: List<Any?>
    ) = when {
        // Any payload means only isOpen changed, so only visibility and icon tint update, keeping
        // text and click listener from the earlier full bind; no payload falls back to a full
        // bind.
        payloads.isNotEmpty() -> holder.setAnswerVisible(items[position].isOpen)
        else -> super.onBindViewHolder(holder, position, payloads)
    }

    inner class FaqViewHolder(private val binding: DetailRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(faqItemParam: FAQAdapterItem) = with(binding) {
            // Both dividers are hidden on the last row: with three items, position 2 fails 2 < 2.
            topDivider.isVisible = adapterPosition < items.size - 1
            bottomDivider.isVisible = adapterPosition < items.size - 1
            subtitle.text = faqItemParam.faqItem.question
            title.text = faqItemParam.faqItem.answer.parseAsHtml()
            title.movementMethod = LinkMovementMethod.getInstance()
            root.setOnClickListener(::onRootClicked)
            // Runs last so the open state can hide the top divider set just above.
            setAnswerVisible(faqItemParam.isOpen)
        }

        fun setAnswerVisible(showAnswer: Boolean): Unit = with(binding) {
            // The divider is hidden while the answer is shown and on the last row
            topDivider.isVisible = !showAnswer && adapterPosition < items.size - 1
            container.isVisible = showAnswer
            icon.setImage(
                ImageSource.ColorResSource(
                    if (showAnswer) R.color.fds_gray50
                    else R.color.fds_gray70
                )
            )
        }

        private fun onRootClicked(view: View) {
            // The requested state is the opposite of what is visible in the container, not what
            // items holds.
            clickListener?.onItemToggled(
                position = adapterPosition,
                expand = !binding.container.isVisible
            )
        }
    }
}
