package crash

/**
 * Creates new CrashReportException.
 *
 * @param message Exception message.
 * @param cause Exception cause.
 * @param customKeys Custom key-value pairs.
 */
class CrashReportException(
    override val message: String? = null,
    override val cause: Throwable? = null,
    val customKeys: Map<String, String>? = null,
) : Throwable()
