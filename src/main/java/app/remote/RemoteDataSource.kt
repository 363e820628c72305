/*
 * Delegates loading of user details to the injected ModelSource unchanged.
 */
package app.remote

import ge.bog.shared.data.model.UserDetails
import io.reactivex.Single
import repository.ModelSource

class RemoteDataSource(private val repository: ModelSource) {
    fun load(): Single<UserDetails> = repository.load()
}
