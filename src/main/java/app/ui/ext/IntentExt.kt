/*
 * Intent helpers that set task-clearing launch flags, build a restart intent, and move parcelable
 * lists and one-shot boolean extras in and out of extras.
 */
package app.ui.ext

import android.content.Intent
import android.os.Parcelable

fun Intent.addNewTaskFlags(): Intent {
    return addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
}

fun Intent.addNewTaskClearTopFlags(): Intent {
    return addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
}

fun Intent.createRestartIntent(): Intent {
    // Builds a launcher main intent for this intent's component and copies this intent's extras
    // onto it.
    val intent = Intent.makeMainActivity(component)
    intent.putExtras(this)
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )

    return intent
}

fun <T : Parcelable?> Intent.getParcelableList(key: String?): List<T>? {
    return this.getParcelableArrayListExtra(key)
}

fun <T : Parcelable?> Intent.putParcelableList(key: String?, value: List<T>?) {
    @Suppress("UNCHECKED_CAST")
    val list = value as? ArrayList<T> ?: value?.let { ArrayList(it) }

    this.putExtra(key, list)
}

/**
 * Extracts a [Boolean] value and then removes it from the extras if present.
 */
fun Intent.getBooleanExtraAndRemove(name: String, defaultValue: Boolean): Boolean {
    val value = getBooleanExtra(name, defaultValue)

    if (hasExtra(name)) {
        removeExtra(name)
    }

    return value
}
