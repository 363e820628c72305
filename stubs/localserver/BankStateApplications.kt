package localserver

/*
 * Part of the local stand-in for the bank's servers (see LocalBankServer, BankState): the operations
 * of new deposits, loan payments and loan applications (the financial limit, pre-approved and
 * digital loans), product applications and card ordering, partner offers' filters and leads,
 * packages, other banks' accounts, the home screen's popup, feedback and Google Pay, the inbox and
 * push preferences, and the sign-in server's password recovery. Their data is the part file
 * bank-data-applications.json beside bank-data.json. Queries read the state; mutations change it.
 */

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

@Suppress("UNCHECKED_CAST")
private fun BankState.obj(name: String): MutableMap<String, Any?> =
    data.getOrPut(name) { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>

/** An operation's outcome as the result fragments select it (the fragment names its type). */
private fun outcome(ok: Boolean, message: String?) = mapOf(
    "isSuccess" to ok, "message" to message, "resultCode" to if (ok) 0 else 1,
    "resultStatus" to if (ok) "SUCCESS" else "ERROR", "status" to if (ok) "SUCCESS" else "ERROR",
)

/** A day at midnight in the bank's time zone (+04:00), as the server writes dates. */
private fun day(date: LocalDate) = "${date}T00:00:00+04:00"

private fun today(): LocalDate = LocalDate.now(ZoneOffset.ofHours(4))

private fun key(value: Any?): Long? = value?.toString()?.toBigDecimalOrNull()?.toLong()

/** The monthly annuity of [amount] over [months] at the yearly [rate] percent, to the tetri. */
private fun annuity(amount: BigDecimal, rate: BigDecimal, months: Int): BigDecimal {
    val r = rate.toDouble() / 1200
    val payment = if (r == 0.0) amount.toDouble() / months else amount.toDouble() * r / (1 - Math.pow(1 + r, -months.toDouble()))
    return BigDecimal(payment).setScale(2, RoundingMode.HALF_UP)
}

/**
 * A contract as a one-page PDF file (the server's [pdf]) holding [text] in lines of at most 80 characters.
 */
internal fun pdfDocument(text: String): ByteArray = pdf(text.split(" ").fold(mutableListOf("")) { lines, word ->
    if (lines.last().isEmpty()) lines[lines.size - 1] = word else if (lines.last().length + word.length < 80) lines[lines.size - 1] += " $word" else lines += word
    lines
})

@Suppress("UNCHECKED_CAST")
internal fun BankState.applicationsOperations(): Map<String, OperationHandler> = mapOf(
    // ---- New deposits: the products, their currencies, terms and rates, and the savings goals' purposes.
    // The company's deposit certificates: how many, and their nominal value in lari.
    "GetDepositCertificatesSummary" to OperationHandler {
        val certificates = list("depositCertificates")
        mapOf("certificatesView" to mapOf("depositCertificatesSummary" to mapOf("count" to certificates.size,
            "total" to certificates.fold(BigDecimal.ZERO) { sum, it -> sum + decimal(it["amount"]) * rateToGel(it["currencyCode"].toString()) }
                .setScale(2, RoundingMode.HALF_UP))))
    },
    // Products: the company's loans, how many and what is still owed, in lari.
    "GetLoansSummaryQuery" to OperationHandler {
        mapOf("loansView" to mapOf("loansSummary" to summary(list("loans"), "outstandingAmount", "ccy")))
    },
    "GetDepositInfoQuery" to OperationHandler { mapOf("agreementsView" to mapOf("getDepositInfo" to list("depositProducts"))) },
    "getDepositCurrenciesQuery" to OperationHandler { call ->
        mapOf("agreementsView" to mapOf("depositCurrencies" to depositProduct(call.string("prodType"))["currencies"]))
    },
    // The maturity dates a deposit can be opened to: one for each term the products offer, from a month to five years ahead.
    "getDepositMaturitiesQuery" to OperationHandler {
        val terms = list("depositProducts").flatMap { it["terms"] as List<Map<String, Any?>> }.distinctBy { it["period"] }
            .sortedBy { it["period"].toString().toInt() }
        mapOf("agreementsView" to mapOf("getDepositMaturities" to mapOf("minDate" to day(today().plusMonths(1)), "maxDate" to day(today().plusYears(5)),
            "maturities" to terms.map { mapOf("date" to day(today().plusMonths(it["period"].toString().toLong())), "label" to it["periodDesciprion"]) })))
    },
    // A product's terms for the amount (none outside the product's amounts); with a maturity date, the shortest term that reaches it.
    "getPeriodTypesQuery" to OperationHandler { call ->
        val product = depositProduct(call.string("depositType"))
        val amount = call.decimal("amount")
        val terms = (product["terms"] as List<Map<String, Any?>>).filter { amount >= decimal(product["minAmount"]) && amount <= decimal(product["maxAmount"]) }
        val until = call.optionalString("periodDate")?.let { OffsetDateTime.parse(it).toLocalDate() }
        val chosen = if (until == null) terms else {
            val months = ChronoUnit.MONTHS.between(today(), until).let { if (today().plusMonths(it).isBefore(until)) it + 1 else it }
            listOfNotNull(terms.filter { it["period"].toString().toLong() >= months }.minByOrNull { it["period"].toString().toLong() })
        }
        mapOf("agreementsView" to mapOf("periodTypes" to chosen))
    },
    // A term's rate in the currency; the interest the amount earns over the term after the tax on interest, and the
    // effective yearly rate (monthly compounding) before and after the tax.
    "GetInterestTermQuery" to OperationHandler { call ->
        val term = list("depositProducts").flatMap { it["terms"] as List<Map<String, Any?>> }
            .firstOrNull { key(it["agreeTypeId"]) == call.long("agreeTypeId") } ?: throw GraphQlError("Unknown deposit term", "NOT_FOUND")
        val product = list("depositProducts").first { (it["terms"] as List<*>).contains(term) }
        val rates = term["rates"] as Map<String, Any?>
        val rate = call.optionalString("currency")?.let { rates[it] }?.let { decimal(it) }
        val amount = call.decimal("amount")
        val error = when {
            rate == null -> "The deposit is not offered in ${call.optionalString("currency")}"
            amount < decimal(product["minAmount"]) || amount > decimal(product["maxAmount"]) -> "The amount must be between ${product["minAmount"]} and ${product["maxAmount"]}"
            else -> null
        }
        val afterTax = { r: BigDecimal -> (r * (BigDecimal(100) - decimal(data["depositTaxRate"]))).divide(BigDecimal(100), 2, RoundingMode.HALF_UP) }
        val effective = { r: BigDecimal -> BigDecimal((Math.pow(1 + r.toDouble() / 1200, 12.0) - 1) * 100).setScale(2, RoundingMode.HALF_UP) }
        val earned = { r: BigDecimal -> (amount * afterTax(r) * BigDecimal(term["period"].toString())).divide(BigDecimal(1200), 2, RoundingMode.HALF_UP) }
        mapOf("agreementsView" to mapOf("interestTerm" to mapOf(
            "interestRate" to rate, "interestAfterTax" to rate?.let(earned), "irr" to rate?.let(effective), "irr2" to rate?.let { effective(afterTax(it)) },
            "standardRate" to rate, "standardInterestAfterTax" to rate?.let(earned), "interestRateForGel" to rates["GEL"],
            "operationResult" to outcome(error == null, error),
        )))
    },
    "getBrileLia" to OperationHandler { mapOf("agreementsView" to mapOf("getBrileLia" to list("depositPurposes"))) },

    // ---- Loans: payments, the pre-approved offer's contract, the financial limit and the digital loan.
    // A loan's past payments, newest first, `take` from `skip`, with the total paid.
    "GetLoanPaymentHistory" to OperationHandler { call ->
        val loan = loan(call.long("loanKey"))
        val paid = list("loanRepayments").filter { key(it["loanKey"]) == key(loan["loanKey"]) }.sortedByDescending { it["paymentDate"].toString() }
        val skip = (call.variables["skip"] as? Number)?.toInt() ?: 0
        val take = (call.variables["take"] as? Number)?.toInt() ?: paid.size
        mapOf("loansView" to mapOf("loanPayments" to mapOf("loanRepayments" to paid.drop(skip).take(take),
            "totalAmount" to paid.fold(BigDecimal.ZERO) { sum, it -> sum + decimal(it["amountPaid"]) })))
    },
    // Branches a loan application can be handed in at: cities (no parent), then their districts and branches.
    "GetLoanPointRoutesQuery" to OperationHandler { call ->
        val parentId = call.variables["parentId"]?.let { call.long("parentId") }
        mapOf("applicationsView" to mapOf("lndPointRoutes" to list("pointRoutes").filter { key(it["parentId"]) == parentId }))
    },
    "PayLoanMutation" to OperationHandler { call ->
        mapOf("loansMutation" to mapOf("payLoan" to payLoan(call, prepay = false).first))
    },
    "PrepayLoanMutation" to OperationHandler { call ->
        val (result, full) = payLoan(call, prepay = true)
        mapOf("loansMutation" to mapOf("payLoanWeb" to mapOf("operationResult" to result, "fullAmount" to full)))
    },
    // The pre-approved offer's contract, kept as a file the app can download.
    "GenerateEvvaVia" to OperationHandler { call ->
        val offer = list("loanOffers").firstOrNull { key(it["loanKey"]) == call.long("loanKey") }
        val id = offer?.let {
            storeUpload(pdfDocument("Loan agreement: ${it["loanAmount"]} ${it["loanCcy"]} for ${it["termMonths"]} months at ${it["yearlyRate"]}%, " +
                "paid out to account ${it["linkAcctNo"]}, repaid on day ${it["priDay"]} of each month."))
        }
        offer?.set("fileId", id?.removePrefix("upload-")?.toLong())
        mapOf("loansView" to mapOf("generateEvvaVia" to mapOf("link" to (id?.let { "$it" } ?: ""), "fileId" to offer?.get("fileId"),
            "operationResult" to outcome(offer != null, if (offer != null) null else "The offer is no longer available"))))
    },
    // Signing the pre-approved offer: the loan opens on its account in the offer's amount and currency, and the offer is used up.
    "LoanSignMutation" to OperationHandler { call ->
        val offer = list("loanOffers").firstOrNull { key(it["loanKey"]) == call.long("loanKey") }
        val account = offer?.let { o -> accounts.firstOrNull { it["accountNumber"] == o["linkAcctNo"] && it["ccy"] == o["loanCcy"] } }
        val fileId = call.variables["fileId"]?.let { call.long("fileId") }
        val error = when {
            offer == null -> "The offer is no longer available"
            call.string("ccy") != offer["loanCcy"] || call.decimal("loanAmount").compareTo(decimal(offer["loanAmount"])) != 0 -> "The amount differs from the offer"
            fileId != null && fileId != key(offer["fileId"]) -> "The contract does not belong to this offer"
            account == null -> "The offer's account is not available"
            confirmed(call, "loansMutation_loanSign") != true -> "The operation was not confirmed"
            else -> null
        }
        if (error == null) {
            openLoan(offer!!["title"].toString(), account!!, decimal(offer["loanAmount"]), decimal(offer["yearlyRate"]),
                (offer["termMonths"] as Number).toInt(), (offer["priDay"] as Number).toInt())
            list("loanOffers").remove(offer)
        }
        mapOf("loansMutation" to mapOf("loanSign" to outcome(error == null, error ?: "The loan has been credited to your account")))
    },
    // The financial limit: what is left of it and its offers; whether the user directs the company and may take loans.
    "GetLimitInfo" to OperationHandler {
        val limit = obj("financialLimit")
        mapOf("selveViaView" to mapOf("getLimitInfo" to limit, "checkDirector" to limit["checkDirector"], "checkLoanPermission" to limit["checkLoanPermission"]))
    },
    // Asking for a decision on a limit offer starts it under the request's identifier; getLoanOperationResult gives it.
    "getLimitLoanDecision" to OperationHandler { call ->
        val limit = obj("financialLimit")
        val rid = call.string("requestIdentifier")
        val known = (limit["offers"] as List<Map<String, Any?>>).any { key(it["offerNo"]) == call.long("offerNo") }
        val left = decimal(limit["leftLimit"])
        if (known) obj("loanOperations")[rid] = mapOf("__typename" to "GetLoanDecisionOutputType", "requestIdentifier" to rid,
            "decisionNo" to limit["decisionNo"], "decisionScheme" to limit["decisionScheme"], "flag" to null,
            "title" to if (left.signum() > 0) "Your loan is approved" else "Your limit is used up",
            "text" to if (left.signum() > 0) "Up to $left ${limit["ccy"]} at ${limit["percent"]}%" else "Repay a loan to borrow again",
            "status" to if (left.signum() > 0) "SUCCESS" else "ERROR", "operationResult" to outcome(true, null))
        mapOf("selveViaView" to mapOf("getLimitLoanDecision" to mapOf("status" to null, "requestIdentifier" to rid,
            "operationResult" to outcome(known, if (known) "Decision requested" else "Unknown offer"))))
    },
    // The result of a loan operation started under the identifier (null while none was started).
    "getLoanOperationResult" to OperationHandler { call ->
        mapOf("selveViaView" to mapOf("getLoanOperationResult" to obj("loanOperations")[call.string("requestIdentifier")]))
    },
    "getLoanTermsQuery" to OperationHandler {
        val limit = obj("financialLimit")
        mapOf("selveViaView" to mapOf("getLoanTerms" to mapOf("minLoanAmount" to limit["minLoanAmount"], "maxLoanAmount" to limit["leftLimit"],
            "minLoanTerm" to limit["minLoanTerm"], "maxLoanTerm" to limit["maxLoanTerm"], "minLoanDay" to limit["minLoanDay"],
            "maxLoanDay" to limit["maxLoanDay"], "ccys" to limit["ccys"], "purposes" to limit["purposes"])))
    },
    // The loan asked for within the limit is checked against the limit's terms and what is left of it; a loan that
    // passes is kept as a check that the application (CreateFastLoanApplication) is made from.
    "checkLimitLoanDecision" to OperationHandler { call ->
        val limit = obj("financialLimit")
        val rid = call.string("requestIdentifier")
        val info = call.input("info")
        val amount = decimal(info["amount"])
        val term = (info["term"] as? Number)?.toInt() ?: 0
        val day = (info["day"] as? Number)?.toInt() ?: 0
        val account = accounts.firstOrNull { key(it["accountKey"]) == key(info["acctKey"]) }
        val (status, error) = when {
            call.decimal("decisionNo").toLong() != key(limit["decisionNo"]) -> "ERROR" to "Unknown decision"
            amount < decimal(limit["minLoanAmount"]) || amount > decimal(limit["leftLimit"]) -> "AMOUNT" to "Choose an amount from ${limit["minLoanAmount"]} to ${limit["leftLimit"]}"
            term < (limit["minLoanTerm"] as Number).toInt() || term > (limit["maxLoanTerm"] as Number).toInt() -> "ERROR" to "Choose a term from ${limit["minLoanTerm"]} to ${limit["maxLoanTerm"]} months"
            day < (limit["minLoanDay"] as Number).toInt() || day > (limit["maxLoanDay"] as Number).toInt() -> "ERROR" to "Choose a payment day from ${limit["minLoanDay"]} to ${limit["maxLoanDay"]}"
            account == null || account["ccy"] != info["ccy"] || account["isBlocked"] == true -> "ERROR" to "Choose an account in ${info["ccy"]}"
            else -> "FULL" to null
        }
        val id = nextId()
        val payment = if (error == null) annuity(amount, decimal(limit["percent"]), term) else null
        if (error == null) list("limitLoanChecks") += mutableMapOf("id" to id, "decisionNo" to limit["decisionNo"], "decisionScheme" to call.string("decisionScheme"),
            "acctKey" to account!!["accountKey"], "amount" to amount, "ccy" to info["ccy"], "term" to term, "day" to day, "purpose" to info["purpose"])
        // A passed check is also the limit decision's calculation, which its contract (GenerateLoanEvvaVia) and activation (ProcessLoan) take.
        val decision = list("loanDecisions").firstOrNull { key(it["decisionNo"]) == key(limit["decisionNo"]) && it["decisionScheme"] == call.string("decisionScheme") }
        if (error == null && decision != null) (decision.getOrPut("calculations") { mutableListOf<Any?>() } as MutableList<Any?>) += mutableMapOf<String, Any?>(
            "lndDetailId" to id, "acctKey" to account!!["accountKey"], "amount" to amount, "term" to term, "day" to day, "purpose" to info["purpose"],
            "commission" to (amount * decimal(decision["feeRate"])).divide(BigDecimal(100), 2, RoundingMode.HALF_UP), "pmtAmount" to payment)
        obj("loanOperations")[rid] = mapOf("__typename" to "CheckLoanInfoResultType", "requestIdentifier" to rid, "id" to if (error == null) id else null,
            "ccy" to limit["ccy"], "flag" to null, "minLoanAmount" to limit["minLoanAmount"], "maxLoanAmount" to limit["leftLimit"],
            "title" to if (error == null) "Your loan" else "The loan cannot be issued", "text" to (error ?: "Monthly payment $payment ${info["ccy"]}"),
            "status" to status, "operationResult" to outcome(error == null, error),
            "checkDetails" to if (error == null) listOf(
                mapOf("currency" to info["ccy"], "label" to "Loan amount", "type" to "AMOUNT", "value" to amount.toPlainString()),
                mapOf("currency" to info["ccy"], "label" to "Monthly payment", "type" to "AMOUNT", "value" to payment!!.toPlainString()),
                mapOf("currency" to null, "label" to "Interest rate", "type" to "INTEREST", "value" to limit["percent"].toString()),
                mapOf("currency" to null, "label" to "Term", "type" to "NONE", "value" to "$term months")) else emptyList())
        mapOf("selveViaView" to mapOf("checkLimitLoanDecision" to mapOf("status" to null, "requestIdentifier" to rid, "operationResult" to outcome(true, "Check started"))))
    },
    // The loan application within the limit, from a passed check: it takes its amount off the limit and waits for a signature.
    "CreateFastLoanApplication" to OperationHandler { call ->
        val check = list("limitLoanChecks").firstOrNull { key(it["id"]) == call.long("id") && key(it["decisionNo"]) == call.decimal("decisionNo").toLong() }
        val error = when {
            check == null -> "The loan check was not found"
            check["appKey"] != null -> "An application has already been made for this loan"
            else -> null
        }
        if (error == null) {
            val limit = obj("financialLimit")
            limit["leftLimit"] = decimal(limit["leftLimit"]) - decimal(check!!["amount"])
            check["appKey"] = newApplication("FAST_LOAN", "Loan within the financial limit", "Loan application within the limit", check["ccy"], decimal(check["amount"]),
                check["acctKey"], check + mapOf("interestRate" to limit["percent"]))
        }
        mapOf("selveViaMutation" to mapOf("createLoanApp" to outcome(error == null, error ?: "Your loan application has been registered")))
    },
    // The contract of a loan application within the limit, kept as a file the app can download.
    "GenerateFastLoanEvvaVia" to OperationHandler { call ->
        val app = application(call.long("appKey"))
        val id = storeUpload(pdfDocument("Loan agreement ${app["appKey"]}: ${app["amount"]} ${app["productItemValue"]} for ${app["term"]} months at ${app["interestRate"]}%, " +
            "paid out to account ${account(key(app["acctKey"])!!)["accountNumber"]}."))
        app["fileId"] = id.removePrefix("upload-").toLong()
        mapOf("loansView" to mapOf("generateFastLoanEvvaVia" to mapOf("route" to "$id", "fileId" to app["fileId"])))
    },
    // Registers the loan of an application within the limit: the loan opens, its amount is credited and the application is done;
    // the result (with the new loan) is kept under the request's identifier.
    "RegisterLoanMutation" to OperationHandler { call ->
        val rid = call.string("requestIdentifier")
        val app = applications.firstOrNull { key(it["appKey"]) == call.decimal("appKey").toLong() && it["appType"] == "FAST_LOAN" }
        val error = when {
            app == null -> "Loan application not found"
            app["archived"] == true -> "The loan has already been registered"
            confirmed(call, "selveViaMutation_registerLimitLoanDecision") != true -> "The operation was not confirmed"
            else -> null
        }
        var loanKey: Long? = null
        if (error == null) {
            loanKey = openLoan("Loan within the financial limit", account(key(app!!["acctKey"])!!), decimal(app["amount"]), decimal(app["interestRate"]),
                (app["term"] as Number).toInt(), (app["day"] as Number).toInt())
            finishApplication(app, "COMPLETED")
        }
        obj("loanOperations")[rid] = mapOf("__typename" to "RegisterLoanResultType", "requestIdentifier" to rid, "loanKey" to loanKey,
            "operationResult" to outcome(error == null, error ?: "The loan has been credited to your account"))
        mapOf("selveViaMutation" to mapOf("registerLoan" to mapOf("requestIdentifier" to rid, "operationResult" to outcome(error == null, error))))
    },
    // The digital loan: the company's profit and revenue ranges to pick from, the application, the consent and its registration.
    "GetGarreZoFinancialInfoRanges" to OperationHandler { call ->
        val type = call.string("cibAppType")
        if (list("loanProducts").none { it["cibAppType"] == type }) throw GraphQlError("No loan product $type", "NOT_FOUND")
        mapOf("loansView" to mapOf("getLoanRequestProductDetails" to data["loanFinancialRanges"]))
    },
    "CreateBusinessLoanApplicationMutation" to OperationHandler { call ->
        val details = call.input("applicationDetails")
        val product = list("loanProducts").firstOrNull { it["cibAppType"] == details["loanType"] }
        val ranges = data["loanFinancialRanges"] as Map<String, Any?>
        fun known(range: String, value: Any?) = (ranges[range] as List<Map<String, Any?>>).any { it["value"] == value }
        val amount = decimal(details["amount"])
        val error = when {
            product == null -> "Unknown loan product"
            amount < decimal(product["minAmount"]) || amount > decimal(product["maxAmount"]) -> "Choose an amount from ${product["minAmount"]} to ${product["maxAmount"]}"
            !known("revenues", details["revenueId"]) || !known("profits", details["profitId"]) -> "Choose the company's revenue and profit"
            else -> null
        }
        val appKey = if (error != null) null else newApplication(product!!["cibAppType"].toString(), product["title"].toString(), DIGITAL_LOAN_APPLICATION,
            details["currency"] ?: product["ccy"], amount, null, mapOf("term" to details["term"], "revenueId" to details["revenueId"], "profitId" to details["profitId"]),
            signed = false)
        mapOf("loansMutation" to mapOf("createBusinessLoanApplication" to mapOf("appKey" to appKey, "signRows" to emptyList<Any?>(),
            "operationResult" to outcome(error == null, error ?: "Application created"))))
    },
    "GetGarreZoConsent" to OperationHandler { mapOf("loansView" to mapOf("loanConsents" to data["loanConsents"])) },
    // The credit bureau check of a digital loan application (done once the user consented): passed for the company's own applications.
    "getLoanCrifStatus" to OperationHandler { call ->
        val app = applications.firstOrNull { key(it["appKey"]) == call.long("appKey") }
        mapOf("loansView" to mapOf("getLoanCrifStatus" to outcome(app != null, if (app != null) "Credit history checked" else "Application not found")))
    },
    // Registers the digital loan application: it goes to the bank's review and shows among the pending loans.
    "RegisterBusinessLoanMutation" to OperationHandler { call ->
        val app = applications.firstOrNull { key(it["appKey"]) == call.long("appKey") && it["appProductDescKey"] == DIGITAL_LOAN_APPLICATION }
        val error = when {
            app == null -> "Application not found"
            (app["appStatus"] as Map<String, Any?>)["status"] != "NEW" -> "The application has already been registered"
            confirmed(call, "loansMutation_RegisterBusinessLoanInCrif") == false -> "The operation was not confirmed"
            else -> null
        }
        if (error == null) {
            app!!["appStatus"] = status("IN_REVIEW")
            (obj("loanBannerOffers").getOrPut("pendingLoans") { mutableListOf<Any?>() } as MutableList<Any?>) += mapOf("__typename" to "LoanBannerOffer",
                "title" to app["appTypeDescription"], "subtitle" to "Application ${app["appKey"]}", "statusDescription" to "Under review",
                "type" to app["appType"], "statusType" to "PENDING", "appKey" to app["appKey"], "icon" to null, "illustration" to null, "offerNo" to null, "responseId" to null)
        }
        mapOf("loansMutation" to mapOf("registerBusinessLoan" to mapOf("appKey" to app?.get("appKey"), "signRows" to emptyList<Any?>(),
            "operationResult" to outcome(error == null, error ?: "Your application has been sent to the bank"))))
    },

    // ---- Product applications and card ordering.
    "getApplicationTypes" to OperationHandler { mapOf("applicationsView" to mapOf("applicationTypes" to list("applicationTypes"))) },
    "getOrderTypes" to OperationHandler { call ->
        mapOf("applicationsView" to mapOf("orderTypes" to mapOf("orderTypes" to list("cardOrderTypes").filter { it["cardType"] == call.string("cardType") })))
    },
    // The accounts a card can be linked to: the company's current accounts that are not blocked.
    "getOrderTypeAccounts" to OperationHandler {
        mapOf("applicationsView" to mapOf("orderTypes" to mapOf("accounts" to accounts.filter { it["isBlocked"] != true && it["isDeposit"] != true }.map(::accountView))))
    },
    "getOrderCardCurrencies" to OperationHandler { mapOf("applicationsView" to mapOf("businessCardCurrencies" to list("cardOrderCurrencies"))) },
    // The cardholder by personal number and birth date: a person the bank knows, or a message that it does not.
    "validateOrderCardClient" to OperationHandler { call ->
        // The app sends the birth date as it shows it (dd.MM.yyyy); an ISO date is taken as well.
        val birth = call.optionalString("birthDate")?.take(10)?.let { b ->
            runCatching { LocalDate.parse(b, java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")).toString() }.getOrDefault(b)
        }
        val person = list("cardholders").firstOrNull { it["pin"] == call.optionalString("pin") && (birth == null || it["birthDate"] == birth) }
        mapOf("applicationsView" to mapOf("ammClientInfo" to (person?.let { it + ("resultMessage" to null) }
            ?: mapOf("clientName" to null, "clientNameInt" to null, "resClientKey" to null, "cisId" to null,
                "resultMessage" to "No person with this personal number and birth date"))))
    },
    "GetAmmPhonesQuery" to OperationHandler { call ->
        val person = list("cardholders").firstOrNull { key(it["resClientKey"]) == call.long("resClientKey") } ?: throw GraphQlError("Unknown cardholder", "NOT_FOUND")
        mapOf("applicationsView" to mapOf("getAmmPhonesNew" to person["phones"]))
    },
    // Delivery by courier: its fee; digital cards are not delivered.
    "courierServiceInfo" to OperationHandler { call ->
        val courier = obj("courierService")
        val allowed = call.string("cardType") !in (courier["digitalCardTypes"] as List<*>)
        mapOf("applicationsView" to mapOf("getCurierServiceInfo" to courier + ("courierServiceAllowed" to allowed)))
    },
    "GetCourierServiceCities" to OperationHandler { mapOf("applicationsView" to mapOf("getCurierServiceCities" to list("courierCities"))) },
    "GetCourierServiceDistricts" to OperationHandler { call ->
        mapOf("applicationsView" to mapOf("getCurierServiceDistricts" to list("courierDistricts").filter { key(it["cityId"]) == call.long("cityId") }))
    },
    // The branch a card is handed out at for a district: the district's first branch; another may be chosen when the district has several.
    "getDefaultBranch" to OperationHandler { call ->
        val district = call.long("districtId")
        val branches = list("pointRoutes").filter { key(it["parentId"]) == district }.sortedBy { (it["ordering"] as? Number)?.toInt() ?: 0 }
        val branch = branches.firstOrNull()
        val city = list("pointRoutes").firstOrNull { key(it["id"]) == district }?.let { d -> list("pointRoutes").firstOrNull { key(it["id"]) == key(d["parentId"]) } }
        mapOf("applicationsView" to mapOf("canChangeDefaultPointRoute" to FieldResolver { branches.size > 1 }, "defaultPointRoute" to FieldResolver {
            branch?.let { b -> b + mapOf("cityName" to city?.get("pointDesc"), "districtName" to list("pointRoutes").firstOrNull { key(it["id"]) == district }?.get("pointDesc"),
                "courierServiceAllowed" to (b["urgentAllowed"] == true), "hasDistricts" to false) }
        }))
    },

    // ---- Partner offers and packages.
    // The lead form is filled in with the company's and the user's details; a sent lead is kept for the offer.
    "GetOfferLeadInfo" to OperationHandler {
        mapOf("businessOffersView" to mapOf("getOfferLeadInfo" to mapOf("organizationName" to company["clientName"], "identificationCode" to company["inn"],
            "fullName" to "${user["firstNameInt"]} ${user["lastNameInt"]}", "phone" to user["phone"], "email" to user["email"],
            "termsAndConditions" to "I agree that the bank passes my contact details to the partner")))
    },
    "SendLeadInfoMutation" to OperationHandler { call ->
        val lead = call.input("leadInfo")
        val error = when {
            list("businessOfferDetails").none { it["id"] == lead["offerId"] } -> "Unknown offer"
            lead["phone"].toString().isBlank() && lead["email"].toString().isBlank() -> "Give a phone number or an e-mail"
            else -> null
        }
        if (error == null) list("offerLeads") += lead.toMutableMap()
        mapOf("businessOffersMutation" to mapOf("sendLeadInfo" to outcome(error == null, error ?: "Your request has been sent to the partner")))
    },
    "GetOffersFilterObjectsQuery" to OperationHandler {
        mapOf("businessOffersView" to mapOf("getOffersFilterObjects" to mapOf("categories" to obj("businessOffersDashboard")["categories"],
            "segments" to list("offerFilterSegments"), "types" to list("offerFilterTypes"))))
    },
    "GetBusinessOfferAvailabilityQuery" to OperationHandler {
        mapOf("businessOffersView" to mapOf("getBusinessOfferAvailability" to (data["businessOffersAvailable"] == true)))
    },
    // Activates a package for a period: its header for the period becomes the active one, every other header passive.
    "CreatePackage" to OperationHandler { call ->
        val request = call.input("request")
        val pack = list("m4bPackages").firstOrNull { it["name"] == request["packageName"] }
        val header = (pack?.get("headers") as? List<MutableMap<String, Any?>>)?.firstOrNull { (it["price"] as Map<String, Any?>)["period"] == request["period"] }
        val error = when {
            header == null -> "Unknown package or period"
            header["status"] == "ACTIVE" -> "This package is already active"
            confirmed(OperationCall(call.name, request, this), "packagesMutation_createPackage") == false -> "The operation was not confirmed"
            else -> null
        }
        if (error == null) {
            list("m4bPackages").flatMap { it["headers"] as List<MutableMap<String, Any?>> }.forEach {
                it["status"] = "PASSIVE"; it["statusDescription"] = null; it["statusColor"] = null
            }
            header!!["status"] = "ACTIVE"; header["statusDescription"] = "Active"; header["statusColor"] = "#2E7D32"
            header["startDate"] = request["startDate"]
        }
        mapOf("packagesMutation" to mapOf("createPackage" to mapOf("operationResult" to outcome(error == null, error),
            "successTitle" to if (error == null) "${pack!!["nameDescription"]} package activated" else null,
            "successMessage" to if (error == null) "The package's services are yours from ${request["startDate"]?.let { OffsetDateTime.parse(it.toString()).atZoneSameInstant(ZoneOffset.ofHours(4)).toLocalDate() } ?: today()}" else null)))
    },
    "getActivePackageInfoQuery" to OperationHandler {
        val active = list("m4bPackages").firstOrNull { pack -> (pack["headers"] as List<Map<String, Any?>>).any { it["status"] == "ACTIVE" } }
        mapOf("packagesView" to mapOf("activePackageInfo" to mapOf("canView" to true, "hasActivePackage" to (active != null),
            "icon" to null, "name" to active?.get("nameDescription"))))
    },

    // ---- Open banking: connecting a bank, refreshing its consent, its accounts and their transactions.
    // A new consent at an offered bank: the bank's authorisation page to open, with the consent it is for (valid once refreshed).
    "CreateOfferedBankConsentMutation" to OperationHandler { call ->
        val bank = list("openBankingBanks").firstOrNull { key(it["bankId"]) == call.long("bankId") } ?: throw GraphQlError("Unknown bank", "NOT_FOUND")
        val consentId = "consent-${bank["bankId"]}-${nextId()}"
        list("pendingConsents") += mutableMapOf("bankId" to bank["bankId"], "consentId" to consentId)
        // The bank's consent page (this server stands in for it) returns to the redirect address, where the consent is granted.
        mapOf("openBankingMutation" to mapOf("createOfferedBankConsent" to mapOf("consentId" to consentId,
            "authorizationUrl" to "${baseUrl}openbanking/consent?bank=${bank["bankId"]}&consent=$consentId" +
                "&redirect_uri=${java.net.URLEncoder.encode("${baseUrl}openbanking/callback", "UTF-8")}")))
    },
    // Refreshing a consent renews it for 90 days (a new one joins the company's banks) with the balances of its accounts.
    "refreshAccounts" to OperationHandler { call ->
        val connected = connectConsent(call.long("bankId"), call.string("consentId")) ?: throw GraphQlError("Unknown consent", "NOT_FOUND")
        mapOf("openBankingMutation" to mapOf("refreshAccounts" to connected))
    },
    "getBankAccounts" to OperationHandler { call ->
        val accountsThere = otherBankAccounts(call.long("bankId"), call.string("bankConsentId")).map {
            // The other bank's API gives amounts as text.
            it + mapOf("amount" to it["amount"].toString(), "balances" to listOf(mapOf("balanceAmount" to mapOf("amount" to it["amount"].toString(), "currency" to it["currency"]),
                "balanceType" to "interimAvailable", "creditLimitIncluded" to false, "lastChangeDateTime" to null,
                "lastCommittedTransaction" to null, "referenceDate" to today().toString())))
        }
        mapOf("openBankingView" to mapOf("getBankAccounts" to mapOf("accounts" to accountsThere, "consentId" to call.string("bankConsentId"))))
    },
    // An account's transactions at the other bank, newest first, ten a page; the app's first page is 1.
    "getAccountTransactions" to OperationHandler { call ->
        val account = otherBankAccounts(call.long("bankId"), call.string("consentId")).firstOrNull { it["resourceId"] == call.string("accountId") }
            ?: throw GraphQlError("Unknown account", "NOT_FOUND")
        val all = (account["transactions"] as List<Map<String, Any?>>).sortedByDescending { it["transactionDate"].toString() }
        val page = (call.long("page").toInt() - 1).coerceAtLeast(0)
        mapOf("openBankingView" to mapOf("getAccountTransactions" to mapOf("callNextPage" to (all.size > (page + 1) * 10),
            "transactions" to all.drop(page * 10).take(10).map { it + ("transactionAmount" to mapOf("amount" to it["amount"].toString(), "currency" to it["currency"])) })))
    },

    // ---- Home: the popup, feedback and Google Pay.
    // The first popup not yet read; marking it read without asking again keeps it from showing again.
    "getPopup" to OperationHandler { mapOf("popupView" to mapOf("getPopup" to list("popups").firstOrNull { it["isRead"] != true })) },
    "MarkPopupAsRead" to OperationHandler { call ->
        val popup = list("popups").firstOrNull { key(it["id"]) == call.long("id") }
        if (popup != null && !call.boolean("askAgain")) popup["isRead"] = true
        mapOf("popupMutation" to mapOf("markAsRead" to outcome(popup != null, if (popup != null) null else "Unknown popup")))
    },
    // Whether the user is asked for feedback; once given, they are not asked again.
    "CheckFeedbackPermissionQuery" to OperationHandler { mapOf("cibQueryMobile" to mapOf("canRateAppExtended" to obj("feedback")["permission"])) },
    "AddFeatureFeedbackMutation" to OperationHandler { call ->
        val rating = (call.variables["rating"] as? Number)?.toInt()
        val ok = rating != null && rating in 1..5
        if (ok) {
            (obj("feedback").getOrPut("ratings") { mutableListOf<Any?>() } as MutableList<Any?>) += mapOf("rating" to rating,
                "comment" to call.optionalString("comment"), "appVersion" to call.optionalString("appVersion"), "platform" to call.optionalString("platform"))
            obj("feedback")["permission"] = "NONE"
        }
        mapOf("cibMutationMobile" to mapOf("rateApp" to outcome(ok, if (ok) "Thank you for your feedback" else "Give a rating from 1 to 5")))
    },
    "IsGooglePayAvailableQuery" to OperationHandler { mapOf("googlePayView" to mapOf("gPayAvailable" to (obj("googlePay")["available"] == true))) },
    // The cards that can be added to Google Pay: the company's cards the data says can be added, neither blocked nor expired.
    "getBusinessCardsForGooglePay" to OperationHandler { call ->
        val cards = list("cards").filter { it["canAddToGooglePay"] == true && it["isBlocked"] != true && it["isExpired"] != true }
        val skip = (call.variables["skip"] as? Number)?.toInt() ?: 0
        val take = (call.variables["take"] as? Number)?.toInt() ?: cards.size
        mapOf("googlePayView" to mapOf("cards" to cards.drop(skip).take(take).map { mapOf("card" to it) }))
    },
    // The card's push-provisioning data for the wallet: its opaque payment card and the company's address.
    "googlePayQuery" to OperationHandler { call ->
        val input = call.input("pushProvisioningObjectInput")
        val card = list("cards").firstOrNull { key(it["cardId"]) == key(input["cardId"]) }
        val ok = card != null && card["isBlocked"] != true && card["isExpired"] != true &&
            confirmed(call, "googlePayView_pushProvisioningObjects") == true
        mapOf("googlePayView" to mapOf("pushProvisioningObjects" to mapOf(
            "pushProvisioningObjects" to if (ok) mapOf("opc" to "opc-${card!!["cardId"]}-${input["walletId"]}", "userAddress" to mapOf(
                "name" to card["nameOnCard"], "address1" to company["clientName"], "address2" to null, "administrativeArea" to null,
                "countryCode" to "GE", "locality" to "Tbilisi", "phoneNumber" to user["phone"], "postalCode" to null)) else null,
            "operationResult" to outcome(ok, if (ok) null else "The card cannot be added to Google Pay"))))
    },

    // The survey's data about who answers: the signed-in user and the company (what the state does not keep is null).
    "getZalbetiaData" to OperationHandler {
        val born = user["birthDate"]?.let { OffsetDateTime.parse(it.toString()).toLocalDate() }
        mapOf("commonView" to mapOf("getMedaliaData" to mapOf("age" to born?.let { java.time.Period.between(it, today()).years },
            "appLanguage" to user["language"], "preferredLanguage" to user["language"], "clientType" to "LEGAL_ENTITY",
            "clientSegment" to null, "individualSegment" to null, "loyalty" to null, "sex" to null, "isStaff" to false,
            "companyName" to company["clientName"], "companyNameEng" to company["clientName"], "companyInn" to company["inn"],
            "companyEmail" to null, "responseEmail" to null, "customerId" to user["userId"], "responseClientKey" to key(company["clientKey"]),
            "firstName" to user["firstName"], "firstNameEng" to user["firstNameInt"], "lastName" to user["lastName"], "lastNameEng" to user["lastNameInt"],
            "mobileNumber" to user["phone"], "financialPhoneNumber" to user["phone"])))
    },

    // ---- The inbox (bank-data.json's notifications) and push preferences.
    "DeleteAllPublicMessagesMutation" to OperationHandler {
        list("notifications").clear()
        mapOf("notificationMutation" to mapOf("deleteAllPublicMessages" to true))
    },
    *listOf("DeleteMessageMutation" to "deleteMessage", "DeletePublicMessageMutation" to "deletePublicMessage").map { (name, field) ->
        name to OperationHandler { call ->
            mapOf("notificationMutation" to mapOf(field to list("notifications").removeAll { key(it["id"]) == call.long("messageId") }))
        }
    }.toTypedArray(),
    "MarkAllPublicMessagesReadMutation" to OperationHandler {
        list("notifications").forEach { it["isRead"] = true }
        mapOf("notificationMutation" to mapOf("markAllPublicMessagesAsRead" to true))
    },
    "GetUserPushPreferencesQuery" to OperationHandler { mapOf("cibQueryMobile" to mapOf("getUserPushPreferences" to list("pushPreferences"))) },
    "UpdatePushPreferenceMutation" to OperationHandler { call ->
        val preference = list("pushPreferences").firstOrNull { key(it["id"]) == call.long("category") }
        preference?.set("status", call.boolean("status"))
        mapOf("cibMutationMobile" to mapOf("updatePushPreference" to mapOf("resultStatus" to if (preference != null) "SUCCESS" else "ERROR")))
    },
    *listOf("EnableAllPushNotificationsMutation" to true, "DisableAllPushNotificationsMutation" to false).map { (name, on) ->
        name to OperationHandler {
            list("pushPreferences").forEach { it["status"] = on }
            mapOf("cibMutationMobile" to mapOf((if (on) "enableAllPushNotifications" else "disableAllPushNotifications") to mapOf("resultStatus" to "SUCCESS")))
        }
    }.toTypedArray(),
)

/**
 * The sign-in server's password recovery inside a running sign-in process: the user picks their own contacts (or
 * transactions) among others, then sets a new user name and password that keep the policy's rules.
 */
@Suppress("UNCHECKED_CAST")
internal fun BankState.applicationsSsoOperations(): Map<String, OperationHandler> = mapOf(
    "getPasswordRecoveryContacts" to OperationHandler { call ->
        process(call)
        loginServices("getPasswordRecoveryContacts" to recovery() + ("contacts" to recovery()["contacts"]))
    },
    "getPasswordRecoveryTransactions" to OperationHandler { call ->
        process(call)
        loginServices("getPasswordRecoveryTransactions" to recovery() + ("contacts" to recovery()["transactions"]))
    },
    // Passed when every pick is one of the user's own and there are as many as may be picked (or all the own ones).
    "verifyPasswordRecoveryChoice" to OperationHandler { call ->
        val process = process(call)
        val picked = (call.variables["hashIds"] as? List<*>).orEmpty().map { it.toString() }.toSet()
        val options = (recovery()["contacts"] as List<Map<String, Any?>>).map { it["hashId"] to it["isOwn"] } +
            (recovery()["transactions"] as List<Map<String, Any?>>).map { it["idHash"] to it["isOwn"] }
        val own = options.filter { it.second == true }.map { it.first.toString() }.toSet()
        val needed = minOf((recovery()["maxChooseLimit"] as Number).toInt(), own.size)
        val passed = picked.isNotEmpty() && own.containsAll(picked) && picked.size >= needed
        process["recoveryVerified"] = passed
        loginServices("verifyPasswordRecoveryChoice" to passed)
    },
    "getUsernamePolicyRules" to OperationHandler { loginServices("getUsernamePolicyRules" to mapOf("rules" to recovery()["usernameRules"])) },
    "getPasswordPolicyRules" to OperationHandler {
        loginServices("getPasswordPolicyRules" to mapOf("levels" to recovery()["passwordLevels"], "rules" to recovery()["passwordRules"]))
    },
    // New credentials after a passed recovery choice, when they keep every rule; the user then signs in with them.
    "changeUserNameAndPassword" to OperationHandler { call ->
        val process = process(call)
        fun keeps(value: String, rules: Any?) = (rules as List<Map<String, Any?>>).all { rule ->
            Regex(rule["regEx"].toString()).containsMatchIn(value) != (rule["isInversiveRegEx"] == true)
        }
        val username = call.string("username")
        val password = call.string("password")
        val changed = process["recoveryVerified"] == true && call.string("tmxSessionId").isNotBlank() &&
            keeps(username, recovery()["usernameRules"]) && keeps(password, recovery()["passwordRules"])
        if (changed) {
            user["username"] = username
            user["password"] = password
            process["recoveryVerified"] = false
        }
        loginServices("changeUserNameAndPassword" to changed)
    },
)

@Suppress("UNCHECKED_CAST")
private fun BankState.recovery(): Map<String, Any?> = data["passwordRecovery"] as Map<String, Any?>

private fun BankState.depositProduct(type: String): Map<String, Any?> =
    list("depositProducts").firstOrNull { it["prodType"] == type } ?: throw GraphQlError("Unknown deposit product $type", "NOT_FOUND")

private fun BankState.application(appKey: Long): MutableMap<String, Any?> =
    applications.firstOrNull { key(it["appKey"]) == appKey } ?: throw GraphQlError("Application $appKey not found", "NOT_FOUND")

@Suppress("UNCHECKED_CAST")
private fun BankState.otherBankAccounts(bankId: Long, consentId: String): List<Map<String, Any?>> {
    if (list("otherBanks").none { key(it["aspspId"]) == bankId && it["consentId"] == consentId }) throw GraphQlError("Unknown consent", "NOT_FOUND")
    return list("otherBankAccounts").filter { key(it["bankId"]) == bankId && it["consentId"] == consentId }
}

/** The product text of a digital loan application, by which its registration finds it. */
private const val DIGITAL_LOAN_APPLICATION = "Digital loan application"

private fun status(name: String) = mapOf("__typename" to "ApplicationStatus", "status" to name, "descriptionKey" to "APP_STATUS_$name",
    "color" to when (name) { "NEW" -> "#4A90E2"; "COMPLETED" -> "#7ED321"; else -> "#F5A623" })

/**
 * Registers a product application of the user; unless [signed], it waits for a signature (a document to sign is
 * made for it, as for the other applications). Returns its key.
 */
private fun BankState.newApplication(
    type: String, description: String, descKey: String, ccy: Any?, amount: BigDecimal, acctKey: Any?, terms: Map<String, Any?>, signed: Boolean = true,
): Long {
    val appKey = nextId()
    applications += (terms + mapOf("__typename" to "Application", "appKey" to appKey, "runDate" to OffsetDateTime.now().withNano(0).toString(),
        "appType" to type, "responseUserId" to user["userId"], "customerId" to key(company["clientKey"]), "firstName" to user["firstName"],
        "lastName" to user["lastName"], "productItemValue" to ccy, "appTypeDescription" to description, "appProductDescKey" to descKey,
        "amount" to amount, "acctKey" to acctKey, "appStatus" to status(if (signed) "IN_PROGRESS" else "NEW"),
        "canShowEvvaVia" to signed, "canCancel" to true, "archived" to false)).toMutableMap()
    if (signed) {
        val docKey = (documents.maxOfOrNull { (it["docKey"] as Number).toLong() } ?: 100000L) + 1
        val row = mapOf("id" to nextId(), "operator" to user["username"], "referenceKey" to docKey, "rule" to "ANY", "signLevel" to "1",
            "signLevelObject" to BankState.SIGN_LEVEL, "subProductCode" to type, "amount" to amount.toPlainString(), "benefAcctNo" to null,
            "benefAcctBic" to null, "currency" to ccy, "docStatus" to "TO_SIGN", "senderAcctType" to "CURRENT",
            "senderAcctNo" to key(acctKey)?.let { account(it)["accountNumber"] })
        documents += mutableMapOf("docKey" to docKey, "documentVersion" to 1, "type" to "${type}_APPLICATION", "status" to "TO_SIGN", "appKey" to appKey,
            "amount" to amount, "currency" to ccy, "nomination" to description, "signRows" to listOf(row), "createdAt" to OffsetDateTime.now().withNano(0).toString())
    }
    return appKey
}

private fun BankState.finishApplication(app: MutableMap<String, Any?>, statusName: String) {
    app["appStatus"] = status(statusName)
    app["archived"] = true
    app["canCancel"] = false
}

/**
 * A signed deposit application opens its deposit: the amount leaves the funding account for the new deposit, whose
 * interest goes to the application's interest account, and the application is done. Returns why it could not, or null.
 */
internal fun BankState.openDeposit(document: Map<String, Any?>): String? {
    val app = applications.firstOrNull { key(it["appKey"]) == key(document["appKey"]) } ?: return "Deposit application not found"
    val source = account(key(app["srcAcctKey"])!!)
    val amount = decimal(app["amount"])
    if (amount > decimal(source["availableAmount"])) return "Insufficient funds"
    source["currentBalance"] = decimal(source["currentBalance"]) - amount
    source["availableAmount"] = decimal(source["availableAmount"]) - amount
    val agreeKey = nextId()
    // The deposit is held on an account of its own, which its Add money tops up.
    val own = mutableMapOf<String, Any?>("__typename" to "Account", "accountKey" to nextId(), "accountNumber" to "GE00LB" + agreeKey.toString().padStart(16, '0'),
        "ccy" to app["productItemValue"], "accountName" to app["depositName"], "accountNameShort" to "Deposit", "accountDescription" to "Deposit account",
        "currentBalance" to amount, "availableAmount" to amount, "isAccountDefault" to false, "isBlocked" to false, "isDeposit" to true, "status" to "ACTIVE")
    list("depositAccounts") += own
    list("deposits") += mutableMapOf("__typename" to "Agreement", "agreeKey" to agreeKey, "cibAppKey" to app["appKey"], "name" to app["depositName"],
        "ccy" to app["productItemValue"], "agreeBalance" to amount, "accruedInterest" to BigDecimal.ZERO,
        "prodTypeDesc" to list("depositProducts").firstOrNull { it["prodType"] == app["prodType"] }?.get("prodTypeName"), "interestRate" to app["intRate"],
        "startDate" to day(today()), "endDate" to app["maturityDate"], "status" to "ACTIVE", "agreeNo" to "DEP-$agreeKey", "periodCapDesc" to "At maturity",
        "agreeAcctNo" to own["accountNumber"], "agreeAcctKey" to own["accountKey"], "prodType" to app["prodType"],
        "contractUrl" to null, "addAmountPermission" to (app["prodType"] == "CALL"), "purposeInfo" to null)
    operations += mutableMapOf("id" to nextId(), "docKey" to document["docKey"], "operationType" to "DEPOSIT_OPENING", "accountKey" to source["accountKey"],
        "counterpartAccountKey" to null, "counterpartyName" to app["depositName"], "amount" to amount.negate(), "currency" to app["productItemValue"],
        "nomination" to "Opening of deposit DEP-$agreeKey", "date" to today().toString())
    finishApplication(app, "COMPLETED")
    return null
}

/**
 * Opens a loan paid out to [account]: its amount is credited, and it is repaid in equal monthly payments on [payDay]
 * (the schedule splits each into principal and interest). Returns its key.
 */
private fun BankState.openLoan(name: String, account: MutableMap<String, Any?>, amount: BigDecimal, rate: BigDecimal, months: Int, payDay: Int): Long {
    account["currentBalance"] = decimal(account["currentBalance"]) + amount
    account["availableAmount"] = decimal(account["availableAmount"]) + amount
    val payment = annuity(amount, rate, months)
    var left = amount
    val schedule = (1..months).map { n ->
        val interest = (left * rate).divide(BigDecimal(1200), 2, RoundingMode.HALF_UP)
        val principal = if (n == months) left else payment - interest
        left -= principal
        mutableMapOf<String, Any?>("payDate" to day(today().plusMonths(n.toLong()).withDayOfMonth(payDay.coerceIn(1, 28))), "totalAmt" to principal + interest,
            "ccy" to account["ccy"], "amountFields" to listOf(mapOf("key" to "Principal", "value" to principal), mapOf("key" to "Interest", "value" to interest)))
    }
    val loanKey = nextId()
    list("loans") += mutableMapOf("__typename" to "Loan", "loanKey" to loanKey, "name" to name, "ccy" to account["ccy"], "amount" to amount,
        "principalAmount" to amount, "outstandingAmount" to amount, "interestRate" to rate, "prepaymentFeeRate" to BigDecimal.ONE,
        "startDate" to day(today()), "matureDate" to schedule.last()["payDate"], "linkAccount" to account["accountNumber"], "overdueFlag" to "N", "status" to "ACTIVE",
        "canPay" to true, "companyPaymentAllowed" to true, "isCurrentPayment" to false, "schedule" to schedule.toMutableList(),
        "nextPayDate" to schedule.first()["payDate"], "nextTotalPayment" to schedule.first()["totalAmt"])
    return loanKey
}

/**
 * Pays a loan from an account in its currency: the next scheduled instalment, or (prepaying) the principal amount
 * with a month's interest on it and the prepayment fee, or (prepaying in full) the outstanding principal with a month's
 * interest on it, as its payoff is answered; a partial prepayment recalculates the schedule as asked
 * (a lower payment, or the same payment for fewer months). The payment joins the loan's history.
 * Returns the outcome and the amount taken from the account.
 */
@Suppress("UNCHECKED_CAST")
private fun BankState.payLoan(call: OperationCall, prepay: Boolean): Pair<Map<String, Any?>, BigDecimal?> {
    val input = call.input("paymentInput")
    val loan = loan(key(input["loanKey"]) ?: throw GraphQlError("loanKey is required"))
    val account = accounts.firstOrNull { key(it["accountKey"]) == key(input["acctKey"]) }
    val schedule = (loan["schedule"] as? MutableList<MutableMap<String, Any?>>) ?: mutableListOf<MutableMap<String, Any?>>().also { loan["schedule"] = it }
    val outstanding = decimal(loan["outstandingAmount"])
    fun part(row: Map<String, Any?>, name: String) = decimal((row["amountFields"] as List<Map<String, Any?>>).firstOrNull { it["key"] == name }?.get("value"))
    // A credit line has no instalments: the amount sent is paid, the month's interest on what is drawn first unless only
    // principal is paid (paymentType PRINCIPAL, INTEREST or FULL).
    val line = !prepay && schedule.isEmpty() && loan["revolve"] == true
    val sent = decimal(input["amount"])
    val lineInterest = if (input["paymentType"] == "PRINCIPAL") BigDecimal.ZERO
        else sent.min((outstanding * decimal(loan["interestRate"])).divide(BigDecimal(1200), 2, RoundingMode.HALF_UP))
    val whole = prepay && input["paymentType"] == "FULL"
    val principal = if (whole) outstanding else if (prepay) sent else if (line) (if (input["paymentType"] == "INTEREST") BigDecimal.ZERO else sent - lineInterest)
        else schedule.firstOrNull()?.let { part(it, "Principal") } ?: BigDecimal.ZERO
    val interest = if (prepay) (principal * decimal(loan["interestRate"])).divide(BigDecimal(1200), 2, RoundingMode.HALF_UP)
        else if (line) lineInterest else schedule.firstOrNull()?.let { part(it, "Interest") } ?: BigDecimal.ZERO
    val fee = if (prepay && !whole) (principal * decimal(loan["prepaymentFeeRate"])).divide(BigDecimal(100), 2, RoundingMode.HALF_UP) else BigDecimal.ZERO
    val full = principal + interest + fee
    val error = when {
        loan["canPay"] == false -> "This loan cannot be paid in the app"
        account == null || account["ccy"] != loan["ccy"] || account["isBlocked"] == true -> "Choose an account in ${loan["ccy"]}"
        !prepay && schedule.isEmpty() && !line -> "No instalment is due"
        (if (line) full else principal).signum() <= 0 || principal > outstanding -> "The amount must be more than 0 and at most $outstanding"
        full > decimal(account["availableAmount"]) -> "Insufficient funds"
        confirmed(call, "loansMutation_payLoan") != true -> "The operation was not confirmed"
        else -> null
    }
    if (error != null) return outcome(false, error) to null
    account!!["currentBalance"] = decimal(account["currentBalance"]) - full
    account["availableAmount"] = decimal(account["availableAmount"]) - full
    val left = outstanding - principal
    loan["outstandingAmount"] = left
    loan["principalAmount"] = left
    if (!prepay) loan["isCurrentPayment"] = false
    if (!prepay || left.signum() == 0) {
        if (left.signum() == 0) schedule.clear() else schedule.removeFirstOrNull()
    } else if (input["paymentType"] == "SAME_PMT") {
        // The same payment for fewer months: the last instalments are dropped while the prepaid principal covers them.
        var covered = principal
        while (schedule.size > 1 && part(schedule.last(), "Principal") <= covered) covered -= part(schedule.removeAt(schedule.size - 1), "Principal")
    } else {
        // A lower payment over the same months: every instalment shrinks with the principal left.
        val ratio = left.divide(outstanding, 10, RoundingMode.HALF_UP)
        schedule.forEach { row ->
            val p = (part(row, "Principal") * ratio).setScale(2, RoundingMode.HALF_UP)
            val i = (part(row, "Interest") * ratio).setScale(2, RoundingMode.HALF_UP)
            row["amountFields"] = listOf(mapOf("key" to "Principal", "value" to p), mapOf("key" to "Interest", "value" to i))
            row["totalAmt"] = p + i
        }
    }
    if (!line) loan["nextPayDate"] = schedule.firstOrNull()?.get("payDate")
    loan["nextTotalPayment"] = schedule.firstOrNull()?.get("totalAmt")
        ?: if (line) (left * decimal(loan["interestRate"])).divide(BigDecimal(1200), 2, RoundingMode.HALF_UP) else BigDecimal.ZERO
    if (left.signum() == 0) loan["status"] = "CLOSED"
    list("loanRepayments") += mutableMapOf("loanKey" to loan["loanKey"], "paymentDate" to day(today()), "amountPaid" to full, "ccy" to loan["ccy"],
        "amountFields" to listOfNotNull(mapOf("key" to "Principal", "value" to principal), mapOf("key" to "Interest", "value" to interest),
            if (fee.signum() > 0) mapOf("key" to "Prepayment fee", "value" to fee) else null))
    operations += mutableMapOf("id" to nextId(), "docKey" to nextId(), "operationType" to "LOAN_REPAYMENT", "accountKey" to account["accountKey"],
        "counterpartAccountKey" to null, "amount" to full.negate(), "currency" to loan["ccy"], "nomination" to "Repayment of ${loan["name"]}",
        "date" to today().toString())
    return outcome(true, "Paid $full ${loan["ccy"]}") to full
}

/**
 * A consent granted at the other bank, or renewed: valid for 90 days with the balances of its accounts; a pending one
 * joins the company's connected banks. Null when the bank has no such consent.
 */
internal fun BankState.connectConsent(bankId: Long, consentId: String): MutableMap<String, Any?>? {
    val pending = list("pendingConsents").firstOrNull { key(it["bankId"]) == bankId && it["consentId"] == consentId }
    val connected = list("otherBanks").firstOrNull { key(it["aspspId"]) == bankId && it["consentId"] == consentId }
        ?: pending?.let {
            val bank = list("openBankingBanks").first { b -> key(b["bankId"]) == bankId }
            list("pendingConsents").remove(it)
            // A bank already connected takes the new consent (with its accounts) in place of the old one, not a second place.
            list("otherBanks").firstOrNull { b -> key(b["aspspId"]) == bankId }?.also { b ->
                list("otherBankAccounts").filter { a -> key(a["bankId"]) == bankId && a["consentId"] == b["consentId"] }.forEach { a -> a["consentId"] = consentId }
                b["consentId"] = consentId
            } ?: mutableMapOf<String, Any?>("__typename" to "OpenBankingValidBankType", "aspspId" to bankId, "aspspName" to bank["adapterId"],
                "bankName" to bank["name"], "bic" to bank["bic"], "color" to null, "consentId" to consentId, "createDate" to today().toString(),
                "icon" to bank["icon"]).also { list("otherBanks") += it }
        } ?: return null
    val expires = today().plusDays(90)
    connected.putAll(mapOf("consentStatus" to "valid", "isExpired" to false, "expirationDate" to expires.toString(), "expirationDateTime" to day(expires),
        "lastAccessDate" to today().toString(), "lastAccessDateTime" to OffsetDateTime.now(ZoneOffset.ofHours(4)).withNano(0).toString(),
        "accountSummedTotals" to otherBankAccounts(bankId, consentId).map { mapOf("__typename" to "AccountSummedTotalType", "accountKey" to null,
            "accountNumber" to it["iban"], "amount" to it["amount"], "availableAmount" to it["amount"], "currency" to it["currency"], "isBlocked" to false) }))
    return connected
}

/** Whether [token] is an access token this server gave at a sign-in. */
internal fun BankState.signedIn(token: String?): Boolean = token != null && processes.values.any { it["token"] == token }
