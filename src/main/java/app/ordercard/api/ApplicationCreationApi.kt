package app.ordercard.api

import app.loan3.ApplicationCreateOperationResult
import io.reactivex.Single
import segment.Segment
import signing.ScaOperation

/**
 * Card categories and application creation; createApplication needs an ScaOperation alongside the
 * applicant and account details.
 */
interface ApplicationCreationApi {

    fun getCardCategories(): Single<List<Segment>>

    /**
     * Only the SCA operation and gcDeviceType are always given; the applicant, account and segment
     * values are nullable, and an unset one is sent as null.
     */
    fun createApplication(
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
    ): Single<ApplicationCreateOperationResult>
}
