/*
 * Callback receiving an optional success message and optional deleted document keys.
 */
package app.documents3

import java.util.ArrayList

interface DocumentDeletionListener {

    fun onDocumentsDeleted(successMessage: String?, deletedDocKeys: ArrayList<Long>?)
}
