/*
 * Context-based launcher for the REGISTER_LOAN flow: it starts NewApplicationActivity with that
 * type and false, and leaves the extra bundle unused.
 */
package app.navigation2

import android.content.Context
import android.os.Bundle
import app.model.application.ApplicationType
import ge.bog.applications.presentation.newapplication.NewApplicationActivity
import ge.bog.shared.navigation.NavigationLauncher

class LoanRegisterNavigation : NavigationLauncher {

    override fun launchFromContext(context: Context, extra: Bundle?) {
        NewApplicationActivity.launcher.start(context, ApplicationType.REGISTER_LOAN, false)
    }
}
