/*
 * Counts attached dialog fragments and pauses the intercept while any dialog is open. It resumes
 * the intercept once the count falls back to zero. One counter is shared by every fragment manager
 * this listener registers on.
 */
package app.zalbetia

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jx.FragmentAttachListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ZalbetiaFragmentCallbacks(private val zalbetiaHelper: ZalbetiaHelper) : FragmentAttachListener {

    private var openDialogs = 0

    override fun onFragmentAttached(fragmentManager: FragmentManager) {
        // Passing true registers recursively, so dialogs shown from child fragment managers are
        // counted too.
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                if (f is BottomSheetDialogFragment || f is DialogFragment) {
                    // Decrements only while positive, so an uncounted detach cannot push the count
                    // below zero.
                    if (openDialogs > 0) openDialogs--
                    if (openDialogs == 0) zalbetiaHelper.resumeIntercept()
                }
            }

            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is BottomSheetDialogFragment || f is DialogFragment) {
                    // Each attach adds one, e.g. two stacked dialogs need two detaches before
                    // resumeIntercept is called.
                    openDialogs++
                    zalbetiaHelper.pauseIntercept()
                }
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is BottomSheetDialogFragment || f is DialogFragment) {
                    // Pauses again on every dialog resume, so the pause holds even if it was
                    // lifted while the dialog stayed attached.
                    zalbetiaHelper.pauseIntercept()
                }
            }
        }, true)
    }
}
