package signing

// Transforms the data of a confirmed operation; SCA operations are returned unchanged.
internal fun <R> SignOperation<R>.mapData(block: (R) -> R): SignOperation<R> {
    // Exhaustive because SignOperation is sealed; a new subclass makes this when fail to compile
    // until handled.
    return when (this) {
        is SignOperation.ConfirmOperation -> this.copy(data = block(this.data))
        is SignOperation.ScaOperation -> this
    }
}

/**
 * Falls back to default both for SCA operations and for a confirmed operation whose data is null.
 */
internal fun <R> SignOperation<R>.getDataOrDefault(default: R): R {
    return when (this) {
        is SignOperation.ConfirmOperation -> this.data ?: default
        is SignOperation.ScaOperation -> default
    }
}
