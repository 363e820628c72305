/*
 * Declares one Rx Single source of the app's version information.
 */
package contracts

import app.version2.AppVersionInfo
import io.reactivex.Single

interface ModelSource {
    fun loadAppVersionInfo(): Single<AppVersionInfo>
}
