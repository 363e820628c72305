package app.accountselector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page the chat asks its host to open over the conversation (sent as "OPEN_PAGE_NAME", with the
 * page's parameters as "OPEN_PAGE_PARAMS").
 */
@Parcelize
enum class ChatPageName : Parcelable {
    FAQ
}
