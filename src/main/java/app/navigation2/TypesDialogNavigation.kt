/*
 * Shows a new ApplicationTypesFragment through the supplied FragmentManager with no tag, using the
 * FragmentManager form of launch; extras are ignored.
 */
package app.navigation2

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.hilt.fragments.ApplicationTypesFragment
import ge.bog.shared.navigation.NavigationLauncher

class TypesDialogNavigation : NavigationLauncher {

    override fun launch(fragmentManager: FragmentManager, extra: Bundle?) {
        ApplicationTypesFragment.newInstance().show(fragmentManager, null)
    }
}
