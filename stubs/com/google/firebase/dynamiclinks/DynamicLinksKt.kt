// Stand-in for the `Firebase.dynamicLinks` Kotlin extension of firebase-dynamic-links(-ktx) 19+,
// which the registry does not serve (only firebase-dynamic-links 18.0.0, without the extension).
package com.google.firebase.dynamiclinks

import com.google.firebase.Firebase

/** The default [FirebaseDynamicLinks] instance, reached from the Firebase entry point. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
