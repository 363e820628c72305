/*
 * Answers whether a given application type is currently viewable, by mapping each list emitted by
 * ViewableApplicationTypes to one boolean.
 */
package app.applicationtypes

import app.model.application.ApplicationType
import app.model.application.ApplicationTypeModel
import io.reactivex.Single

class ApplicationTypeChecker(private val getApplicationTypes: ViewableApplicationTypes) {
    /**
     * Emits true when any viewable model's appTypeName equals the argument, so an empty viewable
     * list gives false.
     */
    fun observeApplicationType(applicationType: ApplicationType): Single<Boolean> =
        getApplicationTypes.observeViewableTypes().map { containsApplicationType(applicationType, it) }

    private fun containsApplicationType(
        applicationType: ApplicationType,
        types: List<ApplicationTypeModel>
    ): Boolean = types.any { model -> model.appTypeName == applicationType }
}
