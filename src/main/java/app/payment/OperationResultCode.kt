package app.payment

/**
 * The description may be null even when the operation fails.
 */
data class OperationResultCode(
    /**
     * Признак успешности выполнения операции.
     */
    val isSuccessful: Boolean,
    /**
     * Сообщение о результате выполнения операции.
     */
    val resultDescription: String?
)
