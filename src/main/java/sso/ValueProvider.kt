package sso

import app.res.ids.StringProvider

/**
 * The value the host app hands the sign-in client (its push token); the client's modules read it
 * as a [StringProvider].
 */
typealias ValueProvider = StringProvider
