package app.miberix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ge.bog.businessbank.R
import viewmodel.TrustDeviceViewModel

/**
 * The trusted-devices list: each row shows the device's name, whether it is trusted and whether
 * it is the device in use; a tap on a row is passed to the [MibeRixActionListener] with its
 * position.
 */
class MibeRixAdapter : RecyclerView.Adapter<MibeRixAdapter.DeviceViewHolder>() {

    interface MibeRixActionListener {
        fun onItemClick(position: Int)
    }

    private var listener: MibeRixActionListener? = null
    private var items: List<TrustDeviceViewModel.DeviceItem> = emptyList()

    fun setListener(listener: MibeRixActionListener) {
        this.listener = listener
    }

    /** Shows [items]; the list is read as it is, so rows changed in it show after notifyItemChanged. */
    fun setItems(items: List<TrustDeviceViewModel.DeviceItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.trusted_device_item, parent, false))

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = ViewCompat.requireViewById(view, R.id.device_name)
        private val status: TextView = ViewCompat.requireViewById(view, R.id.device_status)

        init {
            view.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener?.onItemClick(position)
            }
        }

        fun bind(item: TrustDeviceViewModel.DeviceItem) {
            val context = itemView.context
            name.text = item.name ?: context.getString(R.string.device_unnamed)
            val trust = context.getString(
                if (item.isTrusted) R.string.device_trusted else R.string.device_not_trusted,
            )
            status.text = if (item.isCurrentDevice) "$trust · ${context.getString(R.string.device_current)}" else trust
        }
    }
}
