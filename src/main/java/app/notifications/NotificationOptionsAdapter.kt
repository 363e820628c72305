/*
 * Shows notification options in a RecyclerView list, drawing each row's title, icon, tint and text
 * style from its NotificationAction. A tap reports only the action, through onOptionClick. Rows
 * whose action is in disabledOptions are shown dimmed and disabled. The callback and the disabled
 * list are read when a row binds, so they must be set before submitList.
 */
package app.notifications

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import bindings.ImageTextItemBinding

class NotificationOptionsAdapter : ListAdapter<NotificationOption, NotificationOptionsAdapter.OptionViewHolder>(DiffCallbacks.itemCallback()) {
  var onOptionClick: ((NotificationAction) -> Unit)? = null

  var disabledOptions: ArrayList<NotificationAction>? = null

  override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder = OptionViewHolder(
    ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  )

  inner class OptionViewHolder(private val binding: ImageTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: NotificationOption) {
      binding.apply {
        title.text = item.itemName
        icon.setImageResource(item.itemIcon)

        itemView.setOnClickListener {
          onOptionClick?.invoke(item.itemType)
        }
      }

      TextViewCompat.setTextAppearance(binding.title, item.itemType.textAppearance)

      // One color drives both the row's layer background and the icon tint.
      val tintColor = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, item.itemType.color))
      binding.layer.backgroundTintList = tintColor
      ImageViewCompat.setImageTintList(binding.icon, tintColor)

      // Both branches set enabled and alpha because holders are recycled; otherwise a row left
      // disabled and half transparent would carry that look over to an enabled option.
      if (disabledOptions?.contains(item.itemType) == true) {
        itemView.isEnabled = false
        binding.title.alpha = 0.5f
      } else {
        itemView.isEnabled = true
        binding.title.alpha = 1f
      }
    }
  }
}
