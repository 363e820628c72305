/*
 * Defines two argument shapes, one for a bulk import and one for a single document, and writes
 * each into a Parcel by hand. Each writeToParcel writes its fields in a fixed order, and the
 * matching CREATOR.createFromParcel reads them back in exactly that order, because a Parcel has no
 * field names. Changing the order on one side only shifts every later read. Nullable ints,
 * booleans, enums and lists get an int flag first, 0 for null and 1 when a value follows; nullable
 * strings rely on readString returning null.
 */
package signing.details

import android.os.Parcel
import android.os.Parcelable
import documents.sign.DocumentCategory
import signing.SignRow
import signing.TransferType
import java.math.BigDecimal

/**
 * Sealed, so code that receives SigningDetailsArguments can match exhaustively on its two
 * subclasses.
 */
sealed class SigningDetailsArguments {

    data class SigningDetailBulkArguments(
        val importId: Long,
        val fileName: String?,
        val amount: BigDecimal?,
        val ccy: String?,
        val transactions: Int?,
        val signRows: List<SignRow>?
    ) : SigningDetailsArguments(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(importId)
            parcel.writeString(fileName)
            // BigDecimal is written as a Serializable, so a null amount comes back as null and the
            // read side has to cast it back.
            parcel.writeSerializable(amount)
            parcel.writeString(ccy)

            // Example: transactions = 5 writes the ints 1 then 5, while null writes a single 0 and
            // nothing else.
            if (transactions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(transactions)
            }

            if (signRows == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count comes before the rows so the reader knows how many parcelables to
                // read. An empty list writes 1 then 0 and reads back as an empty list, not null.
                parcel.writeInt(signRows.size)

                signRows.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<SigningDetailBulkArguments> {
            override fun createFromParcel(parcel: Parcel): SigningDetailBulkArguments {
                val importId: Long = parcel.readLong()
                val fileName: String? = parcel.readString()
                val amount: BigDecimal? = parcel.readSerializable() as BigDecimal?
                val ccy: String? = parcel.readString()

                val transactions: Int? = if(parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }

                // The suppression covers the cast at the end of this block, from the
                // MutableList<SignRow?> being filled to List<SignRow>.
                @Suppress("UNCHECKED_CAST")
                val signRows: List<SignRow>? = if(parcel.readInt() == 0) {
                    null
                } else {
                    val size: Int = parcel.readInt()
                    val signRows: MutableList<SignRow?> = ArrayList(size)

                    for(i: Int in 0 until size) {
                        // This class's class loader is passed so that SignRow's creator can be
                        // found while unparcelling.
                        val signRow: SignRow? = parcel.readParcelable(SigningDetailBulkArguments::class.java.classLoader)
                        signRows.add(signRow)
                    }

                    signRows as List<SignRow>
                }

                return SigningDetailBulkArguments(
                    importId = importId,
                    fileName = fileName,
                    amount = amount,
                    ccy = ccy,
                    transactions = transactions,
                    signRows = signRows
                )
            }

            override fun newArray(size: Int): Array<SigningDetailBulkArguments?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the bulk variant, documentsType and canActivate are non-null, so they are written
     * without a presence flag.
     */
    data class SigningDetailDocsArguments(
        val docKey: Long,
        val nomination: String?,
        val documentsType: DocumentCategory,
        val canCancel: Boolean? = null,
        val docType: TransferType? = null,
        val appType: String? = null,
        val canShowEvvaVia: Boolean? = null,
        val canActivate: Boolean = true
    ) : SigningDetailsArguments(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(docKey)
            parcel.writeString(nomination)
            // The enum is stored as its name and restored with valueOf, so renaming a
            // DocumentCategory constant breaks reading of parcels written under the old name.
            parcel.writeString(documentsType.name)

            if (canCancel == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A nullable Boolean takes two ints, a flag and then 1 or 0: true is 1,1, false is
                // 1,0 and null is just 0.
                parcel.writeInt(if (canCancel) 1 else 0)
            }

            if (docType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(docType.name)
            }

            parcel.writeString(appType)

            if (canShowEvvaVia == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (canShowEvvaVia) 1 else 0)
            }

            parcel.writeInt(if (canActivate) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<SigningDetailDocsArguments> {
            override fun createFromParcel(parcel: Parcel) : SigningDetailDocsArguments {

                val docKey = parcel.readLong()
                val nomination = parcel.readString()
                // The !! holds because writeToParcel always writes documentsType.name. A name that
                // matches no constant makes valueOf throw IllegalArgumentException.
                val documentsType = DocumentCategory.valueOf(parcel.readString()!!)

                val canCancel = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }

                val docType = if (parcel.readInt() == 0) {
                    null
                } else {
                    TransferType.valueOf(parcel.readString()!!)
                }

                val appType = parcel.readString()

                val canShowEvvaVia = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }

                val canActivate = parcel.readInt() != 0

                return SigningDetailDocsArguments(
                    docKey = docKey,
                    nomination = nomination,
                    documentsType = documentsType,
                    canCancel = canCancel,
                    docType = docType,
                    appType = appType,
                    canShowEvvaVia = canShowEvvaVia,
                    canActivate = canActivate
                )
            }

            override fun newArray(size: Int): Array<SigningDetailDocsArguments?>  = arrayOfNulls(size)
        }
    }
}
