/*
 * Shows payment top categories in a RecyclerView as design-system buttons, each with the category
 * name, a Glide-loaded icon and a tint taken from the category colour. setItems replaces the whole
 * backing list and redraws every row. onBindViewHolder hands the item at each position to the
 * holder's bind, which also wires clicks to the adapter-level itemClickListener. Each holder owns
 * one Glide target that puts the loading, loaded or error drawable onto its button.
 */
package transfer.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.payment.PaymentTopCategory
import app.ui.ext.parseColorOrDefault
import app.ui.ext.toHexColor
import bindings2.ButtonBinding
import ge.bog.designsystem.components.buttons.Button
import com.bumptech.glide.Glide
import res.Colors

class PaymentCategoryAdapter : RecyclerView.Adapter<PaymentCategoryAdapter.PaymentCategoryViewHolder>() {
    /**
     * Only setItems changes this list, and it copies the caller's elements in, so later changes to
     * the caller's list do not show here.
     */
    private val items = mutableListOf<PaymentTopCategory>()

    /**
     * When null, clicks do nothing; it is read at click time, so setting it after binding still
     * reaches rows already on screen.
     */
    var itemClickListener: ((PaymentTopCategory) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCategoryViewHolder =
            PaymentCategoryViewHolder(ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PaymentCategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clear then add, so an empty list empties the view; no diff is computed, so
     * notifyDataSetChanged rebinds every visible row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<PaymentTopCategory>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class PaymentCategoryViewHolder(private val binding: ButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused on every bind, so each icon load lands on this
         * holder's button.
         */
        private val iconTarget = ButtonIconTarget(binding.root)

        fun bind(item: PaymentTopCategory) {
            val bindingRoot: Button = binding.root
            // The lambda captures this bind's item, so a recycled holder reports the item it was
            // last bound to.
            bindingRoot.setOnClickListener { itemClickListener?.invoke(item) }
            bindingRoot.setButtonText(item.categoryName)
            Glide.with(bindingRoot)
                    .load(item.icon)
                    .into(iconTarget)
            // When colorHex is null the safe call yields null, which parseColorOrDefault receives
            // along with the default colour resolved against the button's context.
            val color = item.colorHex?.toHexColor().parseColorOrDefault(
                    ContextCompat.getColor(binding.root.context, Colors.defaultColor)
            )
            // The same colour tints both the icon and its background.
            bindingRoot.setButtonIconTint(ColorStateList.valueOf(color))
            bindingRoot.setButtonIconBackgroundTint(ColorStateList.valueOf(color))
        }

        inner class ButtonIconTarget(private val button: ge.bog.designsystem.components.buttons.Button) : com.bumptech.glide.request.target.CustomTarget<Drawable>() {
            /**
             * Start, success and failure each replace the button icon with the drawable Glide
             * passes, which may be null for the placeholder or error.
             */
            override fun onLoadStarted(placeholder: Drawable?) {
                button.setButtonIcon(placeholder)
            }

            override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                button.setButtonIcon(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                button.setButtonIcon(errorDrawable)
            }

            /**
             * Nothing is done on clear, so the last icon set stays on the button.
             */
            override fun onLoadCleared(placeholder: Drawable?) { }
        }
    }
}
