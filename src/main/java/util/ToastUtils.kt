package util

import androidx.fragment.app.Fragment

/**
 * Toasts shown from a fragment, over its activity: a plain one for information and an
 * error-coloured one.
 */
object ToastUtils {

    fun showInfoToast(fragment: Fragment, message: CharSequence?) {
        toast.ToastUtils.showToast(fragment.requireActivity(), message)
    }

    fun showErrorToast(fragment: Fragment, message: CharSequence?) {
        toast.ToastUtils.showError(fragment.requireActivity(), message)
    }
}
