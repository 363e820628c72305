/*
 * Gson reads the numeric status strings in the response JSON into these constants through each
 * constant's serialized name.
 */
package ge.bog.chat.data.entitiy.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class StatusCode{
    @SerializedName("-1")INVALID_SESSION_ERROR,
    @SerializedName("0")SUCCESS,
    @SerializedName("1")RETRYABLE_ERROR,
    @SerializedName("2")ERROR

}
