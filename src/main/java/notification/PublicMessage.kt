/*
 * Defines a public message and its read state, both Parcelable. PublicMessage writes its Message
 * first into the same parcel and then the read flag. Its reader calls Message's reader first, so
 * the two write orders must match the read orders exactly.
 */
package notification

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PublicMessage(
        val message: Message,
        val isRead: Boolean?
) : Parcelable {

    data class Message(
            val id: Long?,
            val messageName: String?,
            val messageType: String?,
            val messageTypeTitle: String?,
            val title: String?,
            val content: String?,
            val contentWithoutHtml: String?,
            val createDate: Date?,
            val icon: String?,
            val downloadableLink: String?) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A nullable id is stored as a marker int: 0 for null, or 1 followed by the long.
            // createFromParcel reads the marker before deciding whether to read a long.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            // The strings and the serialized date must stay in this order, matching the reads in
            // createFromParcel one for one.
            parcel.writeString(messageName)
            parcel.writeString(messageType)
            parcel.writeString(messageTypeTitle)
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeString(contentWithoutHtml)
            parcel.writeSerializable(createDate)
            parcel.writeString(icon)
            parcel.writeString(downloadableLink)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as Date?,
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
        // The inner writeInt(1) runs before the outer write, so null writes just 0, true writes 1
        // then 1, and false writes 1 then 0. The reader checks the first int, then reads the
        // value.
        parcel.writeInt(if (isRead == null) 0 else {
            parcel.writeInt(1)
            if (isRead) 1 else 0
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PublicMessage> {
        override fun createFromParcel(parcel: Parcel): PublicMessage {
            return PublicMessage(
                    Message.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PublicMessage?> {
            return arrayOfNulls(size)
        }
    }
}
