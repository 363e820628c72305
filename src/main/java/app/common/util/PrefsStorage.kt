/*
 * Holds a private Api instance and exposes no members, only an empty companion.
 */
package app.common.util

import sso.flow.Api

class PrefsStorage(private val storage: Api) {

    companion object
}
