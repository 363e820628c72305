/*
 * Wraps the FileBackground fragment's factory as a function value that builds one FileBackground
 * from a reader.
 */
package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.FileBackground

object ResultMapper : (ResponseReader) -> FileBackground {
    override fun invoke(reader: ResponseReader): FileBackground {
        return FileBackground.invoke(reader)
    }
}
