package app.chat.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import chat.session.ChatUser
import r40.o
import r40.w_2

/**
 * Entry point returned by ChatSdk.create; callers open the chat screen and observe unread count
 * and connection state through it.
 */
interface ChatLauncher {

    val unreadCount: o<Int?>

    val connectionStatus: o<Boolean?>

    fun openChatFromFragment(
        fragment: Fragment,
        user: ChatUser,
        isSolo: Boolean,
        isAuthorized: Boolean,
        showPrivacyPolicy: Boolean,
        openInActionSheet: Boolean,
    ): w_2<Boolean?>

    fun openChatFromActivity(
        activity: FragmentActivity,
        user: ChatUser,
        isSolo: Boolean,
        isAuthorized: Boolean,
        showPrivacyPolicy: Boolean,
        openInActionSheet: Boolean,
    ): w_2<Boolean?>

    /**
     * Defaults to not logging a chat-ended event.
     */
    fun disconnect(logChatEnded: Boolean = false)

}
