/*
 * Shows one row for each signing category the user may view, built from a SigningPermissions
 * value. setItem stores the permissions, and the observable delegate rebuilds the tab list and
 * refreshes the whole list only when the new value differs from the old one. Each row shows its
 * tab's icon, title and count badge, and a tap passes the tab's DocumentsTab to the listener set
 * by setListener.
 */
package app.signing.tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.signing.SigningPermissions
import app.signing.canView
import app.signing.tabs.SigningTabItem.ApplicationTab
import app.signing.tabs.SigningTabItem.BulkTransfersTab
import app.signing.tabs.SigningTabItem.PaymentTab
import app.signing.tabs.SigningTabItem.TransferTab
import documents.sign.DocumentsTab
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView
import kotlin.properties.Delegates
import ui.binding3.ListItemBinding

class SigningPermissionsAdapter : RecyclerView.Adapter<SigningPermissionsAdapter.PermissionViewHolder>() {

    private val tabs = arrayListOf<SigningTabItem>()
    /**
     * A null value leaves the list empty. For example, if only transfer and application can be
     * viewed, tabs becomes [TransferTab, ApplicationTab] and getItemCount returns 2.
     */
    private var permissions by Delegates.observable<SigningPermissions?>(null) { _, oldValue, newValue ->
        if (oldValue == newValue) {
            return@observable
        }

        tabs.clear()
        newValue?.let {
            // Tabs are always listed in the same fixed order.
            tabs.apply {
                if (it.transfer.canView()) {
                    add(TransferTab(it.transfer.objectsCount))
                }

                if (it.payment.canView()) {
                    add(PaymentTab(it.payment.objectsCount))
                }

                if (it.bulkFile.canView()) {
                    add(BulkTransfersTab(it.bulkFile.objectsCount))
                }

                if (it.application.canView()) {
                    add(ApplicationTab(it.application.objectsCount))
                }
            }
        }
        // The whole list is refreshed because rows can appear or disappear at any position.
        notifyDataSetChanged()
    }

    /**
     * Until setListener is called, taps on rows do nothing.
     */
    private var listener: OnSigningTabClickListener? = null

    override fun getItemCount(): Int = tabs.size

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        holder.bind(tabs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder =
        PermissionViewHolder(
            binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    fun setItem(item: SigningPermissions?) {
        permissions = item
    }

    fun setListener(listener: OnSigningTabClickListener) {
        this.listener = listener
    }

    inner class PermissionViewHolder(
        private val binding: ListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SigningTabItem) {
            binding.icon.setImageResource(item.icon)
            binding.title.text = binding.root.context.getString(item.title)
            binding.badge.setBadge(NotificationBadgeView.BadgeState.CountBadge(item.count))
            // The click handler is set again on every bind, so a recycled row reports the item it
            // now shows.
            binding.root.setOnClickListener {
                listener?.onTabClick(item.preferedTab)
            }
        }
    }

    /**
     * Because this is a fun interface, a lambda can be passed to setListener.
     */
    fun interface OnSigningTabClickListener {
        fun onTabClick(signingTab: DocumentsTab)
    }
}
