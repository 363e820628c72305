/*
 * Returns the repository's getPermissions Single of SigningPermissions, taking no arguments and
 * applying no transformation.
 */
package app.signing2

import app.signing.SigningPermissions
import io.reactivex.Single
import repository.SigningRepository

class GetTemplatesUseCase(private val signingRepository: SigningRepository) {

    fun getTemplates(): Single<SigningPermissions> {
        return signingRepository.getPermissions()
    }
}
