package chat.usecases

/**
 * Supplies the signed-in user's token for the chat's REST calls; null while no one is signed in.
 */
interface ChatGetToken {
    fun getToken(): String?
}
