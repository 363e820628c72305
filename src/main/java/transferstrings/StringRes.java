/*
 * Gives the string resources used by this package short int aliases, each read from the app's
 * generated R.string class. Code can then name a label as StringRes.amount instead of the fully
 * qualified R field. The class only holds constants and cannot be instantiated.
 */
package transferstrings;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringRes {

    /**
     * Private and empty, so no code outside the class can create one.
     */
    private StringRes() {
    }

    /**
     * Each constant takes the resource whose name is its own name in snake case, such as
     * amountEquivalent for amount_equivalent. Renaming a resource therefore breaks compilation
     * here rather than at the usage sites.
     */
    public static final int additionalInfo = ge.bog.businessbank.R.string.additional_info;
    public static final int amount = ge.bog.businessbank.R.string.amount;
    public static final int amountEquivalent = ge.bog.businessbank.R.string.amount_equivalent;
    public static final int beneficiaryAccount = ge.bog.businessbank.R.string.beneficiary_account;
    public static final int beneficiaryBank = ge.bog.businessbank.R.string.beneficiary_bank;
    public static final int beneficiaryBankAddress = ge.bog.businessbank.R.string.beneficiary_bank_address;
    public static final int beneficiaryName = ge.bog.businessbank.R.string.beneficiary_name;
    public static final int close = ge.bog.businessbank.R.string.close;
    public static final int documentTitle = ge.bog.businessbank.R.string.document_title;
    public static final int exchangeRate = ge.bog.businessbank.R.string.exchange_rate;
    public static final int intermediaryBank = ge.bog.businessbank.R.string.intermediary_bank;
    public static final int intermediaryBankSwift = ge.bog.businessbank.R.string.intermediary_bank_swift;
    public static final int nomination = ge.bog.businessbank.R.string.nomination;
    public static final int purpose = ge.bog.businessbank.R.string.purpose;
    public static final int sign = ge.bog.businessbank.R.string.sign;
    public static final int signingCompleted = ge.bog.businessbank.R.string.signing_completed;
    public static final int sourceAccount = ge.bog.businessbank.R.string.source_account;
    public static final int swiftCode = ge.bog.businessbank.R.string.swift_code;
    public static final int titleBetweenMyAccounts = ge.bog.businessbank.R.string.title_between_my_accounts;
    public static final int titleConversion = ge.bog.businessbank.R.string.title_conversion;
    public static final int titleTransfer = ge.bog.businessbank.R.string.title_transfer;
    public static final int titleTreasuryTransfer = ge.bog.businessbank.R.string.title_treasury_transfer;
    public static final int transferDetails = ge.bog.businessbank.R.string.transfer_details;
    public static final int transferFrom = ge.bog.businessbank.R.string.transfer_from;
    public static final int transferTo = ge.bog.businessbank.R.string.transfer_to;
}
