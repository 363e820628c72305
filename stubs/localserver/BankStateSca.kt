package localserver

/*
 * Part of the local stand-in for the bank's servers (see LocalBankServer and BankState): the
 * security step (SCA) of the sign-in server and the per-document-type SCA settings of the API.
 * An operation that needs SCA is started with its service and request values, confirmed with the
 * user's one-time code (the data file's `otp`; another code is refused and uses up an attempt) and
 * then carried out by the app's own mutation, which names the confirmation; a confirmation is
 * good for one use of the service it was started for.
 */

import java.math.BigDecimal

/** The sign-in server's SCA calls: start, send the one-time code, verify. */
internal fun BankState.scaServiceOperations(): Map<String, OperationHandler> = mapOf(
    "initScaOperation" to OperationHandler { call ->
        val serviceId = call.string("serviceId")
        if ((data["authServiceParameters"] as List<Map<String, Any?>>).none { it["serviceName"] == serviceId }) {
            throw GraphQlError("Unknown SCA service $serviceId", "SERVICE_NOT_FOUND")
        }
        val id = "sca-${nextId()}"
        scaOperations[id] = mutableMapOf("serviceId" to serviceId, "operationData" to call.string("operationData"), "attemptsLeft" to 3)
        mapOf("scaServices" to mapOf("initScaOperation" to mapOf(
            "operationId" to id, "attemptsLeft" to 3,
            "authTypes" to listOf(mapOf("authType" to "OTP", "skipOnError" to false)),
            "contacts" to user["contacts"],
        )))
    },
    // The code goes to the user's phone (SMS) or mail (MAIL).
    "requestScaOtp" to OperationHandler { call ->
        val operation = scaOperation(call.string("operationId"))
        val type = when (call.string("method")) { "SMS" -> "PHONE"; "MAIL" -> "MAIL"; else -> null }
        val contact = (user["contacts"] as List<Map<String, Any?>>).firstOrNull { it["contactType"] == type }
            ?: throw GraphQlError("No contact for ${call.string("method")}", "INVALID_CONTACT")
        operation["otpSent"] = true
        mapOf("scaServices" to mapOf("requestScaOtp" to contact))
    },
    "verifyScaOperation" to OperationHandler { call ->
        val id = call.string("operationId")
        val operation = scaOperation(id)
        if (call.string("authType") != "OTP" || call.string("value") != user["otp"]) {
            val left = (operation["attemptsLeft"] as Int) - 1
            operation["attemptsLeft"] = left
            if (left <= 0) scaOperations.remove(id)
            throw GraphQlError("Incorrect code", "INVALID_OTP")
        }
        operation["operationReference"] = "sca-ref-${nextId()}"
        operation["scaAuthCode"] = "sca-code-${nextId()}"
        mapOf("scaServices" to mapOf("verifyScaOperation" to mapOf(
            "operationId" to id, "operationReference" to operation["operationReference"], "scaAuthCode" to operation["scaAuthCode"],
            "requireSCA" to false, "attemptsLeft" to operation["attemptsLeft"],
        )))
    },
)

internal fun BankState.scaOperation(id: String): MutableMap<String, Any?> =
    scaOperations[id] ?: throw GraphQlError("SCA operation not found", "OPERATION_NOT_FOUND")

/**
 * Whether the request's `scaConfirmation` names an operation verified for [service]; a good one is
 * used up. Null without a confirmation.
 */
internal fun BankState.confirmed(call: OperationCall, service: String, name: String = "scaConfirmation"): Boolean? {
    val confirmation = call.variables[name] as? Map<String, Any?> ?: (call.variables["input"] as? Map<String, Any?>)?.get(name) as? Map<String, Any?>
        ?: return null
    val id = confirmation["operationId"]?.toString()
    val operation = scaOperations[id]
    val ok = operation != null && operation["serviceId"] == service && operation["scaAuthCode"] != null &&
        operation["operationReference"] == confirmation["operationReference"] && operation["scaAuthCode"] == confirmation["authReference"]
    if (ok) scaOperations.remove(id)
    return ok
}

internal fun mutationResult(ok: Boolean, message: String) = mapOf("__typename" to "MutationResult", "isSuccess" to ok, "message" to message,
    "resultCode" to if (ok) 0 else 1, "resultStatus" to if (ok) "SUCCESS" else "ERROR", "status" to if (ok) "SUCCESS" else "ERROR")

/** The SCA settings category a document type belongs to (the settings name payments by their category). */
internal fun docCategory(type: Any?): String = when (val t = type.toString()) {
    "TRANSFER_TREASURY" -> "PAYMENT_TREASURE"
    "UTILITY_PAYMENT" -> "ELECTRONIC_PAYMENT"
    else -> if (t.startsWith("TRANSFER_")) t.replace("TRANSFER_", "PAYMENT_") else t
}

/** The API's side: which request values each SCA service is started with, and the SCA settings per document type. */
internal fun BankState.scaSettingsOperations(): Map<String, OperationHandler> = mapOf(
    "getAuthServiceParameters" to OperationHandler { mapOf("commonView" to mapOf("authServiceParameters" to data["authServiceParameters"])) },
    "getScaConfigs" to OperationHandler {
        mapOf("signableObjectsView" to mapOf("responseScaConfigs" to mapOf("responseScaConfigs" to list("scaConfigs"))))
    },
    // After signing, the app offers to change the SCA setting of a signed type the user may change and was not told to
    // stop asking about: the first such type of those signed (or the first type, not to be offered).
    "ShowScaConfigDialogForDocTypes" to OperationHandler { call ->
        val types = (call.variables["docTypes"] as? List<*>).orEmpty().map { it.toString() }
        val configs = list("scaConfigs").filter { it["docType"] in types }
        val offered = configs.firstOrNull { it["canChange"] == true && it["askAgain"] != false }
        mapOf("signableObjectsView" to mapOf("showScaConfigDialogForDocTypes" to mapOf("showScaConfigDialog" to (offered != null),
            "docType" to ((offered ?: configs.firstOrNull())?.get("docType") ?: types.firstOrNull()),
            "description" to (offered ?: configs.firstOrNull())?.get("docTypeInfoText"))))
    },
    // The user's choice for one type: whether it needs the one-time code, and whether to ask again.
    "setScaConfigDialogResult" to OperationHandler { call ->
        val input = call.input("input")
        val config = list("scaConfigs").firstOrNull { it["docType"] == input["docType"] }
        val ok = config != null && config["canChange"] == true
        if (ok) {
            input["otpRequired"]?.let { config!!["otpRequired"] = it }
            input["askAgain"]?.let { config!!["askAgain"] = it }
        }
        mapOf("signableObjectsMutation" to mapOf("setScaConfigDialogResult" to mutationResult(ok, if (ok) "Settings saved" else "This setting cannot be changed")))
    },
    "DeclineScaConfigDialogMutation" to OperationHandler { call ->
        val config = list("scaConfigs").firstOrNull { it["docType"] == call.string("docType") }
        config?.set("askAgain", call.variables["askAgain"] == true)
        mapOf("signableObjectsMutation" to mapOf("declineScaConfigDialog" to mutationResult(config != null, if (config != null) "Saved" else "Unknown document type")))
    },
)

/** Whether signing the documents of [types] needs the one-time code, by the SCA settings. */
internal fun BankState.otpRequired(types: Collection<Any?>): Boolean =
    types.any { type -> list("scaConfigs").any { it["docType"] == docCategory(type) && it["otpRequired"] == true } }

internal fun BankState.gel(amount: Any?, ccy: Any?): BigDecimal = decimal(amount).multiply(rateToGel(ccy.toString()))
