package localserver

/*
 * Part of the local stand-in for the bank's servers (see LocalBankServer): the in-memory state of
 * one company loaded from the data file (its user and password, accounts, cards, deposits, loans,
 * templates, documents to sign, operations, offers, packages, notifications, currency rates) and
 * the operations it answers, by operation name. Queries read the state; mutations change it as
 * their names say. Objects keep the server's field names, so the answer is the state itself shaped
 * by the query's selection.
 */

import com.google.gson.JsonParser
import java.math.BigDecimal
import java.time.LocalDate
import java.time.OffsetDateTime

@Suppress("UNCHECKED_CAST")
class BankState(internal val data: MutableMap<String, Any?>) {

    internal val user: MutableMap<String, Any?> get() = data["user"] as MutableMap<String, Any?>
    internal val company: MutableMap<String, Any?> get() = data["company"] as MutableMap<String, Any?>
    internal fun list(name: String): MutableList<MutableMap<String, Any?>> =
        (data.getOrPut(name) { mutableListOf<Any?>() } as MutableList<MutableMap<String, Any?>>)

    /**
     * One inbox notification in the shape of the public-message queries. A notification with an attached statement
     * (`attachmentAccountKey`) ends its text with the link the statement is downloaded from.
     */
    internal fun publicMessage(notification: Map<String, Any?>) = mapOf(
        "__typename" to "PublicMessage", "id" to notification["id"], "messageName" to "notification",
        "messageType" to "INFO", "messageTypeTitle" to "Information", "status" to "ACTIVE",
        "title" to notification["title"], "content" to notification["body"], "contentWithoutHtml" to (notification["body"].toString() +
            if (notification["attachmentAccountKey"] != null) " ${baseUrl}files/GeneralExport/DownloadStatement?message=${notification["id"]}" else ""),
        "createDate" to notification["date"], "createUserName" to "Bank", "isRead" to notification["isRead"],
        "background" to null, "color" to null, "icon" to null,
    )

    /** A web sign-in waiting for approval by QR, by its operation reference. */
    internal fun qrLogin(reference: Long) = list("qrLogins").firstOrNull { (it["operationReference"] as Number).toLong() == reference }
        ?: throw GraphQlError("Unknown operation reference", "NOT_FOUND")

    val accounts get() = list("accounts")
    val operations get() = list("operations")
    val documents get() = list("documents")
    val cardApplications get() = list("cardApplications")
    val applications get() = list("applications")
    val loanDecisions get() = list("loanDecisions")

    // Applications waiting for a signature: those (not archived) with a document to sign made for them, or
    // with sign rows the data file keeps for them; with the rows still to sign.
    internal fun signableApplications(): List<Pair<Map<String, Any?>, Any?>> = applications.filter { it["archived"] != true }.mapNotNull { app ->
        val key = (app["appKey"] as Number).toLong()
        val rows = documents.firstOrNull { (it["appKey"] as? Number)?.toLong() == key && it["status"] == "TO_SIGN" }?.get("signRows")
            ?: list("applicationSignRows").firstOrNull { (it["appKey"] as Number).toLong() == key }?.get("signRows")
        rows?.let { app to it }
    }

    /** Sign-in processes the server started, by process reference. */
    internal val processes = LinkedHashMap<String, MutableMap<String, Any?>>()
    internal val uploads = LinkedHashMap<String, ByteArray>()
    /** The address the server answers on (set when it starts), that links to its own files are made on. */
    var baseUrl: String = ""
    /** SCA operations the sign-in server started, by operation id (see BankStateSca). */
    val scaOperations = LinkedHashMap<String, MutableMap<String, Any?>>()
    /** Debt checks the server started, by request id: how many templates each has asked so far. */
    internal val debtChecks = HashMap<String, Int>()
    /** Ids this server gives (sign rows, operations, processes), above the data file's own. */
    internal var counter = 1000L

    internal fun nextId(): Long = ++counter

    fun maintenanceMessage(): Any? = data["maintenance"]

    fun storeUpload(bytes: ByteArray): String = "upload-${nextId()}".also { uploads[it] = bytes }

    fun upload(id: String): ByteArray? = uploads[id]

    // ----------------------------------------------------------------------------------------
    // The sign-in server (ssoServerUrl)
    // ----------------------------------------------------------------------------------------

    val ssoOperations: Map<String, OperationHandler> = mapOf(
        "auth" to OperationHandler { call ->
            if (call.string("channel").isEmpty()) throw GraphQlError("Unknown channel", "UNAUTHORIZED")
            mapOf("auth" to mapOf("token" to "channel-${nextId()}"))
        },
        "loginWithPassword" to OperationHandler { call ->
            if (call.string("username") != user["username"] || call.string("password") != user["password"]) {
                throw GraphQlError("Incorrect user name or password", "INVALID_CREDENTIALS")
            }
            loginServices("loginWithPassword" to startProcess(call.string("username")))
        },
        "loginWithPassCode" to OperationHandler { call ->
            val token = user["passCodeToken"]
            if (token == null || call.string("passCodeToken") != token || call.string("passCode") != user["passCode"] ||
                call.string("username") != user["username"]) {
                throw GraphQlError("Incorrect passcode", "INVALID_CREDENTIALS")
            }
            loginServices("loginWithPassCode" to startProcess(call.string("username")))
        },
        "loginWithBiometric" to OperationHandler { call ->
            val token = user["biometricToken"]
            if (token == null || call.string("biometricToken") != token || call.string("username") != user["username"]) {
                throw GraphQlError("Biometric sign-in is not set up on this device", "INVALID_CREDENTIALS")
            }
            loginServices("loginWithBiometric" to startProcess(call.string("username")))
        },
        "getLoginItems" to OperationHandler { call ->
            process(call)
            loginServices("getLoginItems" to user["contacts"])
        },
        "requestOtp" to OperationHandler { call ->
            val process = process(call)
            val contacts = user["contacts"] as List<Map<String, Any?>>
            if (contacts.none { it["hashId"] == call.string("hashId") }) throw GraphQlError("Unknown contact", "INVALID_CONTACT")
            process["otpSent"] = true
            loginServices("requestOtp" to true)
        },
        "verifyOtp" to OperationHandler { call ->
            val process = process(call)
            // A digipass makes its codes itself: a user who holds one needs no code sent.
            val digipass = (user["contacts"] as List<Map<String, Any?>>).any { it["contactType"] == "DIGIPASS" }
            if ((process["otpSent"] != true && !digipass) || call.string("otp") != user["otp"]) throw GraphQlError("Incorrect code", "INVALID_OTP")
            process["otpVerified"] = true
            loginServices("verifyOtp" to true)
        },
        "registerDevice" to OperationHandler { call ->
            process(call)["deviceId"] = call.string("deviceId")
            loginServices("registerDevice" to true)
        },
        "authorizeDevice" to OperationHandler { call ->
            process(call)["deviceAuthorized"] = true
            loginServices("authorizeDevice" to true)
        },
        "getRelatedCompanies" to OperationHandler { call ->
            process(call)
            loginServices("getRelatedCompanies" to listOf(company) + list("otherCompanies"))
        },
        "getAccessToken" to OperationHandler { call ->
            loginServices("getAccessToken" to issueToken(process(call)))
        },
        "finishAuthentication" to OperationHandler { call ->
            val process = process(call)
            val others = list("otherCompanies")
            val chosen = others.firstOrNull { it["clientKey"] == call.string("clientKey") }
            if (chosen == null && call.string("clientKey") != company["clientKey"]) throw GraphQlError("Unknown company", "COMPANY_NOT_FOUND")
            // The chosen company becomes the current one (the one the API's answers name); the one before joins the others.
            if (chosen != null) {
                others[others.indexOf(chosen)] = company
                data["company"] = chosen
            }
            process["clientKey"] = call.string("clientKey")
            loginServices("finishAuthentication" to issueToken(process))
        },
        "refreshToken" to OperationHandler { call ->
            val process = process(call)
            if (process["refreshToken"] != call.string("refreshToken")) throw GraphQlError("Session expired", "401")
            loginServices("refreshToken" to issueToken(process))
        },
        "logout" to OperationHandler { call ->
            processes.remove(call.string("processReference"))
            loginServices("logout" to true)
        },
        // Trusted devices: the user's devices with their trust. Trusting is for the device in use,
        // by the trust request the list hands out; untrusting is for a trusted device of the list.
        "getTrustedDevices" to OperationHandler { call ->
            process(call)
            deviceManagement("getTrustedDevices" to trustedDevices)
        },
        "mibeRix" to OperationHandler { call ->
            process(call)
            if (call.string("requestId") != trustedDevices["requestId"]) throw GraphQlError("Unknown trust request", "REQUEST_NOT_FOUND")
            val device = devices().firstOrNull { it["currentDevice"] == true } ?: throw GraphQlError("No device in use", "DEVICE_NOT_FOUND")
            setTrusted(device, call.boolean("isTrustedDevice"))
            deviceManagement("mibeRix" to true)
        },
        "unMibeRix" to OperationHandler { call ->
            process(call)
            if (trustedDevices["canManageDevices"] != true) throw GraphQlError("Devices cannot be managed for this user", "NOT_ALLOWED")
            val refId = call.decimal("refId")
            val device = devices().firstOrNull { BigDecimal(it["id"].toString()).compareTo(refId) == 0 }
                ?: throw GraphQlError("Unknown device", "DEVICE_NOT_FOUND")
            if (device["isTrusted"] != "true") throw GraphQlError("The device is not trusted", "DEVICE_NOT_TRUSTED")
            setTrusted(device, false)
            deviceManagement("unMibeRix" to true)
        },
        *scaServiceOperations().toList().toTypedArray(),
        "getClientInfo" to OperationHandler { loginServices("getClientInfo" to user) },
        "getSettings" to OperationHandler { mapOf("commonServices" to mapOf("getSettings" to list("settings"))) },
        "changeAppLanguageQuery" to OperationHandler { call ->
            user["language"] = call.string("lang")
            mapOf("commonServices" to mapOf("changeAppLanguage" to true))
        },
    ) + applicationsSsoOperations()

    internal fun loginServices(vararg fields: Pair<String, Any?>) = mapOf("loginServices" to mapOf(*fields))

    internal fun deviceManagement(vararg fields: Pair<String, Any?>) = mapOf("deviceManagementServices" to mapOf(*fields))

    internal val trustedDevices: MutableMap<String, Any?> get() = data["trustedDevices"] as MutableMap<String, Any?>

    internal fun devices(): MutableList<MutableMap<String, Any?>> = trustedDevices["devices"] as MutableList<MutableMap<String, Any?>>

    /** The server keeps trust as the text "true"/"false", with the time it was last given or taken. */
    internal fun setTrusted(device: MutableMap<String, Any?>, trusted: Boolean) {
        device["isTrusted"] = trusted.toString()
        device[if (trusted) "trustDate" else "unTrustDate"] = System.currentTimeMillis()
    }

    internal fun startProcess(username: String): Map<String, Any?> {
        val reference = "process-${nextId()}"
        processes[reference] = mutableMapOf("username" to username)
        return mapOf(
            "__typename" to "LoginResponseContent",
            "isChannelActive" to true,
            "isPasswordExpired" to (user["isPasswordExpired"] ?: false),
            "isUsernameChangeRequired" to false,
            "passwordChangeRequired" to false,
            "processReference" to reference,
        )
    }

    internal fun process(call: OperationCall): MutableMap<String, Any?> =
        processes[call.string("processReference")] ?: throw GraphQlError("Sign-in process not found", "PROCESS_NOT_FOUND")

    internal fun issueToken(process: MutableMap<String, Any?>): Map<String, Any?> {
        val id = nextId()
        process["token"] = "access-$id"
        process["refreshToken"] = "refresh-$id"
        return mapOf("__typename" to "TokenResponse", "keycloakToken" to "access-$id", "keycloakRefreshToken" to "refresh-$id")
    }

    // ----------------------------------------------------------------------------------------
    // The GraphQL API (serverUrl)
    // ----------------------------------------------------------------------------------------

    val apiOperations: Map<String, OperationHandler> = mapOf(
        "getAccountsListQuery" to OperationHandler { mapOf("accountsView" to mapOf("accounts" to accounts.map(::accountView))) },
        "getAccountsWithTotals" to OperationHandler {
            mapOf("accountsView" to mapOf("accountsWithTotals" to mapOf(
                "accounts" to accounts.map(::accountView),
                "accountSummedTotals" to totals(),
                "accountTotals" to totals(),
                "hasPermission" to true,
            )))
        },
        // One account's details: its balances by kind and what the user may do with it.
        "GetAccountDetailsQuery" to OperationHandler { call ->
            val account = account(call.long("accountKey"))
            fun amount(value: BigDecimal, ccy: Any? = account["ccy"]) = mapOf("__typename" to "CurrencyAmount", "currency" to ccy, "amount" to value)
            val current = decimal(account["currentBalance"])
            // The balance in the account's currency, then its equivalents in the other currencies the company's accounts hold.
            val inCurrencies = (listOf(account["ccy"].toString()) + accounts.map { it["ccy"].toString() }).distinct().map {
                amount((current * rateToGel(account["ccy"].toString())).divide(rateToGel(it), 2, java.math.RoundingMode.HALF_UP), it)
            }
            val available = decimal(account["availableAmount"])
            val permissions = data["transferPermissions"] as Map<String, Any?>
            mapOf("accountsView" to mapOf("accountDetails" to accountView(account) + mapOf(
                "currencyAmountsMain" to listOf(amount(current)), "currencyAmountsAvailable" to listOf(amount(available)),
                "mainAmountsInCurrencies" to inCurrencies, "currencyAmountsWorking" to listOf(amount(current)),
                "currencyAmountsBlocked" to listOf(amount(current - available)), "availableBalance" to available,
                "permissions" to mapOf("detailsUrl" to null, "tranferPermission" to permissions["withinBank"],
                    "paymentPermission" to permissions["paymentPermission"], "statementPermission" to true),
                "isOvrdActive" to false, "overdraftLimit" to null, "availableOverdraftLimit" to null, "overdraftInterestRate" to null,
                "interestAccured" to null, "endDate" to null, "overdraftContractUrl" to null, "cdses" to null,
            )))
        },
        // Makes the account the company's default (the previous default stops being it), or no longer the default.
        "setAccountAsDefault" to OperationHandler { call ->
            val input = call.input("account")
            val account = account(input["accounttKey"].toString().toBigDecimal().toLong())
            if (input["enable"] == true) accounts.forEach { it["isAccountDefault"] = false }
            account["isAccountDefault"] = input["enable"] == true
            mapOf("accountsMutation" to mapOf("setAccountAsDefault" to mapOf("status" to "S", "message" to "Default account changed")))
        },
        "GetTransferPermissionsQuery" to OperationHandler {
            mapOf("accountsView" to mapOf("transferPermissions" to data["transferPermissions"]))
        },
        "sourceAccounts" to OperationHandler {
            transfersView("sourceAccounts" to accounts.filter { it["isBlocked"] != true }.map(::accountView))
        },
        // The accounts a foreign transfer's commission can be taken from: the company's current accounts that are not blocked.
        "GetCommissionAccountsForForeignQuery" to OperationHandler {
            transfersView("commisAccountsForForeign" to accounts.filter { it["isBlocked"] != true && it["isDeposit"] != true }.map(::accountView))
        },
        "destinationAccounts" to OperationHandler { call ->
            val source = account(call.long("sourceAccountKey"))
            val type = call.string("operationType")
            // Between own accounts: the other accounts in the same currency, the deposits' own accounts too; a conversion: in another.
            val destinations = (accounts + if (type == "TRANSFER_CONVERSION") emptyList() else list("depositAccounts")).filter { it !== source }.filter {
                if (type == "TRANSFER_CONVERSION") it["ccy"] != call.string("sourceAccountCcy") else it["ccy"] == call.string("sourceAccountCcy")
            }
            transfersView("destinationAccounts" to destinations.map(::accountView))
        },
        "personalDestinationAccounts" to OperationHandler { call ->
            val source = account(call.long("sourceAccountKey"))
            transfersView("personalDestinationAccounts" to accounts.filter { it !== source && it["isDeposit"] != true }.map(::accountView))
        },
        "getInputValidations" to OperationHandler { transfersView("inputValidations" to data["inputValidations"]) },
        // The recipient step's check of a recipient account: an IBAN of this bank (bank code LB) is a transfer within
        // the bank, another Georgian IBAN one within Georgia, any other IBAN a foreign transfer; other text is refused.
        "ValidateTransferParametersQuery" to OperationHandler { call -> validateTransferParameters(call) },
        "GetCommissionQuery" to OperationHandler { call ->
            val input = call.variables["commissionInput"] as? Map<String, Any?> ?: emptyMap()
            val rate = (data["commissionRates"] as? Map<String, Any?>)?.get(input["operationType"]?.toString())?.toString()?.toBigDecimal() ?: BigDecimal.ZERO
            val amount = input["amount"]?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            transfersView("calculateCommission" to mapOf("commissionAmount" to amount.multiply(rate).setScale(2, java.math.RoundingMode.HALF_UP), "isValidForCommission" to true))
        },
        "TransferBetweenMyAccounts" to OperationHandler { call -> transferBetweenMyAccounts(call) },
        "transferConersionMutation" to OperationHandler { call -> conversion(call) },
        // The form for another account (after the recipient step): within the bank, or to another bank in Georgia (the
        // treasury form sends its treasury payment as one within Georgia).
        "transferWithingBogMutation" to OperationHandler { call -> transferToOtherAccount(call, "TRANSFER_WITHIN_BANK", "transferWithinBog") },
        "TransferWithinGeorgiaMutation" to OperationHandler { call -> transferToOtherAccount(call, "TRANSFER_WITHIN_GEORGIA", "transferWithinGeorgia") },
        // The foreign (SWIFT) form: its input names the commission account, nomination and bank in its own words.
        "TransferForeignMutation" to OperationHandler { call ->
            transferToOtherAccount(call, "TRANSFER_FOREIGN", "transferForeign", "comissionAccountKey", "paymentDetail", "beneficiaryBank")
        },
        "SignObjectsMutation" to OperationHandler { call -> signObjects(call) },
        "getAgreementsListQuery" to OperationHandler { mapOf("agreementsView" to mapOf("agreements" to list("deposits"))) },
        // One deposit's details, with the current account it is held on.
        "GetAgreementDetailsQuery" to OperationHandler { call ->
            val key = call.long("agreementKey")
            val deposit = list("deposits").firstOrNull { (it["agreeKey"] as Number).toLong() == key } ?: throw GraphQlError("Deposit $key not found", "NOT_FOUND")
            val account = (deposit["agreeAcctKey"] as? Number)?.let { accountView(account(it.toLong())) }
            mapOf("agreementsView" to mapOf("agreement" to deposit + mapOf(
                "clientKey" to company["clientKey"].toString().toInt(), "maturityDate" to deposit["endDate"], "account" to account,
            )))
        },
        "changeDepositNameMutation" to OperationHandler { call ->
            val key = call.long("depositKey")
            val deposit = list("deposits").firstOrNull { (it["agreeKey"] as Number).toLong() == key }
                ?: throw GraphQlError("Deposit $key not found", "NOT_FOUND")
            deposit["name"] = call.string("name")
            mapOf("agreementsMutation" to mapOf("changeAgreementName" to mapOf("agreeKey" to key)))
        },
        "GetCurrenciesQuery" to OperationHandler {
            val rates = list("currencyRates").map {
                mapOf("currency" to it["currency"], "currencyDescription" to it["currencyName"], "rate" to it["rate"])
            }
            val gel = mapOf("currency" to "GEL", "currencyDescription" to "Georgian Lari", "rate" to BigDecimal.ONE)
            mapOf("informationView" to mapOf("getCurrencies" to FieldResolver { args -> if (args["withGel"] == true) listOf(gel) + rates else rates }))
        },
        "GetCurrencyRatesQuery" to OperationHandler { call ->
            val filter = call.optionalString("filter")
            val favorites = call.variables["favorites"] as? Boolean
            val rates = list("currencyRates")
                .filter { filter.isNullOrEmpty() || it["currency"].toString().contains(filter, true) || it["currencyName"].toString().contains(filter, true) }
                .filter { favorites == null || (it["isFavorite"] == true) == favorites }
            val offset = call.long("offset").toInt()
            val limit = call.long("limit").toInt()
            mapOf("informationView" to mapOf("getCurrencyRates" to rates.drop(offset).take(limit)))
        },
        // History entries are kept as days before today, so the stand-in always has recent rates.
        "GetCurrencyHistory" to OperationHandler { call ->
            val currency = call.string("currency")
            val start = LocalDate.parse(call.string("startDate"))
            val end = LocalDate.parse(call.string("endDate"))
            val history = list("currencyHistory").mapNotNull {
                val day = LocalDate.now().minusDays((it["daysAgo"] as Number).toLong())
                if (it["ccy"] != currency || day.isBefore(start) || day.isAfter(end)) return@mapNotNull null
                mapOf("__typename" to "NbgRateHistory", "ccy" to it["ccy"], "rate" to it["rate"],
                    "runDate" to day.atStartOfDay().atOffset(java.time.ZoneOffset.ofHours(4)).format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            }
            mapOf("informationView" to mapOf("getNbgRateHistory" to history))
        },
        "calculateAmount" to OperationHandler { call ->
            val from = call.string("from")
            val to = call.string("to")
            val amount = call.decimal("amount")
            val rate = call.optionalString("rate")?.toBigDecimal() ?: crossRate(from, to)
            // Operation "S" asks the reverse way: the amount is in the target currency and the answer is the source amount.
            // Rounded as the app shows amounts (half-even), as the conversion credits them.
            mapOf("informationView" to mapOf("calculateAmount" to mapOf(
                "amount" to if (call.optionalString("type") == "S") amount.divide(rate, 2, java.math.RoundingMode.HALF_EVEN)
                    else amount.multiply(rate).setScale(2, java.math.RoundingMode.HALF_EVEN),
                "prefRate" to rate,
                "prefRateExists" to false,
                "rateWeight" to mapOf("ccy1" to from, "ccy2" to to, "rate" to rate, "weight" to 1),
            )))
        },
        "GetTemplatesQuery" to OperationHandler { call ->
            val search = call.optionalString("searchString")
            val templates = list("templates").filter { search.isNullOrEmpty() || it["templateName"].toString().contains(search, true) }
            mapOf("templatesView" to mapOf("templates" to templates.drop(call.long("skip").toInt()).take(call.long("take").toInt()).map(::withIcon)))
        },
        "getSettings" to OperationHandler { mapOf("commonServices" to mapOf("getSettings" to list("settings"))) },
        "mobileAppVersionInfo" to OperationHandler { mapOf("commonView" to mapOf("mobileAppVersionInfo" to list("appVersions"))) },
        "getBankerInfo" to OperationHandler { mapOf("commonView" to mapOf("getClientBankerInfo" to data["banker"])) },
        "GetPublicMessagesQuery" to OperationHandler { call ->
            // Newest first; a page continues after the message lastItemKey and holds at most take messages.
            val after = call.variables["lastItemKey"]?.let { call.long("lastItemKey") }
            val search = (call.variables["search"] as? String)?.takeIf { it.isNotBlank() }
            val take = call.variables["take"]?.toString()?.toIntOrNull() ?: Int.MAX_VALUE
            val messages = list("notifications").sortedByDescending { OffsetDateTime.parse(it["date"].toString()) }
                .let { sorted -> if (after == null) sorted else sorted.dropWhile { (it["id"] as Number).toLong() != after }.drop(1) }
                .filter { search == null || it["title"].toString().contains(search, ignoreCase = true) }
                .take(take)
                .map { publicMessage(it) }
            mapOf("notificationView" to mapOf("getPublicMessages" to messages))
        },
        "DeletePublicMessagesMutation" to OperationHandler { call ->
            val ids = (call.variables["messages"] as? List<*>).orEmpty().map { it.toString().toLong() }
            list("notifications").removeAll { (it["id"] as Number).toLong() in ids }
            mapOf("notificationMutation" to mapOf("deletePublicMessages" to true))
        },
        "UnreadNotificationsCountQuery" to OperationHandler {
            mapOf("notificationView" to mapOf("unreadNotificationCount" to list("notifications").count { it["isRead"] != true }))
        },
        "MarkPublicMessageReadMutation" to OperationHandler { call ->
            val notification = list("notifications").firstOrNull { (it["id"] as Number).toLong() == call.long("messageId") }
            notification?.set("isRead", true)
            mapOf("notificationMutation" to mapOf("markPublicMessageAsRead" to (notification != null)))
        },
        "getQrLoginData" to OperationHandler { call ->
            mapOf("commonView" to mapOf("getQrLoginData" to qrLogin(call.long("operationReference"))))
        },
        "VerifyQrLogin" to OperationHandler { call ->
            val login = qrLogin(call.long("operationReference"))
            login["verified"] = true
            mapOf("commonMutation" to mapOf("verifyQrLogin" to mapOf(
                "__typename" to "ResultResponse", "message" to null, "resultCode" to 0, "resultStatus" to "SUCCESS", "status" to "VERIFIED",
            )))
        },
        "clientData" to OperationHandler {
            mapOf("commonView" to mapOf("authUser" to user + mapOf("clientKey" to company["clientKey"].toString().toBigDecimal())))
        },
        "getBusinessCards" to OperationHandler { call ->
            val key = call.long("accountKey")
            mapOf("accountsView" to mapOf("getBusinessCards" to list("cards")
                .filter { (it["accountKey"] as Number).toLong() == key }.map { mapOf("card" to it) }))
        },
        "changeCardName" to OperationHandler { call ->
            val input = call.input("card")
            val card = card(input)
            card["cardName"] = input["cardName"] ?: input["name"] ?: throw GraphQlError("cardName is required")
            mapOf("businessCardsMutation" to mapOf("changeCardName" to mapOf("card" to card)))
        },
        "blockCard" to OperationHandler { call -> setBlocked(call, "blockCard", true) },
        "unblockCard" to OperationHandler { call -> setBlocked(call, "unblockCard", false) },
        // Card activation's first step: the digits the user typed must be the card's last four.
        "validateCardLast4Digit" to OperationHandler { call ->
            val card = card(call.variables)
            val valid = card["pan2"] == call.string("pan2") && card["lastFour"] == call.string("cardLast4")
            mapOf("businessCardsMutation" to mapOf("validateCardLast4" to mapOf(
                "__typename" to "MutationResult", "message" to if (valid) "Card digits confirmed" else "The digits do not match the card",
                "resultCode" to if (valid) 0 else 1, "resultStatus" to if (valid) "SUCCESS" else "ERROR", "status" to if (valid) "SUCCESS" else "ERROR",
            )))
        },
        "getLoansListQuery" to OperationHandler { mapOf("loansView" to mapOf("loans" to list("loans"))) },
        // A loan product the company may apply for digitally: its terms, by application type.
        "GetLoanRequestProductDetailsQuery" to OperationHandler { call ->
            val type = call.string("cibAppType")
            mapOf("loansView" to mapOf("getLoanRequestProductDetails" to
                (list("loanProducts").firstOrNull { it["cibAppType"] == type } ?: throw GraphQlError("No loan product $type", "NOT_FOUND"))))
        },
        // The digital loan calculator: the product's amounts and term options, its rates as numbers (the data file keeps
        // them as percent text) and whether the signed-in user directs the company; then the monthly annuity payment.
        "GetGarreZoInfo" to OperationHandler { call ->
            val type = call.string("cibAppKey")
            val product = list("loanProducts").firstOrNull { it["cibAppType"] == type } ?: throw GraphQlError("No loan product $type", "NOT_FOUND")
            mapOf("loansView" to mapOf("loanInfo" to product + mapOf("__typename" to "LoanInfo", "isUserDirector" to (company["isUserDirector"] == true),
                "interestRate" to percent(product["interestRate"]), "effectiveRate" to percent(product["effectiveRate"]), "commissionRate" to percent(product["fee"]))))
        },
        // amount × r / (1 − (1 + r)^−n) with r the yearly rate over twelve; without interest the amount split evenly.
        "garreZoCalculator" to OperationHandler { call ->
            val amount = call.decimal("loanAmount").toDouble()
            val count = call.long("paymentCount").toInt().takeIf { it > 0 } ?: throw GraphQlError("paymentCount must be positive")
            val rate = call.decimal("interestRate").toDouble() / 100 / 12
            val payment = if (rate == 0.0) amount / count else amount * rate / (1 - Math.pow(1 + rate, -count.toDouble()))
            mapOf("loansView" to mapOf("loanCalculator" to BigDecimal(payment).setScale(2, java.math.RoundingMode.HALF_UP)))
        },
        "GetLoansDetailsQuery" to OperationHandler { call ->
            val key = call.long("accountKey")
            val loan = list("loans").firstOrNull { (it["loanKey"] as Number).toLong() == key } ?: throw GraphQlError("Loan $key not found", "NOT_FOUND")
            mapOf("loansView" to mapOf("loanDetails" to loan + mapOf("loanName" to loan["name"], "loanAmount" to loan["amount"])))
        },
        // The loan landing: the digital loans by their application's state, pre-approved offers and the loan banner; an
        // approved offer whose decision has been activated is offered no more.
        "getLoanBannerOffers" to OperationHandler {
            val banners = data["loanBannerOffers"] as Map<String, Any?>
            mapOf("loansView" to mapOf("loanBannerOffers" to banners + ("approvedLoans" to (banners["approvedLoans"] as? List<Map<String, Any?>>)
                ?.filter { offer -> loanDecisions.none { it["offerNo"] == offer["offerNo"] && it["status"] == "ACTIVATED" } })))
        },
        "GetLoanOffers" to OperationHandler { mapOf("loansView" to mapOf("loanOffer" to list("loanOffers"))) },
        // The loan banner names what is left of the financial limit: the data's text with the amount and currency filled in.
        "getLoanInfo" to OperationHandler {
            val info = data["loanInfo"] as Map<String, Any?>
            val limit = data["financialLimit"] as Map<String, Any?>
            val left = java.text.DecimalFormat("#,##0.##", java.text.DecimalFormatSymbols(java.util.Locale.US)).format(decimal(limit["leftLimit"]))
            mapOf("commonView" to mapOf("getLoanInfo" to info + ("offerText" to info["offerText"].toString().replace("{leftLimit}", left).replace("{ccy}", limit["ccy"].toString()))))
        },
        // A branch loan application: the currencies a loan may be asked in, the company's banker, and the application itself.
        "GetLoanCurrencies" to OperationHandler { mapOf("applicationsView" to mapOf("lndCurrencies" to list("loanCurrencies"))) },
        "GetBankerInfoQuery" to OperationHandler {
            val banker = data["banker"] as Map<String, Any?>?
            mapOf("applicationsView" to mapOf("bankerInfo" to mapOf("hasBanker" to (banker != null),
                "loanInfoCard" to banker?.let { mapOf("title" to "Your banker", "description" to it["bankerName"]) })))
        },
        "CreateLoanApplication" to OperationHandler { call ->
            val details = call.input("applicationDetails")
            val amount = details["amount"]?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val ok = list("loanCurrencies").any { it["ccy"] == details["currency"] } && amount.signum() > 0
            if (ok) applications += listedApplication("LOAN", "Loan", "Branch loan application", details["currency"]).apply { putAll(mapOf("currency" to details["currency"],
                "amount" to amount, "comment" to details["comment"], "location" to details["locationText"])) }
            mapOf("applicationsMutation" to mapOf("loanApplication" to mapOf("operationResult" to mapOf(
                "__typename" to "MutationResult", "isSuccess" to ok, "message" to if (ok) "Loan application registered" else "Choose a loan currency and amount",
                "resultCode" to if (ok) 0 else 1, "resultStatus" to if (ok) "SUCCESS" else "ERROR", "status" to if (ok) "SUCCESS" else "ERROR",
            ))))
        },
        // A credit line's draw-down: the limit left after drawing `amount`, then the draw-down itself.
        "calculateLoanIssuanceAmountQuery" to OperationHandler { call ->
            val loan = loan(call.long("loanKey"))
            mapOf("loansView" to mapOf("calculateLoanIssuanceAmount" to decimal(loan["availablePrincipal"]) - call.decimal("amount")))
        },
        "ProcessLoanIssuanceMutation" to OperationHandler { call ->
            val loan = loan(call.long("loanKey"))
            val amount = call.decimal("amount")
            // The drawn amount is paid out to the loan's linked account.
            val account = accounts.firstOrNull { it["accountNumber"] == loan["linkAccount"] && it["ccy"] == loan["ccy"] }
            val error = when {
                loan["revolve"] != true || amount < decimal(loan["issuanceMinAmount"]) || amount > decimal(loan["availablePrincipal"]) -> "The amount is outside the available limit"
                account == null -> "The credit line's account is not available"
                confirmed(call, "loansMutation_processLoanIssuance") != true -> "The operation was not confirmed"
                else -> null
            }
            val ok = error == null
            if (ok) {
                loan["availablePrincipal"] = decimal(loan["availablePrincipal"]) - amount
                loan["principalAmount"] = decimal(loan["principalAmount"]) + amount
                loan["outstandingAmount"] = decimal(loan["outstandingAmount"]) + amount
                account!!["currentBalance"] = decimal(account["currentBalance"]) + amount
                account["availableAmount"] = decimal(account["availableAmount"]) + amount
                operations += mutableMapOf("id" to nextId(), "docKey" to nextId(), "operationType" to "LOAN_ISSUANCE", "accountKey" to account["accountKey"],
                    "counterpartAccountKey" to null, "counterpartyName" to loan["name"], "amount" to amount, "currency" to loan["ccy"],
                    "nomination" to "Draw-down of ${loan["name"]}", "date" to LocalDate.now().toString())
            }
            mapOf("loansMutation" to mapOf("processLoanIssuance" to mapOf(
                "__typename" to "MutationResult", "isSuccess" to ok, "message" to (error ?: "Credit line drawn down"),
                "resultCode" to if (ok) 0 else 1, "resultStatus" to if (ok) "SUCCESS" else "ERROR", "status" to if (ok) "SUCCESS" else "ERROR",
            )))
        },
        // A loan's payment schedule, `take` rows from `skip`, and the schedule's totals.
        "getLoanPaymentSchedule" to OperationHandler { call ->
            val key = call.long("loanKey")
            val loan = list("loans").firstOrNull { (it["loanKey"] as Number).toLong() == key } ?: throw GraphQlError("Loan $key not found", "NOT_FOUND")
            val schedule = (loan["schedule"] as? List<Any?>).orEmpty()
            val skip = (call.variables["skip"] as? Number)?.toInt() ?: 0
            val take = (call.variables["take"] as? Number)?.toInt() ?: Int.MAX_VALUE
            mapOf("loansView" to mapOf("loanSchedule" to mapOf("loanSchedules" to schedule.drop(skip).take(take), "totalAmount" to schedule.size)))
        },
        "getLoanScheduleTotals" to OperationHandler { call ->
            val key = call.long("loanKey")
            val loan = list("loans").firstOrNull { (it["loanKey"] as Number).toLong() == key } ?: throw GraphQlError("Loan $key not found", "NOT_FOUND")
            val schedule = (loan["schedule"] as? List<Map<String, Any?>>).orEmpty()
            fun sum(name: String) = schedule.fold(BigDecimal.ZERO) { total, row ->
                total + decimal((row["amountFields"] as List<Map<String, Any?>>).firstOrNull { it["key"] == name }?.get("value")) }
            mapOf("loansView" to mapOf("loanScheduleTotals" to mapOf("scheduleTotalAmt" to schedule.fold(BigDecimal.ZERO) { total, row -> total + decimal(row["totalAmt"]) },
                "exportUrl" to (loan["scheduleTotals"] as? Map<String, Any?>)?.get("exportUrl"), "priAmt" to sum("Principal"), "intAmt" to sum("Interest"),
                "forgiveInt" to BigDecimal.ZERO, "penalty" to BigDecimal.ZERO)))
        },
        // The accounts a loan can be paid out to: the company's unblocked accounts in the loan's currency.
        "getSelveViaAccountsQuery" to OperationHandler { call ->
            val ccy = call.string("ccy")
            mapOf("selveViaView" to mapOf("getLoanAccounts" to accounts.filter { it["ccy"] == ccy && it["isBlocked"] != true }.map(::accountView)))
        },
        // Merchant dashboard (acquiring): the merchant's info and its POS operations, narrowed by the filter, first `take`.
        "GetMerchantInfoQuery" to OperationHandler { mapOf("merchantDashboardViewV2" to mapOf("merchantInfo" to data["merchantInfo"])) },
        // The dashboard's merchant chart: this month's POS and e-commerce totals (a side the month has none of is null).
        "GetCurrentMonthChartQuery" to OperationHandler { mapOf("merchantDashboardViewV2" to mapOf("currentMonthChart" to data["currentMonthChart"])) },
        // The dashboard's product banners for the asking app's platform.
        "getProductBannersQuery" to OperationHandler {
            mapOf("commonView" to mapOf("getProductBanners" to FieldResolver { args ->
                // Images under the server's files route are answered with its address.
                list("productBanners").filter { it["platform"] == args["platform"]?.toString() }
                    .map { it + ("image" to it["image"]?.toString()?.let { image -> if (image.startsWith("/")) "${baseUrl}files/" + image.drop(1) else image }) }
            }))
        },
        "PosOperationsQuery" to OperationHandler { call ->
            mapOf("merchantDashboardViewV2" to mapOf("posOperations" to merchantOperations(call, list("posOperations"), "authDate", "transType", "statusKeys", "paymentMethodKeys")))
        },
        // The merchant's e-commerce payments (the dashboard's e-commerce tab), narrowed by the filter, first `take`.
        "GetEcommerceOperationsQuery" to OperationHandler { call ->
            mapOf("merchantDashboardViewV2" to mapOf("eCommerceOperations" to merchantOperations(call, list("eCommerceOperations"), "creationTime", "paymentMethod", "statuses", "paymentMethods")))
        },
        // One e-commerce payment's details (the merchant operation details screen), by its payment id.
        "GetECommerceOperationDetails" to OperationHandler { call ->
            val id = call.long("id")
            val details = list("eCommerceOperationDetails").firstOrNull { (it["paymentId"] as Number).toLong() == id }
                ?: throw GraphQlError("E-commerce operation $id not found", "NOT_FOUND")
            mapOf("merchantDashboardViewV2" to mapOf("eCommerceOperationDetails" to details))
        },
        // My applications: the live ones, `take` from `skip`; the archive `archive(first: $take, offset: $skip)`:
        // `offset` rows are passed over and `first` rows make the page.
        "GetApplicationsQuery" to OperationHandler { call ->
            val skip = (call.variables["skip"] as? Number)?.toInt() ?: 0
            val take = (call.variables["take"] as? Number)?.toInt() ?: Int.MAX_VALUE
            val live = list("applications").filter { it["archived"] != true }
            mapOf("applicationsView" to mapOf("applicationUnion" to mapOf("applications" to live.drop(skip).take(take))))
        },
        "GetArchivedApplicationsQuery" to OperationHandler {
            val archive = list("applications").filter { it["archived"] == true }
            mapOf("applicationsView" to mapOf("archive" to FieldResolver { args ->
                // The archive names an application's type by appTypeDescKey, which the live list calls appTypeDescription.
                archive.drop((args["offset"] as? Number)?.toInt() ?: 0).take((args["first"] as? Number)?.toInt() ?: Int.MAX_VALUE)
                    .map { it + ("appTypeDescKey" to (it["appTypeDescKey"] ?: it["appTypeDescription"])) }
            }))
        },
        "GetOffersQuery" to OperationHandler { mapOf("offersView" to mapOf("getOffers" to list("offers"))) },
        // Open banking: the other banks the company has connected (a consent each), and removing one.
        "getValidBanks" to OperationHandler { mapOf("openBankingView" to mapOf("getValidBanks" to list("otherBanks"))) },
        // The banks that offer open banking, for connecting a new one.
        "GetBanksQuery" to OperationHandler { mapOf("openBankingView" to mapOf("getBanks" to list("openBankingBanks"))) },
        "deactivateBank" to OperationHandler { call ->
            val removed = list("otherBanks").removeAll {
                (it["aspspId"] as Number).toLong() == call.long("bankId") && it["consentId"] == call.string("consentId")
            }
            mapOf("openBankingMutation" to mapOf("deleteConsent" to mapOf("resultStatus" to if (removed) "SUCCESS" else "ERROR")))
        },
        // Partner offers (business offers): the dashboard's categories, closing, new and popular offers and offer types.
        // One partner offer's details page, by offer id.
        "GetBusinessOffersDetails" to OperationHandler { call ->
            val offer = list("businessOfferDetails").firstOrNull { it["id"] == call.string("offerId") }
                ?: throw GraphQlError("Unknown offer", "NOT_FOUND")
            // Its documents are linked under the server's files route, where they are served (offerDocument).
            val documents = (offer["document"] as? List<Map<String, Any?>>)?.map { it + ("url" to it["url"]?.toString()?.let { url -> if (url.startsWith("/")) "${baseUrl}files/" + url.drop(1) else url }) }
            val company = offer["company"] as? Map<String, Any?>
            mapOf("businessOffersView" to mapOf("getBusinessOffersDetails" to offer + mapOf("document" to documents, "image" to filesUrl(offer["image"]),
                "company" to company?.plus("iconUrl" to filesUrl(company["iconUrl"])))))
        },
        "GetBusinessOffersDashboardQuery" to OperationHandler {
            // Offer pictures are answered with the files route's address, where they are served.
            val dashboard = data["businessOffersDashboard"] as Map<String, Any?>
            mapOf("businessOffersView" to mapOf("getBusinessOffersDashboard" to dashboard + listOf("closingOffers", "newOffers", "popularOffers").associateWith { name ->
                (dashboard[name] as? List<Map<String, Any?>>)?.map { it + ("offerImage" to filesUrl(it["offerImage"])) } }))
        },
        // Deposit certificates: the company's certificates, and one certificate's details by its key.
        "DepositCertificates" to OperationHandler { mapOf("certificatesView" to mapOf("depositCertificates" to list("depositCertificates"))) },
        "depositCertificateDetails" to OperationHandler { call ->
            val key = call.string("certificateKey")
            val certificate = list("depositCertificates").firstOrNull { it["certificateKey"] == key } ?: throw GraphQlError("Certificate $key not found", "NOT_FOUND")
            mapOf("certificatesView" to mapOf("depositCertificateDetail" to certificate + ("contractUrl" to filesUrl(certificate["contractUrl"]))))
        },
        // Service packages (m4b): every package with its per-period price headers.
        "getPackages" to OperationHandler { mapOf("packagesView" to mapOf("m4bPackages" to list("m4bPackages"))) },
        // The company's active package: the package whose price header is ACTIVE, at that header's price and period (null without one).
        "getActivePackage" to OperationHandler {
            val active = list("m4bPackages").firstNotNullOfOrNull { pack ->
                (pack["headers"] as List<Map<String, Any?>>).firstOrNull { it["status"] == "ACTIVE" }?.let { pack to it }
            }
            mapOf("packagesView" to mapOf("activePackage" to active?.let { (pack, header) ->
                val price = header["price"] as Map<String, Any?>
                // Its own benefits are the products its services include; its cards are the business cards it includes
                // (cardLimit), of which the company's cards are used.
                val products = (pack["packageServices"] as? List<Map<String, Any?>>).orEmpty().flatMap { it["products"] as List<Map<String, Any?>> }
                fun detail(product: Map<String, Any?>, button: String?) = mapOf("title" to product["title"], "description" to product["valueDescription"],
                    "buttonText" to button, "link" to product["link"], "icon" to null, "illustration" to null, "info" to "Standard cost ${product["standardCost"]}")
                mapOf(
                    "__typename" to "ActivePackage", "name" to pack["name"], "nameDescription" to pack["nameDescription"],
                    "period" to price["period"], "periodDescription" to price["periodDescription"], "price" to price["value"],
                    "background" to header["background"], "status" to header["status"], "statusColor" to header["statusColor"],
                    "statusDescription" to header["statusDescription"], "additionalBenefits" to emptyList<Any?>(),
                    "benefits" to products.filter { it["includeFlag"] == "INCLUDED" && it["cardLimit"] == null }.map {
                        mapOf("title" to it["title"], "description" to listOfNotNull(it["value"], it["valueDescription"]).joinToString(" "), "icon" to null, "detail" to detail(it, null))
                    },
                    "cards" to products.filter { it["cardLimit"] != null }.map {
                        mapOf("title" to it["title"], "all" to it["cardLimit"], "used" to list("cards").size, "icon" to null, "detail" to detail(it, "Order a card"))
                    },
                    "startupBenefits" to null,
                )
            }))
        },
        // A package's pre-contract (the text the client agrees to before activating it), by package name.
        // Card ordering: the card products the company can order (plastic or digital), and the
        // order itself, kept as a card application when the product is one of them.
        "getAllCardTypes" to OperationHandler { call ->
            val digital = call.boolean("isDigital")
            mapOf("applicationsView" to mapOf("getAllCardTypes" to list("orderCardTypes").filter { (it["isDigital"] == true) == digital }))
        },
        // Delivery points of a card order: cities (no parent), their districts and the branches of a
        // district, by parent id; with onlyUrgent only the points that take urgent orders.
        "pointRoutes" to OperationHandler { call ->
            val parentId = call.variables["parentId"]?.let { call.long("parentId") }
            val urgentOnly = call.variables["onlyUrgent"] == true
            mapOf("applicationsView" to mapOf("pointRoutes" to list("pointRoutes").filter {
                (it["parentId"] as Number?)?.toLong() == parentId && (!urgentOnly || it["urgentAllowed"] == true)
            }))
        },
        "openCardApplication" to OperationHandler { call ->
            val details = call.input("application")
            val ok = list("orderCardTypes").any { it["product"] == details["product"] && (it["isDigital"] == true) == (details["isDigitalCard"] == true) }
            if (ok) applications += listedApplication("BUSINESS_CARD", "Business card", "Business card order", details["mainCcy"]).apply { putAll(mapOf("product" to details["product"],
                "nameOnCard" to details["nameOnCard"], "mainCcy" to details["mainCcy"], "isDigitalCard" to details["isDigitalCard"])) }
            mapOf("applicationsMutation" to mapOf("orderBusinessCardApplication" to mapOf("signRows" to emptyList<Any?>(), "operationResult" to mapOf(
                "__typename" to "MutationResult", "isSuccess" to ok, "message" to if (ok) "Card application registered" else "Unknown card product",
                "resultCode" to if (ok) 0 else 1, "resultStatus" to if (ok) "SUCCESS" else "ERROR", "status" to if (ok) "SUCCESS" else "ERROR",
            ))))
        },
        // The package's pre-contract, made for the period the checkout last asked about for it (ValidatePackageCreation;
        // the first period before any) and that period's price.
        "packageEvvaVia" to OperationHandler { call ->
            val pack = list("m4bPackages").firstOrNull { it["name"] == call.string("packageName") } ?: throw GraphQlError("Unknown package", "NOT_FOUND")
            val headers = pack["headers"] as List<Map<String, Any?>>
            val period = (data["packageCheckouts"] as? Map<String, Any?>)?.get(pack["name"])
            val price = (headers.firstOrNull { (it["price"] as Map<String, Any?>)["period"] == period } ?: headers.first())["price"] as Map<String, Any?>
            val amount = java.text.DecimalFormat("#,##0.00", java.text.DecimalFormatSymbols(java.util.Locale.US)).format(decimal(price["value"]))
            mapOf("packagesView" to mapOf("packageEvvaVia" to mapOf("__typename" to "PackageEvvaVia", "title" to "${pack["nameDescription"]} package pre-contract",
                "date" to LocalDate.now(java.time.ZoneId.of("Asia/Tbilisi")).atStartOfDay(java.time.ZoneId.of("Asia/Tbilisi")).toOffsetDateTime().format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "text" to "The ${pack["nameDescription"]} package costs $amount ${price["currency"]} ${price["periodDescription"]} and starts on the activation date.")))
        },
        // The documents-to-sign hub: per tab, whether the user may sign there and how many documents wait.
        "GetSigningPermissionsQuery" to OperationHandler {
            val canSign = data["signingPermissions"] as Map<String, Any?>
            val toSign = documents.filter { it["status"] == "TO_SIGN" }
            fun tab(name: String, count: Int) = mapOf("__typename" to "SignableObjectTypePermission", "canSign" to canSign[name], "objectsCount" to count)
            mapOf("signableObjectsView" to mapOf("signableObjectTypePermissions" to mapOf(
                "transfer" to tab("transfer", toSign.count(::isTransferToSign)),
                "payment" to tab("payment", toSign.count { it["type"] == "UTILITY_PAYMENT" }),
                "bulkFile" to tab("bulkFile", list("bulkFiles").size), "application" to tab("application", signableApplications().size),
            )))
        },
        // The transfers tab: the transfers waiting for signature, `take` after `lastItemKey`, made in the period and
        // narrowed by the filter's recipient name, nomination, account, type (payment category) and amount range when given.
        "GetTransferDocumentsToSignQuery" to OperationHandler { call ->
            val name = call.optionalString("beneficiareName")?.takeIf { it.isNotBlank() }
            val nomination = call.optionalString("nomination")?.takeIf { it.isNotBlank() }
            val account = call.variables["senderAcctKey"]?.let { call.long("senderAcctKey") }
            val type = call.optionalString("docType")?.takeIf { it.isNotBlank() }
            val from = call.variables["amountFrom"]?.let { call.decimal("amountFrom") }
            val to = call.variables["amountTo"]?.let { call.decimal("amountTo") }
            val toSign = documents.filter(::isTransferToSign).filter { document ->
                val amount = decimal(document["amount"])
                (name == null || (document["beneficiaryName"] ?: company["clientName"]).toString().contains(name, ignoreCase = true)) &&
                    (nomination == null || document["nomination"].toString().contains(nomination, ignoreCase = true)) &&
                    (account == null || (document["sourceAccountKey"] as? Number)?.toLong() == account) &&
                    (type == null || docCategory(document["type"]) == docCategory(type)) &&
                    (from == null || amount >= from) && (to == null || amount <= to) && call.inPeriod(document["createdAt"])
            }
            val after = call.variables["lastItemKey"]?.let { call.long("lastItemKey") }
            val page = toSign.filter { after == null || (it["docKey"] as Number).toLong() > after }.take(call.long("take").toInt())
            mapOf("signableObjectsView" to mapOf("searchSignableTransfers" to mapOf(
                "quantity" to toSign.size,
                "totalAmounts" to toSign.groupBy { it["currency"] }.map { (ccy, group) ->
                    mapOf("currency" to ccy, "amount" to group.fold(BigDecimal.ZERO) { sum, it -> sum + decimal(it["amount"]) })
                },
                "printUrl" to null,
                "signLevels" to listOf(SIGN_LEVEL),
                "signableObjects" to page.map { document ->
                    document + mapOf(
                        "inpDate" to document["createdAt"], "docNo" to document["docKey"].toString(), "documentType" to document["type"],
                        "sourceAccountNumber" to document["sourceAccountKey"]?.let { key -> account((key as Number).toLong())["accountNumber"] },
                        "beneficiaryName" to (document["beneficiaryName"] ?: company["clientName"]), "ccy" to document["currency"], "printUrl" to null,
                        "permission" to mapOf("canCancel" to true),
                    )
                },
            )))
        },
        // The bulk tab of the documents to sign: the bulk (package) files waiting for signature,
        // `take` after `lastItemKey`, imported in the period, of one file type and within the amount range when given.
        "GetBulkDocumentsToSignQuery" to OperationHandler { call ->
            val type = call.optionalString("fileType")
            val from = call.variables["amountFrom"]?.let { call.decimal("amountFrom") }
            val to = call.variables["amountTo"]?.let { call.decimal("amountTo") }
            val after = call.variables["lastItemKey"]?.let { call.long("lastItemKey") }
            val files = list("bulkFiles").filter { file ->
                val amount = decimal(file["amount"])
                (type == null || file["fileType"] == type) && (from == null || amount >= from) && (to == null || amount <= to) &&
                    call.inPeriod(file["importDate"])
            }
            val page = files.filter { after == null || it["key"].toString().toLong() > after }.take(call.long("take").toInt())
            mapOf("signableObjectsView" to mapOf("searchSignableBulkFiles" to mapOf(
                "quantity" to files.size,
                "totalAmounts" to files.groupBy { it["ccy"] }.map { (ccy, group) ->
                    mapOf("currency" to ccy, "amount" to group.fold(BigDecimal.ZERO) { sum, it -> sum + decimal(it["amount"]) })
                },
                "signLevels" to listOf(SIGN_LEVEL),
                "signableObjects" to page.map { file ->
                    file + mapOf("totalAmounts" to listOf(mapOf("currency" to file["ccy"], "amount" to file["amount"])), "signRows" to listOf(mapOf(
                        "id" to file["key"], "operator" to user["username"], "referenceKey" to file["key"], "rule" to "ANY", "signLevel" to "1",
                        "signLevelObject" to SIGN_LEVEL, "subProductCode" to "BULK_${file["fileType"]}", "amount" to decimal(file["amount"]).toPlainString(),
                        "benefAcctNo" to null, "benefAcctBic" to null, "currency" to file["ccy"], "docStatus" to "TO_SIGN", "senderAcctType" to "CURRENT",
                        "senderAcctNo" to file["accountNumber"])))
                },
            )))
        },
        // The Statements tab: the company's operations, newest first, `take` a page; `sort` is the
        // cursor of the page before (the last row's date and id), `search` looks in the nomination.
        // The statement filter's choices: the company's accounts, the operation types (product groups) and statuses.
        "getAccountsForStatement" to OperationHandler { mapOf("accountsView" to mapOf("getAccountsForStatement" to accounts)) },
        "getOperationFilterObjects" to OperationHandler { mapOf("operationsView" to mapOf("getOperationFilterObjects" to data["operationFilter"])) },
        "getOperationFilterStatuses" to OperationHandler { mapOf("operationsView" to mapOf("getOperationFilterObjects" to data["operationFilter"])) },
        "GetOperationsElasticQuery" to OperationHandler { call ->
            // The filter: no account picked (an empty list) means every account; the days (in the bank's +04:00), the
            // amount range, the counterparty's name, account or tax number, the product groups and the status narrow the list.
            val search = call.optionalString("search")?.lowercase()
            val accountKeys = (call.variables["accountKeys"] as? List<*>)?.map { it.toString().toLong() }?.takeIf { it.isNotEmpty() }
            fun day(name: String) = call.optionalString(name)?.let { OffsetDateTime.parse(it).atZoneSameInstant(java.time.ZoneOffset.ofHours(4)).toLocalDate() }
            val fromDay = day("dateFrom")
            val toDay = day("dateTo")
            val from = call.variables["amountFrom"]?.let { call.decimal("amountFrom") }
            val to = call.variables["amountTo"]?.let { call.decimal("amountTo") }
            val name = call.optionalString("senderBenefName")?.takeIf { it.isNotBlank() }
            val number = call.optionalString("senderBenefAcctNo")?.takeIf { it.isNotBlank() }
            val inn = call.optionalString("senderBenefInn")?.takeIf { it.isNotBlank() }
            val groups = (call.variables["prodGroups"] as? List<*>)?.map { it.toString() }?.takeIf { it.isNotEmpty() }
            val status = call.optionalString("docStatus")?.takeIf { it.isNotBlank() && it != "ALL" }
            val rows = operations
                .filter { search == null || it["nomination"].toString().lowercase().contains(search) }
                .filter { accountKeys == null || (it["accountKey"] as Number).toLong() in accountKeys }
                .filter { LocalDate.parse(it["date"].toString()).let { d -> (fromDay == null || !d.isBefore(fromDay)) && (toDay == null || !d.isAfter(toDay)) } }
                .filter { decimal(it["amount"]).abs().let { a -> (from == null || a >= from) && (to == null || a <= to) } }
                .filter { name == null || it["counterpartyName"]?.toString()?.contains(name, ignoreCase = true) == true }
                .filter { number == null || it["counterpartyAccountNumber"]?.toString()?.contains(number.replace(" ", ""), ignoreCase = true) == true }
                .filter { inn == null || it["counterpartyInn"]?.toString()?.contains(inn.trim()) == true }
                .filter { groups == null || operationGroup(it) in groups }
                .filter { status == null || (it["status"] ?: "PERFORMED") == status }
                .sortedWith(compareByDescending<Map<String, Any?>> { it["date"].toString() }.thenByDescending { (it["id"] as Number).toLong() })
            val cursor = (call.variables["sort"] as? List<*>)?.map { it.toString() }
            val after = if (cursor == null) rows else rows.dropWhile { listOf(it["date"].toString(), it["id"].toString()) != cursor }.drop(1)
            val page = after.take(call.variables["take"]?.toString()?.toIntOrNull() ?: after.size)
            mapOf("operationsView" to mapOf("getOperationsElastic" to mapOf(
                "operations" to page.map { operation ->
                    val amount = decimal(operation["amount"])
                    mapOf(
                        "amount" to amount.abs(), "ccy" to operation["currency"], "nomination" to operation["nomination"],
                        "valueDate" to "${operation["date"]}T00:00:00+04:00", "docStatus" to docStatus(operation),
                        "isOut" to (amount.signum() < 0), "docKey" to operation["docKey"], "type" to operation["operationType"],
                        "senderBenefName" to operation["counterpartyName"], "senderBenefAcctNo" to operation["counterpartyAccountNumber"],
                        "docType" to docCategory(operation["operationType"]), "operationTitle" to operation["counterpartyName"],
                        "operationSource" to if (amount.signum() < 0) "PMD_OUT" else "PMD_IN",
                    )
                },
                "isMoreDataAvailable" to (page.size < after.size),
                "next" to mapOf("sort" to page.lastOrNull()?.let { listOf(it["date"].toString(), it["id"].toString()) }),
            )))
        },
    ) + paymentsAndTemplatesOperations() + applicationsOperations()

    /**
     * Utility payments (the category catalogue and the payment command) and templates: the part of
     * the API the transfers, payments and templates screens use beyond the shared views above.
     */
    internal fun paymentsAndTemplatesOperations(): Map<String, OperationHandler> = mapOf(
        "getTopCategories" to OperationHandler {
            mapOf("utilityPaymentsView" to mapOf("getTopCategories" to list("paymentCategories").filter { it["parentId"] == null }.map(::withIcon)))
        },
        "getChildCategories" to OperationHandler { call ->
            val parentId = call.variables["parentId"]?.let { call.long("parentId") }
            mapOf("utilityPaymentsView" to mapOf("getChildCategories" to list("paymentCategories")
                .filter { (it["parentId"] as? Number)?.toLong() == parentId }.map(::withIcon)))
        },
        "paymentCommand" to OperationHandler { call -> paymentCommand(call) },
        // The accounts a utility payment can be made from: services are paid in GEL, from an
        // account that is not blocked.
        "sourceAccountsForPayment" to OperationHandler {
            mapOf("utilityPaymentsView" to mapOf("sourceAccountsForPayment" to accounts
                .filter { it["ccy"] == "GEL" && it["isBlocked"] != true }.map(::accountView)))
        },
        // Banks by SWIFT code for the foreign transfer's picker: those whose code or name holds
        // the filter text (all without one), a page of "take" after "skip".
        "GetSwiftsQuery" to OperationHandler { call ->
            val filter = call.optionalString("filter")?.trim().orEmpty()
            val matching = list("swiftCodes").filter { bank ->
                filter.isEmpty() || listOf("swiftCode", "bankName")
                    .any { bank[it]?.toString()?.contains(filter, ignoreCase = true) == true }
            }
            val skip = call.variables["skip"]?.let { call.long("skip").toInt() } ?: 0
            val take = call.variables["take"]?.let { call.long("take").toInt() } ?: matching.size
            mapOf("informationView" to mapOf("getSwifts" to matching.drop(skip).take(take)))
        },
        // The countries a foreign transfer's recipient can be registered in, for the form's country picker.
        "GetTransferCountriesQuery" to OperationHandler { transfersView("countries" to list("transferCountries")) },
        // Reporting codes the recipient's bank asks for: those of the bank's country, which is
        // the 5th and 6th letters of its SWIFT code (none for a country that asks for none).
        "GetTransferReportingCodesQuery" to OperationHandler { call ->
            val country = call.string("swiftCode").trim().uppercase().drop(4).take(2)
            transfersView("reportingCodes" to list("reportingCodes").filter { it["countryCode"] == country })
        },
        // Purpose codes a transfer in the currency must name (none for a currency that needs none).
        "getTransferPurposeCodes" to OperationHandler { call ->
            val ccy = call.string("ccy").uppercase()
            transfersView("purposeCodes" to list("purposeCodes").filter { it["ccy"] == ccy })
        },
        // Customers of the bank found by personal or identification number for the transfer by
        // that number: each with a name and the accounts a transfer can go to (none found gives an
        // empty list). The search is made from one of the user's accounts.
        "GetAccountsByIdentificationNumber" to OperationHandler { call ->
            val sourceKey = call.long("sourceAccountKey")
            if (accounts.none { (it["accountKey"] as Number).toLong() == sourceKey }) {
                throw GraphQlError("Unknown source account", "NOT_FOUND")
            }
            val number = call.variables["identificationNumber"]?.toString()?.trim()
            val found = list("identificationBeneficiaries").filter { it["identificationNumber"] == number }
                .map { mapOf("__typename" to "BeneficiaryInfo", "beneficiaryName" to it["beneficiaryName"], "accounts" to it["accounts"]) }
            mapOf("transfersView" to mapOf("getAccountsByIdentificationNumber" to found))
        },
        // A card's PIN reset (card details, after SCA): recorded on the card; a blocked card's PIN is not reset.
        "ResetCardPinCodeMutation" to OperationHandler { call ->
            val card = card(call.variables)
            val error = when {
                card["isBlocked"] == true -> "The card is blocked"
                confirmed(call, "businessCardMutation_resetCardPinCode") != true -> "The operation was not confirmed"
                else -> null
            }
            val ok = error == null
            if (ok) card["pinResetAt"] = OffsetDateTime.now().withNano(0).toString()
            mapOf("businessCardsMutation" to mapOf("resetCardPinCode" to mapOf(
                "__typename" to "MutationResult", "message" to (error ?: "Card PIN reset"),
                "resultCode" to if (ok) 0 else 1, "resultStatus" to if (ok) "SUCCESS" else "ERROR", "status" to if (ok) "SUCCESS" else "ERROR",
            )))
        },
        // A card's hidden fields (full number, CVC) shown after SCA: the card's own, kept under
        // cardHiddenFields; none for a blocked card, another card's pan2 or a card without them.
        "getDigitalCardHiddenFields" to OperationHandler { call ->
            val card = card(call.variables)
            val hidden = list("cardHiddenFields").firstOrNull { (it["cardId"] as Number).toLong() == (card["cardId"] as Number).toLong() }
                ?.takeIf { card["isBlocked"] != true && (call.optionalString("pan2") ?: card["pan2"]) == card["pan2"] }
            mapOf("accountsView" to mapOf("getDigitalCardHiddenFields" to mapOf(
                "cardNumber" to hidden?.get("cardNumber"), "cardCVC" to hidden?.get("cardCVC"),
                "operationResult" to mapOf("__typename" to "MutationResult", "message" to if (hidden != null) null else "The card's details cannot be shown",
                    "resultCode" to if (hidden != null) 0 else 1, "resultStatus" to if (hidden != null) "SUCCESS" else "ERROR",
                    "status" to if (hidden != null) "SUCCESS" else "ERROR"),
            )))
        },
        // Copying a past document (by statement entry or by document): its payment details in the
        // shape of its transfer kind, for a new transfer's form; the new document is made when that form is sent.
        *listOf("copyDocument", "copyCibDocument").map { field ->
            field to OperationHandler { call ->
                val key = call.long("docKey")
                // A document of this app, or an outgoing operation of the statement (its payment details as the operation holds them).
                val document = documents.firstOrNull { (it["docKey"] as Number).toLong() == key }
                    ?: operations.firstOrNull { (it["docKey"] as Number).toLong() == key && decimal(it["amount"]).signum() < 0 }?.let { op ->
                        mapOf("type" to op["operationType"], "sourceAccountKey" to op["accountKey"], "beneficiaryAccountKey" to op["counterpartAccountKey"],
                            "beneficiaryAccountNumber" to op["counterpartyAccountNumber"], "beneficiaryName" to op["counterpartyName"], "beneficiaryInn" to op["counterpartyInn"],
                            "amount" to decimal(op["amount"]).abs(), "currency" to op["currency"], "nomination" to op["nomination"], "rate" to op["rate"],
                            "recipientCity" to op["recipientCity"])
                    } ?: throw GraphQlError("Document $key not found", "NOT_FOUND")
                val type = docCategory(document["type"]).replace("PAYMENT_", "TRANSFER_")
                val source = (document["sourceAccountKey"] as? Number)?.let { account(it.toLong()) }
                val target = (document["beneficiaryAccountKey"] as? Number)?.let { account(it.toLong()) }
                val commission = (document["commissionAccountKey"] as? Number)?.let { account(it.toLong()) }
                val common = mapOf("sourceAccountKey" to source?.get("accountKey"), "sourceAccountNumber" to source?.get("accountNumber"), "amount" to document["amount"])
                val detail = when (type) {
                    "TRANSFER_CONVERSION" -> common + mapOf("__typename" to "TransferConversion", "sourceCurrency" to source?.get("ccy"),
                        "destinationAccountKey" to target?.get("accountKey"), "destinationAccountNumber" to target?.get("accountNumber"),
                        "destinationCurrency" to target?.get("ccy"), "rate" to document["rate"], "additionalInfo" to document["nomination"])
                    "TRANSFER_FOREIGN" -> common + mapOf("__typename" to "TransferForeign", "currency" to document["currency"],
                        "beneficiaryAccountNumber" to document["beneficiaryAccountNumber"], "beneficiaryName" to document["beneficiaryName"],
                        "comissionAccountKey" to commission?.get("accountKey"), "comissionAccountNumber" to commission?.get("accountNumber"),
                        "paymentDetail" to document["nomination"], "recipientCity" to document["recipientCity"], "regReportingValue" to document["regReportingValue"])
                    else -> common + mapOf("__typename" to "TransferDomestic", "currency" to document["currency"],
                        "beneficiaryAccountNumber" to (target?.get("accountNumber") ?: document["beneficiaryAccountNumber"]),
                        "benefAccountKey" to target?.get("accountKey"), "beneficiaryName" to (document["beneficiaryName"] ?: target?.let { company["clientName"] }),
                        "beneficiaryInn" to (document["beneficiaryInn"] ?: target?.let { company["inn"] }),
                        "comissionAccountKey" to commission?.get("accountKey"), "comissionAccountNumber" to commission?.get("accountNumber"),
                        "payerName" to company["clientName"], "nomination" to document["nomination"])
                }
                val category = if (type == "TRANSFER_TREASURY") "PAYMENT_TREASURE" else type.replace("TRANSFER_", "PAYMENT_")
                mapOf("signableObjectsMutation" to mapOf(field to mapOf("__typename" to "DocumentObjectResult", "documentType" to category, "paymentDetail" to detail)))
            }
        }.toTypedArray(),
        // One account's statement for a period (the days of its dates, in the bank's +04:00): its posted (not rejected) operations newest
        // first, `take` a page after the row `lastRowId`, each with the account's balance after it
        // (the balance now less the later operations); the next block asks for the following page.
        "GetStatementForWeb" to OperationHandler { call ->
            val key = call.long("accountKey")
            var balance = decimal(account(key)["currentBalance"])
            fun day(name: String) = call.optionalString(name)?.let { OffsetDateTime.parse(it).atZoneSameInstant(java.time.ZoneOffset.ofHours(4)).toLocalDate() }
            val from = day("dateFrom")
            val to = day("dateTo")
            val rows = operations.filter { (it["accountKey"] as Number).toLong() == key && it["status"] != "REJECTED" }
                .sortedWith(compareByDescending<Map<String, Any?>> { it["date"].toString() }.thenByDescending { (it["id"] as Number).toLong() })
                .map { operation -> (operation to balance).also { balance -= decimal(operation["amount"]) } }
                .filter { (operation, _) -> LocalDate.parse(operation["date"].toString()).let { (from == null || !it.isBefore(from)) && (to == null || !it.isAfter(to)) } }
            val after = call.variables["lastRowId"]?.let { call.long("lastRowId") }
            val rest = if (after == null) rows else rows.dropWhile { (operation, _) -> (operation["id"] as Number).toLong() != after }.drop(1)
            val take = call.variables["take"]?.toString()?.toIntOrNull() ?: rest.size
            val page = rest.take(take)
            mapOf("statementView" to mapOf("getStatementForWeb" to mapOf(
                "statementDocs" to page.map { (operation, balanceAfter) ->
                    val amount = decimal(operation["amount"])
                    val date = "${operation["date"]}T00:00:00+04:00"
                    mapOf("balance" to balanceAfter, "credit" to amount.takeIf { it.signum() > 0 }, "debit" to amount.negate().takeIf { it.signum() > 0 },
                        "benefName" to operation["counterpartyName"], "benefAcct" to operation["counterpartyAccountNumber"],
                        "docKey" to operation["docKey"], "docNo" to operation["docKey"].toString(), "entriesAmount" to amount.abs(),
                        "entriesCcy" to operation["currency"], "id" to operation["id"], "inpSysdate" to date, "postDate" to date,
                        "entryComment" to operation["nomination"], "permissions" to mapOf("canView" to true, "canPrint" to true, "canCopy" to false))
                },
                "next" to mapOf("accountKey" to key, "dateFrom" to from?.let { "${it}T00:00:00+04:00" }, "dateTo" to to?.let { "${it}T00:00:00+04:00" },
                    "lastRowId" to page.lastOrNull()?.first?.get("id"), "take" to take),
            )))
        },
        // One account's totals for a period: the balance at its start and end, what left and what came in.
        "GetStatementSummaryQuery" to OperationHandler { call ->
            val account = account(call.long("accountKey"))
            fun day(name: String) = call.optionalString(name)?.let { OffsetDateTime.parse(it).atZoneSameInstant(java.time.ZoneOffset.ofHours(4)).toLocalDate() }
            val from = day("dateFrom")
            val to = day("dateTo")
            val own = operations.filter { (it["accountKey"] as Number).toLong() == call.long("accountKey") && it["status"] != "REJECTED" }
                .map { LocalDate.parse(it["date"].toString()) to decimal(it["amount"]) }
            val inPeriod = own.filter { (date, _) -> (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to)) }.map { it.second }
            val out = decimal(account["currentBalance"]) - own.filter { (date, _) -> to != null && date.isAfter(to) }.fold(BigDecimal.ZERO) { sum, it -> sum + it.second }
            mapOf("statementView" to mapOf("statementTotals" to mapOf(
                "inBalance" to out - inPeriod.fold(BigDecimal.ZERO, BigDecimal::add), "outBalance" to out, "ccy" to account["ccy"],
                "totalDebit" to inPeriod.filter { it.signum() < 0 }.fold(BigDecimal.ZERO) { sum, it -> sum - it },
                "totalCredit" to inPeriod.filter { it.signum() > 0 }.fold(BigDecimal.ZERO, BigDecimal::add),
            )))
        },
        // Treasury (budget) codes for the treasury transfer's picker: those whose code or
        // description holds the filter text (all without one), a page of "take" after "skip".
        "TreasuryCodeQuery" to OperationHandler { call ->
            val filter = call.optionalString("filter")?.trim().orEmpty()
            val matching = list("treasuryCodes").filter { code ->
                filter.isEmpty() || listOf("treasureCode", "treasureCodeDesc")
                    .any { code[it]?.toString()?.contains(filter, ignoreCase = true) == true }
            }
            val page = matching.drop(call.long("skip").toInt()).take(call.long("take").toInt())
            mapOf("informationView" to mapOf("getTreasuryCodes" to page))
        },
        // mPOS application: the business segments a terminal can be registered for.
        "segments" to OperationHandler { mapOf("applicationsView" to mapOf("segments" to list("posSegments"))) },
        // The accounts a POS terminal can settle to: the company's GEL current accounts that are not blocked.
        "opayMmsAccounts" to OperationHandler {
            mapOf("accountsView" to mapOf("opayMmsAccounts" to accounts.filter { it["ccy"] == "GEL" && it["isBlocked"] != true && it["isDeposit"] != true }.map(::accountView)))
        },
        // Registers a POS terminal application for a known segment and a settlement account; it waits for a signature.
        "CreatePosApplication" to OperationHandler { call ->
            val details = call.input("applicationDetails")
            val segment = list("posSegments").firstOrNull { it["segment"] == details["segmentValue"] && it["mcc"] == details["mcc"] }
            val account = accounts.firstOrNull { it["accountNumber"] == details["accountNumber"] && it["ccy"] == "GEL" && it["isBlocked"] != true }
            val ok = segment != null && account != null
            var signRows = emptyList<Map<String, Any?>>()
            if (ok) {
                val appKey = nextId()
                val docKey = (documents.maxOfOrNull { (it["docKey"] as Number).toLong() } ?: 100000L) + 1
                val row = mapOf(
                    "id" to nextId(), "operator" to user["username"], "referenceKey" to docKey, "rule" to "ANY", "signLevel" to "1",
                    "signLevelObject" to SIGN_LEVEL, "subProductCode" to "POS_TERMINAL", "amount" to null, "benefAcctNo" to null,
                    "benefAcctBic" to null, "currency" to "GEL", "docStatus" to "TO_SIGN", "senderAcctType" to "CURRENT",
                    "senderAcctNo" to account!!["accountNumber"],
                )
                applications += mutableMapOf("__typename" to "Application", "appKey" to appKey, "runDate" to OffsetDateTime.now().withNano(0).toString(),
                    "appType" to "POS_TERMINAL", "firstName" to details["firstName"], "lastName" to details["lastName"],
                    "phoneNumber" to details["phoneNumber"], "segmentName" to segment!!["segmentName"], "mcc" to segment["mcc"],
                    "accountNumber" to account["accountNumber"], "gcDeviceType" to details["gcDeviceType"],
                    "productItemValue" to (details["terminalCount"] ?: 1).toString(), "appTypeDescription" to "POS terminal",
                    "appProductDescKey" to "POS terminal registration", "appStatus" to mapOf("__typename" to "ApplicationStatus", "color" to "#4A90E2",
                        "descriptionKey" to "APP_STATUS_NEW", "status" to "NEW"), "canShowEvvaVia" to false, "canCancel" to true, "archived" to false)
                documents += mutableMapOf("docKey" to docKey, "documentVersion" to 1, "type" to "POS_APPLICATION", "status" to "TO_SIGN",
                    "appKey" to appKey, "signRows" to listOf(row), "createdAt" to OffsetDateTime.now().withNano(0).toString())
                signRows = listOf(row)
            }
            mapOf("applicationsMutation" to mapOf("posApplication" to mapOf("signRows" to signRows, "operationResult" to mapOf(
                "__typename" to "MutationResult", "isSuccess" to ok, "message" to if (ok) "POS terminal application registered" else "Choose a segment and a GEL account",
                "resultCode" to if (ok) 0 else 1, "resultStatus" to if (ok) "SUCCESS" else "ERROR", "status" to if (ok) "SUCCESS" else "ERROR",
            ))))
        },
        // Merchant operation filters: the POS and e-commerce statuses and payment methods to pick from.
        "GetPosStatusesQuery" to OperationHandler { mapOf("merchantDashboardViewV2" to mapOf("posStatuses" to (data["merchantFilterOptions"] as Map<String, Any?>)["posStatuses"])) },
        "GetPosPaymentMethodsQuery" to OperationHandler { mapOf("merchantDashboardViewV2" to mapOf("posPaymentMethods" to (data["merchantFilterOptions"] as Map<String, Any?>)["posPaymentMethods"])) },
        "GetEcommerceStatusesQuery" to OperationHandler { mapOf("merchantDashboardViewV2" to mapOf("eCommerceStatuses" to (data["merchantFilterOptions"] as Map<String, Any?>)["eCommerceStatuses"])) },
        "GetEcommercePaymentMethodsQuery" to OperationHandler { mapOf("merchantDashboardViewV2" to mapOf("eCommercePaymentMethods" to (data["merchantFilterOptions"] as Map<String, Any?>)["eCommercePaymentMethods"])) },
        // Dashboard quick links: the catalogue by category with the pinned ones checked, the pinned
        // ones in their order, and saving a new pick (the links' keys, in the order to show them).
        "GetQuickLinkList" to OperationHandler { mapOf("dashboardView" to mapOf("getQuickLinkList" to list("quickLinkCategories"))) },
        "GetActiveQuickLinks" to OperationHandler {
            val pinned = list("quickLinkCategories").flatMap { it["quickLinks"] as List<Map<String, Any?>> }
                .filter { it["checked"] == true }.sortedBy { (it["priority"] as Number).toInt() }
            mapOf("dashboardView" to mapOf("getActiveQuickLinks" to pinned))
        },
        "SaveQuickLinksMutation" to OperationHandler { call ->
            val keys = (call.variables["quickLinks"] as? List<Map<String, Any?>>).orEmpty().map { it["linkName"]?.toString() }
            val links = list("quickLinkCategories").flatMap { it["quickLinks"] as List<MutableMap<String, Any?>> }
            val unknown = keys.filter { key -> links.none { it["quickLinkDescKey"] == key } }
            if (unknown.isEmpty()) links.forEach { link ->
                val index = keys.indexOf(link["quickLinkDescKey"])
                link["checked"] = index >= 0
                link["priority"] = if (index >= 0) index + 1 else null
            }
            mapOf("dashboardMutation" to mapOf("saveQuickLinks" to mapOf(
                "isSuccess" to unknown.isEmpty(),
                "message" to if (unknown.isEmpty()) "Quick links saved" else "Unknown quick links $unknown",
                "resultCode" to if (unknown.isEmpty()) 0 else 1, "resultStatus" to if (unknown.isEmpty()) "SUCCESS" else "ERROR",
                "status" to if (unknown.isEmpty()) "SUCCESS" else "ERROR",
            )))
        },
        "DeleteTemplateMutation" to OperationHandler { call ->
            val id = call.decimal("templateId").toLong()
            val deleted = list("templates").removeAll { (it["templateID"] as Number).toLong() == id }
            mapOf("templatesMutation" to mapOf("deleteTemplate" to mapOf(
                "__typename" to "MutationResult", "isSuccess" to deleted,
                "message" to if (deleted) "Template deleted" else "Template $id not found",
                "resultCode" to if (deleted) 0 else 1, "resultStatus" to if (deleted) "SUCCESS" else "ERROR",
                "status" to if (deleted) "SUCCESS" else "ERROR",
            )))
        },
        // The payments tab, the applications tab and their filter lists of the documents to sign.
        *run {
            fun totals(objects: List<Map<String, Any?>>) = objects.groupBy { it["currency"] }.map { (ccy, group) ->
                mapOf("currency" to ccy, "amount" to group.fold(BigDecimal.ZERO) { sum, it -> sum + decimal(it["amount"]) })
            }
            arrayOf(
                // Payment documents waiting for a signature, `take` after `lastItemKey`, made in the period, of one
                // service, from one account and within the amount range when given.
                "GetPaymentDocumentsToSignQuery" to OperationHandler { call ->
                    val service = call.optionalString("serviceId")
                    val account = call.variables["senderAcctKey"]?.let { call.long("senderAcctKey") }
                    val from = call.variables["amountFrom"]?.let { call.decimal("amountFrom") }
                    val to = call.variables["amountTo"]?.let { call.decimal("amountTo") }
                    val after = call.variables["lastItemKey"]?.let { call.long("lastItemKey") }
                    val payments = documents.filter { document ->
                        val amount = decimal(document["amount"])
                        document["status"] == "TO_SIGN" && document["type"] == "UTILITY_PAYMENT" &&
                            (service == null || document["serviceId"]?.toString() == service) &&
                            (account == null || (document["sourceAccountKey"] as? Number)?.toLong() == account) &&
                            (from == null || amount >= from) && (to == null || amount <= to) && call.inPeriod(document["createdAt"])
                    }
                    val page = payments.filter { after == null || (it["docKey"] as Number).toLong() > after }.take(call.long("take").toInt())
                    mapOf("signableObjectsView" to mapOf("searchSignablePayments" to mapOf(
                        "quantity" to payments.size, "totalAmounts" to totals(payments), "printUrl" to null, "signLevels" to listOf(SIGN_LEVEL),
                        "signableObjects" to page.map { document ->
                            document + mapOf(
                                "inpDate" to document["createdAt"], "docNo" to document["docKey"].toString(), "docType" to document["type"],
                                "sourceAccountNumber" to (document["sourceAccountKey"] as? Number)?.let { account(it.toLong())["accountNumber"] },
                                "beneficiaryName" to document["nomination"], "serviceName" to document["nomination"], "ccy" to document["currency"],
                                "amountBuy" to null, "customerNumber" to null, "notSignedYet" to null, "printUrl" to null,
                                "permission" to mapOf("canCancel" to true),
                            )
                        },
                    )))
                },
                // The services and the accounts the payments tab can be filtered by: the catalogue's services, and
                // the accounts a payment can be made from (GEL, not blocked).
                "GetPaymentsFilterProviders" to OperationHandler {
                    mapOf("signableObjectsView" to mapOf("signablePaymentsFilterList" to mapOf("services" to list("paymentCategories")
                        .filter { it["serviceID"] != null }.map { mapOf("description" to it["categoryName"], "value" to it["serviceID"].toString()) })))
                },
                "GetPaymentsFilterAccounts" to OperationHandler {
                    mapOf("signableObjectsView" to mapOf("signablePaymentsFilterList" to mapOf("srcAccounts" to accounts
                        .filter { it["ccy"] == "GEL" && it["isBlocked"] != true })))
                },
                // The applications waiting for a signature, `take` after `lastItemKey`, made in the period, of one type,
                // creator and status when given.
                "GetSignableApplicationsToSignQuery" to OperationHandler { call ->
                    val type = call.optionalString("applicationType")
                    val creator = call.variables["creator"]?.let { call.long("creator") }
                    val status = call.optionalString("status")
                    val after = call.variables["lastItemKey"]?.let { call.long("lastItemKey") }
                    val found = signableApplications().filter { (app, _) ->
                        (type == null || app["appType"] == type) && (creator == null || (app["responseUserId"] as? Number)?.toLong() == creator) &&
                            (status == null || (app["appStatus"] as? Map<String, Any?>)?.get("status") == status) && call.inPeriod(app["runDate"])
                    }
                    val page = found.filter { after == null || (it.first["appKey"] as Number).toLong() > after }.take(call.long("take").toInt())
                    mapOf("signableObjectsView" to mapOf("searchSignableApplications" to mapOf(
                        "quantity" to found.size, "signLevels" to listOf(SIGN_LEVEL),
                        "signableObjects" to page.map { (app, rows) ->
                            app + mapOf("status" to (app["appStatus"] as? Map<String, Any?>)?.get("status"), "signRows" to rows,
                                "canCancel" to (app["canCancel"] == true), "canShowEvvaVia" to (app["canShowEvvaVia"] == true))
                        },
                    )))
                },
                // The types and the creators of the applications waiting for a signature, for the applications tab's filter.
                "GetSignableApplicationTypes" to OperationHandler {
                    mapOf("signableObjectsView" to mapOf("signableApplicationsFilterList" to mapOf("appTypes" to signableApplications()
                        .map { it.first }.distinctBy { it["appType"] }.map { mapOf("appTypeName" to it["appType"], "descriptionKey" to it["appProductDescKey"]) })))
                },
                "GetSignableApplicationCreators" to OperationHandler {
                    mapOf("signableObjectsView" to mapOf("signableApplicationsFilterList" to mapOf("creators" to signableApplications()
                        .map { it.first }.distinctBy { it["responseUserId"] }.map {
                            mapOf("userName" to "${it["firstName"]} ${it["lastName"]}", "clientShort" to company["clientName"], "userId" to it["responseUserId"])
                        })))
                },
            )
        },
        // Activating a digital loan offer and signing a loan decision's contract (loanDecisions of the data file).
        *run {
            fun decision(no: Long, scheme: String) = list("loanDecisions").firstOrNull { (it["decisionNo"] as Number).toLong() == no && it["decisionScheme"] == scheme }
                ?: throw GraphQlError("Loan decision $no not found", "NOT_FOUND")
            fun calculations(decision: MutableMap<String, Any?>) = decision.getOrPut("calculations") { mutableListOf<Any?>() } as MutableList<MutableMap<String, Any?>>
            // The monthly annuity of amount over term months at the yearly rate, to the tetri.
            fun annuity(amount: BigDecimal, rate: Any?, term: Int): BigDecimal {
                val r = decimal(rate).toDouble() / 1200
                val payment = if (r == 0.0) amount.toDouble() / term else amount.toDouble() * r / (1 - Math.pow(1 + r, -term.toDouble()))
                return BigDecimal(payment).setScale(2, java.math.RoundingMode.HALF_UP)
            }
            fun result(ok: Boolean, message: String, type: String) = mapOf("__typename" to type, "isSuccess" to ok, "message" to message,
                "resultCode" to if (ok) 0 else 1, "resultStatus" to if (ok) "SUCCESS" else "ERROR", "status" to if (ok) "SUCCESS" else "ERROR")
            arrayOf(
                // A digital loan offer the user responded to: its amounts, purposes, terms, payment days and decision.
                "GetGarreZoActivationDetails" to OperationHandler { call ->
                    val offer = list("loanDecisions").firstOrNull { (it["offerNo"] as? Number)?.toLong() == call.long("offerNo") &&
                        (it["responseId"] as? Number)?.toLong() == call.long("responseId") } ?: throw GraphQlError("Loan offer not found", "NOT_FOUND")
                    mapOf("loansView" to mapOf("selveViaDetails" to offer + mapOf("errorMessage" to
                        if (offer["status"] == "ACTIVATED") "The loan has already been activated" else null)))
                },
                // The loan the user picked within a decision: the amount, term, payment day and purpose must be the decision's,
                // paid out to an unblocked account in its currency; kept as a calculation the contract is made for.
                "calculateSelveVia" to OperationHandler { call ->
                    val decision = decision(call.long("decisionNo"), call.string("decisionScheme"))
                    val info = call.input("info")
                    val amount = info["amount"]?.toString()?.toBigDecimalOrNull()
                    val term = (info["term"] as? Number)?.toInt()
                    val account = accounts.firstOrNull { (it["accountKey"] as Number).toLong() == (info["acctKey"] as? Number)?.toLong() }
                    val error = when {
                        decision["status"] == "ACTIVATED" -> "The loan has already been activated"
                        amount == null || amount < decimal(decision["minAmount"]) || amount > decimal(decision["maxAmount"]) -> "The amount is outside the offer"
                        (decision["loanTerms"] as List<Map<String, Any?>>).none { (it["period"] as Number).toInt() == term } -> "Choose one of the offered terms"
                        (decision["days"] as List<*>).none { (it as Number).toInt() == (info["day"] as? Number)?.toInt() } -> "Choose one of the payment days"
                        (decision["purposes"] as List<Map<String, Any?>>).none { it["value"] == info["purpose"] } -> "Choose a purpose of the loan"
                        account == null || account["ccy"] != decision["currency"] || account["isBlocked"] == true -> "Choose an account in ${decision["currency"]}"
                        else -> null
                    }
                    val details = if (error != null) null else {
                        val commission = (amount!! * decimal(decision["feeRate"])).divide(BigDecimal(100), 2, java.math.RoundingMode.HALF_UP)
                        val payment = annuity(amount, decision["interestRate"], term!!)
                        val calculation = mutableMapOf<String, Any?>("lndDetailId" to nextId(), "acctKey" to account!!["accountKey"], "amount" to amount,
                            "term" to term, "day" to info["day"], "purpose" to info["purpose"], "commission" to commission, "pmtAmount" to payment)
                        calculations(decision) += calculation
                        mapOf("comisAmount" to commission, "currency" to decision["currency"], "keepAmount" to amount - commission, "loanAmount" to amount,
                            "pmtAmount" to payment, "lndDetailId" to calculation["lndDetailId"], "details" to listOf(
                                mapOf("description" to "Interest rate", "value" to "${decision["interestRate"]}%"),
                                mapOf("description" to "Monthly payment", "value" to "$payment ${decision["currency"]}"),
                                mapOf("description" to "Commission", "value" to "$commission ${decision["currency"]}"),
                                mapOf("description" to "Payment day", "value" to info["day"].toString())))
                    }
                    mapOf("selveViaView" to mapOf("calculateSelveVia" to mapOf("calculationDetails" to details,
                        "operationResult" to result(error == null, error ?: "Loan calculated", "QueryResult"))))
                },
                // The pre-contract of the decision's latest calculation, kept as a file the app can download.
                "GenerateLoanEvvaVia" to OperationHandler { call ->
                    val decision = decision(call.long("decisionNo"), call.string("decisionScheme"))
                    val calculation = calculations(decision).lastOrNull() ?: throw GraphQlError("Nothing calculated for the decision", "NOT_FOUND")
                    val text = "Loan agreement ${decision["decisionNo"]}: ${calculation["amount"]} ${decision["currency"]} for ${calculation["term"]} months " +
                        "at ${decision["interestRate"]}%, ${calculation["pmtAmount"]} a month, paid out to account ${account((calculation["acctKey"] as Number).toLong())["accountNumber"]}."
                    val id = storeUpload(pdfDocument(text))
                    calculation["fileId"] = id.removePrefix("upload-").toLong()
                    mapOf("loansView" to mapOf("generateLoanEvvaVia" to mapOf("__typename" to "LoanEvvaViaResult", "route" to "$id", "fileId" to calculation["fileId"])))
                },
                // Signs the loan of a calculation: it must be paid out to the calculation's account in its amount and (when
                // given) under the pre-contract made for it; the loan opens and its amount less the commission is credited.
                "ProcessLoan" to OperationHandler { call ->
                    val decision = decision(call.decimal("decisionNo").toLong(), call.string("decisionScheme"))
                    val calculation = calculations(decision).firstOrNull { (it["lndDetailId"] as Number).toLong() == call.long("id") }
                    val amount = call.variables["loanAmount"]?.let { call.decimal("loanAmount") }
                    val fileId = call.variables["fileId"]?.let { call.long("fileId") }
                    val error = when {
                        decision["status"] == "ACTIVATED" -> "The loan has already been activated"
                        calculation == null -> "Loan calculation not found"
                        (calculation["acctKey"] as Number).toLong() != call.long("acctKey") -> "The loan is paid out to another account"
                        amount == null || amount.compareTo(decimal(calculation["amount"])) != 0 -> "The amount differs from the calculation"
                        fileId != null && fileId != (calculation["fileId"] as? Number)?.toLong() -> "The pre-contract does not belong to this loan"
                        else -> null
                    }
                    var loanKey: Long? = null
                    if (error == null) {
                        val account = account(call.long("acctKey"))
                        val credited = amount!! - decimal(calculation!!["commission"])
                        account["currentBalance"] = decimal(account["currentBalance"]) + credited
                        account["availableAmount"] = decimal(account["availableAmount"]) + credited
                        val day = (calculation["day"] as Number).toInt()
                        loanKey = nextId()
                        list("loans") += mutableMapOf("__typename" to "Loan", "loanKey" to loanKey, "name" to "Business loan", "ccy" to decision["currency"],
                            "amount" to amount, "principalAmount" to amount, "outstandingAmount" to amount, "interestRate" to decision["interestRate"],
                            "nextPayDate" to LocalDate.now().plusMonths(1).withDayOfMonth(day).toString() + "T00:00:00+04:00",
                            "nextTotalPayment" to calculation["pmtAmount"], "overdueFlag" to "N", "status" to "ACTIVE")
                        decision["status"] = "ACTIVATED"
                        // A loan within the financial limit takes its amount off what is left of the limit.
                        if (decision["decisionScheme"] == "FIN_LIMIT") (data["financialLimit"] as MutableMap<String, Any?>).let { it["leftLimit"] = decimal(it["leftLimit"]) - amount }
                    }
                    mapOf("selveViaMutation" to mapOf("processLoan" to mapOf("loanKey" to loanKey,
                        "title" to if (error == null) "Loan activated" else "The loan was not activated",
                        "text" to (error ?: "The loan amount has been credited to your account"),
                        "operationResult" to result(error == null, error ?: "Loan activated", "MutationResult"),
                        "status" to if (error == null) "SUCCESS" else "ERROR")))
                },
            )
        },
        // Opening a new deposit: the accounts it is funded from and pays interest to, the application and its contract.
        *run {
            fun depositAccounts(ccy: String?) = accounts.filter { it["isBlocked"] != true && it["isDeposit"] != true && (ccy == null || it["ccy"] == ccy) }.map(::accountView)
            arrayOf(
                "GetDepositTransferSourceAccounts" to OperationHandler { call ->
                    mapOf("accountsView" to mapOf("depositSourceAccounts" to depositAccounts(call.optionalString("currency"))))
                },
                "GetDepositBenefitSourceAccounts" to OperationHandler { call ->
                    mapOf("accountsView" to mapOf("cdsAccounts" to depositAccounts(call.optionalString("currency"))))
                },
                // A deposit application: funded from an unblocked account in the deposit's currency that holds the amount, with
                // the interest paid to another of them; it is registered in progress and waits for a signature.
                "DepositApplicationMutation" to OperationHandler { call ->
                    val input = call.input("application")
                    val ccy = input["ccy"]?.toString()
                    val amount = input["amount"]?.toString()?.toBigDecimalOrNull()
                    fun held(key: Any?) = accounts.firstOrNull { (it["accountKey"] as Number).toLong() == key?.toString()?.toBigDecimalOrNull()?.toLong() }
                        ?.takeIf { it["ccy"] == ccy && it["isBlocked"] != true }
                    val source = held(input["srcAcctKey"])
                    val error = when {
                        amount == null || amount.signum() <= 0 -> "Enter the deposit amount"
                        source == null -> "Choose an account in $ccy to fund the deposit from"
                        amount > decimal(source["availableAmount"]) -> "Insufficient funds"
                        held(input["techAccountKey"]) == null -> "Choose an account in $ccy for the interest"
                        else -> null
                    }
                    var appKey: Long? = null
                    var signRows = emptyList<Map<String, Any?>>()
                    if (error == null) {
                        appKey = nextId()
                        val docKey = (documents.maxOfOrNull { (it["docKey"] as Number).toLong() } ?: 100000L) + 1
                        signRows = listOf(mapOf("id" to nextId(), "operator" to user["username"], "referenceKey" to docKey, "rule" to "ANY", "signLevel" to "1",
                            "signLevelObject" to SIGN_LEVEL, "subProductCode" to "DEPOSIT", "amount" to amount!!.toPlainString(), "benefAcctNo" to null,
                            "benefAcctBic" to null, "currency" to ccy, "docStatus" to "TO_SIGN", "senderAcctType" to "CURRENT", "senderAcctNo" to source!!["accountNumber"]))
                        applications += mutableMapOf("__typename" to "Application", "appKey" to appKey, "runDate" to OffsetDateTime.now().withNano(0).toString(),
                            "appType" to "APP_OPEN_DEPOSIT_AMM", "responseUserId" to user["userId"], "firstName" to user["firstName"], "lastName" to user["lastName"],
                            "productItemValue" to ccy, "appTypeDescription" to (input["depositName"] ?: input["prodType"]), "appProductDescKey" to "Opening a deposit",
                            "depositName" to input["depositName"], "prodType" to input["prodType"], "amount" to amount, "intRate" to input["intRate"],
                            "maturityDate" to input["maturityDate"], "srcAcctKey" to source["accountKey"], "techAccountKey" to held(input["techAccountKey"])!!["accountKey"],
                            "appStatus" to mapOf("__typename" to "ApplicationStatus", "color" to "#F5A623", "descriptionKey" to "APP_STATUS_IN_PROGRESS", "status" to "IN_PROGRESS"),
                            "canShowEvvaVia" to true, "canCancel" to true, "archived" to false)
                        documents += mutableMapOf("docKey" to docKey, "documentVersion" to 1, "type" to "DEPOSIT_APPLICATION", "status" to "TO_SIGN", "appKey" to appKey,
                            "sourceAccountKey" to source["accountKey"], "amount" to amount, "currency" to ccy, "nomination" to input["depositName"],
                            "signRows" to signRows, "createdAt" to OffsetDateTime.now().withNano(0).toString())
                    }
                    mapOf("applicationsMutation" to mapOf("depositApplication" to mapOf("appKey" to appKey, "signRows" to signRows, "operationResult" to mapOf(
                        "__typename" to "MutationResult", "isSuccess" to (error == null), "message" to (error ?: "Deposit application registered"),
                        "resultCode" to if (error == null) 0 else 1, "resultStatus" to if (error == null) "SUCCESS" else "ERROR", "status" to if (error == null) "SUCCESS" else "ERROR"))))
                },
                // A deposit application's contract, made from the application's terms and kept as a file the app can download.
                "GetDepositEvvaViaQuery" to OperationHandler { call ->
                    val app = applications.firstOrNull { (it["appKey"] as Number).toLong() == call.long("appKey") && it["appType"] == "APP_OPEN_DEPOSIT_AMM" }
                    val route = app?.let {
                        storeUpload(pdfDocument("Deposit agreement \"${it["depositName"]}\": ${it["amount"]} ${it["productItemValue"]} at ${it["intRate"]}% a year, " +
                            "funded from account ${account((it["srcAcctKey"] as Number).toLong())["accountNumber"]}, interest paid to account " +
                            "${account((it["techAccountKey"] as Number).toLong())["accountNumber"]}."))
                    }
                    mapOf("agreementsView" to mapOf("getAgreementEvvavia" to mapOf("route" to route, "operationResult" to mapOf("__typename" to "OperationResult",
                        "isSuccess" to (app != null), "message" to if (app != null) null else "Deposit application not found",
                        "resultCode" to if (app != null) 0 else 1, "resultStatus" to if (app != null) "SUCCESS" else "ERROR", "status" to if (app != null) "SUCCESS" else "ERROR"))))
                },
            )
        },
        // Saves a document as a template under the given name, with the document's type, accounts and amount.
        "CreateTemplateFromDocumentMutation" to OperationHandler { call ->
            val document = documents.firstOrNull { (it["docKey"] as Number).toLong() == call.long("docKey") }
            if (document != null) list("templates").add(mutableMapOf(
                "__typename" to "Template", "templateID" to nextId(), "templateName" to call.string("templateName"),
                "templateDocTypeName" to docCategory(document["type"]),
                "templateDocTypeDescription" to list("scaConfigs").firstOrNull { it["docType"] == docCategory(document["type"]) }?.get("docTypeDescription"),
                "icon" to null, "sourceAccountKey" to document["sourceAccountKey"],
                "beneficiaryAccountNumber" to (document["beneficiaryAccountNumber"] ?: (document["beneficiaryAccountKey"] as? Number)?.let { account(it.toLong())["accountNumber"] }),
                "beneficiaryName" to document["beneficiaryName"], "nomination" to document["nomination"],
                "ccy" to document["currency"], "amount" to document["amount"], "templateIsPublic" to call.boolean("templateIsPublic"),
            ))
            mapOf("templatesMutation" to mapOf("templateFromDocument" to mapOf("resultCodes" to mapOf(
                "__typename" to "OperationResultCode", "isSuccessfulCode" to (document != null),
                "resultDescriptionKey" to if (document != null) "Template saved" else "Document not found",
            ))))
        },
        // The currencies a current account can be opened in: the lari and every currency the bank quotes.
        "getAccountCurrencies" to OperationHandler {
            val currencies = listOf(mapOf("ccy" to "GEL", "currencyDescription" to "Georgian lari")) +
                list("currencyRates").map { mapOf("ccy" to it["currency"], "currencyDescription" to it["currencyName"]) }
            mapOf("applicationsView" to mapOf("accountCurrencies" to currencies))
        },
        // Opens a current account: registered as a live application in that currency, unless one is already in progress;
        // the application waits for its signature (its sign row), and signing it opens the account (signApplication).
        "openAccount" to OperationHandler { call ->
            val ccy = call.string("ccy")
            val busy = list("applications").any { it["appType"] == "CURRENT_ACCOUNT" && it["archived"] != true && it["productItemValue"] == ccy }
            val app = if (busy) null else listedApplication("CURRENT_ACCOUNT", "Current account", "Opening a current account", ccy)
            val signRows = app?.let { listOf(mapOf("id" to nextId(), "operator" to user["username"], "referenceKey" to it["appKey"], "rule" to "ANY", "signLevel" to "1",
                "signLevelObject" to SIGN_LEVEL, "subProductCode" to "CURRENT_ACCOUNT", "amount" to null, "benefAcctNo" to null, "benefAcctBic" to null,
                "currency" to ccy, "docStatus" to "TO_SIGN", "senderAcctType" to "CURRENT", "senderAcctNo" to null)) }.orEmpty()
            if (app != null) {
                list("applications").add(app)
                list("applicationSignRows").add(mutableMapOf("appKey" to app["appKey"], "signRows" to signRows))
            }
            mapOf("applicationsMutation" to mapOf("openAccount" to mapOf("signRows" to signRows, "operationResult" to mapOf(
                "__typename" to "MutationResult", "isSuccess" to !busy, "message" to if (busy) "An account in $ccy is already being opened" else "Account application registered",
                "resultCode" to if (busy) 1 else 0, "resultStatus" to if (busy) "ERROR" else "SUCCESS", "status" to if (busy) "ERROR" else "SUCCESS",
            ))))
        },
        // A pre-approved loan offer: it can be signed while the bank still offers it; its annuity is worked out from
        // the amount, the yearly rate and the term (equal monthly payments, each rounded to the tetri).
        "refreshLoanDetailsForSign" to OperationHandler { call ->
            val offered = list("loanOffers").any { (it["loanKey"] as Number).toLong() == call.long("loanKey") }
            mapOf("loansView" to mapOf("refreshLoanDetailsForSign" to mapOf("__typename" to "QueryResult", "isSuccess" to offered,
                "message" to if (offered) "The offer can be signed" else "The offer is no longer available",
                "resultCode" to if (offered) 0 else 1, "resultStatus" to if (offered) "SUCCESS" else "ERROR", "status" to if (offered) "SUCCESS" else "ERROR")))
        },
        "GetLoanOfferDetails" to OperationHandler { call ->
            val offer = list("loanOffers").firstOrNull { (it["loanKey"] as Number).toLong() == call.long("loanKey") }
                ?: throw GraphQlError("Unknown loan offer", "NOT_FOUND")
            val amount = decimal(offer["loanAmount"])
            val months = (offer["termMonths"] as Number).toInt()
            val monthlyRate = decimal(offer["yearlyRate"]).divide(BigDecimal(1200), java.math.MathContext.DECIMAL64)
            val growth = (BigDecimal.ONE + monthlyRate).pow(months, java.math.MathContext.DECIMAL64)
            val instalment = (amount * monthlyRate * growth).divide(growth - BigDecimal.ONE, 2, java.math.RoundingMode.HALF_UP)
            // Its effective yearly rate: the monthly rate at which the instalments repay what is paid out (the amount less
            // the offer's fee, if it has one), compounded over twelve months.
            val paidOut = (amount - amount * decimal(offer["feeRate"]) / BigDecimal(100)).toDouble()
            var low = 0.0
            var high = 1.0
            repeat(100) { val i = (low + high) / 2; if (instalment.toDouble() * (1 - Math.pow(1 + i, -months.toDouble())) / i > paidOut) low = i else high = i }
            val irr = BigDecimal((Math.pow(1 + low, 12.0) - 1) * 100).setScale(2, java.math.RoundingMode.HALF_UP)
            mapOf("loansView" to mapOf("loanOfferDetails" to mapOf("irr" to irr, "linkAcctNo" to offer["linkAcctNo"], "loanAmount" to amount,
                "loanCcy" to offer["loanCcy"], "loanPurpose" to offer["loanPurpose"], "loanRate" to decimal(offer["yearlyRate"]), "loanType" to offer["loanType"],
                "matureDate" to null, "priDay" to offer["priDay"], "totalPayment" to instalment * BigDecimal(months),
                "yearlyRate" to offer["yearlyRate"].toString(), "loanProdRepayments" to emptyList<Any?>())))
        },
        // Package checkout: the package and period chosen may not be the active ones; a change from an active package
        // starts on the first day of the next month (the current month is paid), otherwise today.
        "ValidatePackageCreation" to OperationHandler { call ->
            val pack = list("m4bPackages").firstOrNull { it["name"] == call.string("packageName") } ?: throw GraphQlError("Unknown package", "NOT_FOUND")
            val header = (pack["headers"] as List<Map<String, Any?>>).first { (it["price"] as Map<String, Any?>)["period"] == call.string("period") }
            val price = header["price"] as Map<String, Any?>
            (data.getOrPut("packageCheckouts") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>)[pack["name"].toString()] = call.string("period")
            val anyActive = list("m4bPackages").any { p -> (p["headers"] as List<Map<String, Any?>>).any { it["status"] == "ACTIVE" } }
            val ok = header["status"] != "ACTIVE"
            val today = LocalDate.now(java.time.ZoneId.of("Asia/Tbilisi"))
            val start = if (anyActive) today.plusMonths(1).withDayOfMonth(1) else today
            mapOf("packagesView" to mapOf("validatePackageCreation" to mapOf(
                "operationResult" to mapOf("__typename" to "MutationResult", "isSuccess" to ok, "message" to if (ok) "The package can be activated" else "This package is already active",
                    "resultCode" to if (ok) 0 else 1, "resultStatus" to if (ok) "SUCCESS" else "ERROR", "status" to if (ok) "SUCCESS" else "ERROR"),
                "startDate" to if (ok) start.atStartOfDay(java.time.ZoneId.of("Asia/Tbilisi")).toOffsetDateTime().format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME) else null,
                "informationCard" to if (ok) mapOf("title" to pack["nameDescription"], "description" to "${price["value"]} ${price["currency"]} ${price["periodDescription"]} from $start") else null,
            )))
        },
        // A deposit's savings goal, by the deposit's application key: set (purpose and amount, within the deposit's goal
        // limits) or, without purpose data, removed; the limits stay with the deposit.
        "AddEditPurposeDataMutation" to OperationHandler { call ->
            val deposit = list("deposits").firstOrNull { (it["cibAppKey"] as? Number)?.toLong() == call.long("appKey") }
                ?: throw GraphQlError("Deposit application not found", "NOT_FOUND")
            val goal = (deposit["purposeInfo"] as? MutableMap<String, Any?>) ?: mutableMapOf<String, Any?>().also { deposit["purposeInfo"] = it }
            val input = call.variables["purposeInfo"] as? Map<String, Any?>
            val amount = input?.get("purposeAmount")?.let(::decimal)
            val ok = amount == null || ((goal["minAmount"]?.let(::decimal) ?: BigDecimal.ZERO) <= amount &&
                amount <= (goal["maxAmount"]?.let(::decimal) ?: amount))
            if (ok) {
                goal["purposeDescription"] = list("depositPurposes").firstOrNull { it["key"] == input?.get("purposeCode") }?.get("description")
                goal["purposeCode"] = input?.get("purposeCode")
                goal["purposeAmount"] = amount
            }
            mapOf("agreementsMutation" to mapOf("addEditPurposeData" to mapOf("__typename" to "OperationResult", "isSuccess" to ok,
                "message" to if (ok) "Savings goal saved" else "The goal amount is outside the deposit's limits",
                "resultCode" to if (ok) 0 else 1, "resultStatus" to if (ok) "SUCCESS" else "ERROR", "status" to if (ok) "SUCCESS" else "ERROR")))
        },
        // Browse partner offers: every offer of the dashboard's lists, kept when it matches the filter (company name
        // search, categories, segments, benefit types, and the popular / closing / new quick filters), `take` from `skip`.
        "GetFilterOffersQuery" to OperationHandler { call ->
            val filter = call.input("filter")
            val dashboard = data["businessOffersDashboard"] as Map<String, Any?>
            fun offers(name: String) = (dashboard[name] as? List<Map<String, Any?>>).orEmpty()
            val search = filter["searchString"]?.toString()?.takeIf { it.isNotBlank() }
            val categories = (filter["categories"] as? List<*>)?.takeIf { it.isNotEmpty() }
            val types = (filter["offerTypes"] as? List<*>)?.takeIf { it.isNotEmpty() }?.map { it.toString().lowercase() }
            val segments = (filter["segments"] as? List<*>)?.takeIf { it.isNotEmpty() }
            val found = (offers("popularOffers") + offers("closingOffers") + offers("newOffers")).distinctBy { it["id"] }.filter { offer ->
                (search == null || offer["companyName"].toString().contains(search, ignoreCase = true)) &&
                    (categories == null || offer["categoryTagName"] in categories) &&
                    (segments == null || (offer["segmentTagNames"] as? List<*>).orEmpty().any { it in segments }) &&
                    (types == null || ((offer["benefit"] as? Map<String, Any?>)?.get("type")?.toString()?.lowercase() in types)) &&
                    (filter["isPopular"] != true || offers("popularOffers").any { it["id"] == offer["id"] }) &&
                    (filter["isSoonFinished"] != true || offers("closingOffers").any { it["id"] == offer["id"] }) &&
                    (filter["isNew"] != true || offers("newOffers").any { it["id"] == offer["id"] })
            }
            val skip = (filter["skip"] as? Number)?.toInt() ?: 0
            val take = (filter["take"] as? Number)?.toInt() ?: Int.MAX_VALUE
            mapOf("businessOffersView" to mapOf("filterOffers" to mapOf("offers" to found.drop(skip).take(take).map { it + ("offerImage" to filesUrl(it["offerImage"])) })))
        },
        // Repaying a loan: the accounts it can be paid from (unblocked, in the loan's currency), how much of it may be
        // prepaid (its payoff: the outstanding principal with a month's interest on it), and what a payment is made of. A prepayment of an amount is that principal,
        // a month's interest on it at the loan's rate and the prepayment fee; a partial one offers the ways to recalculate
        // the schedule. Otherwise it is the instalment due now, or with nothing due (and for a credit line) the payoff.
        "loanSourceAccountsQuery" to OperationHandler { call ->
            val loan = list("loans").first { (it["loanKey"] as Number).toLong() == call.long("loanKey") }
            mapOf("loansView" to mapOf("loanSourceAccounts" to accounts.filter { it["ccy"] == loan["ccy"] && it["isBlocked"] != true }.map(::accountView)))
        },
        "GetLoanPrepaymentAllowedLimit" to OperationHandler { call ->
            val loan = list("loans").first { (it["loanKey"] as Number).toLong() == call.long("loanKey") }
            val outstanding = decimal(loan["outstandingAmount"])
            mapOf("loansView" to mapOf("loanPrePaymentAllowedLimit" to outstanding + (outstanding * decimal(loan["interestRate"])).divide(BigDecimal(1200), 2, java.math.RoundingMode.HALF_UP)))
        },
        "calculateLoanRepaymentQuery" to OperationHandler { call ->
            val loan = list("loans").first { (it["loanKey"] as Number).toLong() == call.long("loanKey") }
            val amount = call.variables["amount"]?.let(::decimal)
            fun pair(key: String, value: BigDecimal) = listOf(mapOf("__typename" to "KeyDecimalPairType", "key" to key, "value" to value))
            val outstanding = decimal(loan["outstandingAmount"])
            val payoff = outstanding + (outstanding * decimal(loan["interestRate"])).divide(BigDecimal(1200), 2, java.math.RoundingMode.HALF_UP)
            val result = if (call.boolean("isPrepayment") && amount != null && amount < payoff) {
                val interest = (amount * decimal(loan["interestRate"])).divide(BigDecimal(1200), 2, java.math.RoundingMode.HALF_UP)
                val fee = (amount * decimal(loan["prepaymentFeeRate"])).divide(BigDecimal(100), 2, java.math.RoundingMode.HALF_UP)
                mapOf("principalAmount" to amount, "interestAmount" to interest, "commissionAmount" to fee, "penaltyAmount" to BigDecimal.ZERO,
                    "fullAmount" to amount + interest + fee, "interestAmountFields" to pair("Interest", interest), "commissionAmountFields" to pair("Prepayment fee", fee),
                    "penaltyAmountFields" to emptyList<Any?>(),
                    "offeredPlanTypes" to if (amount < outstanding) listOf("NEW_PMT", "SAME_PMT") else emptyList())
            } else {
                // A loan with nothing due, a prepayment that covers the payoff, or a loan with no schedule (a credit line) is
                // repaid whole: its principal with a month's interest on it.
                val interest = payoff - outstanding
                val due = (loan["schedule"] as List<Map<String, Any?>>).firstOrNull()?.takeIf { loan["isCurrentPayment"] == true && !call.boolean("isPrepayment") }
                val next = due ?: mapOf("totalAmt" to payoff,
                    "amountFields" to listOf(mapOf("key" to "Principal", "value" to outstanding), mapOf("key" to "Interest", "value" to interest)))
                val fields = (next["amountFields"] as List<Map<String, Any?>>).associate { it["key"] to decimal(it["value"]) }
                mapOf("principalAmount" to fields["Principal"], "interestAmount" to fields["Interest"], "commissionAmount" to BigDecimal.ZERO,
                    "penaltyAmount" to BigDecimal.ZERO, "fullAmount" to decimal(next["totalAmt"]), "interestAmountFields" to pair("Interest", fields["Interest"] ?: BigDecimal.ZERO),
                    "commissionAmountFields" to emptyList<Any?>(), "penaltyAmountFields" to emptyList<Any?>(), "offeredPlanTypes" to emptyList<Any?>())
            }
            mapOf("loansView" to mapOf("calculateLoanRepayment" to result + ("ccy" to loan["ccy"])))
        },
        // One document's details for the signing screen: its payment fields, what may be done with it, and the sign rows
        // still waiting (none once it is no longer waiting for signature).
        "GetSigningDocumentDetailsQuery" to OperationHandler { call ->
            val document = documents.firstOrNull { (it["docKey"] as Number).toLong() == call.long("docKey") } ?: throw GraphQlError("Document not found", "NOT_FOUND")
            val waiting = document["status"] == "TO_SIGN"
            val source = (document["sourceAccountKey"] as? Number)?.let { account(it.toLong()) }
            fun field(name: String, value: Any?) = mapOf("fieldName" to name, "fieldValue" to value?.toString())
            mapOf("signableObjectsView" to mapOf("signableDocumentDetail" to mapOf(
                "docType" to document["type"], "docKey" to document["docKey"],
                "fieldGroups" to listOf(
                    mapOf("groupName" to "Sender", "fields" to listOf(field("Account", source?.get("accountNumber")))),
                    mapOf("groupName" to "Payment", "fields" to listOf(
                        field("Amount", "${decimal(document["amount"]).setScale(2)} ${document["currency"]}"),
                        // A utility payment is paid to its service, which it names (as the payments list does); an own transfer to the company.
                        field("Beneficiary", document["beneficiaryName"] ?: if (document["type"] == "UTILITY_PAYMENT") document["nomination"] else company["clientName"]),
                        field("Beneficiary account", document["beneficiaryAccountNumber"]), field("Nomination", document["nomination"]))),
                ),
                "permission" to mapOf("canCancel" to waiting, "canCopy" to true, "canEdit" to waiting, "canPrint" to true, "canPrintSwift" to false),
                "signRows" to if (waiting) document["signRows"] else emptyList<Any?>(),
                "rootCategoryID" to null, "serviceCategoryID" to null, "serviceID" to null,
                "printUrl" to "/documents/${document["docKey"]}.pdf", "swiftUrl" to null,
                "statusChanges" to listOf(mapOf("documentstateComment" to DOCUMENT_STATUS_TEXT[document["status"].toString()], "responseUser" to user["username"],
                    "statusChangeDate" to document["createdAt"], "statusChangeId" to 1)),
                "signRowsHistory" to emptyList<Any?>(), "attachments" to emptyList<Any?>(),
            )))
        },
        // Due debts of the payment templates: a check is started under the client's request id, and each poll of it has asked
        // one more template's provider; it is complete once every template was asked. Only templates that owe something are listed.
        "getDebtsQuery" to OperationHandler { call ->
            debtChecks[call.string("requestId")] = 0
            mapOf("templatesView" to mapOf("getDebts" to mapOf("requestId" to call.string("requestId"))))
        },
        "getTemplatesWithDebtsQuery" to OperationHandler { call ->
            val asked = (debtChecks[call.string("requestId")] ?: throw GraphQlError("Unknown request", "NOT_FOUND")) + 1
            debtChecks[call.string("requestId")] = asked
            val debts = list("templateDebts")
            val owed = debts.take(asked).filter { decimal(it["debtAmount"]) > BigDecimal.ZERO }
            mapOf("templatesView" to mapOf("getTemplatesWithDebts" to mapOf("completed" to (asked >= debts.size), "debtTemplates" to owed.map(::withIcon))))
        },
    ) + scaSettingsOperations() + documentsOperations()

    /**
     * Pays one service: the parameters name the source account ("account", its key as the form
     * sends it, or its number) and the
     * amount; the payment becomes a document waiting for a signature, like a transfer.
     */
    internal fun paymentCommand(call: OperationCall): Map<String, Any?> {
        val input = call.input("paymentInput")
        val serviceId = input["serviceId"]?.toString()?.toBigDecimal()?.toLong() ?: throw GraphQlError("serviceId is required")
        val service = list("paymentCategories").firstOrNull { it["serviceID"]?.toString()?.toBigDecimal()?.toLong() == serviceId }
            ?: throw GraphQlError("Service $serviceId not found", "NOT_FOUND")
        // Every field of every parameter by its key, and a parameter's key for its first field's value.
        val values = mutableMapOf<String, String?>()
        (input["paymentParameters"] as? List<Map<String, Any?>>).orEmpty().forEach { parameter ->
            val fields = (parameter["parameterFields"] as? List<Map<String, Any?>>).orEmpty()
            fields.forEach { field -> field["parameterFieldKey"]?.let { values[it.toString()] = field["parameterFieldValue"]?.toString() } }
            parameter["parameterKey"]?.let { key -> values.putIfAbsent(key.toString(), fields.firstOrNull()?.get("parameterFieldValue")?.toString()) }
        }
        if (input["actionId"]?.toString() == DEBT_CHECK_ACTION.toString()) return paymentDebt(serviceId, values)
        val source = accounts.firstOrNull {
            (it["accountNumber"] == values["account"] || (it["accountKey"] as Number).toLong().toString() == values["account"]) && it["ccy"] == "GEL"
        }
        val amount = values["amount"]?.toBigDecimalOrNull()
        val error = when {
            source == null -> "Source account not found"
            amount == null || amount.signum() <= 0 -> "Amount is invalid"
            amount > decimal(source["availableAmount"]) -> "Insufficient funds"
            else -> null
        }
        val resultParameters = listOf(mapOf("parameterKey" to "serviceName", "parameterValue" to service["categoryName"]))
        if (error != null) {
            return mapOf("utilityPaymentsMutation" to mapOf("utilityPaymentCommand" to mapOf(
                "resultParameters" to resultParameters,
                "resultCode" to mapOf("resultStatus" to "ERROR", "message" to error),
                "docCreateResult" to null,
            )))
        }
        source!!
        val docKey = (documents.maxOfOrNull { (it["docKey"] as Number).toLong() } ?: 100000L) + 1
        val row = mapOf(
            "id" to nextId(), "operator" to user["username"], "referenceKey" to docKey, "rule" to "ANY", "signLevel" to "1",
            "signLevelObject" to SIGN_LEVEL,
            "subProductCode" to "UTILITY_PAYMENT", "amount" to amount!!.toPlainString(), "benefAcctNo" to null,
            "benefAcctBic" to null, "currency" to "GEL", "docStatus" to "TO_SIGN", "senderAcctType" to "CURRENT",
            "senderAcctNo" to source["accountNumber"],
        )
        documents += mutableMapOf(
            "docKey" to docKey, "documentVersion" to 1, "type" to "UTILITY_PAYMENT", "status" to "TO_SIGN",
            "sourceAccountKey" to source["accountKey"], "serviceId" to serviceId, "templateId" to call.optionalString("templateId"),
            "paymentParameters" to values - setOf("account", "amount"),
            "amount" to amount, "currency" to "GEL", "nomination" to service["categoryName"],
            "signRows" to listOf(row), "createdAt" to OffsetDateTime.now().withNano(0).toString(),
        )
        return mapOf("utilityPaymentsMutation" to mapOf("utilityPaymentCommand" to mapOf(
            "resultParameters" to resultParameters,
            "resultCode" to mapOf("resultStatus" to "SUCCESS", "message" to "Payment document created"),
            "docCreateResult" to mapOf(
                "docKey" to docKey, "pdfUrl" to "${baseUrl}files/documents/$docKey.pdf", "documentVersion" to 1, "signRows" to listOf(row),
                "docDetails" to listOf(
                    mapOf("description" to "Service", "value" to service["categoryName"]),
                    mapOf("description" to "Amount", "value" to "${amount.toPlainString()} GEL"),
                ),
            ),
        )))
    }

    internal fun card(input: Map<String, Any?>): MutableMap<String, Any?> {
        val id = (input["cardId"] ?: input["id"])?.toString()?.toBigDecimal()?.toLong() ?: throw GraphQlError("cardId is required")
        return list("cards").firstOrNull { (it["cardId"] as Number).toLong() == id } ?: throw GraphQlError("Card $id not found", "NOT_FOUND")
    }

    /**
     * A merchant's POS or e-commerce operations as the filter narrows them: made in the period (by [dateField], the bank's days),
     * within the amount range, of the picked status keys and payment-method keys (of [methodField]) when given; newest first, first `take`.
     */
    internal fun merchantOperations(call: OperationCall, rows: List<Map<String, Any?>>, dateField: String, methodField: String,
                                    statusVariable: String, methodVariable: String): List<Map<String, Any?>> {
        fun keys(name: String) = (call.variables[name] as? List<*>)?.map { it.toString() }?.takeIf { it.isNotEmpty() }
        fun key(row: Map<String, Any?>, field: String) = (row[field] as? Map<*, *>)?.get("key")?.toString()
        val statuses = keys(statusVariable)
        val methods = keys(methodVariable)
        val from = call.variables["amountFrom"]?.let { call.decimal("amountFrom") }
        val to = call.variables["amountTo"]?.let { call.decimal("amountTo") }
        return rows.filter { row ->
            val amount = decimal(row["amount"])
            call.inPeriod(row[dateField]) && (from == null || amount >= from) && (to == null || amount <= to) &&
                (statuses == null || key(row, "status") in statuses) && (methods == null || key(row, methodField) in methods)
        }.sortedByDescending { OffsetDateTime.parse(it[dateField].toString()) }.take(call.variables["take"]?.toString()?.toIntOrNull() ?: Int.MAX_VALUE)
    }

    /** A new application in progress as My applications lists it: made now by the signed-in user for the company. */
    internal fun listedApplication(type: String, description: String, descKey: String, ccy: Any?): MutableMap<String, Any?> = mutableMapOf(
        "__typename" to "Application", "appKey" to nextId(), "runDate" to OffsetDateTime.now().withNano(0).toString(), "appType" to type,
        "responseUserId" to user["userId"], "customerId" to company["clientKey"].toString().toLong(), "firstName" to user["firstName"], "lastName" to user["lastName"],
        "productItemValue" to ccy, "appTypeDescription" to description, "appProductDescKey" to descKey,
        "appStatus" to mapOf("__typename" to "ApplicationStatus", "color" to "#F5A623", "descriptionKey" to "APP_STATUS_IN_PROGRESS", "status" to "IN_PROGRESS"),
        "canShowEvvaVia" to false, "canCancel" to true, "archived" to false)

    internal fun setBlocked(call: OperationCall, field: String, blocked: Boolean): Map<String, Any?> {
        val card = card(call.input("card"))
        if (confirmed(call, "businessCardMutation_$field") != true) return mapOf("businessCardsMutation" to mapOf(field to mutationResult(false, "The operation was not confirmed")))
        card["isBlocked"] = blocked
        return mapOf("businessCardsMutation" to mapOf(field to mapOf(
            "__typename" to "MutationResult", "message" to if (blocked) "Card blocked" else "Card unblocked",
            "resultCode" to 0, "resultStatus" to "SUCCESS", "status" to "SUCCESS",
        )))
    }

    internal fun transfersView(vararg fields: Pair<String, Any?>) = mapOf("transfersView" to mapOf(*fields))

    internal fun validateTransferParameters(call: OperationCall): Map<String, Any?> {
        val number = call.string("accountNumber").replace(" ", "").uppercase()
        // A treasury (budget) code of the data is paid to the treasury's bank as a transfer within Georgia, with one of
        // the treasury's dispatch types; other nine digits are no known code.
        val treasuryCode = treasuryCode(number)
        if (treasuryCode == null && Regex("[0-9]{9}").matches(number)) throw GraphQlError("Treasury code $number not found", "NOT_FOUND")
        if (treasuryCode == null && !Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}").matches(number)) throw GraphQlError("Account number $number is not valid", "INVALID_ACCOUNT")
        val withinBank = treasuryCode == null && number.startsWith("GE") && number.substring(4, 6) == "LB"
        val type = when {
            withinBank -> "TRANSFER_WITHIN_BANK"
            treasuryCode != null || number.startsWith("GE") -> "TRANSFER_WITHIN_GEORGIA"
            else -> "TRANSFER_FOREIGN"
        }
        // A recipient account of the company itself is named after the company, a treasury code after its description;
        // other recipients are typed on the form.
        val company = data["company"] as Map<String, Any?>
        val own = accounts.any { it["accountNumber"] == number }
        val treasury = data["treasury"] as Map<String, Any?>
        return transfersView("validateTransferParameters" to mapOf(
            "operationType" to type,
            "accountParameters" to mapOf("accountExist" to (!withinBank || own),
                "bicCode" to if (withinBank) company["bic"] else if (treasuryCode != null) treasury["bankCode"] else null,
                "isBudget" to (treasuryCode != null), "isSelfBicCode" to withinBank, "treasuryCodeDesc" to treasuryCode?.get("treasureCodeDesc")),
            "dispatchTypes" to if (treasuryCode != null) treasury["dispatchTypes"] else emptyList<Any?>(),
            "foreignIbanInfo" to if (type == "TRANSFER_FOREIGN") mapOf("bankName" to null, "bicCode" to null, "city" to null,
                "country" to number.substring(0, 2), "countryCode" to number.substring(0, 2), "countryName" to null,
                "isValidIban" to true, "swiftCode" to null) else null,
            "icon" to null,
            "loadBaseCurrencies" to false,
            "operationResult" to mapOf("isSuccess" to true, "message" to null, "resultCode" to 0, "resultStatus" to null, "status" to "S"),
            "recipientParameters" to mapOf("inn" to if (own) company["inn"] else null,
                "recipientName" to if (own) company["clientName"] else treasuryCode?.get("treasureCodeDesc")),
            "validDescription" to null,
            "validPayment" to true,
        ))
    }

    /** The data's treasury code [code], or null. */
    internal fun treasuryCode(code: String?): Map<String, Any?>? = list("treasuryCodes").firstOrNull { it["treasureCode"] == code }

    internal fun account(key: Long): MutableMap<String, Any?> =
        (accounts + list("depositAccounts")).firstOrNull { (it["accountKey"] as Number).toLong() == key } ?: throw GraphQlError("Account $key not found", "NOT_FOUND")

    internal fun loan(key: Long): MutableMap<String, Any?> =
        list("loans").firstOrNull { (it["loanKey"] as Number).toLong() == key } ?: throw GraphQlError("Loan $key not found", "NOT_FOUND")

    internal fun decimal(value: Any?): BigDecimal = value?.toString()?.toBigDecimal() ?: BigDecimal.ZERO

    /** A link the data keeps relative to the files route ("/offers/x.png"), as the full address the server serves it at. */
    internal fun filesUrl(link: Any?): String? = link?.toString()?.let { if (it.startsWith("/")) "${baseUrl}files/" + it.drop(1) else it }

    /** A category, template or debt with its icon as the full address under the files route. */
    internal fun withIcon(item: Map<String, Any?>): Map<String, Any?> = item + ("icon" to filesUrl(item["icon"]))

    /** A rate the data file keeps as percent text ("14.5%") as its number. */
    internal fun percent(value: Any?): BigDecimal? = value?.toString()?.removeSuffix("%")?.trim()?.toBigDecimalOrNull()

    /** An account as both account views show it: its own fields plus its balance per currency and its cards. */
    internal fun accountView(account: Map<String, Any?>): Map<String, Any?> {
        val amount = mapOf(
            "__typename" to "CurrencyAmount",
            "currency" to account["ccy"],
            "amount" to decimal(account["currentBalance"]),
            "accountKey" to account["accountKey"],
            "accountNumber" to account["accountNumber"],
            "availableAmount" to decimal(account["availableAmount"]),
            "isBlocked" to (account["isBlocked"] ?: false),
        )
        val cards = list("cards").filter { it["accountKey"] == account["accountKey"] }
        return account + mapOf(
            "mainAccountKey" to account["accountKey"],
            "printAccountNumber" to "${account["accountNumber"]}${account["ccy"]}",
            "currencyAmounts" to listOf(amount),
            "accountCurrencies" to listOf(amount),
            "accountCards" to cards.groupBy { it["cardType"] }.map { (type, group) -> mapOf("cardType" to type, "count" to group.size, "icon" to group.first()["icon"]) },
        )
    }

    /** The company's balance per currency over all its accounts. */
    internal fun totals(): List<Map<String, Any?>> = accounts.groupBy { it["ccy"].toString() }.map { (ccy, group) ->
        mapOf(
            "__typename" to "CurrencyAmount",
            "currency" to ccy,
            "amount" to group.fold(BigDecimal.ZERO) { sum, it -> sum + decimal(it["currentBalance"]) },
            "availableAmount" to group.fold(BigDecimal.ZERO) { sum, it -> sum + decimal(it["availableAmount"]) },
            "accountKey" to null,
            "accountNumber" to null,
            "isBlocked" to false,
        )
    }

    /** The statement filter's product group of an operation. */
    internal fun operationGroup(operation: Map<String, Any?>): String = when (operation["operationType"]) {
        "CARD_PAYMENT" -> "CARDS"
        "UTILITY_PAYMENT" -> "PAYMENTS"
        else -> "TRANSFERS"
    }

    /** An operation's document status as the API codes it: R when its status is REJECTED, else P (performed). */
    internal fun docStatus(operation: Map<String, Any?>): String = if (operation["status"] == "REJECTED") "R" else "P"

    /** GEL per one unit of [ccy] from the data file's rates (GEL itself is 1). */
    internal fun rateToGel(ccy: String): BigDecimal = if (ccy == "GEL") BigDecimal.ONE else
        decimal(list("currencyRates").firstOrNull { it["currency"] == ccy }?.get("rate") ?: throw GraphQlError("No rate for $ccy", "NOT_FOUND"))

    internal fun crossRate(from: String, to: String): BigDecimal =
        rateToGel(from).divide(rateToGel(to), 6, java.math.RoundingMode.HALF_UP)

    /**
     * Creates the transfer document; it waits for a signature (SignObjectsMutation), which moves
     * the money. A document given by docKey is replaced by the new version.
     */
    internal fun transferBetweenMyAccounts(call: OperationCall): Map<String, Any?> {
        val source = call.variables["sourceAccountKey"]?.let { account(call.long("sourceAccountKey")) }
            ?: accounts.firstOrNull { it["accountNumber"] == call.optionalString("sourceAccountNumber") && it["ccy"] == call.optionalString("currency") }
            ?: throw GraphQlError("Source account not found", "NOT_FOUND")
        val currency = call.optionalString("currency") ?: source["ccy"].toString()
        // A deposit's own account (its Add money) is one of the company's accounts too.
        val beneficiary = (accounts + list("depositAccounts")).firstOrNull { it !== source && it["accountNumber"] == call.optionalString("beneficiaryAccountNumber") && it["ccy"] == currency }
            ?: accounts.firstOrNull { it !== source && it["accountNumber"] == call.optionalString("beneficiaryAccountNumber") }
            ?: throw GraphQlError("Beneficiary account not found among the company's accounts", "NOT_FOUND")
        val amount = call.decimal("amount")
        // The app shows a result's resultDescriptionKey as it comes (the result screen's title), so it carries the text.
        fun code(key: String, error: Boolean) = mapOf("isSuccessfulCode" to !error, "isWarningCode" to false, "isErrorCode" to error, "resultCode" to if (error) 1 else 0, "resultDescriptionKey" to key)
        val codes = when {
            source["ccy"] != currency || beneficiary["ccy"] != currency -> code("The accounts are in different currencies", true)
            amount.signum() <= 0 -> code("The amount is not valid", true)
            amount > decimal(source["availableAmount"]) -> code("Not enough money in the account", true)
            else -> code("Transfer created, waiting for a signature", false)
        }
        val failed = codes["isErrorCode"] == true
        val docKey = call.variables["docKey"]?.let { call.long("docKey") }
            ?: (documents.maxOfOrNull { (it["docKey"] as Number).toLong() } ?: 100000L) + 1
        val version = (call.variables["documentVersion"] as? Number)?.toInt()?.plus(if (call.variables["docKey"] != null) 1 else 0) ?: 1
        var signRows = emptyList<Map<String, Any?>>()
        if (!failed) {
            documents.removeAll { (it["docKey"] as Number).toLong() == docKey }
            val row = mapOf(
                "id" to nextId(), "operator" to user["username"], "referenceKey" to docKey, "rule" to "ANY", "signLevel" to "1",
                "signLevelObject" to SIGN_LEVEL,
                "subProductCode" to "TRANSFER_OWN_ACCOUNTS", "amount" to amount.toPlainString(), "benefAcctNo" to beneficiary["accountNumber"],
                "benefAcctBic" to company["bic"], "currency" to currency, "docStatus" to "TO_SIGN", "senderAcctType" to "CURRENT",
                "senderAcctNo" to source["accountNumber"],
            )
            documents += mutableMapOf(
                "docKey" to docKey, "documentVersion" to version, "type" to "TRANSFER_OWN_ACCOUNTS", "status" to "TO_SIGN",
                "sourceAccountKey" to source["accountKey"], "beneficiaryAccountKey" to beneficiary["accountKey"],
                "amount" to amount, "currency" to currency, "nomination" to (call.optionalString("nomination") ?: ""),
                "signRows" to listOf(row), "createdAt" to OffsetDateTime.now().withNano(0).toString(),
            )
            signRows = listOf(row)
        }
        return mapOf("transfersMutation" to mapOf("transferBetweenMyAccounts" to mapOf(
            "resultCodes" to codes,
            "signRows" to signRows,
            "docKey" to if (failed) null else docKey,
            "documentVersion" to if (failed) null else version,
            "pdfUrl" to if (failed) null else "${baseUrl}files/documents/$docKey.pdf",
            "requirements" to null,
        )))
    }

    /**
     * Creates the document of a transfer to another account ([type] within the bank, within
     * Georgia or foreign), with its commission at the data file's rate for the type; like a transfer between
     * own accounts it waits for a signature. Refusals carry the codes the form shows on its fields:
     * 110 the amount, 119 the nomination, 90 the recipient name. A recipient given by account key or by treasury code
     * is resolved as the search by identification number and the treasury codes answer it. The foreign mutation passes its
     * own names for the commission account key, the nomination and the recipient bank.
     */
    internal fun transferToOtherAccount(
        call: OperationCall, type: String, field: String, commissionKey: String = "commissionAccountKey",
        nominationKey: String = "nomination", bankKey: String = "beneficiaryBankCode",
    ): Map<String, Any?> {
        val source = account(call.long("sourceAccountKey"))
        val amount = call.decimal("amount")
        // A recipient account named by its key (the transfer by identification number) is one of the beneficiaries'
        // accounts the search by that number answered.
        val beneficiaryNumber = call.optionalString("beneficiaryAccountNumber") ?: call.variables["benefAccountKey"]?.let {
            val key = call.long("benefAccountKey")
            list("identificationBeneficiaries").flatMap { it["accounts"] as List<Map<String, Any?>> }
                .firstOrNull { (it["accountKey"] as Number).toLong() == key }?.get("accountNumber")?.toString()
                ?: throw GraphQlError("Beneficiary account $key not found", "NOT_FOUND")
        }
        // A treasury code as the recipient (the treasury form) makes a treasury payment, named after the code and sent
        // with one of the treasury's dispatch types, whose limit the amount stays under.
        val treasuryCode = treasuryCode(beneficiaryNumber).takeIf { type == "TRANSFER_WITHIN_GEORGIA" }
        val dispatch = ((data["treasury"] as Map<String, Any?>)["dispatchTypes"] as List<Map<String, Any?>>)
            .firstOrNull { it["dispatchTypeKey"] == call.optionalString("dispatchType") }
        val beneficiaryName = call.optionalString("beneficiaryName")?.takeIf { it.isNotBlank() } ?: treasuryCode?.get("treasureCodeDesc")?.toString()
        val rate = (data["commissionRates"] as? Map<String, Any?>)?.get(type)?.toString()?.toBigDecimal() ?: BigDecimal.ZERO
        val commission = amount.multiply(rate).setScale(2, java.math.RoundingMode.HALF_UP)
        val commissionAccount = call.variables[commissionKey]?.let { account(call.long(commissionKey)) } ?: source
        val fromSource = amount + if (commissionAccount === source) commission else BigDecimal.ZERO
        fun code(key: String, resultCode: Int) = mapOf("isSuccessfulCode" to (resultCode == 0), "isWarningCode" to false,
            "isErrorCode" to (resultCode != 0), "resultCode" to resultCode, "resultDescriptionKey" to key)
        val codes = when {
            amount.signum() <= 0 -> code("The amount is not valid", 110)
            fromSource > decimal(source["availableAmount"]) -> code("Not enough money in the account", 110)
            call.optionalString(nominationKey).isNullOrBlank() -> code("Enter the purpose of the transfer", 119)
            beneficiaryNumber.isNullOrBlank() -> code("Choose the recipient's account", 1)
            beneficiaryName == null -> code("Enter the recipient's name", 90)
            treasuryCode != null && dispatch == null -> code("Choose a dispatch type", 1)
            treasuryCode != null && dispatch!!["maxAmount"] != null && amount >= decimal(dispatch["maxAmount"]) -> code("The amount is above the dispatch type's limit", 110)
            else -> code("Transfer created, waiting for a signature", 0)
        }
        val failed = codes["isErrorCode"] == true
        val docKey = (documents.maxOfOrNull { (it["docKey"] as Number).toLong() } ?: 100000L) + 1
        val docType = if (treasuryCode != null) "TRANSFER_TREASURY" else type
        val signRows = if (failed) emptyList() else listOf(mapOf(
            "id" to nextId(), "operator" to user["username"], "referenceKey" to docKey, "rule" to "ANY", "signLevel" to "1",
            "signLevelObject" to SIGN_LEVEL, "subProductCode" to docType, "amount" to amount.toPlainString(),
            "benefAcctNo" to beneficiaryNumber, "benefAcctBic" to call.optionalString(bankKey),
            "currency" to source["ccy"], "docStatus" to "TO_SIGN", "senderAcctType" to "CURRENT", "senderAcctNo" to source["accountNumber"],
        ))
        if (!failed) {
            documents += mutableMapOf(
                "docKey" to docKey, "documentVersion" to 1, "type" to docType, "status" to "TO_SIGN",
                "sourceAccountKey" to source["accountKey"], "commissionAccountKey" to commissionAccount["accountKey"],
                "beneficiaryAccountNumber" to beneficiaryNumber, "beneficiaryBankCode" to call.optionalString(bankKey),
                "beneficiaryName" to beneficiaryName, "beneficiaryInn" to call.optionalString("beneficiaryInn"), "amount" to amount, "commission" to commission,
                // A treasury payment also names its dispatch type and the taxpayer it is paid for, when another.
                "dispatchType" to dispatch?.get("dispatchTypeKey"), "payerName" to call.optionalString("payerName"), "payerInn" to call.optionalString("payerInn"),
                "currency" to source["ccy"], "nomination" to call.optionalString(nominationKey),
                // A foreign transfer also names the recipient's city and the reporting code its bank asks for.
                "recipientCity" to call.optionalString("recipientCity"), "regReportingValue" to call.optionalString("regReportingValue"),
                "signRows" to signRows, "createdAt" to OffsetDateTime.now().withNano(0).toString(),
            )
        }
        return mapOf("transfersMutation" to mapOf(field to mapOf(
            "resultCodes" to codes,
            "signRows" to signRows,
            "docKey" to if (failed) null else docKey,
            "documentVersion" to if (failed) null else 1,
            "pdfUrl" to if (failed) null else "${baseUrl}files/documents/$docKey.pdf",
            "requirements" to null,
        )))
    }

    /**
     * Creates the conversion document between two of the company's accounts in different
     * currencies, at the requested rate or else the cross rate; like a transfer, it waits for a
     * signature.
     */
    internal fun conversion(call: OperationCall): Map<String, Any?> {
        val source = call.variables["sourceAccountKey"]?.let { account(call.long("sourceAccountKey")) }
            ?: throw GraphQlError("Source account not found", "NOT_FOUND")
        val target = accounts.firstOrNull { it["accountNumber"] == call.optionalString("destinationAccountNumber") && it["ccy"] == call.optionalString("destinationCurrency") }
            ?: throw GraphQlError("Destination account not found among the company's accounts", "NOT_FOUND")
        val amount = call.decimal("amount")
        val rate = call.optionalString("rate")?.toBigDecimal() ?: crossRate(source["ccy"].toString(), target["ccy"].toString())
        fun code(key: String, error: Boolean) = mapOf("isSuccessfulCode" to !error, "isWarningCode" to false, "isErrorCode" to error, "resultCode" to if (error) 1 else 0, "resultDescriptionKey" to key)
        val codes = when {
            source["ccy"] == target["ccy"] -> code("Choose accounts in two different currencies", true)
            amount.signum() <= 0 -> code("The amount is not valid", true)
            amount > decimal(source["availableAmount"]) -> code("Not enough money in the account", true)
            else -> code("Conversion created, waiting for a signature", false)
        }
        val failed = codes["isErrorCode"] == true
        val docKey = (documents.maxOfOrNull { (it["docKey"] as Number).toLong() } ?: 100000L) + 1
        val signRows = if (failed) emptyList() else listOf(mapOf(
            "id" to nextId(), "operator" to user["username"], "referenceKey" to docKey, "rule" to "ANY", "signLevel" to "1",
            "signLevelObject" to SIGN_LEVEL, "subProductCode" to "TRANSFER_CONVERSION", "amount" to amount.toPlainString(),
            "benefAcctNo" to target["accountNumber"], "benefAcctBic" to company["bic"], "currency" to source["ccy"],
            "docStatus" to "TO_SIGN", "senderAcctType" to "CURRENT", "senderAcctNo" to source["accountNumber"],
        ))
        if (!failed) {
            documents += mutableMapOf(
                "docKey" to docKey, "documentVersion" to 1, "type" to "TRANSFER_CONVERSION", "status" to "TO_SIGN",
                "sourceAccountKey" to source["accountKey"], "beneficiaryAccountKey" to target["accountKey"],
                "amount" to amount, "currency" to source["ccy"], "rate" to rate,
                // Rounded as the app shows amounts (its DecimalFormat's half-even), so what is credited is what it showed.
                "amountEquivalent" to amount.multiply(rate).setScale(2, java.math.RoundingMode.HALF_EVEN),
                "nomination" to (call.optionalString("additionalInfo") ?: ""),
                "signRows" to signRows, "createdAt" to OffsetDateTime.now().withNano(0).toString(),
            )
        }
        return mapOf("transfersMutation" to mapOf("conversion" to mapOf(
            "resultCodes" to codes,
            "signRows" to signRows,
            "docKey" to if (failed) null else docKey,
            "documentVersion" to if (failed) null else 1,
            "pdfUrl" to if (failed) null else "${baseUrl}files/documents/$docKey.pdf",
            "requirements" to null,
        )))
    }

    /**
     * Signs the listed rows: each document whose rows are all signed is marked signed and carried
     * out (a transfer moves the money and adds an operation); an application or a bulk file waiting
     * for signature is signed too. A row not found is reported invalid. Documents of a type whose
     * SCA setting asks for the one-time code are first answered with the signature the app must
     * confirm (SCA); the signing sent again with that confirmation signs them.
     */
    internal fun signObjects(call: OperationCall): Map<String, Any?> {
        val items = call.variables["signRowItems"] as? List<Map<String, Any?>> ?: emptyList()
        fun reference(item: Map<String, Any?>) = item["referenceKey"]?.toString()?.toBigDecimal()?.toLong()
        val waiting = items.mapNotNull { item -> documents.firstOrNull { (it["docKey"] as Number).toLong() == reference(item) && it["status"] == "TO_SIGN" } }
        val confirmation = confirmed(call, "signableObjectsMutation_signObjects")
        if (confirmation == false || (confirmation == null && otpRequired(waiting.map { it["type"] }))) {
            return mapOf("signableObjectsMutation" to mapOf("signObjects" to mapOf(
                "message" to if (confirmation == false) "The signature was not confirmed" else "Confirm the signature with the one-time code",
                "resultStatus" to if (confirmation == false) "ERROR" else "WARNING", "warningLevel" to "NONE", "invalidObjects" to null,
                "signatureDetail" to if (confirmation == false) null else mapOf("signatureType" to "SMS_CODE", "attribute1" to null, "attribute2" to null),
                "warningData" to emptyList<Any>(), "skipOtpValidation" to false,
            )))
        }
        val invalid = mutableListOf<Map<String, Any?>>()
        for (item in items) {
            val reference = reference(item)
            val document = documents.firstOrNull { (it["docKey"] as Number).toLong() == reference && it["status"] == "TO_SIGN" }
            if (document == null) {
                val error = if (reference != null && signApplication(reference)) null
                    else if (reference != null) signBulkFile(reference) else "Document not found or already signed"
                // A bulk file signed with lines the bank refused is signed: its refused lines are rejected operations, not invalid objects.
                if (error != null) invalid += mapOf("referenceKey" to item["referenceKey"], "signRowId" to item["signRowId"],
                    "operationResult" to mapOf("message" to error, "status" to "ERROR"))
                continue
            }
            val error = execute(document)
            if (error != null) {
                invalid += mapOf("referenceKey" to item["referenceKey"], "signRowId" to item["signRowId"],
                    "operationResult" to mapOf("message" to error, "status" to "ERROR"))
            }
        }
        return mapOf("signableObjectsMutation" to mapOf("signObjects" to mapOf(
            "message" to if (invalid.isEmpty()) "Signed" else invalid.joinToString("; ") { (it["operationResult"] as Map<String, Any?>)["message"].toString() },
            "resultStatus" to when (invalid.count { (it["operationResult"] as Map<String, Any?>)["status"] == "ERROR" }) {
                0 -> if (invalid.isEmpty()) "SUCCESS" else "WARNING"
                items.size -> "ERROR"
                else -> "WARNING"
            },
            "warningLevel" to call.optionalString("warningLevel"),
            "invalidObjects" to invalid.ifEmpty { null },
            "signatureDetail" to null,
            "warningData" to emptyList<Any>(),
            "skipOtpValidation" to call.boolean("skipOtpValidation"),
        )))
    }

    /**
     * An application waiting for signature is signed: its sign rows are done and it goes on in progress; a current
     * account's application opens the account in its currency and is done.
     */
    internal fun signApplication(appKey: Long): Boolean {
        val app = signableApplications().firstOrNull { (it.first["appKey"] as Number).toLong() == appKey }?.first as MutableMap<String, Any?>? ?: return false
        list("applicationSignRows").removeAll { (it["appKey"] as Number).toLong() == appKey }
        documents.filter { (it["appKey"] as? Number)?.toLong() == appKey && it["status"] == "TO_SIGN" }.forEach { it["status"] = "SIGNED" }
        app["appStatus"] = mapOf("__typename" to "ApplicationStatus", "color" to "#F5A623", "descriptionKey" to "APP_STATUS_IN_PROGRESS", "status" to "IN_PROGRESS")
        if (app["appType"] == "CURRENT_ACCOUNT") {
            val key = nextId()
            val ccy = app["productItemValue"]
            accounts += mutableMapOf("__typename" to "Account", "accountKey" to key, "accountNumber" to "GE00LB" + key.toString().padStart(16, '0'), "ccy" to ccy,
                "accountName" to "Current account $ccy", "accountNameShort" to ccy, "accountDescription" to "Current account", "detailAccountName" to "Current account $ccy",
                "currentBalance" to BigDecimal.ZERO, "availableAmount" to BigDecimal.ZERO, "availableAmountBaze" to BigDecimal.ZERO, "clientKey" to company["clientKey"].toString().toLong(),
                "isAccountDefault" to false, "isBlocked" to false, "isDeposit" to false, "isMultiCurrency" to false, "primaryAccountKey" to key, "planCode" to "BUS",
                "planType" to "CURRENT", "productItemText" to null, "productItemValue" to null, "status" to "ACTIVE", "subProductCode" to "CUR",
                "subProductName" to "Current account", "background" to null, "backgroundGradient" to null)
            app.putAll(mapOf("appStatus" to mapOf("__typename" to "ApplicationStatus", "color" to "#7ED321", "descriptionKey" to "APP_STATUS_COMPLETED", "status" to "COMPLETED"),
                "archived" to true, "canCancel" to false))
        }
        return true
    }

    /**
     * A bulk file waiting for signature is signed: each of its lines leaves the file's account, but for a line the bank
     * marked with an error, which is refused (a rejected operation, not paid); the file leaves the list. Returns why it
     * could not be signed, or null.
     */
    internal fun signBulkFile(key: Long): String? {
        val file = list("bulkFiles").firstOrNull { it["key"].toString().toLong() == key } ?: return "Document not found or already signed"
        val source = accounts.firstOrNull { it["accountNumber"] == file["accountNumber"] && it["ccy"] == file["ccy"] } ?: return "The file's account was not found"
        val lines = (file["lines"] as? List<Map<String, Any?>>).orEmpty()
        val amount = lines.filter { it["error"] == null }.fold(BigDecimal.ZERO) { sum, line -> sum + decimal(line["amount"]) }
        if (amount > decimal(source["availableAmount"])) return "Insufficient funds"
        source["currentBalance"] = decimal(source["currentBalance"]) - amount
        source["availableAmount"] = decimal(source["availableAmount"]) - amount
        for (line in lines) operations += mutableMapOf(
            "id" to nextId(), "docKey" to nextId(), "operationType" to "TRANSFER_WITHIN_BANK", "accountKey" to source["accountKey"],
            "counterpartAccountKey" to null, "counterpartyName" to line["beneficiaryName"], "counterpartyAccountNumber" to line["beneficiaryAccountNumber"],
            "amount" to decimal(line["amount"]).negate(), "currency" to file["ccy"], "nomination" to line["nomination"], "date" to LocalDate.now().toString(),
            "status" to if (line["error"] == null) "PERFORMED" else "REJECTED")
        list("bulkFiles").remove(file)
        return null
    }

    /** Carries out a signed document; returns why it could not, or null. */
    internal fun execute(document: MutableMap<String, Any?>): String? {
        // The data file names transfers by their payment category (PAYMENT_WITHIN_GEORGIA); they are carried out as transfers.
        if (document["type"].toString().startsWith("PAYMENT_")) document["type"] = document["type"].toString().replace("PAYMENT_", "TRANSFER_")
        if (document["type"] == "TRANSFER_CONVERSION") {
            val source = account((document["sourceAccountKey"] as Number).toLong())
            val target = account((document["beneficiaryAccountKey"] as Number).toLong())
            val amount = decimal(document["amount"])
            val bought = decimal(document["amountEquivalent"])
            if (amount > decimal(source["availableAmount"])) return "Insufficient funds"
            for ((account, change) in listOf(source to amount.negate(), target to bought)) {
                account["currentBalance"] = decimal(account["currentBalance"]) + change
                account["availableAmount"] = decimal(account["availableAmount"]) + change
                operations += mutableMapOf("id" to nextId(), "docKey" to document["docKey"], "operationType" to "TRANSFER_CONVERSION",
                    "accountKey" to account["accountKey"], "counterpartAccountKey" to (if (account === source) target else source)["accountKey"],
                    "amount" to change, "currency" to account["ccy"], "nomination" to document["nomination"], "rate" to document["rate"],
                    "amountEquivalent" to bought, "date" to LocalDate.now().toString())
            }
        }
        if (document["type"] == "UTILITY_PAYMENT") {
            val source = account((document["sourceAccountKey"] as Number).toLong())
            val amount = decimal(document["amount"])
            if (amount > decimal(source["availableAmount"])) return "Insufficient funds"
            source["currentBalance"] = decimal(source["currentBalance"]) - amount
            source["availableAmount"] = decimal(source["availableAmount"]) - amount
            operations += mutableMapOf("id" to nextId(), "docKey" to document["docKey"], "operationType" to "UTILITY_PAYMENT",
                "accountKey" to source["accountKey"], "counterpartAccountKey" to null, "counterpartyName" to document["nomination"],
                "amount" to amount.negate(), "currency" to document["currency"], "nomination" to document["nomination"], "date" to LocalDate.now().toString())
            // The provider's debt for the paid subscriber goes down by the amount paid.
            val paid = document["paymentParameters"] as? Map<String, Any?>
            list("templateDebts").firstOrNull { debt -> decimal(debt["serviceId"]).toLong() == decimal(document["serviceId"]).toLong() &&
                (debt["debtParams"] as List<Map<String, Any?>>).all { paid?.get(it["parameterKey"].toString())?.toString() == it["parameterValue"]?.toString() }
            }?.let { it["debtAmount"] = (decimal(it["debtAmount"]) - amount).max(BigDecimal.ZERO) }
        }
        if (document["type"] == "TRANSFER_OWN_ACCOUNTS") {
            val source = account((document["sourceAccountKey"] as Number).toLong())
            val beneficiary = account((document["beneficiaryAccountKey"] as Number).toLong())
            val amount = decimal(document["amount"])
            if (amount > decimal(source["availableAmount"])) return "Insufficient funds"
            source["currentBalance"] = decimal(source["currentBalance"]) - amount
            source["availableAmount"] = decimal(source["availableAmount"]) - amount
            beneficiary["currentBalance"] = decimal(beneficiary["currentBalance"]) + amount
            beneficiary["availableAmount"] = decimal(beneficiary["availableAmount"]) + amount
            // Money put on a deposit's own account raises the deposit.
            list("deposits").firstOrNull { (it["agreeAcctKey"] as? Number)?.toLong() == (beneficiary["accountKey"] as Number).toLong() }
                ?.let { it["agreeBalance"] = decimal(it["agreeBalance"]) + amount }
            operations += mutableMapOf(
                "id" to nextId(), "docKey" to document["docKey"], "operationType" to "TRANSFER_OWN_ACCOUNTS",
                "accountKey" to source["accountKey"], "counterpartAccountKey" to beneficiary["accountKey"],
                "amount" to amount.negate(), "currency" to document["currency"], "nomination" to document["nomination"],
                "date" to LocalDate.now().toString(),
            )
            operations += mutableMapOf(
                "id" to nextId(), "docKey" to document["docKey"], "operationType" to "TRANSFER_OWN_ACCOUNTS",
                "accountKey" to beneficiary["accountKey"], "counterpartAccountKey" to source["accountKey"],
                "amount" to amount, "currency" to document["currency"], "nomination" to document["nomination"],
                "date" to LocalDate.now().toString(),
            )
        }
        if (document["type"].toString() in setOf("TRANSFER_WITHIN_BANK", "TRANSFER_WITHIN_GEORGIA", "TRANSFER_FOREIGN", "TRANSFER_TREASURY")) {
            // The amount leaves the source account and the commission the commission account; a
            // recipient account of the company itself is credited.
            val source = account((document["sourceAccountKey"] as Number).toLong())
            val commissionAccount = (document["commissionAccountKey"] as? Number)?.let { account(it.toLong()) } ?: source
            val amount = decimal(document["amount"])
            val commission = decimal(document["commission"])
            val fromSource = amount + if (commissionAccount === source) commission else BigDecimal.ZERO
            if (fromSource > decimal(source["availableAmount"])) return "Insufficient funds"
            for ((target, debit) in listOf(source to amount, commissionAccount to commission)) {
                target["currentBalance"] = decimal(target["currentBalance"]) - debit
                target["availableAmount"] = decimal(target["availableAmount"]) - debit
            }
            accounts.firstOrNull { it !== source && it["accountNumber"] == document["beneficiaryAccountNumber"] && it["ccy"] == document["currency"] }?.let {
                it["currentBalance"] = decimal(it["currentBalance"]) + amount
                it["availableAmount"] = decimal(it["availableAmount"]) + amount
            }
            operations += mutableMapOf(
                "id" to nextId(), "docKey" to document["docKey"], "operationType" to document["type"],
                "accountKey" to source["accountKey"], "counterpartAccountKey" to null, "counterpartyName" to document["beneficiaryName"],
                "counterpartyInn" to document["beneficiaryInn"], "counterpartyAccountNumber" to document["beneficiaryAccountNumber"], "recipientCity" to document["recipientCity"],
                "commission" to document["commission"], "amount" to amount.negate(), "currency" to document["currency"], "nomination" to document["nomination"],
                "date" to LocalDate.now().toString(),
            )
        }
        if (document["type"] == "DEPOSIT_APPLICATION") openDeposit(document)?.let { return it }
        document["status"] = "SIGNED"
        return null
    }

    companion object {
        /** A document's status as the app shows it in its history. */
        internal val DOCUMENT_STATUS_TEXT = mapOf("TO_SIGN" to "Waiting for signature", "SIGNED" to "Signed", "CANCELLED" to "Cancelled")
        internal val SIGN_LEVEL = mapOf("descriptionKey" to "sign_level_1", "level" to "1", "levelDescription" to "First signature", "orderCode" to 1)

        fun load(json: String, vararg parts: String): BankState {
            val data = LocalBankServer.fromJson(JsonParser.parseString(json)) as MutableMap<String, Any?>
            // A part file adds to the main one: its lists extend the lists of the same name, its objects' fields join them.
            for (part in parts) for ((key, value) in LocalBankServer.fromJson(JsonParser.parseString(part)) as Map<String, Any?>) {
                when (val old = data[key]) {
                    is MutableList<*> -> (old as MutableList<Any?>).addAll(value as List<Any?>)
                    is MutableMap<*, *> -> (old as MutableMap<String, Any?>).putAll(value as Map<String, Any?>)
                    else -> data[key] = value
                }
            }
            // Entries dated in days before today (daysAgo) keep their time of day on that day, so the signing tabs'
            // default period, the last week, always holds them.
            for ((name, field) in listOf("documents" to "createdAt", "bulkFiles" to "importDate", "applications" to "runDate")) {
                for (entry in (data[name] as? List<MutableMap<String, Any?>>).orEmpty()) (entry["daysAgo"] as? Number)?.let {
                    entry[field] = OffsetDateTime.parse(entry[field].toString()).with(LocalDate.now().minusDays(it.toLong())).toString()
                }
            }
            return BankState(data)
        }
    }
}
