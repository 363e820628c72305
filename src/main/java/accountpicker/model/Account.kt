/*
 * Holds one account's balance, naming, flags, per-currency amounts and background, and carries it
 * through Android Parcels. writeToParcel and AccountCreator.createFromParcel must handle the same
 * fields in the same order, because a Parcel stores no field names. Each nullable Long, Boolean or
 * list is preceded by an int presence flag, and Booleans travel as ints. equals, hashCode and
 * toString cover all fourteen constructor properties, including the private ones.
 */
package accountpicker.model

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.Background
import java.math.BigDecimal
import java.util.ArrayList

class Account(
    val availableAmount: BigDecimal?,
    val ccy: String?,
    val accountName: String?,
    private val accountNameShort: String?,
    val accountDescription: String?,
    val accountNumber: String?,
    val mainAccountKey: Long?,
    val printAccountNumber: String?,
    val isAccountDefault: Boolean?,
    val isBlocked: Boolean,
    val isDeposit: Boolean,
    val isPersonal: Boolean,
    val currencyAmounts: List<CurrencyAmount>?,
    private val background: Background.FileBackground?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every property in turn. availableAmount uses BigDecimal.equals, so 1.0 and 1.00
     * make two accounts unequal, and currencyAmounts compares element by element through
     * CurrencyAmount.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Account) return false
        if (availableAmount != other.availableAmount) return false
        if (ccy != other.ccy) return false
        if (accountName != other.accountName) return false
        if (accountNameShort != other.accountNameShort) return false
        if (accountDescription != other.accountDescription) return false
        if (accountNumber != other.accountNumber) return false
        if (mainAccountKey != other.mainAccountKey) return false
        if (printAccountNumber != other.printAccountNumber) return false
        if (isAccountDefault != other.isAccountDefault) return false
        if (isBlocked != other.isBlocked) return false
        if (isDeposit != other.isDeposit) return false
        if (isPersonal != other.isPersonal) return false
        if (currencyAmounts != other.currencyAmounts) return false
        if (background != other.background) return false
        return true
    }

    /**
     * Folds the same fields that equals checks, in the same order, with multiplier 31 and 0 for
     * null, so equal accounts always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = availableAmount?.hashCode() ?: 0
        result = 31 * result + (ccy?.hashCode() ?: 0)
        result = 31 * result + (accountName?.hashCode() ?: 0)
        result = 31 * result + (accountNameShort?.hashCode() ?: 0)
        result = 31 * result + (accountDescription?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (mainAccountKey?.hashCode() ?: 0)
        result = 31 * result + (printAccountNumber?.hashCode() ?: 0)
        result = 31 * result + (isAccountDefault?.hashCode() ?: 0)
        // Booleans contribute 1 or 0
        result = 31 * result + (if (isBlocked) 1 else 0)
        result = 31 * result + (if (isDeposit) 1 else 0)
        result = 31 * result + (if (isPersonal) 1 else 0)
        result = 31 * result + (currencyAmounts?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Account(availableAmount=$availableAmount, ccy=$ccy, accountName=$accountName, accountNameShort=$accountNameShort, accountDescription=$accountDescription, accountNumber=$accountNumber, mainAccountKey=$mainAccountKey, printAccountNumber=$printAccountNumber, isAccountDefault=$isAccountDefault, isBlocked=$isBlocked, isDeposit=$isDeposit, isPersonal=$isPersonal, currencyAmounts=$currencyAmounts, background=$background)"
    }

    /**
     * This field order is the wire format. Any field that is added, removed or moved must change
     * createFromParcel the same way, or every later read shifts onto the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(availableAmount)
        out.writeString(ccy)
        out.writeString(accountName)
        out.writeString(accountNameShort)
        out.writeString(accountDescription)
        out.writeString(accountNumber)
        // The presence flag comes first: mainAccountKey 42 writes 1 then 42, while null writes
        // only 0, which the reader turns back into null.
        if (mainAccountKey == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(mainAccountKey)
        }
        out.writeString(printAccountNumber)
        // isAccountDefault uses two ints: true writes 1 then 1, false writes 1 then 0, and null
        // writes only 0.
        if (isAccountDefault == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAccountDefault) 1 else 0)
        }
        out.writeInt(if (isBlocked) 1 else 0)
        out.writeInt(if (isDeposit) 1 else 0)
        out.writeInt(if (isPersonal) 1 else 0)
        // The list is written inline as flag, size, then each CurrencyAmount's own fields, with no
        // class name, so the reader must call CurrencyAmount.CREATOR directly. An empty list
        // writes 1 then 0 and comes back empty, not null.
        if (currencyAmounts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currencyAmounts.size)
            for (item in currencyAmounts) {
                item.writeToParcel(out, flags)
            }
        }
        // writeParcelable records the object's class, so readParcelable can find its creator using
        // the class loader passed on the read side.
        out.writeParcelable(background, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = AccountCreator()
    }

    class AccountCreator : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // Named arguments are evaluated in the order written, so this order is the read order.
            // Each readInt() == 0 test consumes the presence flag before the value it guards.
            return Account(
                availableAmount = parcel.readSerializable() as BigDecimal?,
                ccy = parcel.readString(),
                accountName = parcel.readString(),
                accountNameShort = parcel.readString(),
                accountDescription = parcel.readString(),
                accountNumber = parcel.readString(),
                mainAccountKey = if (parcel.readInt() == 0) null else parcel.readLong(),
                printAccountNumber = parcel.readString(),
                isAccountDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isBlocked = parcel.readInt() != 0,
                isDeposit = parcel.readInt() != 0,
                isPersonal = parcel.readInt() != 0,
                currencyAmounts = if (parcel.readInt() == 0) null else {
                    // The stored size presizes the list and bounds the loop, and each pass
                    // consumes one CurrencyAmount's fields.
                    val size = parcel.readInt()
                    ArrayList<CurrencyAmount>(size).also {
                        repeat(size) { _ ->
                            it.add(CurrencyAmount.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                background = parcel.readParcelable<Background.FileBackground>(Account::class.java.classLoader)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Account>(size)
    }
}
