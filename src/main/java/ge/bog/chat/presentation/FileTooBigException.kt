/*
 * An IOException subtype with no message or extra state, visible only within its module.
 */
package ge.bog.chat.presentation

import java.io.IOException

internal class FileTooBigException : IOException()
