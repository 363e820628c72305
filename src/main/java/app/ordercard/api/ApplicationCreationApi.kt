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
     * accountKey, mcc, mobileFlag and terminalCount are nullable and may be omitted, while
     * accountNumber, segmentName and segmentValue are always required strings.
     */
    fun createApplication(
        scaOperation: ScaOperation,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        emailAddress: String?,
        accountKey: Long?,
        accountNumber: String,
        gcDeviceType: String,
        segmentName: String,
        segmentValue: String,
        mcc: String?,
        mobileFlag: Boolean?,
        terminalCount: Int?
    ): Single<ApplicationCreateOperationResult>
}
