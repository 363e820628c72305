package chat.usecases

import io.reactivex.disposables.Disposable

interface ChatConfig {
    fun getChatToken(): String
    fun getChatKey(): String
    /**
     * Looks up a flag by name and returns its Disposable value.
     */
    fun getFlagOption(flag: String): Disposable
}
