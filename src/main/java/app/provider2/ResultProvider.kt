package app.provider2

import app.banker.BankerInfo
import io.reactivex.Single

/**
 * Source of banker settings, delivered through Single like the repository calls.
 */
interface ResultProvider {
    fun fetchSettings(): Single<BankerInfo>
}
