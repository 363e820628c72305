/*
 * Turns the GraphQL list of application types into app models, resolving each icon path against
 * the files base URL given at construction.
 */
package application.mapping

import app.model.application.ApplicationTypeModel
import app.model.application.toApplicationType
import app.ui.ext.resolveRelativeUrl
import graphql.applicationtypes.GetApplicationTypesQuery

class ApplicationTypeMapper(private val filesUrlBase: String) {

    /**
     * Keeps the input order and length, producing one model per element.
     */
    fun map(applicationTypes: List<GetApplicationTypesQuery.ApplicationType?>): List<ApplicationTypeModel> =
        applicationTypes.map { applicationType ->
            requireNotNull(applicationType)
            ApplicationTypeModel(
                applicationType.appTypeName?.toApplicationType(),
                applicationType.descriptionKey,
                applicationType.icon?.resolveRelativeUrl(filesUrlBase),
                applicationType.iconName,
                applicationType.isAllowed,
                applicationType.operationCode,
                applicationType.isSignRequired,
                applicationType.status,
                applicationType.subProductCode
            )
        }
}
