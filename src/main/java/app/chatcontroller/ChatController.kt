/*
 * Opens the support chat and exposes its unread count and connection state. It builds a ChatUser
 * from either the signed-in user's details or details passed in, then calls the activity or
 * fragment launch on ChatLauncher depending on the host type. Every user-changed event disconnects
 * the chat, and both observe methods deliver on the main thread.
 */
package app.chatcontroller

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.chat.di.ChatLauncher
import app.common.IntroHost
import app.common.LocaleManager
import app.di4.UserDetailsProvider
import auth.flow.AuthUserChangedEventPoster
import app.auth.session.AuthUserManager
import chat.session.ChatUser
import components.ComponentsKt
import ge.bog.shared.TargetEnvironment
import ge.bog.shared.data.model.UserDetails
import io.reactivex.Observable
import jy.observeOnMain
import io.reactivex.rxkotlin.subscribeBy
import support.SupportNavigator
import util.AppInfo

@SuppressLint("CheckResult")
class ChatController(
    private val chat: ChatLauncher,
    private val authUserManager: AuthUserManager,
    private val targetEnvironment: TargetEnvironment,
    private val localeManager: LocaleManager,
    private val deviceInfo: AppInfo,
    authUserChangedEventPoster: AuthUserChangedEventPoster,
) : SupportNavigator {
    private val authUserDetails: UserDetails
        get() {
            // Throws IllegalArgumentException with this message when authUserManager holds no user
            // component, so openChat needs a signed-in component to exist.
            val component = requireNotNull(authUserManager.authUserComponent) { "authUserComponent == null" }
            return ComponentsKt.get(component, UserDetailsProvider::class.java).userDetails
        }

    private fun buildChatUser(userDetails: UserDetails): ChatUser {
        // Each checkNotNull throws IllegalStateException when its field is null, so a user missing
        // an id, first name, phone or last name cannot open chat. The first name fills both
        // nickname and userFirstName.
        return ChatUser(
            userId = checkNotNull(userDetails.userId) { "userId == null" }.toLong(),
            nickname = checkNotNull(userDetails.firstName) { "firstName == null" },
            phoneNumber = checkNotNull(userDetails.phone) { "phone == null" },
            userFirstName = checkNotNull(userDetails.firstName) { "firstName == null" },
            userLastName = checkNotNull(userDetails.lastName) { "lastName == null" },
            chatSubject = "m4B",
            phoneOs = deviceInfo.getPlatform(),
            phoneOsVersion = deviceInfo.getSdkVersion().toString(),
            appVersion = deviceInfo.getAppVersionCode(),
            language = localeManager.languageOrDefault.alternateLangCode,
            channel = targetEnvironment.ssoChannel,
            previousPage = null,
        )
    }

    init {
        // The empty onError means a stream failure ends the refreshes without being rethrown. Each
        // onNext disconnects the chat for the new user.
        authUserChangedEventPoster.observeUserChanged()
            .subscribeBy(onError = {}, onNext = { refreshChat() })
    }

    fun refreshChat() {
        // Refreshing is only a disconnect; the chat is opened again through openChat or
        // openSupportChat.
        chat.disconnect()
    }

    fun observeUnreadCount(): Observable<Int> =
        chat.unreadCount.observeOnMain()

    fun observeChatActive(): Observable<Boolean> =
        chat.connectionStatus.observeOnMain()


    fun openChat(
        target: IntroHost,
    ) {
        openTarget(
            target = target,
            chatUser = buildChatUser(authUserDetails)
        )
    }

    /**
     * Opens chat from the contact screen for the user just loaded there; [context] is that
     * screen's activity.
     */
    override fun openSupportChat(context: Context, userDetails: UserDetails) {
        openTarget(
            target = IntroHost.ActivityIntroHost(context as FragmentActivity),
            chatUser = buildChatUser(userDetails)
        )
    }

    private fun openTarget(
        target: IntroHost,
        chatUser: ChatUser,
    ) {
        // The when covers both IntroHost kinds, and both branches pass the same four flags in the
        // same order.
        when (target) {
            is IntroHost.ActivityIntroHost -> chat.openChatFromActivity(
                target.activity,
                chatUser,
                false,
                true,
                false,
                true
            )

            is IntroHost.FragmentTarget -> {
                chat.openChatFromFragment(
                    target.fragment,
                    chatUser,
                    false,
                    true,
                    false,
                    true
                )
            }
        }
    }

    companion object
}
