/*
 * Navigation entry that opens the search screen and ignores any extras bundle passed in.
 */
package ge.bog.search.presentation

import android.content.Context
import android.os.Bundle
import ge.bog.shared.navigation.NavigationLauncher

class SearchLauncher : NavigationLauncher {

    override fun launchFromContext(context: Context, extra: Bundle?) {
        SearchActivity.start(context)
    }
}
