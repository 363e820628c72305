/*
 * Lists transfer types as buttons, turning each TransferType into a label string and an icon
 * drawable inside the holder's bind. setItems replaces the list and redraws all rows. A click
 * reports the bound type to itemClickListener. Icons come from local resources through
 * AppCompatResources, so unlike the category list nothing loads asynchronously and every bind sets
 * text and icon at once.
 */
package transfer.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.TransferType
import bindings2.ButtonPairBinding
import res.Drawables
import res.Strings

class TransferPermissionAdapter : RecyclerView.Adapter<TransferPermissionAdapter.PermissionViewHolder>() {
    /**
     * Only setItems changes this list, and it holds copies of the elements passed in.
     */
    private val items = mutableListOf<TransferType>()

    /**
     * When null, clicks are ignored; it is read at click time, so it can be set before or after
     * setItems.
     */
    var itemClickListener: ((TransferType) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder =
            PermissionViewHolder(ButtonPairBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clear then add, so an empty list empties the view; with no diff, notifyDataSetChanged
     * rebinds every visible row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<TransferType>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * Text, icon and click are all set on binding.button rather than on binding.root.
     */
    inner class PermissionViewHolder(private val binding: ButtonPairBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(type: TransferType) {
            val buttonWrapper = binding.button
            // The lambda captures this bind's type, so a recycled holder reports the type it was
            // last bound to.
            buttonWrapper.setOnClickListener { itemClickListener?.invoke(type) }
            // Every branch sets both text and icon, so a recycled holder keeps nothing from the
            // type it showed before.
            when (type) {
                TransferType.BETWEEN_MY_ACCOUNTS -> {
                    buttonWrapper.setButtonText(buttonWrapper.context.getString(Strings.betweenMyAccounts))
                    // AppCompatResources.getDrawable resolves the resource against the button's
                    // context and returns a nullable Drawable, which setButtonIcon receives as is.
                    buttonWrapper.setButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonWrapper.context, Drawables.betweenAccounts))
                }
                TransferType.CONVERSION -> {
                    buttonWrapper.setButtonText(buttonWrapper.context.getString(Strings.conversion))
                    buttonWrapper.setButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonWrapper.context, Drawables.conversion))
                }
                // Drawables.withinGeorgia is also the icon of the last two branches, so changing
                // that resource changes three rows.
                TransferType.WITHIN_GEORGIA -> {
                    buttonWrapper.setButtonText(buttonWrapper.context.getString(Strings.withinGeorgia))
                    buttonWrapper.setButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonWrapper.context, Drawables.withinGeorgia))
                }
                TransferType.TREASURY -> {
                    buttonWrapper.setButtonText(buttonWrapper.context.getString(Strings.treasury))
                    buttonWrapper.setButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonWrapper.context, Drawables.treasury))
                }
                TransferType.PAYMENT -> {
                    buttonWrapper.setButtonText(buttonWrapper.context.getString(Strings.payment))
                    buttonWrapper.setButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonWrapper.context, Drawables.payment))
                }
                // WITHIN_BANK has its own label and reuses the withinGeorgia icon.
                TransferType.WITHIN_BANK -> {
                    buttonWrapper.setButtonText(buttonWrapper.context.getString(Strings.withinTheBank))
                    buttonWrapper.setButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonWrapper.context, Drawables.withinGeorgia))
                }
                // FOREIGN has its own label and reuses the withinGeorgia icon.
                TransferType.FOREIGN -> {
                    buttonWrapper.setButtonText(buttonWrapper.context.getString(Strings.foreignTransfer))
                    buttonWrapper.setButtonIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonWrapper.context, Drawables.withinGeorgia))
                }
            }
        }
    }
}
