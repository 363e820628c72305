/*
 * Host-facing chat entry point. It opens chat from a fragment or an activity with the same options
 * and exposes the unread count and connection status as RxJava Observables.
 */
package app.chat.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import chat.session.ChatUser
import io.reactivex.Observable
import io.reactivex.Single

interface ChatLauncher {

    val unreadCount: Observable<Int>

    val connectionStatus: Observable<Boolean>

    fun openChatFromFragment(
        fragment: Fragment,
        user: ChatUser,
        isSolo: Boolean,
        isAuthorized: Boolean,
        showPrivacyPolicy: Boolean,
        openInActionSheet: Boolean,
    ): Single<Boolean?>

    fun openChatFromActivity(
        activity: FragmentActivity,
        user: ChatUser,
        isSolo: Boolean,
        isAuthorized: Boolean,
        showPrivacyPolicy: Boolean,
        openInActionSheet: Boolean,
    ): Single<Boolean?>

    /**
     * Defaults to false, so a bare disconnect() passes logChatEnded = false.
     */
    fun disconnect(logChatEnded: Boolean = false)

}
