/*
 * Holds a chat user's identity and device details and carries them across a Parcel. writeToParcel
 * writes the twelve fields in declaration order and ChatUserCreator reads them back by position in
 * that order, so adding or reordering a field means changing both sides. isSameUser matches users
 * on a subset of fields.
 */
package chat.session

import android.os.Parcel
import android.os.Parcelable

data class ChatUser(
        val userId: Long,
        val nickname: String,
        val phoneNumber: String,
        val userFirstName: String,
        val userLastName: String,
        val chatSubject: String,
        val phoneOs: String,
        val phoneOsVersion: String,
        val appVersion: String,
        val language: String,
        val channel: String,
        val previousPage: String?
) : Parcelable {

    /**
     * Differing first or last name, OS details, app version, language or previousPage still count
     * as the same user.
     */
    fun isSameUser(user: ChatUser): Boolean {
        return user.userId == userId &&
                user.nickname == nickname &&
                user.phoneNumber == phoneNumber &&
                user.chatSubject == chatSubject &&
                user.channel == channel
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(userId)
            writeString(nickname)
            writeString(phoneNumber)
            writeString(userFirstName)
            writeString(userLastName)
            writeString(chatSubject)
            writeString(phoneOs)
            writeString(phoneOsVersion)
            writeString(appVersion)
            writeString(language)
            writeString(channel)
            writeString(previousPage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class ChatUserCreator : Parcelable.Creator<ChatUser> {
        override fun createFromParcel(parcel: Parcel): ChatUser {
            // Only previousPage may be null; the other eleven strings use !!, so reading throws if
            // null was written for any of them.
            return ChatUser(parcel.readLong(), parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<ChatUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatUser> = ChatUserCreator()
    }
}
