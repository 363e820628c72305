package app.operations

/**
 * What a details request needs to find one entry of the operations list: a standard statement
 * document by its key, or a transfer by its key and the kind of operation it came from.
 */
sealed class DetailsParameters {
    abstract val docKey: Long

    data class Statement(val entry: StatementEntry.TransactionStandard) : DetailsParameters() {
        override val docKey: Long get() = entry.docKey
    }

    data class Transfer(
        override val docKey: Long,
        val operationSourceType: OperationType
    ) : DetailsParameters()
}
