/*
 * Shows a list of CreditCardWidgetButton items as inflated button views in a RecyclerView, using a
 * shared item callback to diff each submitted list. Each view holder reapplies the title, icon,
 * enabled state and click listener on every bind, so a recycled view keeps nothing from its
 * previous item.
 */
package app.creditcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.common.DiffCallbacks

import app.ui.binding5.ButtonBinding

class CreditCardButtonAdapter : ListAdapter<CreditCardWidgetButton, CreditCardButtonAdapter.CreditCardButtonViewHolder>(DiffCallbacks.itemCallback()) {
    override fun onBindViewHolder(holder: CreditCardButtonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardButtonViewHolder {
        return CreditCardButtonViewHolder(
                ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class CreditCardButtonViewHolder(private val binding: ButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(button: CreditCardWidgetButton) {
            binding.button.run {
                buttonText = button.title
                // An iconRes of 0 means no icon, and the icon is then cleared rather than left
                // from a recycled item.
                buttonIcon = if (button.iconRes != 0) AppCompatResources.getDrawable(context, button.iconRes) else null
                isEnabled = button.isEnabled
                // A button without a listener passes null here, which removes any listener left by
                // the previous item.
                setOnClickListener(button.clickListener?.let { clickListener ->
                    View.OnClickListener { clickListener.onAction() }
                })
            }
        }
    }
}
