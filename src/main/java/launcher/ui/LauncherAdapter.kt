/*
 * Shows common modules as image-and-title tiles in a RecyclerView, diffing list updates with a
 * shared item callback. Each view holder binds its module's title resource and icon, and a click
 * reports the module's launcher type through onItemClick.
 */
package launcher.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.home.ImageListItemBinding
import common.module.CommonModule
import ge.bog.shared.domain.model.LauncherType

class LauncherAdapter :
    ListAdapter<CommonModule, LauncherAdapter.LauncherViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Set by the owner; while it is null, clicks on tiles do nothing.
     */
    var onItemClick: ((LauncherType) -> Unit)? = null

    override fun onBindViewHolder(holder: LauncherViewHolder, position: Int) {
        val launcher = getItem(position)
        holder.bind(launcher)
    }

    inner class LauncherViewHolder(private val binding: ImageListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(commonModule: CommonModule) {
            with(binding) {
                text.title = itemView.context.getText(commonModule.commonModuleType.titleResId)
                image.setImageResource(commonModule.commonModuleType.icon)
                root.setOnClickListener {
                    // The listener is read at click time, so assigning onItemClick after binding
                    // still takes effect.
                    onItemClick?.invoke(commonModule.commonModuleType.type)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LauncherViewHolder {
        val binding = ImageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LauncherViewHolder(binding)
    }
}
