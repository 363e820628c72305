package stomp

/**
 * One STOMP 1.2 frame as the chat socket sends and receives it: a command line, header lines
 * and a body, ended by a NUL octet.
 */
data class StompMessage(
    val command: String,
    val headers: Map<String, String>,
    val payload: String?
) {

    /**
     * The frame as sent over the socket. Header names and values are escaped, except in
     * CONNECT and CONNECTED frames, where STOMP 1.2 does not escape them.
     */
    fun toFrame(): String {
        val escape = command != COMMAND_CONNECT && command != COMMAND_CONNECTED
        return buildString {
            append(command).append('\n')
            headers.forEach { (name, value) ->
                append(if (escape) escapeHeader(name) else name)
                append(':')
                append(if (escape) escapeHeader(value) else value)
                append('\n')
            }
            append('\n')
            if (payload != null) append(payload)
            append(NULL)
        }
    }

    companion object {
        private const val COMMAND_CONNECT = "CONNECT"
        private const val COMMAND_CONNECTED = "CONNECTED"
        private const val NULL = '\u0000'

        /**
         * Reads one frame. Leading end-of-lines (heart-beats) are skipped; the first occurrence of
         * a repeated header wins, as STOMP 1.2 says.
         */
        fun fromFrame(frame: String): StompMessage {
            val text = frame.trimStart('\n', '\r').substringBefore(NULL)
            val lfEnd = text.indexOf("\n\n")
            val crlfEnd = text.indexOf("\r\n\r\n")
            // The blank line after the headers ends in LF or CRLF, whichever comes first.
            val (headerEnd, separatorLength) = when {
                crlfEnd >= 0 && (lfEnd < 0 || crlfEnd < lfEnd) -> crlfEnd to 4
                lfEnd >= 0 -> lfEnd to 2
                else -> text.length to 0
            }
            val head = text.substring(0, headerEnd)
            val body = if (separatorLength > 0) text.substring(headerEnd + separatorLength) else null
            val lines = head.lines().map { it.removeSuffix("\r") }
            val command = lines.first()
            val unescape = command != COMMAND_CONNECT && command != COMMAND_CONNECTED
            val headers = LinkedHashMap<String, String>()
            lines.drop(1).filter { it.isNotEmpty() }.forEach { line ->
                val name = line.substringBefore(':')
                val value = line.substringAfter(':', "")
                val key = if (unescape) unescapeHeader(name) else name
                if (!headers.containsKey(key)) {
                    headers[key] = if (unescape) unescapeHeader(value) else value
                }
            }
            return StompMessage(command, headers, body?.takeIf { it.isNotEmpty() })
        }

        private fun escapeHeader(value: String): String = value
            .replace("\\", "\\\\")
            .replace("\r", "\\r")
            .replace("\n", "\\n")
            .replace(":", "\\c")

        private fun unescapeHeader(value: String): String {
            val out = StringBuilder(value.length)
            var i = 0
            while (i < value.length) {
                val c = value[i]
                if (c == '\\' && i + 1 < value.length) {
                    when (value[i + 1]) {
                        'r' -> out.append('\r')
                        'n' -> out.append('\n')
                        'c' -> out.append(':')
                        '\\' -> out.append('\\')
                        else -> out.append(c).append(value[i + 1])
                    }
                    i += 2
                } else {
                    out.append(c)
                    i++
                }
            }
            return out.toString()
        }
    }
}
