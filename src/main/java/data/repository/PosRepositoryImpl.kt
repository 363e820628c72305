/*
 * Submits new applications and loads segments through ApplicationSubmitter. Each returned Single
 * is converted with ApplicationsMapper inside map, so mapping runs only on success and errors
 * propagate unchanged. The class holds no state beyond its two collaborators, and neither call
 * depends on the other being made first.
 */
package data.repository

import app.statement.SegmentsQuery
import signing.ScaOperation
import app.fragment3.AppCreateOperationResult
import app.repository.ApplicationSubmitter
import mapper.ApplicationsMapper
import app.loan3.ApplicationCreateOperationResult
import io.reactivex.Single
import segment.Segment
import app.ordercard.api.ApplicationCreationApi

internal class PosRepositoryImpl(
    private val dataSource: ApplicationSubmitter,
    private val applicationsMapper: ApplicationsMapper
) : ApplicationCreationApi {

    /**
     * Uses the same operation-result mapping as the card and currency repositories, so all three
     * creation paths emit an identical ApplicationCreateOperationResult shape.
     */
    private fun mapCreatedPosApplication(result: AppCreateOperationResult) =
        applicationsMapper.mapOperationResult(result)

    private fun mapSegments(result: SegmentsQuery.ApplicationsView) = applicationsMapper.mapSegments(result)

    /**
     * Every nullable argument is forwarded in the same order to submitApplication. The two
     * signatures must be kept aligned, since several adjacent parameters share a type and a swap
     * would still compile.
     */
    override fun createApplication(
        scaOperation: ScaOperation,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        emailAddress: String?,
        accountKey: Long?,
        accountNumber: String?,
        gcDeviceType: String,
        segmentName: String?,
        segmentValue: String?,
        mcc: String?,
        mobileFlag: Boolean?,
        terminalCount: Int?
    ): Single<ApplicationCreateOperationResult> = dataSource.submitApplication(
        scaOperation,
        firstName,
        lastName,
        phoneNumber,
        emailAddress,
        accountKey,
        accountNumber,
        gcDeviceType,
        segmentName,
        segmentValue,
        mcc,
        mobileFlag,
        terminalCount
    ).map(::mapCreatedPosApplication)

    /**
     * The source call is loadScaConfig, yet its emission is typed SegmentsQuery.ApplicationsView
     * and mapped by mapSegments into the Segment list returned here.
     */
    override fun getCardCategories(): Single<List<Segment>> =
        dataSource.loadScaConfig().map(::mapSegments)
}
