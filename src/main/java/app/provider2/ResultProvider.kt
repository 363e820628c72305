package app.provider2

import app.banker.BankerInfo
import r40.w_2

/**
 * Source of banker settings, delivered through w_2 like the repository calls.
 */
interface ResultProvider {
    fun fetchSettings(): w_2<BankerInfo>
}
