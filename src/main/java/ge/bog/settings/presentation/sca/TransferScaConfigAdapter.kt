/*
 * Shows one switch row per transfer SCA config and reports taps to a listener without changing the
 * switch itself. Each row's displayed state comes from toggleStates when that map has an entry for
 * the row's docType, otherwise from the model's otpRequired. The owner calls setToggleState once a
 * change is confirmed, which records the new value and rebinds every row.
 */
package ge.bog.settings.presentation.sca

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import signing.TransferScaConfig
import signing.TransferType
import ui.binding.FeedbackToggleBinding

class TransferScaConfigAdapter :
    ListAdapter<TransferScaConfig, TransferScaConfigAdapter.ConfigViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Confirmed values keyed by docType; they take priority over the list data until a new adapter
     * is created.
     */
    private val toggleStates = mutableMapOf<TransferType, Boolean?>()

    var listener: OnToggleListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ConfigViewHolder {
        return ConfigViewHolder(
            FeedbackToggleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(
        holder: ConfigViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setToggleState(
        docType: TransferType,
        isEnabled: Boolean,
    ) {
        toggleStates[docType] = isEnabled
        // The whole list is rebound because the row for docType is not looked up by position.
        notifyDataSetChanged()
    }

    fun interface OnToggleListener {
        fun onToggle(
            config: TransferScaConfig,
            enabled: Boolean,
        )
    }

    inner class ConfigViewHolder(private val binding: FeedbackToggleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: TransferScaConfig) {
            binding.apply {
                titleItem.text = model.docTypeDescription
                // A tap on the row leaves the switch as it is and reports the opposite of its
                // current state as the wanted value.
                item.setOnClickListener {
                    // toggle is checked here is state before the change thing
                    val isChecked = !toggle.isChecked
                    listener?.onToggle(model, isChecked)
                }
                feedback.apply {
                    setTitleText(model.docTypeInfoText)
                    // The info text is hidden when it is null or empty.
                    isVisible = !model.docTypeInfoText.isNullOrEmpty()
                }
                toggle.apply {
                    // For example, an entry of false shows the switch off even if otpRequired is
                    // true, and a null in both places also shows it off.
                    val enabled = toggleStates[model.docType] ?: model.otpRequired
                    isChecked = enabled == true
                    setOnClickListener {
                        listener?.onToggle(model, isChecked)
                        // toggle is checked here is state after the change thing
                        isChecked = !isChecked
                    }
                }
            }
        }
    }
}
