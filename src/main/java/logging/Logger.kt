/*
 * Defines a logging contract whose companion object is also its default implementation, so
 * Logger.log and Logger.error are called on the interface name itself; entries go to logcat under
 * one fixed tag.
 */
package logging

interface Logger {

    fun log(priority: Int, message: String, t: Throwable?, vararg args: Any?)

    /**
     * The process-wide logger: entries go to logcat, formatted with their arguments.
     */
    companion object : Logger {
        private const val TAG = "App"

        override fun log(priority: Int, message: String, t: Throwable?, vararg args: Any?) {
            // The message is formatted only when arguments are given, so a message containing %
            // with no arguments is printed unchanged.
            val text = if (args.isEmpty()) message else message.format(*args)
            val entry = if (t == null) text else text + "\n" + android.util.Log.getStackTraceString(t)
            android.util.Log.println(priority, TAG, entry)
        }

        // Always logs at ERROR priority; the message defaults to the throwable's message, or empty
        // text when it has none.
        fun error(t: Throwable, message: String = t.message.orEmpty(), vararg args: Any?) {
            log(android.util.Log.ERROR, message, t, *args)
        }
    }
}
