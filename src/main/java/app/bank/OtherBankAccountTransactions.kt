/*
 * Page of transactions from another bank's account, with callNextPage and nextPage carrying the
 * paging state. Only the nested Transaction is Parcelable: it writes its date by Java
 * serialization first and then five strings, and reads them back in the same order. The wrapper
 * class itself is not Parcelable.
 */
package app.bank

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class OtherBankAccountTransactions(
    val transactions: List<Transaction>,
    val callNextPage: Boolean,
    val nextPage: Int
) {
    data class Transaction(
        val transactionDate: Date?,
        val remittanceInformation: String?,
        val amount: String?,
        val currency: String?,
        val creditorName: String?,
        val debtorName: String?
    ) : Parcelable {

        /**
         * Prefers a non-blank creditor name, then the debtor name, then empty: creditor "" with
         * debtor null gives "", while a blank debtor name is returned as is.
         */
        val counterpartyName: String
            get() = creditorName.takeUnless { it.isNullOrBlank() } ?: debtorName ?: ""

        /**
         * Order must match writeToParcel; readSerializable gives back null when a null date was
         * written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(transactionDate)
            parcel.writeString(remittanceInformation)
            parcel.writeString(amount)
            parcel.writeString(currency)
            parcel.writeString(creditorName)
            parcel.writeString(debtorName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Transaction> {
            override fun createFromParcel(parcel: Parcel): Transaction {
                return Transaction(parcel)
            }

            override fun newArray(size: Int): Array<Transaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
