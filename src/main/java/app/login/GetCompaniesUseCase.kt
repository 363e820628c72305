package app.login

import ge.bog.sso_client.models.RelatedCompany
import io.reactivex.Single
import sso.flow.Api
import sso.flow.ClientConfig

/**
 * The companies the signed-in user may act for, as the server lists them for the running sign-in
 * process.
 */
class GetCompaniesUseCase(
    private val api: Api,
    private val clientConfig: ClientConfig,
) {

    fun getCompanies(): Single<List<RelatedCompany>> =
        Single.fromCallable { checkNotNull(api.processReference()) { "Invalid processReference" } }
            .flatMap { clientConfig.getRelatedCompanies(it) }

    operator fun invoke(): Single<List<RelatedCompany>> = getCompanies()
}
