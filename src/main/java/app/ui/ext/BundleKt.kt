package app.ui.ext

import android.os.Bundle
import android.os.Parcelable

fun <T : Parcelable> Bundle.getParcelableList(key: String?): List<T>? =
    getParcelableArrayList(key)

/**
 * An ArrayList is passed as it is; any other list is copied into a new ArrayList.
 */
fun <T : Parcelable> Bundle.putParcelableList(key: String?, value: List<T>?) =
    putParcelableArrayList(key, value as? ArrayList<T> ?: value?.let { ArrayList(it) })
