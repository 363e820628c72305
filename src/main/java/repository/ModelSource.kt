package repository

import ge.bog.shared.data.model.UserDetails
import r40.w_2

/**
 * Supplies the current user's details wrapped in w_2.
 */
interface ModelSource {
    fun load(): w_2<UserDetails>
}
