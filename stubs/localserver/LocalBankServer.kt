package localserver

/*
 * Stands in for the bank's servers, which cannot be reached here: the GraphQL API (`serverUrl`),
 * the sign-in server (`ssoServerUrl`), the maintenance check (GET on `serverUrl`) and the file
 * upload (`filesUploadUrl`) with the files it serves (uploads, receipts and statements as PDF, placeholder images)
 * and open banking's consent pages of ge.bog.shared.TargetEnvironment, with the support chat's socket
 * ([LocalChatServer], `chatSocketUrl`) beside it. One plain HTTP server on the
 * loopback address and a free port; it answers the Apollo requests (POST JSON {operationName,
 * variables, query}) by operation name from the in-memory state of a BankState loaded from a data
 * file (stubs/localserver/bank-data.json). The answer has exactly the shape of the selection the
 * request's query document asks for; an operation it cannot answer gets a GraphQL error.
 * Start it, then point the app at it with the local environment (see [start] / [baseUrl], and
 * [LocalChatServer.socketUrl] of [chat] for the chat).
 */

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

class LocalBankServer(val state: BankState) {

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var server: HttpServer? = null

    /** Operation names answered so far, in order (read by launchers to tell what a run sent). */
    val received: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Each answered operation's name with its variables, in order (read by tests to tell what a call carried). */
    val receivedCalls: MutableList<Pair<String, Map<String, Any?>>> = java.util.Collections.synchronizedList(mutableListOf())

    /** The support chat's socket stand-in, started and stopped with this server on a port of its own. */
    @Suppress("UNCHECKED_CAST")
    val chat = LocalChatServer(faq = state.data["chatFaq"] as Map<String, Any?>?)

    /** Binds the loopback address on a free port and starts answering. */
    fun start(): LocalBankServer {
        chat.start()
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newFixedThreadPool(4) { runnable ->
            Thread(runnable, "local-bank-server").apply { isDaemon = true }
        }
        http.start()
        server = http
        state.baseUrl = baseUrl
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        chat.stop()
    }

    val port: Int get() = checkNotNull(server) { "server not started" }.address.port

    /** Base address every local environment URL is built on, ending with '/'. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            when {
                // While the bank is under maintenance its API answers every call so, as the check does.
                exchange.requestMethod == "POST" && path == "/graphql" && state.maintenanceMessage() != null -> answerMaintenance(exchange)
                exchange.requestMethod == "POST" && path.endsWith("/graphql") ->
                    answerGraphQl(exchange, if (path.startsWith("/sso/")) state.ssoOperations else state.apiOperations)
                exchange.requestMethod == "GET" && path.endsWith("/graphql") -> answerMaintenance(exchange)
                exchange.requestMethod == "POST" && path.startsWith("/files/upload") -> answerUpload(exchange)
                // A notification's statement (the app asks it with or without the files route) and a document's receipt.
                exchange.requestMethod == "GET" && path.endsWith("/GeneralExport/DownloadStatement") ->
                    answerPdf(exchange, query(exchange)["message"]?.toLongOrNull()?.let { synchronized(state) { state.notificationAttachment(it) } })
                exchange.requestMethod == "GET" && path.startsWith("/files/documents/") ->
                    answerPdf(exchange, path.removePrefix("/files/documents/").removeSuffix(".pdf").toLongOrNull()?.let { synchronized(state) { state.receipt(it) } })
                // A partner offer's document.
                exchange.requestMethod == "GET" && path.startsWith("/files/offers/") && path.endsWith(".pdf") ->
                    answerPdf(exchange, synchronized(state) { state.offerDocument(path) })
                // A file the data links under the files route (a deposit's or a certificate's contract, a loan's schedule).
                exchange.requestMethod == "GET" && path.startsWith("/files/") && path.endsWith(".pdf") ->
                    answerPdf(exchange, synchronized(state) { state.linkedDocument(path.removePrefix("/files")) })
                exchange.requestMethod == "GET" && path.startsWith("/files/") -> answerFile(exchange, path.removePrefix("/files/"))
                exchange.requestMethod == "GET" && path.startsWith("/openbanking/") -> answerOpenBanking(exchange, path.removePrefix("/openbanking/"))
                else -> send(exchange, 404, "text/plain", "No such endpoint: ${exchange.requestMethod} $path")
            }
        } catch (e: Throwable) {
            send(exchange, 500, "text/plain", e.toString())
        } finally {
            exchange.close()
        }
    }

    private fun answerGraphQl(exchange: HttpExchange, operations: Map<String, OperationHandler>) {
        val body = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
        val operationName = body.get("operationName")?.takeUnless { it.isJsonNull }?.asString
            ?: exchange.requestHeaders.getFirst("X-APOLLO-OPERATION-NAME")
        val variables = body.get("variables")?.takeIf { it.isJsonObject }?.let { fromJson(it) as Map<*, *> }
            ?.entries?.associate { it.key.toString() to it.value } ?: emptyMap()
        val queryText = body.get("query")?.takeUnless { it.isJsonNull }?.asString
        received += operationName ?: "?"
        receivedCalls += (operationName ?: "?") to variables
        val answer: Map<String, Any?> = if (queryText == null) {
            // A persisted-query request without its document: Apollo resends with the document.
            errorAnswer(GraphQlError("PersistedQueryNotFound", "PERSISTED_QUERY_NOT_FOUND"))
        } else {
            try {
                val document = GraphQlDocument.parse(queryText)
                val operation = document.operation(operationName)
                    ?: throw GraphQlError("No operation '$operationName' in the document", "GRAPHQL_VALIDATION_FAILED")
                val handler = operations[operation.name ?: operationName]
                    ?: throw GraphQlError("The local server does not answer '${operation.name}' yet", "NOT_IMPLEMENTED")
                val root = synchronized(state) { handler.answer(OperationCall(operation.name ?: "", variables, state)) }
                mapOf("data" to Projection(document, variables).project(root, operation.selections, rootTypeName(operation.type)))
            } catch (e: GraphQlError) {
                errorAnswer(e)
            } catch (e: GraphQlSyntaxException) {
                errorAnswer(GraphQlError(e.message ?: "Syntax error", "GRAPHQL_PARSE_FAILED"))
            }
        }
        send(exchange, 200, "application/json", gson.toJson(answer))
    }

    private fun rootTypeName(operationType: String) = when (operationType) {
        "mutation" -> "Mutation"
        "subscription" -> "Subscription"
        else -> "Query"
    }

    private fun errorAnswer(error: GraphQlError): Map<String, Any?> = mapOf(
        "data" to null,
        "errors" to listOf(
            mapOf(
                "message" to error.message,
                "code" to error.code,
                "extensions" to mapOf("code" to error.code),
            )
        ),
    )

    /** Answers 503 with the message while the data file sets one, as the real server does. */
    private fun answerMaintenance(exchange: HttpExchange) {
        // A refused call's request is read all the same, so its connection stays usable for the next one.
        exchange.requestBody.readBytes()
        val message = state.maintenanceMessage()
        if (message != null) send(exchange, 503, "application/json", gson.toJson(message))
        else send(exchange, 200, "text/plain", "")
    }

    /** Keeps the uploaded form and answers with the address it can be read back from. */
    private fun answerUpload(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        val bytes = if (boundary.isNullOrEmpty()) body else firstPart(body, boundary)
        val id = state.storeUpload(bytes)
        send(exchange, 200, "text/plain", "${baseUrl}files/$id")
    }

    /** The content of the first part of a multipart/form-data body (the uploaded file). */
    private fun firstPart(body: ByteArray, boundary: String): ByteArray {
        val text = String(body, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")).takeIf { it >= 0 } ?: return body
        val end = text.indexOf("\r\n--$boundary", start + 4).takeIf { it >= 0 } ?: return body
        return body.copyOfRange(start + 4, end)
    }

    private fun answerFile(exchange: HttpExchange, id: String) {
        val bytes = state.upload(id)
        when {
            bytes != null -> send(exchange, 200, "application/octet-stream", bytes)
            // The images the data names under the files route (banners, offers, icons): a plain placeholder each.
            id.endsWith(".png") -> send(exchange, 200, "image/png", placeholderPng(id))
            else -> send(exchange, 404, "text/plain", "No file $id")
        }
    }

    /** A one-colour PNG for the image at [path]: wide for a banner or an offer's picture, else an icon's square. */
    private fun placeholderPng(path: String): ByteArray {
        val wide = path.startsWith("banners/") || path.startsWith("offers/BO-")
        val image = java.awt.image.BufferedImage(if (wide) 640 else 96, if (wide) 280 else 96, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val hue = (path.hashCode() and 0xff) / 255f
        val graphics = image.createGraphics()
        graphics.color = java.awt.Color.getHSBColor(hue, 0.45f, 0.85f)
        graphics.fillRect(0, 0, image.width, image.height)
        graphics.dispose()
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun answerPdf(exchange: HttpExchange, bytes: ByteArray?) =
        if (bytes == null) send(exchange, 404, "text/plain", "No such document") else send(exchange, 200, "application/pdf", bytes)

    private fun query(exchange: HttpExchange): Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
        .associate { java.net.URLDecoder.decode(it.substringBefore("="), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /**
     * Open banking's pages: `consent`, the other bank's page where a consent the app asked for is allowed (it goes on
     * to the redirect address with the consent, or with an error when refused); `callback`, that redirect address, where
     * the allowed consent becomes a connected bank; `authorize`, this bank's page where a signed-in user (`accessTokenHint`)
     * allows a third party's request, which goes back to the third party's `redirect_uri` with a code.
     */
    private fun answerOpenBanking(exchange: HttpExchange, page: String) {
        val query = query(exchange)
        fun link(uri: String?, vararg parameters: Pair<String, Any?>) = uri + (if ("?" in uri.orEmpty()) "&" else "?") +
            parameters.joinToString("&") { (name, value) -> "$name=" + java.net.URLEncoder.encode(value.toString(), "UTF-8") }
        fun html(title: String, vararg links: Pair<String, String>) = send(exchange, 200, "text/html", "<html><body><h2>$title</h2>" +
            links.joinToString("") { (text, href) -> "<p><a href=\"${href.replace("&", "&amp;")}\">$text</a></p>" } + "</body></html>")
        val redirect = query["redirect_uri"]
        when (page) {
            "consent" -> if (redirect == null) send(exchange, 400, "text/plain", "redirect_uri is required")
                else html("Allow access to your accounts?", "Allow" to link(redirect, "consent" to query["consent"], "bank" to query["bank"]),
                    "Refuse" to link(redirect, "error" to "access_denied"))
            "callback" -> {
                val connected = if (query["error"] != null) null
                    else synchronized(state) { query["bank"]?.toLongOrNull()?.let { bank -> query["consent"]?.let { state.connectConsent(bank, it) } } }
                if (connected == null) send(exchange, 400, "text/plain", "The consent was not granted") else html("${connected["bankName"]} is connected")
            }
            "authorize" -> when {
                redirect == null -> send(exchange, 400, "text/plain", "redirect_uri is required")
                !synchronized(state) { state.signedIn(query["accessTokenHint"]) } -> html("Sign in with the bank's app to allow this request")
                else -> html("Allow ${query["client_id"] ?: "the application"} to access your accounts?",
                    "Allow" to link(redirect, "code" to "code-${synchronized(state) { state.nextId() }}", "state" to query["state"]),
                    "Refuse" to link(redirect, "error" to "access_denied", "state" to query["state"]))
            }
            else -> send(exchange, 404, "text/plain", "No such page: $page")
        }
    }

    private fun send(exchange: HttpExchange, status: Int, contentType: String, text: String) =
        send(exchange, status, contentType, text.toByteArray(Charsets.UTF_8))

    private fun send(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The data file next to this source, read from the project folder (or -Dlocalserver.data). */
        fun defaultDataFile(): File = File(System.getProperty("localserver.data") ?: "stubs/localserver/bank-data.json")

        /** Loads the data file with its part files beside it (`<name>-<part>.json`) and starts a server on it. */
        fun start(dataFile: File = defaultDataFile()): LocalBankServer {
            val parts = dataFile.absoluteFile.parentFile.listFiles { f -> f.name.startsWith(dataFile.nameWithoutExtension + "-") && f.name.endsWith(".json") }
            return LocalBankServer(BankState.load(dataFile.readText(), *parts.orEmpty().sortedBy { it.name }.map { it.readText() }.toTypedArray())).start()
        }

        /** JSON to plain values: objects to mutable maps, arrays to mutable lists, whole numbers to Long, other numbers to BigDecimal. */
        fun fromJson(element: JsonElement): Any? = when {
            element.isJsonNull -> null
            element.isJsonObject -> element.asJsonObject.entrySet().associateTo(LinkedHashMap<String, Any?>()) { it.key to fromJson(it.value) }
            element.isJsonArray -> element.asJsonArray.mapTo(mutableListOf()) { fromJson(it) }
            element.asJsonPrimitive.isBoolean -> element.asBoolean
            element.asJsonPrimitive.isNumber -> element.asString.let { n ->
                if (n.any { it == '.' || it == 'e' || it == 'E' }) n.toBigDecimal() else n.toLong()
            }
            else -> element.asString
        }
    }
}

/** A GraphQL error answer: [message] and the error's `code` (also under `extensions`). */
class GraphQlError(override val message: String, val code: String = "BAD_REQUEST") : RuntimeException(message)

/** What a handler gets: the operation's name, its variables and the state to read or change. */
class OperationCall(val name: String, val variables: Map<String, Any?>, val state: BankState) {
    fun string(name: String): String = variables[name]?.toString() ?: throw GraphQlError("Variable '$name' is required")
    fun optionalString(name: String): String? = variables[name]?.toString()
    fun long(name: String): Long = (variables[name] as? Number)?.toLong() ?: variables[name]?.toString()?.toLongOrNull()
        ?: throw GraphQlError("Variable '$name' must be a number")
    fun decimal(name: String): java.math.BigDecimal = variables[name]?.toString()?.toBigDecimalOrNull()
        ?: throw GraphQlError("Variable '$name' must be a number")
    fun boolean(name: String): Boolean = variables[name] as? Boolean ?: false
    @Suppress("UNCHECKED_CAST")
    fun input(name: String): Map<String, Any?> = variables[name] as? Map<String, Any?> ?: throw GraphQlError("Input '$name' is required")
}

/** Answers one operation: returns the root object (field name to value, resolver or nested object). */
fun interface OperationHandler {
    fun answer(call: OperationCall): Map<String, Any?>
}

/** A field value computed from the field's arguments. */
fun interface FieldResolver {
    fun resolve(arguments: Map<String, Any?>): Any?
}

/**
 * Shapes resolved values after a selection set: every selected field under its response name (its
 * alias), fragments spread in when their type condition holds, `__typename` from the object or,
 * when the object names none, from the selection's fragment type or the field's name.
 */
class Projection(private val document: GraphQlDocument, private val variables: Map<String, Any?>) {

    fun project(value: Any?, selections: List<Selection>, typeFallback: String): Any? = when (value) {
        null -> null
        is Collection<*> -> value.map { project(it, selections, typeFallback) }
        is Array<*> -> value.map { project(it, selections, typeFallback) }
        is Map<*, *> -> projectObject(value, selections, typeFallback)
        is Enum<*> -> value.name
        else -> value
    }

    private fun projectObject(obj: Map<*, *>, selections: List<Selection>, typeFallback: String): Map<String, Any?> {
        val ownType = obj["__typename"]?.toString()
        // An object of one of the selection's fragment types is that type; otherwise (one data
        // object shown under several schema types) it takes the type its fragments name.
        // An object whose type implements a fragment's abstract type keeps its own type.
        val typeName = ownType?.takeIf { own -> fragmentTypes(selections).let { it.isEmpty() || it.any { t -> t == own || own in possibleTypes(t) } } }
            ?: fragmentTypes(selections).firstOrNull() ?: ownType ?: typeFallback
        val fields = LinkedHashMap<String, MutableList<FieldSelection>>()
        collect(selections, typeName, ownType != null, fields)
        val out = LinkedHashMap<String, Any?>()
        for ((responseName, group) in fields) {
            val field = group.first()
            if (field.name == "__typename") {
                out[responseName] = typeName
                continue
            }
            var raw = obj[field.name]
            if (raw is FieldResolver) raw = raw.resolve(field.arguments.mapValues { it.value.resolve(variables) })
            val subSelections = group.flatMap { it.selections }
            out[responseName] = if (subSelections.isEmpty()) scalar(raw)
            else project(raw, subSelections, field.name.replaceFirstChar { it.uppercaseChar() })
        }
        return out
    }

    private fun scalar(value: Any?): Any? = when (value) {
        is Enum<*> -> value.name
        is Collection<*> -> value.map { scalar(it) }
        else -> value
    }

    private fun collect(selections: List<Selection>, typeName: String, typed: Boolean, into: MutableMap<String, MutableList<FieldSelection>>) {
        for (selection in selections) {
            if (!included(selection.directives)) continue
            when (selection) {
                is FieldSelection -> into.getOrPut(selection.responseName) { mutableListOf() } += selection
                is InlineFragment -> if (matches(selection.typeCondition, typeName, typed)) collect(selection.selections, typeName, typed, into)
                is FragmentSpread -> {
                    val fragment = document.fragments[selection.name]
                        ?: throw GraphQlError("Unknown fragment '${selection.name}'", "GRAPHQL_VALIDATION_FAILED")
                    if (matches(fragment.typeCondition, typeName, typed)) collect(fragment.selections, typeName, typed, into)
                }
            }
        }
    }

    /**
     * An object that names its type takes only fragments on that type, or on an abstract type it implements;
     * an untyped one takes all.
     */
    private fun matches(condition: String?, typeName: String, typed: Boolean) =
        condition == null || !typed || condition == typeName || typeName in possibleTypes(condition)

    /**
     * The object types that implement the abstract [type], as the document tells them: the types of the inline
     * fragments inside the fragments on [type] (a fragment on an abstract type holds one per kind it expects).
     */
    private fun possibleTypes(type: String): Set<String> = document.fragments.values.filter { it.typeCondition == type }
        .flatMap { fragment -> fragment.selections.mapNotNull { (it as? InlineFragment)?.typeCondition } }.toSet()

    private fun fragmentTypes(selections: List<Selection>): List<String> = selections.mapNotNull {
        when (it) {
            is FragmentSpread -> document.fragments[it.name]?.typeCondition
            is InlineFragment -> it.typeCondition
            else -> null
        }
    }

    private fun included(directives: List<Directive>): Boolean = directives.all { directive ->
        val condition = directive.arguments["if"]?.resolve(variables) as? Boolean
        when (directive.name) {
            "skip" -> condition != true
            "include" -> condition != false
            else -> true
        }
    }
}
