/*
 * Builder contract: set the UserDetails, then call build to obtain a UserComponent.
 */
package app.di4

import ge.bog.shared.data.model.UserDetails

interface UserComponent {
    interface Builder {
        fun setUserDetails(userDetails: UserDetails): Builder
        fun build(): UserComponent
    }
}
