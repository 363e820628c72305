/*
 * Shows a list of upload documents in a recycler view, and switches to an empty-state description
 * when there are none. Documents passed to setDocuments go to a DocumentAdapter and also decide
 * which of the two views is visible. setListener hands one action listener both to the adapter and
 * to the retry button. The init block wires up the recycler, styles the empty state with the file
 * limit, and starts the view in the empty state.
 */
package ge.bog.shared.upload.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import evvavia.ui.DocumentActionListener
import evvavia.ui.DocumentAdapter
import app.uri.UploadDocument
import ge.bog.designsystem.components.pagedescription.PageDescriptionView
import ge.bog.shared.ColorResourceIds
import ge.bog.shared.DrawableResourceIds
import ge.bog.shared.IntegerResourceIds
import ge.bog.shared.StringResourceIds
import app.tint.ImageSource
import app.ui.shimmer.RecyclerButtonBinding
import app.common.DividerItemDecoration

class DocumentUploadFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this frame.
     */
    private val binding = RecyclerButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = DocumentAdapter()
    /**
     * Kept here as well as in the adapter so the retry button can reach it; until setListener is
     * called, retry clicks do nothing.
     */
    private var listener: DocumentActionListener? = null

    /**
     * Exactly one of the list and the empty-state description is visible at a time.
     */
    private fun showEmptyState(enabled: Boolean) {
        if (enabled) {
            binding.recyclerView.isVisible = false
            binding.pageDescription.description.isVisible = true
        } else {
            binding.recyclerView.isVisible = true
            binding.pageDescription.description.isVisible = false
        }
    }

    fun setDocuments(documents: List<UploadDocument>?) {
        // A null list and an empty list both show the empty state, and the list is passed to the
        // adapter in either case.
        showEmptyState(documents.isNullOrEmpty())
        adapter.submitList(documents)
    }

    fun setListener(listener: DocumentActionListener) {
        this.listener = listener
        adapter.listener = listener
    }

    init {

        binding.recyclerView.run {
            adapter = this@DocumentUploadFormView.adapter
            itemAnimator = null
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DrawableResourceIds.forms_divider_p2p_item_decoration,
                    true,
                    true
                )
            )
        }
        // The listener is read at click time, so a listener set after init still receives retries.
        binding.actionButton.setOnClickListener { listener?.onRetry() }
        binding.pageDescription.run {
            description.setDrawableType(PageDescriptionView.DrawableType.ICON)
            description.setImage(
                ImageSource.ColorResSource(
                    DrawableResourceIds.id_empty_state_icon
                )
            )
            description.setDrawableTint(ColorResourceIds.primary_alternative)
            description.setTitle(context.getString(StringResourceIds.empty_state_title))
            // The empty state text shows the maximum number of files that can be uploaded
            description.setText(
                context.getString(
                    StringResourceIds.empty_state_text,
                    context.resources.getInteger(IntegerResourceIds.max_upload_files)
                )
            )
            actionButton.isVisible = false
        }
        // The view starts empty until setDocuments is first called.
        showEmptyState(true)
    }
}
