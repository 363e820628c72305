/*
 * Title and message for an under-construction notice, read from JSON for the device's default
 * language and passable through a Parcel. fromJson never throws: a null or malformed string or a
 * missing key gives a message with both fields null. Parcel fields are written and read in the
 * order title, then message.
 */
package ge.bog.shared.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import org.json.JSONObject

data class UnderConstructionMessage(
    val title: String?,
    val message: String?
) : Parcelable {

    companion object {
        fun fromJson(json: String?): UnderConstructionMessage =
            runCatching {
                // Expects the form {"text": {"<lang>": {...}}}, where lang is the default locale's
                // language code, for example "en".
                val jsonObject = JSONObject(requireNotNull(json))
                    .getJSONObject("text")
                    .getJSONObject(Locale.getDefault().language)
                UnderConstructionMessage(
                    title = jsonObject.optString("title"),
                    message = jsonObject.optString("message")
                )
            }.getOrElse {
                UnderConstructionMessage(
                    title = null,
                    message = null
                )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<UnderConstructionMessage> =
            object : Parcelable.Creator<UnderConstructionMessage> {
                override fun createFromParcel(parcel: Parcel): UnderConstructionMessage {
                    return UnderConstructionMessage(
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<UnderConstructionMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }
}
