/*
 * Exposes the default FirebaseDynamicLinks instance as an extension on the Firebase entry object.
 */
package app.firebase

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

fun Firebase.getDynamicLinksInstance(): FirebaseDynamicLinks {
    return FirebaseDynamicLinks.getInstance()
}
