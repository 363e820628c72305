/*
 * Lists the operations that a ScaQuery or a SignOperation.ScaOperation can be tagged with, each
 * carrying a fixed serviceName string.
 */
package signing

/**
 * ScaOperation writes the constant's name, not serviceName, to a parcel and restores it with
 * valueOf. A parcel holding a renamed or removed constant therefore fails with an exception when
 * it is read, while changing serviceName alone leaves parcels readable.
 */
enum class ScaService(val serviceName: String) {
    SIGN_DOCUMENT("signableObjectsMutation_signObjects"),
    POS_APPLICATION("applicationMutation_opayPos"),
    BLOCK_CARD("businessCardMutation_blockCard"),
    UNBLOCK_CARD("businessCardMutation_unblockCard"),
    DIGITAL_CARD_DETAILS("accountsView_getDigitalCardHiddenFields"),
    RESET_CARD_PIN_CODE("businessCardMutation_resetCardPinCode"),
    ACTIVATE_CARD("businessCardMutation_activateCard"),
    PUSH_PROVISIONING_OBJECTS("googlePayView_pushProvisioningObjects"),
    PAY_LOAN("loansMutation_payLoan"),
    PROCESS_LOAN_ISSUANCE("loansMutation_processLoanIssuance"),
    SAVE_TRANSFER_SCA_CONFIG("signableObjectsMutation_setScaConfigDialogResult"),
    REGISTER_LOAN("selveViaMutation_registerLimitLoanDecision"),
    PROCESS_LOAN("selveViaMutation_processLimitLoanDecision"),
    LOAN_SIGN("loansMutation_loanSign"),
    CREATE_PACKAGE("packagesMutation_createPackage"),
    REGISTER_DIGITAL_LOAN("loansMutation_RegisterBusinessLoanInCrif")
}
