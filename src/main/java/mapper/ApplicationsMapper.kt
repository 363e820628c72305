/*
 * Converts query results for applications, account currencies, segments and application creation
 * into domain models. Each public method maps one response shape. The two application list mappers
 * share mapAppStatus and differ in the archive flag and in the field the type description comes
 * from. Null handling is strict: requireNotNull turns a missing required value into an
 * IllegalArgumentException instead of a partial model, so one bad item fails the whole list.
 */
package mapper

import app.account.currency.AccountCurrencyModel
import app.fragment3.AppCreateOperationResult
import app.fragment3.AppStatus
import app.loan3.AppStatusModel
import app.loan3.ApplicationCreateOperationResult
import app.loan3.ApplicationModel
import app.mapper4.ResultMapper
import app.statement.GetAccountCurrenciesQuery
import app.statement.GetApplicationsQuery
import app.statement.GetArchivedApplicationsQuery
import app.statement.SegmentsQuery
import sca.mapper.SignRowMapper
import segment.Segment

/**
 * signingRowsMapper and operationResultMapper are used only by mapOperationResult.
 */
internal class ApplicationsMapper(
    private val signingRowsMapper: SignRowMapper,
    private val operationResultMapper: ResultMapper,
    private val filesUrlBase: String
) {

    /**
     * Copies the three status fields one to one. Both application list mappers call it only after
     * unwrapping appStatus, its fragments and the inner appStatus, each of which must be non-null.
     */
    private fun mapAppStatus(appStatus: AppStatus): AppStatusModel {
        return AppStatusModel(
            color = appStatus.color,
            status = appStatus.status,
            descriptionKey = appStatus.descriptionKey
        )
    }

    fun mapAccountCurrencies(accountCurrencyList: List<GetAccountCurrenciesQuery.AccountCurrency>): List<AccountCurrencyModel> {
        return accountCurrencyList.map {
            AccountCurrencyModel(
                ccy = it.ccy,
                currencyDescription = it.currencyDescription
            )
        }
    }

    /**
     * Maps the active list, so isArchived is false and canShowEvvaVia and canCancel are passed
     * through. Any null item throws at requireNotNull, so an input of [item, null] fails as a
     * whole rather than yielding one model.
     */
    fun mapSigningApplications(applications: List<GetApplicationsQuery.Item?>): List<ApplicationModel> {
        return applications.map {
            requireNotNull(it)
            ApplicationModel(
                isArchived = false,
                appKey = it.appKey,
                runDate = it.runDate,
                appType = it.appType,
                appProductDescKey = it.appProductDescKey,
                appTypeDescription = it.appTypeDescription,
                customerId = it.customerId,
                responseUserId = it.responseUserId,
                productItemValue = it.productItemValue,
                firstName = it.firstName,
                lastName = it.lastName,
                appStatus = mapAppStatus(
                    appStatus = requireNotNull(requireNotNull(requireNotNull(it.appStatus).fragments).appStatus)
                ),
                canShowEvvaVia = it.canShowEvvaVia,
                canCancel = it.canCancel
            )
        }
    }

    /**
     * operationResult and its fragment must be present or the call throws. signRows may be null,
     * which gives an empty list, but a null entry or an entry without signRowObject throws. Each
     * present row goes through signingRowsMapper.toSignRow in order.
     */
    fun mapOperationResult(result: AppCreateOperationResult): ApplicationCreateOperationResult {
        return ApplicationCreateOperationResult(
            operationResult = operationResultMapper.mapResult(requireNotNull(result.operationResult?.fragments?.operationMutationResult)),
            signRows = result.signRows?.map { requireNotNull(it?.fragments?.signRowObject).let(signingRowsMapper::toSignRow) }
                ?: emptyList()
        )
    }

    /**
     * Maps archived applications, so isArchived is always true. Unlike the signing list,
     * canShowEvvaVia and canCancel are not passed, so ApplicationModel's own defaults apply.
     */
    fun mapApplications(applications: List<GetArchivedApplicationsQuery.Item?>): List<ApplicationModel> {
        return applications.map {
            requireNotNull(it)
            // Here appTypeDescription is taken from appTypeDescKey, whereas the signing list reads
            // appTypeDescription.
            ApplicationModel(
                isArchived = true,
                appKey = it.appKey,
                runDate = it.runDate,
                appType = it.appType,
                appProductDescKey = it.appProductDescKey,
                appTypeDescription = it.appTypeDescKey,
                customerId = it.customerId,
                responseUserId = it.responseUserId,
                productItemValue = it.productItemValue,
                firstName = it.firstName,
                lastName = it.lastName,
                appStatus = mapAppStatus(
                    appStatus = requireNotNull(requireNotNull(requireNotNull(it.appStatus).fragments).appStatus)
                )
            )
        }
    }

    /**
     * Requires the segments list, every entry, and each entry's segmentName, segment and mcc. The
     * first missing one throws, and no partial list is returned.
     */
    fun mapSegments(segments: SegmentsQuery.ApplicationsView): List<Segment> {
        return requireNotNull(segments.segments).map {
            Segment(
                segmentName = requireNotNull(requireNotNull(it).segmentName),
                segment = requireNotNull(it.segment),
                mcc = requireNotNull(it.mcc)
            )
        }
    }
}
