package ui.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ge.bog.sso_client.models.RelatedCompany

/**
 * The diff callbacks list adapters share.
 */
object ItemDiffsHolder {

    /**
     * For value types (data classes): the same item is an equal item.
     */
    fun <T : Any> defaultDiffCallback(): DiffUtil.ItemCallback<T> =
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        }

    /**
     * A company is the same row when its client key is the same; the row is rebound only when any
     * of its fields changed.
     */
    fun relatedCompanyDiff(): DiffUtil.ItemCallback<RelatedCompany> =
        object : DiffUtil.ItemCallback<RelatedCompany>() {
            override fun areItemsTheSame(oldItem: RelatedCompany, newItem: RelatedCompany): Boolean =
                oldItem.clientKey == newItem.clientKey

            override fun areContentsTheSame(oldItem: RelatedCompany, newItem: RelatedCompany): Boolean =
                oldItem == newItem
        }
}
