package ge.bog.chat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.accountselector.ChatSheetFragment
import app.chat.di.ChatLauncher
import chat.session.ChatUser
import chat.usecases.ChannelInfoLoader
import chat.usecases.ChatActionHolder
import chat.usecases.ChatCloseUseCase
import chat.usecases.ChatRepositoryHolder
import chat.usecases.ObserveOnlineStatusUseCase
import chat.usecases.ObserveUnreadCountUseCase
import ge.bog.chat.presentation.activity.ConversationActivity
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The chat SDK's launcher (bound as ChatLauncher by ChatModule): opens the conversation screen for
 * a user and exposes the session's unread count and online state.
 */
class ChatInternal(
    private val chatCloseUseCase: ChatCloseUseCase,
    private val chatRepositoryHolder: ChatRepositoryHolder,
    private val observeOnlineStatusUseCase: ObserveOnlineStatusUseCase,
    private val channelInfoLoader: ChannelInfoLoader,
    private val chatActionHolder: ChatActionHolder,
    private val observeUnreadCountUseCase: ObserveUnreadCountUseCase,
) : ChatLauncher {

    override val unreadCount: Observable<Int>
        get() = observeUnreadCountUseCase.observeUnreadCount()

    override val connectionStatus: Observable<Boolean>
        get() = observeOnlineStatusUseCase.observeOnlineStatus()

    override fun openChatFromFragment(
        fragment: Fragment,
        user: ChatUser,
        isSolo: Boolean,
        isAuthorized: Boolean,
        showPrivacyPolicy: Boolean,
        openInActionSheet: Boolean,
    ): Single<Boolean?> = openChatFromActivity(
        fragment.requireActivity(), user, isSolo, isAuthorized, showPrivacyPolicy, openInActionSheet
    )

    /**
     * With showPrivacyPolicy the user's channel policy is checked first and the result is whether
     * it is approved; without it there is no policy to accept, so the result is true. The chat
     * opens at once in both cases (it asks for consent itself), in a sheet over [activity] with
     * openInActionSheet, else as the conversation screen: callers such as ChatController do not
     * subscribe to the result.
     */
    override fun openChatFromActivity(
        activity: FragmentActivity,
        user: ChatUser,
        isSolo: Boolean,
        isAuthorized: Boolean,
        showPrivacyPolicy: Boolean,
        openInActionSheet: Boolean,
    ): Single<Boolean?> {
        val policy: Single<Boolean?> = if (showPrivacyPolicy) {
            channelInfoLoader.loadChannelInfo(user.channel).firstOrError().map<Boolean?> { it.approved }
        } else {
            Single.just<Boolean?>(true)
        }
        if (openInActionSheet) {
            ChatSheetFragment.newInstance(isSolo, user).show(activity.supportFragmentManager, null)
        } else {
            ConversationActivity.start(activity, isSolo, user)
        }
        return policy
    }

    override fun disconnect(logChatEnded: Boolean) {
        chatCloseUseCase.closeChat(logChatEnded)
    }
}
