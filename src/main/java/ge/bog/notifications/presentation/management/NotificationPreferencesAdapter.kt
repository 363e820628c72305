/*
 * Shows notification preferences as a toggle list. The first row is a group switch, and it is
 * enabled only when every preference is enabled. One row per PushPreference follows it. Any toggle
 * goes through toggleListener to handleToggle, which first rebuilds the list locally and then
 * forwards the change to the listener set by setChangeListener. A null id means the group row, and
 * the new state is applied to every preference. The group state is never stored: submitPreferences
 * recomputes it from the preferences on each submit.
 */
package ge.bog.notifications.presentation.management

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.deeplink.R
import bindings.ToggleItemBinding
import notification.PushPreference

internal class NotificationPreferencesAdapter :
    ListAdapter<PreferenceListItem, NotificationPreferencesAdapter.PreferenceViewHolder>(
        DiffCallbacks.itemCallback<PreferenceListItem>()
    ) {
    private var changeListener: PreferenceChangeListener? = null
    /**
     * Every view holder shares this listener, so each toggle, from any row, updates the list
     * before the outside listener hears of it.
     */
    private val toggleListener =
        PreferenceChangeListener { preferenceId, enabled ->
            handleToggle(
                preferenceId,
                enabled
            )
        }

    override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PreferenceListItem.PreferenceGroup -> {
                holder.bindGroup(item.enabled)
            }
            is PreferenceListItem.Preference -> {
                holder.bindPreference(item.preference)
            }
        }
    }

    /**
     * There is only one view type, so group and preference rows share the same toggle layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ToggleItemBinding.inflate(inflater, parent, false)
        return PreferenceViewHolder(binding)
    }

    fun setChangeListener(listener: PreferenceChangeListener?) {
        changeListener = listener
    }

    fun submitPreferences(preferences: List<PushPreference>) {
        // all on an empty list is true, so no preferences gives a single enabled group row.
        val groupEnabled = preferences.all { it.enabled }
        val items = mutableListOf<PreferenceListItem>(PreferenceListItem.PreferenceGroup(groupEnabled))
        for (preference in preferences) {
            items.add(PreferenceListItem.Preference(preference))
        }
        submitList(items)
    }

    /**
     * Reads the current rows, drops the group row, changes the matching preferences and resubmits,
     * which also recomputes the group row. Example: with A on and B off,
     * updatePreferenceEnabled(B.id, true) turns both on, so the group row becomes enabled.
     * updatePreferenceEnabled(null, false) then turns both off.
     */
    fun updatePreferenceEnabled(id: Long?, enabled: Boolean) {
        val items = currentList
        val preferenceItems = items.filterIsInstance<PreferenceListItem.Preference>()
        val updatedList = preferenceItems.map {
            if (id == null || it.preference.id == id) {
                it.preference.copy(enabled = enabled)
            } else {
                it.preference
            }
        }
        submitPreferences(updatedList)
    }

    private fun handleToggle(preferenceId: Long?, enabled: Boolean) {
        updatePreferenceEnabled(preferenceId, enabled)
        changeListener?.onPreferenceChanged(preferenceId, enabled)
    }

    internal inner class PreferenceViewHolder(
        private val binding: ToggleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Tapping anywhere on the row flips the switch, which fires the checked-change
            // listener set when the row is bound.
            itemView.setOnClickListener { binding.toggle.toggle() }
        }

        fun bindPreference(preference: PushPreference) {
            binding.textItem.setText(preference.categoryDesc)
            binding.toggle.let { toggle ->
                toggle.setOnCheckedChangeListener(null)
                toggle.setChecked(preference.enabled)
                toggle.setOnCheckedChangeListener { _, isChecked ->
                    toggleListener.onPreferenceChanged(preference.id, isChecked)
                }
            }
        }

        fun bindGroup(enabled: Boolean) {
            binding.textItem.setText(itemView.context.getString(R.string.notifications_categories_group_label))
            binding.toggle.let { toggle ->
                toggle.setOnCheckedChangeListener(null)
                toggle.setChecked(enabled)
                toggle.setOnCheckedChangeListener { _, isChecked ->
                    toggleListener.onPreferenceChanged(null, isChecked)
                }
            }
        }

    }

    fun interface PreferenceChangeListener {
        fun onPreferenceChanged(
            id: Long?,
            isChecked: Boolean
        )
    }
}
