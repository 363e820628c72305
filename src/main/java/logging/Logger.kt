package logging

/**
 * Receives a log entry with an optional throwable and format arguments.
 */
interface Logger {

    fun log(priority: Int, message: String, t: Throwable?, vararg args: Any?)
}
