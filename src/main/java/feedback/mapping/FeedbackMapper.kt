/*
 * Converts response objects from AddFeatureFeedbackMutation and MedaliaDataQuery, plus a
 * FeedbackKind, into the app.feedback models. Each method is a stateless conversion, so calls need
 * no particular order.
 */
package feedback.mapping

import app.statement.AddFeatureFeedbackMutation
import app.statement.MedaliaDataQuery
import app.feedback.FeatureFeedbackResult
import app.feedback.FeedbackDestination
import app.feedback.ZalbetiaData
import app.feedback.ResultStatus
import app.banking.input.FeedbackKind
import app.banking.input.ResultStatus as FeedbackResultStatus

class FeedbackMapper {

    fun toFeedbackModel(feedback: AddFeatureFeedbackMutation.RateApp) =
        FeatureFeedbackResult(
            message = feedback.message,
            resultCode = feedback.resultCode,
            status = feedback.status,
            resultStatus = when (feedback.resultStatus) {
                // Only SUCCESS and WARNING keep their meaning; any other status, including null if
                // the field allows it, becomes ERROR.
                FeedbackResultStatus.SUCCESS -> ResultStatus.SUCCESS
                FeedbackResultStatus.WARNING -> ResultStatus.WARNING
                else -> ResultStatus.ERROR
            }
        )

    /**
     * A null kind, or any kind other than FEATURE_FEEDBACK and STORE, yields NONE, so callers
     * always get a destination.
     */
    fun toRateTarget(canRateAppExtended: FeedbackKind?) =
        when (canRateAppExtended) {
            FeedbackKind.FEATURE_FEEDBACK -> FeedbackDestination.FEATURE_FEEDBACK
            FeedbackKind.STORE -> FeedbackDestination.STORE
            else -> FeedbackDestination.NONE
        }

    /**
     * Copies every listed query field one-to-one into the ZalbetiaData field of the same name,
     * without checking or converting any value.
     */
    fun toQueryParams(query: MedaliaDataQuery.GetMedaliaData) =
        ZalbetiaData(
            age = query.age,
            appLanguage = query.appLanguage,
            clientSegment = query.clientSegment,
            clientType = query.clientType,
            companyEmail = query.companyEmail,
            companyName = query.companyName,
            companyNameEng = query.companyNameEng,
            customerId = query.customerId,
            financialPhoneNumber = query.financialPhoneNumber,
            firstName = query.firstName,
            firstNameEng = query.firstNameEng,
            individualSegment = query.individualSegment,
            isStaff = query.isStaff,
            lastName = query.lastName,
            lastNameEng = query.lastNameEng,
            loyalty = query.loyalty,
            mobileNumber = query.mobileNumber,
            preferredLanguage = query.preferredLanguage,
            responseClientKey = query.responseClientKey,
            responseEmail = query.responseEmail,
            sex = query.sex,
            companyInn = query.companyInn
        )
}
