package support

import android.content.Context
import ge.bog.shared.data.model.UserDetails

/**
 * Opens the support chat for the signed-in user.
 */
interface SupportNavigator {
    fun openSupportChat(context: Context, userDetails: UserDetails)
}
