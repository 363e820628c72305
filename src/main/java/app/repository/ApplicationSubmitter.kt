/*
 * Declares two operations: submitting an application under an ScaOperation with contact, account
 * and segment details, which emits AppCreateOperationResult, and loading the SegmentsQuery
 * applications view.
 */
package app.repository

import app.fragment3.AppCreateOperationResult
import app.statement.SegmentsQuery
import io.reactivex.Single
import signing.ScaOperation

interface ApplicationSubmitter {

    /**
     * Every detail argument except gcDeviceType may be null.
     */
    fun submitApplication(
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
        terminalCount: Int?,
    ): Single<AppCreateOperationResult>

    fun loadScaConfig(): Single<SegmentsQuery.ApplicationsView>
}
