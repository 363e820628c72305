/*
 * Keeps one in-memory Session that callers replace or clear; getSession, setSession and clear lock
 * on the instance.
 */
package chat.session

import com.google.gson.Gson
import ge.bog.chat.data.entitiy.Session

class SessionCache constructor(private val gson: Gson) {

    private var session: Session? = null

    fun getSession(): Session? = synchronized(this) { session }

    fun isEmpty(): Boolean = session == null

    fun clear() {
        synchronized(this) {
            session = null
        }
    }

    fun setSession(session: Session?) {
        synchronized(this) {
            this.session = session
        }
    }
}
