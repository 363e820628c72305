package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.properties.ReadOnlyProperty

/**
 * Property delegates that look fragments up instead of holding them, so a fragment recreated by
 * the fragment manager (after a configuration change) is still found.
 */
object FragmentDelegates {

    /**
     * The first fragment of type [T] currently added to the activity's fragment manager, or null.
     */
    inline fun <reified T : Fragment> findFragment(): ReadOnlyProperty<FragmentActivity, T?> =
        ReadOnlyProperty { activity, _ ->
            activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
        }
}
