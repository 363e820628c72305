package app.common

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callbacks shared by the list adapters.
 */
object DiffCallbacks {

    /**
     * Matches items by value equality, so with data classes an item whose fields changed counts as
     * a new item and resubmitting an equal list leaves every row untouched.
     */
    fun <T : Any> itemCallback(): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
