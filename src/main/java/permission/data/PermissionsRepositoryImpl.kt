/*
 * Supplies the benefit list as application type models by fetching remote items and mapping them.
 * Every read of items calls fetchItems again.
 */
package permission.data

import app.benefitlist.BenefitListSource
import app.model.application.ApplicationTypeModel
import application.mapping.ApplicationTypeMapper
import app.network.RemoteListSource
import io.reactivex.Single

class PermissionsRepositoryImpl(
    private val dataSource: RemoteListSource,
    private val mapper: ApplicationTypeMapper
) : BenefitListSource {

    override val items: Single<List<ApplicationTypeModel>>
        get() = dataSource.fetchItems().map { mapper.map(it) }
}
