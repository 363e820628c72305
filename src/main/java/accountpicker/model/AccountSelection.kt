/*
 * Models an account pick either as one flat list or as lists keyed by business or personal
 * ownership, and carries either form through Parcels. Each subclass writes a count and then its
 * accounts through Account's own writeToParcel, and its creator reads them back in the same order
 * through Account.CREATOR. GroupFactory.group builds the grouped form from a flat list, and
 * isEmpty answers for both forms.
 */
package accountpicker.model

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

sealed class AccountSelection : Parcelable {

    class SingleSelection(val accounts: List<Account>) : AccountSelection(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SingleSelection) return false

            if (accounts != other.accounts) return false

            return true
        }

        override fun hashCode(): Int {
            return accounts.hashCode()
        }

                override fun toString(): String {
            return "Single(accounts=$accounts)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The size goes first so the creator knows how many Account records follow, and they
            // are read back in list order.
            out.writeInt(accounts.size)
            for (item in accounts) {
                item.writeToParcel(out, flags)
            }
        }

        class SingleSelectionCreator : Parcelable.Creator<SingleSelection> {
            override fun createFromParcel(parcel: Parcel): SingleSelection {
                return SingleSelection(arrayListOf<Account>().apply {
                    // parcel.readInt() is evaluated once, before any account is read, and fixes
                    // the loop count.
                    repeat(parcel.readInt()) {
                        add(Account.CREATOR.createFromParcel(parcel))
                    }
                })
            }

            override fun newArray(size: Int) = arrayOfNulls<SingleSelection>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SingleSelection> = SingleSelectionCreator()
        }
    }

    class GroupSelection(val accounts: Map<AccountOwnership, List<Account>>) : AccountSelection(), Parcelable {

                enum class AccountOwnership {
            BUSINESS,
            PERSONAL,
        }

                companion object GroupFactory {

            @JvmField
            val CREATOR: Parcelable.Creator<GroupSelection> = GroupSelectionCreator()

            // Splits accounts into business and personal groups, in that order
            fun group(accounts: List<Account>): GroupSelection {
                // Each account lands in exactly one list, chosen by isPersonal, with false meaning
                // business. The order within each list follows the input.
                val business = arrayListOf<Account>()
                val personal = arrayListOf<Account>()
                for (item in accounts) {
                    if (item.isPersonal) {
                        personal += item
                    } else {
                        business += item
                    }
                }
                // The linked map keeps BUSINESS before PERSONAL and always holds both keys, even
                // with an empty list. For example, [personal A, business B] gives {BUSINESS=[B],
                // PERSONAL=[A]}.
                return GroupSelection(linkedMapOf(
                    AccountOwnership.BUSINESS to business,
                    AccountOwnership.PERSONAL to personal
                ))
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GroupSelection) return false

            if (accounts != other.accounts) return false

            return true
        }

        override fun hashCode(): Int {
            return accounts.hashCode()
        }

                override fun toString(): String {
            return "Group(accounts=$accounts)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Each entry writes the enum name, the list size and the accounts. The map's iteration
            // order becomes the read order.
            out.writeInt(accounts.size)
            for ((k: AccountOwnership, v: List<Account>) in accounts) {
                out.writeString(k.name)
                out.writeInt(v.size)
                for (item in v) {
                    item.writeToParcel(out, flags)
                }
            }
        }

        class GroupSelectionCreator : Parcelable.Creator<GroupSelection> {
            override fun createFromParcel(parcel: Parcel): GroupSelection {
                // LinkedHashMap restores the entries in the order they were written.
                return GroupSelection(LinkedHashMap<AccountOwnership, List<Account>>().apply {
                    repeat(parcel.readInt()) {
                        // valueOf throws IllegalArgumentException for a name outside
                        // AccountOwnership, and !! throws if the string read is null.
                        val key = AccountOwnership.valueOf(parcel.readString()!!)
                        val value = arrayListOf<Account>().apply {
                            repeat(parcel.readInt()) {
                                add(Account.CREATOR.createFromParcel(parcel))
                            }
                        }
                        put(key, value)
                    }
                })
            }

            override fun newArray(size: Int) = arrayOfNulls<GroupSelection>(size)
        }
    }

    /**
     * For GroupSelection this counts map entries, not accounts, so a result of group() is never
     * empty, even for an empty input list.
     */
    fun isEmpty(): Boolean = when (this) {
        is SingleSelection -> accounts.isEmpty()
        is GroupSelection -> accounts.isEmpty()
    }
}
