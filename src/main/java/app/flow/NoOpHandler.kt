/*
 * A handler whose handle does nothing, so the chain stops here.
 */
package app.flow

class NoOpHandler(context: AuthSessionState) : AuthHandler(context) {

    override fun handle() {}

}
