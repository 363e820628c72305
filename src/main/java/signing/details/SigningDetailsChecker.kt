package signing.details

import documents.sign.DocumentCategory
import signing.details.SigningDetailsArguments.SigningDetailDocsArguments

object SigningDetailsChecker {

    /**
     * True only for an application of type APP_OPEN_DEPOSIT_AMM whose pre-contract may be shown; a
     * null canShowEvvaVia counts as false.
     */
    fun isAppOpenDepositAmm(signingDetails: SigningDetailDocsArguments): Boolean {
        return signingDetails.documentsType == DocumentCategory.APPLICATIONS &&
            signingDetails.appType == "APP_OPEN_DEPOSIT_AMM" &&
            signingDetails.canShowEvvaVia == true
    }
}
