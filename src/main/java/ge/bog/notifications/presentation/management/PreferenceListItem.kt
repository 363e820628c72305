/*
 * Defines the two kinds of rows in the preferences list, the group switch and a single preference,
 * each with value equality. A group row equals another with the same enabled flag, and a
 * preference row equals another whose PushPreference is equal. hashCode follows the same fields,
 * so rows built again from unchanged data compare equal to the old ones.
 */
package ge.bog.notifications.presentation.management

import notification.PushPreference

internal sealed class PreferenceListItem {
    internal class PreferenceGroup(enabled: Boolean) : PreferenceListItem() {
        val enabled: Boolean

        override operator fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is PreferenceGroup) {
                return false
            } else {
                if (enabled != other.enabled) {
                    return false
                }
                return true
            }
        }

        override fun hashCode(): Int {
            // Matches equals, which compares only enabled.
            return if (enabled) 1 else 0
        }

        override fun toString(): String {
            return "PreferenceGroup(enabled=" + enabled + ")"
        }

        init {
            this.enabled = enabled
        }
    }

    internal class Preference(preference: PushPreference) : PreferenceListItem() {
        val preference: PushPreference

        override operator fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is Preference) {
                return false
            } else {
                if (preference != other.preference) {
                    return false
                }
                return true
            }
        }

        override fun hashCode(): Int {
            // Matches equals, which compares only the wrapped preference.
            return preference.hashCode()
        }

        override fun toString(): String {
            return "Preference(preference=" + preference + ")"
        }

        init {
            this.preference = preference
        }
    }

}
