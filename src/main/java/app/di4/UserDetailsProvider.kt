/*
 * Contract for anything that can hand out the current UserDetails.
 */
package app.di4

import ge.bog.shared.data.model.UserDetails

interface UserDetailsProvider {
    val userDetails: UserDetails
}
