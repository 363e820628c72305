package repository

import ge.bog.shared.data.model.UserDetails
import io.reactivex.Single

/**
 * Supplies the current user's details wrapped in Single.
 */
interface ModelSource {
    fun load(): Single<UserDetails>
}
