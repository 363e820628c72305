/*
 * Navigation launcher that opens ApplicationListActivity from the supplied context; the extra
 * bundle is not read.
 */
package app.navigation2

import android.content.Context
import android.os.Bundle
import ge.bog.applications.presentation.list.ApplicationListActivity
import ge.bog.shared.navigation.NavigationLauncher

class ApplicationListNavigation : NavigationLauncher {

    override fun launchFromContext(context: Context, extra: Bundle?) {
        ApplicationListActivity.start(context)
    }
}
