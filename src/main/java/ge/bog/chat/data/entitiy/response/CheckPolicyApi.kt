package ge.bog.chat.data.entitiy.response

import androidx.annotation.Keep

/**
 * The reply of chat-api/approval/check: the reply code and status, as in the other chat-api
 * replies, and whether the customer has agreed to the channel's chat policy.
 */
@Keep
data class CheckPolicyApi(
    val code: Int,
    val status: String,
    val approved: Boolean
)
