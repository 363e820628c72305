/*
 * Renders each DrawableColumn as an accordion row. bind first filters the item's fields through
 * collectFields, then builds every child view eagerly into a list. The accordion receives the view
 * count plus a callback that returns views by index. Any toggle calls onDataChanged, which the
 * owner sets, and only position 0 is opened by bind.
 */
package documents.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.ClipboardHelper
import app.common.DiffCallbacks
import app.signing.SigningDocument.DocumentColumn
import app.signing.SigningDocument.DocumentField
import ui.binding4.AccordionBinding
import app.ui.binding.TextViewBinding
import app.ui.ext.dpToPx
import resources.StringIds
import resources.ViewRes
import ge.bog.designsystem.components.accordion.IconAccordionView
import ge.bog.designsystem.components.list.TwoLineTextItem

class DrawableColumnAdapter : ListAdapter<DrawableColumn, DrawableColumnAdapter.ColumnViewHolder>(
    DiffCallbacks.itemCallback()
) {
    /**
     * Set by the owner; while it is null, toggles trigger nothing.
     */
    var onDataChanged: (() -> Unit)? = null

    override fun onBindViewHolder(holder: ColumnViewHolder, position: Int) = holder.bind(
        getItem(position), position
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ColumnViewHolder(
        AccordionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    inner class ColumnViewHolder(private val binding: AccordionBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private fun notifyToggled(expanded: Boolean) = onDataChanged?.invoke()

        // The index comes from the accordion and must be below the count given to setViewCount, or
        // this throws IndexOutOfBoundsException.
        private fun getViewAt(views: List<View>, i: Int) = views[i]

        // Builds a full-width divider 2dp high that separates neighbouring fields.
        private fun createSpacer(accordion: IconAccordionView) = View(accordion.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 2f.dpToPx()
            )
            setBackgroundResource(ViewRes.spacerBackground)
        }

        private fun createTitleView(accordion: IconAccordionView, value: String?) =
            TextViewBinding.inflate(
                LayoutInflater.from(accordion.context), accordion, false
            ).apply { text.text = value }.root

        // Each column adds its title view and then its field views. For example, two columns of
        // three fields each give 2 × (1 + 3 + 2 spacers) = 12 views.
        private fun createColumnViews(
            accordion: IconAccordionView,
            columns: List<DocumentColumn>
        ) = buildList<View> {
            columns.forEach { column ->
                add(createTitleView(accordion, column.title))
                addAll(createFieldViews(accordion, column))
            }
        }

        private fun createFieldViews(
            accordion: IconAccordionView,
            column: DocumentColumn
        ) = buildList {
            column.fields.forEachIndexed { i, field ->
                add(createFieldView(accordion, field))

                // Spacers go only between fields, so n fields give 2n − 1 views, and zero fields
                // give none.
                if (i != column.fields.lastIndex) {
                    add(createSpacer(accordion))
                }
            }
        }

        private fun createFieldView(accordion: IconAccordionView, field: DocumentField): View {
            val context = accordion.context
            return TwoLineTextItem(context, null, 0).apply {
                setTitle(field.fieldTitle)
                setText(field.fieldValue)

                isSemibold = true
                setMultilineText(true)

                // Tapping any field collapses the accordion that holds it.
                setOnClickListener { collapseView(accordion, it) }
                setOnLongClickListener { onFieldLongClick(field, it) }
            }
        }

        private fun collapseView(accordion: IconAccordionView, view: View?) = accordion.setExpanded(false)

        // Copies the field value to the clipboard with a message naming the field title. Returning
        // true consumes the long press, so no normal click follows.
        private fun onFieldLongClick(field: DocumentField, view: View): Boolean {
            val context = view.context
            ClipboardHelper.copy(
                context, field.fieldValue, context.getString(StringIds.fieldCopied, field.fieldTitle)
            )
            return true
        }

        fun bind(drawable: DrawableColumn, position: Int) {
            // Filtering again on a rebind leaves the already filtered list unchanged.
            drawable.collectFields()

            val accordion = binding.accordion.apply {
                isVisible = true
                setTitle(drawable.getTitle())

                // Other positions are not set here, so bind does not change their expanded state.
                if (position == 0) setExpanded(true)
            }

            accordion.setOnToggleListener { notifyToggled(it) }

            val views = when (drawable) {
                is DrawableColumn.SingleDrawableColumn -> createFieldViews(
                    accordion, drawable.column
                )
                is DrawableColumn.NestedDrawableColumn -> createColumnViews(
                    accordion, drawable.columns
                )
            }
            // Views are created up front and handed out by index, so the accordion never inflates
            // them itself.
            accordion.setOnCreateViewListener { getViewAt(views, it) }
            accordion.setViewCount(views.size)
        }
    }
}
