package chat.usecases

import u40.b_2

interface ChatConfig {
    fun getChatToken(): String
    fun getChatKey(): String
    /**
     * Looks up a flag by name and returns its b_2 value.
     */
    fun getFlagOption(flag: String): b_2
}
