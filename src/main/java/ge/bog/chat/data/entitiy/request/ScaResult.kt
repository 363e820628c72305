/*
 * Two-valued status for ScaResponseApiModel; Gson maps the JSON strings "success" and "fail" onto
 * these constants.
 */
package ge.bog.chat.data.entitiy.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class ScaResult {
    @SerializedName("success")
    SUCCESS,
    @SerializedName("fail")
    FAIL
}
