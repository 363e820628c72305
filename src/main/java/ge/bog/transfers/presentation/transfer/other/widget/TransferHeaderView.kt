/*
 * Shows a transfer's header: the source account name and amount, the recipient account name and
 * the recipient bank icon. Callers fill it with setHeaderData and attach a handler to its change
 * button with setOnChangeButtonClickListener.
 */
package ge.bog.transfers.presentation.transfer.other.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.binding2.EmptyStateBinding
import ge.bog.designsystem.components.layersandshadows.LayerView
import app.transfer2.TransferHeaderViewData
import app.resources.ImageResources
import com.bumptech.glide.Glide

class TransferHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LayerView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child as soon as the
     * view is constructed.
     */
    private val binding = EmptyStateBinding.inflate(LayoutInflater.from(context), this, true)

    fun setHeaderData(data: TransferHeaderViewData) {
        binding.detailItem.setTitle(data.sourceAccountName)
        binding.subtitleItem.setText(data.sourceAccountAmount)

        binding.titleItem.setTitle(data.recipientAccountName)

        // While the icon loads, and if the load fails, the placeholder image is shown; the image
        // is center-cropped into iconView.
        Glide.with(context)
            .load(data.recipientAccountBankIcon)
            .placeholder(ImageResources.placeholder)
            .centerCrop()
            .into(binding.iconView)
    }

    fun setOnChangeButtonClickListener(listener: View.OnClickListener?) {
        binding.actionButton.setOnClickListener(listener)
    }
}
