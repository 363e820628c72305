/*
 * Session user data whose full name is built from two optional parts.
 */
package ge.bog.sso_client.models

import androidx.annotation.Keep

@Keep
data class SessionUserInfo(
    val username: String?,
    val avatarUrl: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
){
    /**
     * Gives null only when both names are null or blank; otherwise a missing part becomes empty,
     * so firstName "A" with no lastName gives "A ".
     */
    fun getFullName(): String?{
        return if(firstName.isNullOrBlank() && lastName.isNullOrBlank()){
            null
        } else{
            "${firstName?:""} ${lastName?:""}"
        }
    }
}
