package screens

/**
 * A tab of the signing screen that lists documents: the screen name it is reported under, and
 * whether its documents can be signed from it.
 */
interface DocumentsListScreen {
    val screenName: String
    val isSignable: Boolean
}
