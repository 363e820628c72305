package ge.bog.shared.data.model

/**
 * A null receiver maps to the shared empty instance rather than a new Optional(null).
 */
fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) Optional.empty<T>() else Optional(this)
