/*
 * Gathers the deposit card, the chosen terms and accounts, and the checkout inputs into one object
 * that can go through a Parcel. Nested deposit types are written inline with their own
 * writeToParcel and read back through their CREATOR. The account lists use writeParcelable, so
 * each element carries its class name and is read with DepositCheckout's class loader. Every
 * nullable field gets a 0/1 presence int. The creator must read in exactly the order the fields
 * are written.
 */
package app.deposit3

import android.os.Parcel
import android.os.Parcelable
import accountpicker.model.Account
import java.math.BigDecimal
import java.util.Date

data class DepositCheckout(
    val depositCard: DepositCard,
    val depositInterestTerm: DepositInterestTerm?,
    val depositPeriodType: DepositPeriodType?,
    val depositTransferAccounts: List<Account>,
    val depositBenefitAccount: List<Account>,
    val agreeTypeId: Long?,

    // Оформление
    val depositType: PlanType?,
    val depositCurrency: DepositCurrency?,
    val maturityDate: Date?,
    val amount: BigDecimal?,
    val depositGoal: DepositGoal?,
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // depositCard is non-null, so it has no presence flag and the reader starts straight with
        // DepositCard.CREATOR.
        depositCard.writeToParcel(parcel, flags)
        if (depositInterestTerm == null) writeInt(0) else {
            writeInt(1)
            depositInterestTerm.writeToParcel(parcel, flags)
        }
        if (depositPeriodType == null) writeInt(0) else {
            writeInt(1)
            depositPeriodType.writeToParcel(parcel, flags)
        }
        // Both account lists are non-null and get only a size prefix. For two accounts the output
        // is 2, acc0, acc1, and the reader builds a List of that size.
        writeInt(depositTransferAccounts.size)
        for (i in depositTransferAccounts) writeParcelable(i, flags)
        writeInt(depositBenefitAccount.size)
        for (i in depositBenefitAccount) writeParcelable(i, flags)
        if (agreeTypeId == null) writeInt(0) else {
            writeInt(1)
            writeLong(agreeTypeId)
        }

        // Оформление
        if (depositType == null) writeInt(0) else {
            writeInt(1)
            writeString(depositType.name)
        }
        if (depositCurrency == null) writeInt(0) else {
            writeInt(1)
            depositCurrency.writeToParcel(parcel, flags)
        }
        // Date and BigDecimal go through Java serialization; nulls round-trip as null without a
        // separate flag.
        writeSerializable(maturityDate)
        writeSerializable(amount)
        if (depositGoal == null) writeInt(0) else {
            writeInt(1)
            depositGoal.writeToParcel(parcel, flags)
        }
    }

    class DepositCheckoutCreator: Parcelable.Creator<DepositCheckout> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DepositCheckout = parcel.run {
            DepositCheckout(
                depositCard = DepositCard.CREATOR.createFromParcel(this),
                depositInterestTerm =
                    if (readInt() == 0) null else DepositInterestTerm.CREATOR.createFromParcel(this),
                depositPeriodType =
                    if (readInt() == 0) null else DepositPeriodType.CREATOR.createFromParcel(this),
                depositTransferAccounts =
                    List(readInt()) { readParcelable<Account>(DepositCheckout::class.java.classLoader)!! },
                depositBenefitAccount =
                    List(readInt()) { readParcelable<Account>(DepositCheckout::class.java.classLoader)!! },
                agreeTypeId = if (readInt() == 0) null else readLong(),

                depositType = if (readInt() == 0) null else PlanType.valueOf(readString()!!),
                depositCurrency =
                    if (readInt() == 0) null else DepositCurrency.CREATOR.createFromParcel(this),
                maturityDate = readSerializable() as Date?,
                amount = readSerializable() as BigDecimal?,
                depositGoal =
                    if (readInt() == 0) null else DepositGoal.CREATOR.createFromParcel(this),
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<DepositCheckout>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DepositCheckout> = DepositCheckoutCreator()
    }
}
