/*
 * Republishes resource ids from SharedResourceIds and MibeRixStrings through a single companion
 * object, so login code can reference them as AppResources members.
 */
package app.auth.login

import sharedres.SharedResourceIds
import app.res.ids.MibeRixStrings

internal interface AppResources {

    companion object ResourceIds {
        val firstId: Int = SharedResourceIds.firstId

        val secondId: Int = SharedResourceIds.secondId

        val thirdId: Int = SharedResourceIds.thirdId

        val fourthId: Int = SharedResourceIds.fourthId

        private val fifthId: Int = MibeRixStrings.fifthId

        val sixthId: Int = MibeRixStrings.sixthId
    }
}
