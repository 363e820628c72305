package contracts

import app.version2.AppVersionInfo
import io.reactivex.rxjava3.core.Single

/**
 * Supplies the app version info as a single asynchronous result.
 */
interface ModelSource {
    fun load(): Single<AppVersionInfo>
}
