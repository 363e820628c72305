package app.ui.ext

import android.os.Bundle
import android.os.Parcelable

/**
 * The platform jar this build compiles against has its own Bundle.putParcelableList, which wins over
 * the extension below and keeps the list as it is, so a list that is not an ArrayList is read as well.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Parcelable> Bundle.getParcelableList(key: String?): List<T>? =
    getParcelableArrayList(key) ?: get(key) as? List<T>

/**
 * An ArrayList is passed as it is; any other list is copied into a new ArrayList.
 */
fun <T : Parcelable> Bundle.putParcelableList(key: String?, value: List<T>?) =
    putParcelableArrayList(key, value as? ArrayList<T> ?: value?.let { ArrayList(it) })
