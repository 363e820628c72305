/*
 * Shows language options as rows of a label and an icon, where the icon's visibility marks the
 * current language. Submitted lists are compared with DiffCallbacks.itemCallback(). Tapping an
 * unselected row passes its locale type to onLanguageSelected, which the owner sets after building
 * the adapter.
 */
package settings.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import ge.bog.settings.presentation.settings.language.ChangeLanguageViewModel
import ge.bog.shared.data.model.M4BLocaleType
import ui.binding.ImageTextItemBinding

internal class LanguageAdapter : ListAdapter<ChangeLanguageViewModel.LanguageOption, LanguageAdapter.LanguageViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Overwritten on every onCreateViewHolder, so it only refers to the latest inflated row; each
     * view holder binds through its own binding.
     */
    private lateinit var binding: ImageTextItemBinding
    /**
     * While null, taps on rows do nothing because of the safe call.
     */
    var onLanguageSelected: ((M4BLocaleType) -> Unit)? = null

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        binding = ImageTextItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return LanguageViewHolder(binding)
    }

    inner class LanguageViewHolder(private val binding: ImageTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Views are recycled, so the click listener is cleared on a reused row that now shows the
         * selected icon.
         */
        fun bind(item: ChangeLanguageViewModel.LanguageOption) {
            binding.apply {
                // The string resource is resolved at bind time, so the label follows the current
                // resources configuration.
                textItem.text = root.resources.getString(item.languageResId)
                icon.visibility = item.selectedIconVisibility

                // Only languages that are not currently selected react to clicks
                if (item.selectedIconVisibility == View.INVISIBLE) {
                    root.setOnClickListener {
                        // The item is captured when the row is bound, so a tap reports the locale
                        // of the option the row currently shows.
                        onLanguageSelected?.invoke(item.localeType)
                    }
                } else {
                    root.setOnClickListener(null)
                }
            }
        }
    }

}
