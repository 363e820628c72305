/*
 * Holds the client details carried with an order as a Parcelable, with value equality over all
 * five fields. writeToParcel and ClientInfoCreator must write and read the fields in the same
 * order with the same null encoding, or every field after a mismatch is read from the wrong bytes.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class ClientInfo(

        // client name
        val clientName: String?,

        val clientNameInt: String?,

        val resClientKey: Long?,

        val cisId: BigDecimal?,

        // result message
        val resultMessage: String?

) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ClientInfo> = ClientInfoCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * cisId is compared with BigDecimal.equals, which also checks scale, so values 1.0 and 1.00
     * make two ClientInfo objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClientInfo) {
            return false
        }
        if (this.clientName != other.clientName) {
            return false
        }
        if (this.clientNameInt != other.clientNameInt) {
            return false
        }
        if (this.resClientKey != other.resClientKey) {
            return false
        }
        if (this.cisId != other.cisId) {
            return false
        }
        if (this.resultMessage != other.resultMessage) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var res = 0
        // Folds the same fields that equals compares, with each null counting as 0, so equal
        // objects give equal hashes.
        res = res * 31 + (clientName?.hashCode() ?: 0)
        res = res * 31 + (clientNameInt?.hashCode() ?: 0)
        res = res * 31 + (resClientKey?.hashCode() ?: 0)
        res = res * 31 + (cisId?.hashCode() ?: 0)
        res = res * 31 + (resultMessage?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "AmmClientInfo(clientName=$clientName, clientNameInt=$clientNameInt, resClientKey=$resClientKey, cisId=$cisId, resultMessage=$resultMessage)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientName)
        dest.writeString(clientNameInt)
        // The nullable Long is preceded by a 0 or 1 flag, and its value is written only when the
        // flag is 1.
        if (resClientKey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(resClientKey)
        }
        dest.writeSerializable(cisId)
        dest.writeString(resultMessage)
    }

    class ClientInfoCreator : Parcelable.Creator<ClientInfo> {

        override fun createFromParcel(source: Parcel): ClientInfo {
            // Arguments are evaluated left to right, so the reads follow the written order: two
            // strings, the flag with its optional long, the serialized cisId, then resultMessage.
            return ClientInfo(source.readString(), source.readString(), if (source.readInt() == 0) null else source.readLong(), source.readSerializable() as BigDecimal?, source.readString())
        }

        override fun newArray(size: Int): Array<ClientInfo?> = arrayOfNulls(size)

    }
}
