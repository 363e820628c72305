/*
 * Turns certificate list and detail query results into the deposit models. The list mapping keeps
 * one certificate per result, in order. The detail mapping also translates the agreement type
 * through mapType. When a contract url is present, it is resolved against the filesUrlBase given
 * at construction; a null url stays null.
 */
package mapper

import app.banking.input.CouponType
import app.statement.DepositCertificateDetailsQuery
import app.statement.DepositCertificatesQuery
import app.ui.ext.resolveRelativeUrl
import deposit2.DepositCertificate
import deposit2.DepositCertificateDetails
import deposit2.DepositType

/**
 * Maps the certificate query results to the deposit certificate models.
 */
class DepositCertificateMapper(private val filesUrlBase: String) {

    /**
     * currencyCode is stored as currency; every other field keeps its name, and an empty input
     * gives an empty list.
     */
    fun mapCertificates(certificates: List<DepositCertificatesQuery.DepositCertificate>): List<DepositCertificate> =
        certificates.map { certificate ->
            DepositCertificate(
                certificateKey = certificate.certificateKey,
                principalValueTotal = certificate.principalValueTotal,
                typeDesc = certificate.typeDesc,
                currency = certificate.currencyCode,
                maturityDate = certificate.maturityDate,
            )
        }

    /**
     * The certificate type is required: a missing or unknown agreement type fails the mapping.
     */
    fun mapDetails(details: DepositCertificateDetailsQuery.DepositCertificateDetail): DepositCertificateDetails =
        DepositCertificateDetails(
            type = mapType(details.agreementType),
            typeDesc = details.typeDesc,
            amount = details.amount,
            nominalValue = details.nominalValue,
            principalValueTotal = details.principalValueTotal,
            contractUrl = details.contractUrl?.resolveRelativeUrl(filesUrlBase),
            currencyCode = details.currencyCode,
            interestRate = details.interestRate,
            intWithPeriodTypeDesc = details.intWithPeriodTypeDesc,
            marketValue = details.marketValue,
            issueDate = details.issueDate,
            maturityDate = details.maturityDate,
            nextWithdrawalDate = details.nextWithdrawalDate,
        )

    /**
     * Only COUPON and DISCOUNT are accepted, and DISCOUNT becomes DISCOUNTED. Null or any other
     * constant throws IllegalArgumentException with the value in its message, which aborts the
     * whole details mapping.
     */
    private fun mapType(type: CouponType?): DepositType = when (type) {
        CouponType.COUPON -> DepositType.COUPON
        CouponType.DISCOUNT -> DepositType.DISCOUNTED
        else -> throw IllegalArgumentException("Unknown certificate type: $type")
    }
}
