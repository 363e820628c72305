package common

/**
 * The three values as a Triple when none of them is null; null as soon as one is missing.
 */
fun <A : Any, B : Any, C : Any> tupleOfNotNull(first: A?, second: B?, third: C?): Triple<A, B, C>? =
    if (first != null && second != null && third != null) Triple(first, second, third) else null
