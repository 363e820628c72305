/*
 * Opens ContactActivity for a navigation request, but only when the given context resolves to an
 * activity; the extra bundle is not read.
 */
package ge.bog.contact.presentation

import android.content.Context
import android.os.Bundle
import app.ui.ext.getActivity
import ge.bog.shared.navigation.NavigationLauncher

internal class ContactNavigationLauncher : NavigationLauncher {

    override fun launchFromContext(context: Context, extra: Bundle?) {
        if (context.getActivity() != null) {
            ContactActivity.start(context)
        }
    }
}
