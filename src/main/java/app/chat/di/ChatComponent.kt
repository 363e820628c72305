/*
 * Dagger component for the chat feature, built from ChatModule. It exposes the ChatLauncher and
 * has one inject method per screen type, which fills that object's injected members.
 * ChatSdk.create builds it through the nested builder, setting the Application and a ChatModule
 * wrapping its ChatConfig before calling build.
 */
package app.chat.di

import android.app.Application
import app.accountselector.ViewModelHolder
import app.chat6.LocalizedActivity
import app.chat7.ChatFragment
import app.chat7.ConversationOverlayFragment
import app.chat3.ChatModule
import dagger.BindsInstance
import dagger.Component
import ge.bog.chat.presentation.activity.ConversationActivity
import ge.bog.chat.presentation.activity.ImageViewerActivity

@Component(
    modules = [ChatModule::class]
)
interface ChatComponent {

    val chatLauncher: ChatLauncher

    fun injectChatActivity(activity: LocalizedActivity)

    fun injectConversationActivity(activity: ConversationActivity)

    fun injectConversationFragment(conversationFragment: ChatFragment)

    fun injectConversationOverlay(conversationOverlayFragment: ConversationOverlayFragment)

    fun injectActionSheet(actionSheet: ViewModelHolder)

    fun injectImageViewer(activity: ImageViewerActivity)

    @Component.Builder
    interface ChatComponentBuilder {

        // @BindsInstance puts this Application into the graph as it is.
        fun setApplication(@BindsInstance app: Application): ChatComponentBuilder

        fun setChatModule(chatModule: ChatModule): ChatComponentBuilder

        fun build(): ChatComponent
    }
}
