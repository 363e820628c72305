package localserver

/*
 * Part of the local stand-in for the bank's servers (see LocalBankServer and BankState): the
 * product summaries and card details of the Products tab, operation details and statement
 * exports, the signing tabs' filter lists, bulk files and application details, and the transfer,
 * template and payment look-ups around the forms. Each answer is read from the state; mutations
 * change it.
 */

import java.math.BigDecimal
import java.time.LocalDate
import java.time.OffsetDateTime

internal fun BankState.documentsOperations(): Map<String, OperationHandler> = mapOf(
    // Products: the number of each kind of product and its total in lari.
    "GetAccountSummaryQuery" to OperationHandler {
        mapOf("accountsView" to mapOf("accountsSummary" to summary(accounts, "currentBalance", "ccy")))
    },
    "GetAgreementsSummaryQuery" to OperationHandler {
        mapOf("agreementsView" to mapOf("agreementsSummary" to summary(list("deposits"), "agreeBalance", "ccy")))
    },
    "GetLoansSummaryQuery" to OperationHandler {
        mapOf("loansView" to mapOf("loansSummary" to summary(list("loans"), "outstandingAmount", "ccy")))
    },
    "GetLimitsSummaryQuery" to OperationHandler {
        mapOf("genLimitsView" to mapOf("genLimitsSummary" to summary(list("genLimits"), "amount", "ccy")))
    },
    // One card's details, and whether it is a digital card the user holds.
    "cards" to OperationHandler { call ->
        val card = card(call.variables)
        mapOf(
            "businessCardsView" to mapOf("businessCardDetail" to mapOf("icon" to card["icon"], "canAddToGooglePay" to (card["canAddToGooglePay"] == true),
                "card" to card + mapOf("expired" to card["isExpired"], "blocked" to card["isBlocked"], "nameOnCardInt" to card["nameOnCard"],
                    "cardHolderName" to "${user["firstName"]} ${user["lastName"]}", "digitalCard" to card["isDigitalCard"],
                    "isInsuranceOn" to (card["isInsuranceOn"] == true), "is3DSecurityOn" to (card["is3DSecurityOn"] == true)))),
            "accountsView" to mapOf("isDigitalCardHolder" to (card["isDigitalCard"] == true)),
        )
    },
    // Activating a card that waits for it: its number's start and last four digits, after SCA.
    "activateCard" to OperationHandler { call ->
        val card = list("cards").firstOrNull { it["pan2"] == call.string("pan2") && it["lastFour"] == call.string("cardLast4") }
        val error = when {
            card == null -> "The digits do not match a card"
            card["readyForActivation"] != true -> "The card is already active"
            confirmed(call, "businessCardMutation_activateCard") != true -> "The operation was not confirmed"
            else -> null
        }
        if (error == null) card!!["readyForActivation"] = false
        mapOf("businessCardsMutation" to mapOf("activateCard" to mutationResult(error == null, error ?: "Card activated")))
    },
    // The companies the user may work for; the one signed in is the current one.
    "getResponseClients" to OperationHandler {
        mapOf("commonView" to mapOf("getResponseClients" to (listOf(company) + list("otherCompanies")).map {
            mapOf("clientKey" to it["clientKey"].toString().toLong(), "name" to it["clientName"], "isCurrent" to (it === company), "background" to null)
        }))
    },
    // One operation's document, by the operation's document key (operations list or an account's statement).
    "GetOperationsDetailsQuery" to OperationHandler { call ->
        mapOf("operationsView" to mapOf("getOperationsDetails" to viewableDocument(call.long("docKey"), null)))
    },
    "getStatementDocument" to OperationHandler { call ->
        mapOf("statementView" to mapOf("getStatementDocument" to viewableDocument(call.long("docKey"), call.long("accountKey"))))
    },
    "CreateTemplateFromStatementDocumentMutation" to OperationHandler { call ->
        val operation = operations.firstOrNull { (it["docKey"] as Number).toLong() == call.long("docKey") }
        if (operation != null) list("templates").add(mutableMapOf("__typename" to "Template", "templateID" to nextId(),
            "templateName" to call.string("templateName"), "templateDocTypeName" to docCategory(operation["operationType"]),
            "templateDocTypeDescription" to list("scaConfigs").firstOrNull { it["docType"] == docCategory(operation["operationType"]) }?.get("docTypeDescription"),
            "icon" to null, "sourceAccountKey" to operation["accountKey"], "beneficiaryAccountNumber" to operation["counterpartyAccountNumber"],
            "beneficiaryName" to operation["counterpartyName"], "nomination" to operation["nomination"],
            "ccy" to operation["currency"], "amount" to decimal(operation["amount"]).abs(), "templateIsPublic" to call.boolean("templateIsPublic")))
        mapOf("templatesMutation" to mapOf("templateFromStatementDocument" to mapOf("resultCodes" to mapOf(
            "isSuccessfulCode" to (operation != null), "resultDescriptionKey" to if (operation != null) "Template saved" else "Document not found"))))
    },
    // Statement export: a report number, the request (its id), the file made for it and its link.
    "GenerateStatementRepNoQuery" to OperationHandler { call ->
        account(call.long("accountKey"))
        mapOf("statementView" to mapOf("generateStatementRepNo" to nextId()))
    },
    "StatementExportRequestQuery" to OperationHandler { call -> mapOf("statementView" to mapOf("statementExportRequest" to exportStatement(call))) },
    "GenerateFormattedStatementQuery" to OperationHandler { call -> mapOf("statementView" to mapOf("generateFormattedStatement" to exportStatement(call))) },
    "GetStatementExportLinkQuery" to OperationHandler { call ->
        val id = "upload-${call.long("exportId")}"
        mapOf("statementView" to mapOf("getStatementExportLink" to mapOf("resultStatus" to if (uploads.containsKey(id)) "SUCCESS" else "ERROR",
            "url" to if (uploads.containsKey(id)) "${baseUrl}files/$id" else null)))
    },
    // The signing tabs' filter lists: the accounts and the types of the transfers waiting, the bulk files' types.
    "GetTransfersFilterAccounts" to OperationHandler {
        mapOf("signableObjectsView" to mapOf("signableTransfersFilterList" to mapOf("srcAccounts" to accounts.filter { it["isBlocked"] != true })))
    },
    "GetTransfersFilterPaymentTypes" to OperationHandler {
        mapOf("signableObjectsView" to mapOf("signableTransfersFilterList" to mapOf("docTypes" to documents.filter(::isTransferToSign)
            .map { docCategory(it["type"]) }.distinct().map { type ->
                mapOf("value" to type, "description" to (list("scaConfigs").firstOrNull { it["docType"] == type }?.get("docTypeDescription") ?: type))
            })))
    },
    "GetBelviVexPaymentTypes" to OperationHandler {
        mapOf("signableObjectsView" to mapOf("signableBulkFilesFilterList" to mapOf("fileTypes" to list("bulkFiles")
            .distinctBy { it["fileType"] }.map { mapOf("value" to it["fileType"], "description" to it["fileTypeDescription"]) })))
    },
    // A bulk file's lines (`first` from `offset`, only the lines in error when asked) and totals.
    "GetBulkDetailsToSignQuery" to OperationHandler { call ->
        val file = list("bulkFiles").firstOrNull { decimal(it["key"]).compareTo(call.decimal("importId")) == 0 }
            ?: throw GraphQlError("Bulk file not found", "NOT_FOUND")
        val lines = (file["lines"] as List<Map<String, Any?>>).filter { !call.boolean("errorOnly") || it["error"] != null }
        mapOf("bulkFiles" to mapOf("bulkFile" to mapOf(
            "importFileLines" to lines.drop(call.long("offset").toInt()).take(call.long("first").toInt()).map { line ->
                mapOf("amount" to line["amount"], "docNo" to line["docNo"], "sortedImportFileLineFields" to listOf(
                    mapOf("fieldName" to "BENEF_NAME", "fieldValue" to line["beneficiaryName"]),
                    mapOf("fieldName" to "BENEF_ACCT_NO", "fieldValue" to line["beneficiaryAccountNumber"]),
                    mapOf("fieldName" to "NOMINATION", "fieldValue" to line["nomination"]),
                    mapOf("fieldName" to "AMOUNT", "fieldValue" to line["amount"]?.toString()),
                    mapOf("fieldName" to "CCY", "fieldValue" to file["ccy"]),
                    mapOf("fieldName" to "SENDER_ACCT_NO", "fieldValue" to file["accountNumber"])) +
                    listOfNotNull(line["error"]?.let { mapOf("fieldName" to "Error", "fieldValue" to it) }))
            },
            "totalAmounts" to listOf(mapOf("amount" to file["amount"], "currency" to file["ccy"])), "canCancel" to file["canCancel"],
        )))
    },
    "DeleteSigningBulkDocumentsMutation" to OperationHandler { call ->
        val removed = list("bulkFiles").removeAll { decimal(it["key"]).compareTo(call.decimal("docKey")) == 0 && it["canCancel"] == true }
        mapOf("bulkFilesMutation" to mapOf("cancelBulkFile" to mapOf("resultStatus" to if (removed) "SUCCESS" else "ERROR")))
    },
    // Cancels documents (or applications) waiting for signature.
    "DeleteSigningDocumentsMutation" to OperationHandler { call ->
        val keys = (call.variables["documentKeys"] as? List<*>).orEmpty().map { it.toString().toLong() }
        val cancelled = keys.count { key ->
            val document = documents.firstOrNull { (it["docKey"] as Number).toLong() == key && it["status"] == "TO_SIGN" }
            document?.set("status", "CANCELLED")
            val app = if (document == null) applications.firstOrNull { (it["appKey"] as Number).toLong() == key && it["canCancel"] == true } else null
            if (app != null) {
                list("applicationSignRows").removeAll { (it["appKey"] as Number).toLong() == key }
                app["archived"] = true
                app["appStatus"] = mapOf("__typename" to "ApplicationStatus", "color" to "#D0021B", "descriptionKey" to "APP_STATUS_CANCELLED", "status" to "CANCELLED")
            }
            document != null || app != null
        }
        val ok = keys.isNotEmpty() && cancelled == keys.size
        mapOf("signableObjectsMutation" to mapOf("cancelObjects" to mapOf("message" to if (ok) "Cancelled" else "Some documents could not be cancelled",
            "resultCode" to if (ok) 0 else 1, "resultStatus" to if (ok) "SUCCESS" else "ERROR")))
    },
    // An application's details for the signing screen: its fields, applicant, status and the rows still to sign.
    "GetApplicationDetailsQuery" to OperationHandler { call ->
        val key = call.long("appKey")
        val app = applications.firstOrNull { (it["appKey"] as Number).toLong() == key } ?: throw GraphQlError("Application not found", "NOT_FOUND")
        val rows = signableApplications().firstOrNull { it.first === app }?.second
        fun field(name: String, value: Any?) = mapOf("fieldDescription" to name, "fieldValue" to value?.toString(), "fieldType" to "TEXT")
        mapOf("applicationsView" to mapOf("applicationDetails" to mapOf(
            "productDescription" to (app["appTypeDescription"] ?: app["appTypeDescKey"]), "iconName" to null, "createDate" to app["runDate"],
            "fields" to listOfNotNull(field("Product", app["appTypeDescription"] ?: app["appTypeDescKey"]), field("Value", app["productItemValue"]),
                app["accountNumber"]?.let { field("Account", it) }),
            "signDate" to null, "applicants" to listOf(mapOf("applicantInn" to company["inn"], "applicantOrgName" to company["clientName"],
                "applicantPin" to null, "applicantType" to "ORGANIZATION", "firstName" to app["firstName"], "lastName" to app["lastName"],
                "responseUserId" to app["responseUserId"])),
            "attachments" to emptyList<Any?>(), "signers" to listOf("${app["firstName"]} ${app["lastName"]}"), "signRows" to (rows ?: emptyList<Any?>()),
            "appStatus" to app["appStatus"], "errorDescription" to null, "contractUrl" to null, "applicationEvvavia" to null,
            "signableObjectPermission" to mapOf("canCancel" to (app["canCancel"] == true)), "applicationType" to app["appType"],
            "isDirector" to (company["isUserDirector"] == true), "productName" to (app["appTypeDescription"] ?: app["appTypeDescKey"]),
        )))
    },
    // Transfers: the accounts a domestic transfer's commission may be taken from, and those that may pay a recipient's account.
    "commisAccountsForDomestic" to OperationHandler {
        transfersView("commisAccountsForDomestic" to accounts.filter { it["isBlocked"] != true && it["isDeposit"] != true && it["ccy"] == "GEL" }.map(::accountView))
    },
    "sourceAccountsByRecipientAcctNo" to OperationHandler { call ->
        val recipient = call.string("recipientAcctNo").replace(" ", "").uppercase()
        transfersView("sourceAccountsByRecipientAcctNo" to accounts.filter {
            it["isBlocked"] != true && it["isDeposit"] != true && it["ccy"] == call.string("ccy") && it["accountNumber"] != recipient
        }.map(::accountView))
    },
    // The nominations used before for the recipient's account in the currency, newest first; the local transfer
    // form asks with its source account, which gets the nominations of the transfers sent from it.
    "GetNominationTemplatesQuery" to OperationHandler { call ->
        val number = call.string("destinationAccountNumber").replace(" ", "").uppercase()
        val source = accounts.firstOrNull { it["accountNumber"] == number }?.get("accountKey")?.toString()
        fun sent(it: Map<String, Any?>) = it["beneficiaryAccountNumber"] == number ||
            (source != null && it["beneficiaryAccountNumber"] != null && it["sourceAccountKey"]?.toString() == source)
        val used = (documents.filter { sent(it) && it["currency"] == call.string("ccy") }.map { it["nomination"] } +
            list("templates").filter { sent(it) && it["ccy"] == call.string("ccy") }.map { it["nomination"] ?: it["templateName"] })
            .filterNotNull().map { it.toString() }.filter { it.isNotBlank() }.distinct()
        transfersView("getNominationTemplates" to used.map { mapOf("nomination" to it, "nominationTags" to it.split(" ").filter { w -> w.length > 3 }) })
    },
    // A recipient account's parameters: the same check as the recipient step's.
    "GetRecipientAccountParamsQuery" to OperationHandler { call ->
        val checked = (validateTransferParameters(call)["transfersView"] as Map<String, Any?>)["validateTransferParameters"] as Map<String, Any?>
        val account = checked["accountParameters"] as Map<String, Any?>
        val recipient = checked["recipientParameters"] as Map<String, Any?>
        transfersView("recipientAccountParams" to mapOf("transferOperationType" to checked["operationType"], "bicCode" to account["bicCode"],
            "recipientName" to recipient["recipientName"], "inn" to recipient["inn"], "icon" to null, "validPayment" to true,
            "validDescription" to null, "dispatchTypes" to checked["dispatchTypes"], "foreignIbanInfo" to checked["foreignIbanInfo"]))
    },
    "GetTransferCityNamesQuery" to OperationHandler { call ->
        val country = call.optionalString("country")
        mapOf("adminView" to mapOf("loadCityNames" to list("transferCities").filter { country == null || it["country"] == country }.map { it["city"] }))
    },
    // A transfer template's details in the shape of its transfer kind, for the form it opens.
    "getTransferTemplateDetails" to OperationHandler { call ->
        val template = template(call.long("templateId"))
        val source = (template["sourceAccountKey"] as? Number)?.let { account(it.toLong()) }
        val target = accounts.firstOrNull { it["accountNumber"] == template["beneficiaryAccountNumber"] }
        val detail = if (template["templateDocTypeName"] == "PAYMENT_CONVERSION") mapOf("__typename" to "TransferConversion",
            "sourceAccountKey" to source?.get("accountKey"), "sourceAccountNumber" to source?.get("accountNumber"), "sourceCurrency" to source?.get("ccy"),
            "amount" to template["amount"], "destinationAccountKey" to target?.get("accountKey"), "destinationAccountNumber" to target?.get("accountNumber"),
            "destinationCurrency" to target?.get("ccy"), "rate" to null, "additionalInfo" to template["nomination"])
        else mapOf("__typename" to "TransferDomestic", "sourceAccountKey" to source?.get("accountKey"), "sourceAccountNumber" to source?.get("accountNumber"),
            "currency" to template["ccy"], "comissionAccountKey" to null, "comissionAccountNumber" to null, "payerInn" to company["inn"],
            "payerName" to company["clientName"], "amount" to template["amount"], "beneficiaryAccountNumber" to template["beneficiaryAccountNumber"],
            "benefAccountKey" to target?.get("accountKey"), "beneficiaryBankCode" to null, "beneficiaryInn" to null,
            "beneficiaryName" to (template["beneficiaryName"] ?: target?.let { company["clientName"] }), "nomination" to (template["nomination"] ?: template["templateName"]),
            "additionalInformation" to null, "dispatchType" to null)
        mapOf("templatesView" to mapOf("templateDetail" to withIcon(template) + mapOf("canDelete" to true, "templateIsPublic" to (template["templateIsPublic"] == true),
            "paymentDetail" to detail)))
    },
    // The global search's templates: those whose name holds the text.
    "QuickSearchTemplatesQuery" to OperationHandler { call ->
        val text = call.optionalString("searchQuery").orEmpty()
        mapOf("searchView" to mapOf("quickSearchTemplates" to list("templates").filter { it["templateName"].toString().contains(text, ignoreCase = true) }.map {
            mapOf("templateGroupName" to if (it["serviceId"] != null) "Payments" else "Transfers", "templateId" to it["templateID"],
                "templateName" to it["templateName"], "iconSettingItem" to filesUrl(it["icon"]), "docType" to it["templateDocTypeName"],
                "templateDocTypeDescription" to it["templateDocTypeDescription"])
        }))
    },
    // Payments: the top categories, the categories found by name (each with its children) and services (in their parents' groups), a service's form,
    // a payment template with its form, the templates whose debts can be paid together, and a payment's commission.
    "getPaymentTopCategories" to OperationHandler {
        mapOf("utilityPaymentsView" to mapOf("getTopCategories" to list("paymentCategories").filter { it["parentId"] == null }.map(::withIcon)))
    },
    "paymentProviders" to OperationHandler { call ->
        val filter = call.string("filter").trim()
        val categories = list("paymentCategories")
        val matched = categories.filter { it["categoryName"].toString().contains(filter, ignoreCase = true) }
        mapOf("utilityPaymentsView" to mapOf("searchCategories" to matched.map { found -> if (found["serviceID"] == null) found else categories.first { it["id"] == found["parentId"] } }.distinct().map { category ->
            withIcon(category) + mapOf("iconName" to null, "parentCategoryId" to category["parentId"],
                "childCategories" to categories.filter { it["parentId"] == category["id"] && (category in matched || it in matched) }.map(::withIcon))
        }))
    },
    "getPaymentForm" to OperationHandler { call -> mapOf("utilityPaymentsView" to mapOf("getServiceElements" to paymentForm(call.long("serviceId"), emptyMap()))) },
    "GetPaymentTemplateDetailsQuery" to OperationHandler { call -> mapOf("templatesView" to mapOf("templateDetail" to paymentTemplate(template(call.decimal("templateId").toLong())))) },
    "GetDebtAvailableTemplates" to OperationHandler {
        val owing = list("templateDebts").filter { decimal(it["debtAmount"]) > BigDecimal.ZERO }.map { (it["templateId"] as Number).toLong() }
        mapOf("templatesView" to mapOf("getDebtAvailableTemplates" to list("templates")
            .filter { (it["templateID"] as Number).toLong() in owing }.map(::paymentTemplate)))
    },
    "getCommissionAmount" to OperationHandler { call ->
        account(call.long("accountKey"))
        val service = list("paymentCategories").firstOrNull { decimal(it["serviceID"]).toLong() == call.long("serviceId") }
            ?: throw GraphQlError("Service not found", "NOT_FOUND")
        val rate = decimal(service["commissionRate"])
        mapOf("utilityPaymentsView" to mapOf("getComissionAmount" to call.decimal("amount").multiply(rate).setScale(2, java.math.RoundingMode.HALF_UP)))
    },
)

/** Count and lari total of [items], their amounts read from [amountField] in the currency of [ccyField]. */
internal fun BankState.summary(items: List<Map<String, Any?>>, amountField: String, ccyField: String) = mapOf("__typename" to "ProductSummary",
    "count" to items.size, "total" to items.fold(BigDecimal.ZERO) { sum, it -> sum + gel(it[amountField], it[ccyField]) }.setScale(2, java.math.RoundingMode.HALF_UP))

internal fun BankState.template(id: Long): MutableMap<String, Any?> =
    list("templates").firstOrNull { (it["templateID"] as Number).toLong() == id } ?: throw GraphQlError("Template $id not found", "NOT_FOUND")

/** Whether [date] falls, by the bank's day (+04:00), within the call's `dateFrom`..`dateTo` (each end when given). */
internal fun OperationCall.inPeriod(date: Any?): Boolean {
    fun day(value: Any?) = value?.let { OffsetDateTime.parse(it.toString()).atZoneSameInstant(java.time.ZoneOffset.ofHours(4)).toLocalDate() }
    val from = day(variables["dateFrom"])
    val to = day(variables["dateTo"])
    val on = day(date) ?: return from == null && to == null
    return (from == null || !on.isBefore(from)) && (to == null || !on.isAfter(to))
}

/** A transfer waiting for signature (not a utility payment, a bulk file or an application's document). */
internal fun isTransferToSign(document: Map<String, Any?>) = document["status"] == "TO_SIGN" &&
    document["type"].toString().let { it.startsWith("TRANSFER_") || it.startsWith("PAYMENT_") }

/**
 * A document of the operation with [docKey] (of the account when given) as the details screens show it: a conversion,
 * a foreign or a national transfer, incoming or outgoing by the operation's sign. Copy is offered for outgoing transfers.
 */
internal fun BankState.viewableDocument(docKey: Long, accountKey: Long?): Map<String, Any?> {
    val operation = operations.firstOrNull { (it["docKey"] as Number).toLong() == docKey && (accountKey == null || (it["accountKey"] as Number).toLong() == accountKey) }
        ?: throw GraphQlError("Document $docKey not found", "NOT_FOUND")
    val account = account((operation["accountKey"] as Number).toLong())
    val counterpart = (operation["counterpartAccountKey"] as? Number)?.let { account(it.toLong()) }
    val amount = decimal(operation["amount"])
    val out = amount.signum() < 0
    val date = "${operation["date"]}T00:00:00+04:00"
    val type = operation["operationType"].toString()
    val own = mapOf("name" to company["clientName"], "inn" to company["inn"], "acctNo" to account["accountNumber"])
    val other = mapOf("name" to (operation["counterpartyName"] ?: counterpart?.let { company["clientName"] }),
        "inn" to operation["counterpartyInn"], "acctNo" to (operation["counterpartyAccountNumber"] ?: counterpart?.get("accountNumber")))
    val (sender, beneficiary) = if (out) own to other else other to own
    val permission = mapOf("canCancel" to false, "canCopy" to (out && type != "CARD_PAYMENT"), "canEdit" to false, "canPrint" to true,
        "canPrintSwift" to (type == "TRANSFER_FOREIGN"), "canTrackSwift" to false, "canView" to true)
    val common = mapOf("docNo" to docKey.toString(), "docKey" to docKey, "docStatus" to docStatus(operation), "amount" to amount.abs(), "ccy" to operation["currency"],
        "nomination" to operation["nomination"], "cibDocType" to docCategory(type), "printUrl" to "/documents/$docKey.pdf", "permission" to permission,
        "isTreasuryTransfer" to (type == "TRANSFER_TREASURY"), "valueDate" to date)
    return common + when {
        type == "TRANSFER_CONVERSION" -> mapOf("__typename" to "ConversionDoc", "sellCcy" to account["ccy"], "buyCcy" to counterpart?.get("ccy"),
            "conversDate" to date, "sellAmount" to amount.abs(), "buyAmount" to operation["amountEquivalent"], "sellAcctNo" to account["accountNumber"],
            "buyAcctNo" to counterpart?.get("accountNumber"), "rate" to operation["rate"])
        type == "TRANSFER_FOREIGN" -> mapOf("__typename" to if (out) "ForeignCurrencyDocOut" else "ForeignCurrencyDocIn",
            "benefName" to beneficiary["name"], "benefAcctNo" to beneficiary["acctNo"], "benefInn" to beneficiary["inn"], "senderName" to sender["name"],
            "senderInn" to sender["inn"], "senderAcctNo" to sender["acctNo"], "benefBankName" to null, "benefBic" to null, "additionalInfo" to null,
            "swiftUrl" to null, "regReporting" to null, "benefCity" to operation["recipientCity"])
        else -> mapOf("__typename" to if (out) "NationalCurrencyDocOut" else "NationalCurrencyDocIn", "commissionAmount" to decimal(operation["commission"]),
            "benefName" to beneficiary["name"], "benefInn" to beneficiary["inn"], "benefAcctNo" to beneficiary["acctNo"], "senderName" to sender["name"],
            "senderInn" to sender["inn"], "senderAcctNo" to sender["acctNo"], "payerName" to sender["name"], "payerInn" to sender["inn"],
            "benefBankName" to null, "senderBankName" to null, "benefBankCode" to null, "senderBankCode" to null)
    }
}

/**
 * The receipt of the document or operation with [docKey] (its print link, `files/documents/<docKey>.pdf`): a one-page
 * PDF of its amount, accounts, counterparty and purpose; null when there is none.
 */
internal fun BankState.receipt(docKey: Long): ByteArray? {
    val document = documents.firstOrNull { (it["docKey"] as Number).toLong() == docKey }
    val operation = operations.firstOrNull { (it["docKey"] as Number).toLong() == docKey }
    val lines = when {
        document != null -> listOf("Document ${document["docKey"]} (${docCategory(document["type"])}), ${document["status"]}",
            "Created: ${document["createdAt"] ?: ""}", "Amount: ${document["amount"]} ${document["currency"]}",
            "From account: ${(document["sourceAccountKey"] as? Number)?.let { account(it.toLong())["accountNumber"] } ?: ""}",
            "Beneficiary: ${document["beneficiaryName"] ?: ""} ${document["beneficiaryAccountNumber"] ?: ""}", "Purpose: ${document["nomination"] ?: ""}")
        operation != null -> listOf("Operation $docKey (${docCategory(operation["operationType"])})", "Date: ${operation["date"]}",
            "Amount: ${operation["amount"]} ${operation["currency"]}", "Account: ${account((operation["accountKey"] as Number).toLong())["accountNumber"]}",
            "Counterparty: ${operation["counterpartyName"] ?: ""} ${operation["counterpartyAccountNumber"] ?: ""}", "Purpose: ${operation["nomination"] ?: ""}")
        else -> return null
    }
    return pdf(listOf("${company["clientName"]} - receipt", "") + lines)
}

/**
 * A partner offer's document (served at `/files/offers/<name>.pdf`; its link in the data is relative to the files route, `/offers/<name>.pdf`): a one-page PDF of the offer's terms,
 * its partner, benefit and text; null when no offer has that document.
 */
@Suppress("UNCHECKED_CAST")
internal fun BankState.offerDocument(served: String): ByteArray? {
    val path = served.removePrefix("/files")
    fun documents(offer: Map<String, Any?>) = (offer["document"] as? List<Map<String, Any?>>).orEmpty()
    val offer = list("businessOfferDetails").firstOrNull { offer -> documents(offer).any { it["url"] == path } } ?: return null
    val benefit = offer["benefit"] as? Map<String, Any?>
    return pdf(listOf("${(offer["company"] as? Map<String, Any?>)?.get("name")} - ${documents(offer).first { it["url"] == path }["name"]}", "",
        "${offer["title"]}: ${offer["titleDescription"] ?: ""}", "Benefit: ${benefit?.get("percentage")}% ${benefit?.get("type")?.toString()?.lowercase() ?: ""}",
        offer["text"]?.toString().orEmpty(), "Contact: ${offer["companyMails"] ?: ""}"))
}

/**
 * A file the data links relative to the files route (a deposit's or a deposit certificate's `contractUrl`, a loan's schedule
 * `exportUrl`): a one-page PDF of the contract's terms or of the schedule's payments; null when nothing links [path].
 */
@Suppress("UNCHECKED_CAST")
internal fun BankState.linkedDocument(path: String): ByteArray? {
    list("deposits").firstOrNull { it["contractUrl"] == path }?.let {
        return pdf(listOf("${company["clientName"]} - deposit contract ${it["agreeNo"]}", "", "${it["name"]}: ${it["prodTypeDesc"]} in ${it["ccy"]}",
            "Interest rate: ${it["interestRate"]}% a year, capitalised ${it["periodCapDesc"]}", "From ${it["startDate"]} to ${it["endDate"]}",
            "Deposit account: ${it["agreeAcctNo"]}"))
    }
    list("depositCertificates").firstOrNull { it["contractUrl"] == path }?.let {
        return pdf(listOf("${company["clientName"]} - certificate contract ${it["certificateKey"]}", "", "${it["typeDesc"]}: nominal value ${it["nominalValue"]} ${it["currencyCode"]}",
            "Interest: ${it["intWithPeriodTypeDesc"]}", "From ${it["issueDate"]} to ${it["maturityDate"]}"))
    }
    val loan = list("loans").firstOrNull { (it["scheduleTotals"] as? Map<String, Any?>)?.get("exportUrl") == path } ?: return null
    return pdf(listOf("${company["clientName"]} - payment schedule of loan ${loan["loanNo"]} (${loan["name"]})", "") +
        (loan["schedule"] as List<Map<String, Any?>>).map { row -> "${row["payDate"].toString().take(10)}  ${row["totalAmt"]} ${row["ccy"]}  " +
            (row["amountFields"] as List<Map<String, Any?>>).joinToString(", ") { "${it["key"]} ${it["value"]}" } })
}

/** The statement a notification carries (its `attachmentAccountKey`): a PDF of that account's operations, oldest first. */
internal fun BankState.notificationAttachment(messageId: Long): ByteArray? {
    val notification = list("notifications").firstOrNull { (it["id"] as Number).toLong() == messageId } ?: return null
    val account = account((notification["attachmentAccountKey"] as? Number)?.toLong() ?: return null)
    return pdf(listOf("${company["clientName"]} - statement of ${account["accountNumber"]} ${account["ccy"]}", "") +
        operations.filter { (it["accountKey"] as Number).toLong() == (account["accountKey"] as Number).toLong() }.sortedBy { it["date"].toString() }
            .map { "${it["date"]}  ${it["amount"]} ${it["currency"]}  ${it["counterpartyName"] ?: ""}  ${it["nomination"] ?: ""}" })
}

/** A one-page PDF (A4, Helvetica) showing [lines] from the top; characters outside Latin-1 show as '?'. */
internal fun pdf(lines: List<String>): ByteArray {
    fun text(line: String) = line.map { if (it.code in 32..255) it else '?' }.joinToString("")
        .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    val content = "BT /F1 12 Tf 16 TL 56 786 Td " + lines.joinToString(" T* ") { "(${text(it)}) Tj" } + " ET"
    val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
        "<< /Length ${content.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$content\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

/** Makes a statement file of the account's operations in the period and answers its id (for the export link). */
internal fun BankState.exportStatement(call: OperationCall): Long {
    val account = account(call.long("accountKey"))
    fun day(name: String) = call.optionalString(name)?.let { OffsetDateTime.parse(it).atZoneSameInstant(java.time.ZoneOffset.ofHours(4)).toLocalDate() }
    val from = day("dateFrom")
    val to = day("dateTo")
    val rows = operations.filter { (it["accountKey"] as Number).toLong() == (account["accountKey"] as Number).toLong() }
        .filter { LocalDate.parse(it["date"].toString()).let { d -> (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to)) } }
        .sortedBy { it["date"].toString() }
        .joinToString("\n") { "${it["date"]};${it["nomination"]};${it["amount"]} ${it["currency"]}" }
    val text = "Statement ${account["accountNumber"]} ${account["ccy"]} ${from ?: ""}..${to ?: ""} (${call.optionalString("statementFileType") ?: "PDF"})\n$rows\n"
    return storeUpload(text.toByteArray()).removePrefix("upload-").toLong()
}

/** A utility payment template: its service's form filled with the template's values. */
internal fun BankState.paymentTemplate(template: Map<String, Any?>): Map<String, Any?> {
    val serviceId = (template["serviceId"] as? Number)?.toLong() ?: throw GraphQlError("Not a payment template", "NOT_FOUND")
    return withIcon(template) + mapOf("canDelete" to true, "templateIsPublic" to (template["templateIsPublic"] == true),
        "paymentDetail" to paymentForm(serviceId, (template["paymentParameters"] as? Map<String, Any?>).orEmpty()))
}

/** The id of a payment form's debt check action (the pay action's is 1). */
internal const val DEBT_CHECK_ACTION = 2

/**
 * A service's payment form in its three groups: the account it is paid from (the form puts the chosen account's key in
 * it), the subscriber's parameters the service asks for with the customer and debt a check finds for them, and the
 * amount; each with the value given in [values]. One action checks the subscriber's debt, the other creates the
 * payment from the account, the subscriber and the amount.
 */
internal fun BankState.paymentForm(serviceId: Long, values: Map<String, Any?>): Map<String, Any?> {
    val service = list("paymentCategories").firstOrNull { it["serviceID"] != null && decimal(it["serviceID"]).toLong() == serviceId }
        ?: throw GraphQlError("Service $serviceId not found", "NOT_FOUND")
    var id = 0
    fun parameter(key: String, name: String, type: String, order: Int, maxLength: Int, paramType: String? = null) = mapOf("id" to ++id,
        "orderNumberInGroup" to order, "elementType" to "PARAMETER", "paramKey" to key, "paramName" to name, "paramDesc" to name,
        "paramType" to paramType, "useInResultOrder" to null,
        "parameterFields" to listOf(mapOf("id" to id, "orderNumber" to 1, "defaultValue" to null, "parameterFieldValue" to values[key]?.toString(),
            "isMandatory" to true, "isVisable" to true, "isEnabled" to true, "paramMask" to null,
            "inputField" to mapOf("id" to id, "inputKey" to key, "isList" to false, "inputName" to name, "inputDescription" to name,
                "inputType" to type, "maxLength" to maxLength, "minLength" to 1, "inputFieldOptions" to emptyList<Any?>()))))
    fun group(name: String, description: String, order: Int, parameters: List<Map<String, Any?>>) =
        mapOf("groupName" to name, "groupDescription" to description, "groupOrderNumber" to order, "serviceParameters" to parameters)
    val account = parameter("account", "Account", "string", 1, 34)
    val subscriber = (service["parameters"] as? List<Map<String, Any?>>).orEmpty()
        .mapIndexed { i, p -> parameter(p["key"].toString(), p["name"].toString(), "number", i + 1, 20) }
    // What a debt check answers: the customer, and the debt ("D", the amount the form offers to pay).
    val found = listOf(parameter("customerInfo", "Customer", "string", subscriber.size + 1, 100),
        parameter("debtAmount", "Debt", "amount", subscriber.size + 2, 12, "D"))
    val amount = parameter("amount", "Amount", "amount", 1, 12)
    val groups = listOf(group("account", "Account", 1, listOf(account)), group("subscriber", "Subscriber", 2, subscriber + found),
        group("payment", "Payment", 3, listOf(amount)))
    var paramId = 0
    fun params(action: Int, direction: String, parameters: List<Map<String, Any?>>) = parameters.map {
        mapOf("id" to ++paramId, "serviceParamId" to it["id"], "serviceActionId" to action, "parameterDirection" to direction)
    }
    return mapOf("__typename" to "UtilityPayment",
        "category" to mapOf("categoryName" to service["categoryName"], "icon" to filesUrl(service["icon"]), "id" to service["id"],
            "serviceID" to service["serviceID"], "rootCategoryId" to service["rootCategoryId"]),
        "serviceId" to serviceId, "paymentLimit" to service["paymentLimit"],
        "serviceParameterGroups" to groups,
        "serivceActions" to listOf(
            mapOf("id" to 1, "orderNumberInGroup" to 1, "actionKey" to "pay", "actionName" to "Pay", "actionDesc" to "Pay",
                "createPayment" to true, "serviceActionParams" to params(1, "I", listOf(account) + subscriber + amount)),
            mapOf("id" to DEBT_CHECK_ACTION, "orderNumberInGroup" to 2, "actionKey" to "debt", "actionName" to "Check debt", "actionDesc" to "Check debt",
                "createPayment" to false, "serviceActionParams" to params(DEBT_CHECK_ACTION, "I", subscriber) + params(DEBT_CHECK_ACTION, "O", found))),
    )
}

/**
 * A service's debt check for the subscriber in [values]: the customer and the debt the provider keeps for it (the
 * data file's template debts), or an error when the provider has no such subscriber.
 */
internal fun BankState.paymentDebt(serviceId: Long, values: Map<String, String?>): Map<String, Any?> {
    val debt = list("templateDebts").firstOrNull { debt -> decimal(debt["serviceId"]).toLong() == serviceId &&
        (debt["debtParams"] as List<Map<String, Any?>>).all { values[it["parameterKey"].toString()] == it["parameterValue"]?.toString() } }
    val found: List<Map<String, Any?>> = if (debt == null) emptyList() else listOf(
        mapOf("parameterKey" to "customerInfo", "parameterValue" to debt["serviceCustomerInfo"]),
        mapOf("parameterKey" to "debtAmount", "parameterValue" to decimal(debt["debtAmount"]).setScale(2).toPlainString()))
    return mapOf("utilityPaymentsMutation" to mapOf("utilityPaymentCommand" to mapOf(
        "resultParameters" to found,
        "resultCode" to mapOf("resultStatus" to if (debt == null) "ERROR" else "SUCCESS",
            "message" to if (debt == null) "No subscriber with this code" else null),
        "docCreateResult" to null,
    )))
}
