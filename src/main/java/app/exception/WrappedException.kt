package app.exception

/**
 * The stack trace stays empty, so only the message and cause describe the failure.
 */
internal class WrappedException(override val message: String, override val cause: Throwable?) : Throwable() {
    // Skips capturing the stack trace
    override fun fillInStackTrace(): Throwable = this.apply { stackTrace = emptyArray() }
}
