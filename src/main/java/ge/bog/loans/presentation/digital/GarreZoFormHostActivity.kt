package ge.bog.loans.presentation.digital

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.common.FormConfig
import app.common.FormHost
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.toolbar.ToolbarView
import app.ui.ext.hideKeyboard
import ge.bog.shared.base.BaseActivity
import ge.bog.shared.helper.BackStackChangeCallbacks
import app.ui.binding6.StepsCoordinatorBinding
import loanresources.R

/**
 * Hosts a multi-step digital loan form, with each step added as a fragment in one container. The
 * subclass names the first step; the later steps are opened by the pages through [showForm].
 */
abstract class GarreZoFormHostActivity : BaseActivity(), FormHost {

    private var _binding: StepsCoordinatorBinding? = null

    /**
     * Valid only between onCreate and onDestroy; any access outside that window throws.
     */
    private val binding: StepsCoordinatorBinding
        get() = _binding!!

    private var backStackCallbacks: BackStackChangeCallbacks? = null

    override val toolbar: ToolbarView
        get() = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = StepsCoordinatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        registerBackStackCallbacks()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered before the binding is cleared, so no callback can reach a null binding.
        backStackCallbacks?.unregister()
        backStackCallbacks = null
        _binding = null
    }

    /**
     * The first step, shown without a back stack entry.
     */
    protected abstract fun createFirstForm(): FormConfig

    private fun setupToolbar() {
        binding.toolbar.run {
            setupContactMenu()
            setNavigationOnClickListener { onBackPressed() }
            setFillViews(listOf(binding.replyContainer))
        }
        // The first step is not put on the back stack, so pressing back on it leaves the activity
        // instead of showing an empty container.
        if (supportFragmentManager.findFragmentById(binding.cardSelectorContainer.id) == null) {
            commitForm(createFirstForm(), false)
        }
    }

    private fun registerBackStackCallbacks() {
        backStackCallbacks = BackStackChangeCallbacks(this, binding.cardSelectorContainer,
                BackStackChangeCallbacks.BackStackListener { fragment ->
                    updateStepProgress()
                    if (fragment is FormConfig.FormPage) {
                        hideKeyboard()
                        binding.toolbar.title = fragment.title
                        fragment.onPageShown()
                    }
                }).apply { register() }
    }

    override fun showForm(form: FormConfig) {
        commitForm(form, true)
    }

    private fun commitForm(form: FormConfig, addToBackStack: Boolean) {
        // Steps added to the back stack set their title later, through the back stack listener.
        if (!addToBackStack) {
            form.titleResourceId?.let { binding.toolbar.title = getString(it) }
        }
        val fragment = form.fragmentFactory.createFragment()

        supportFragmentManager.commit {
            // Reordering lets the fragment manager optimise the add together with the back stack
            // change.
            setReorderingAllowed(true)

            if (addToBackStack) {
                addToBackStack(null)
                setCustomAnimations(
                        R.anim.fragment_open_enter,
                        R.anim.fragment_open_exit,
                        R.anim.fragment_close_enter,
                        R.anim.fragment_close_exit)
            }
            // add, not replace: earlier steps stay in the container, which updateStepProgress
            // relies on when it counts the pages.
            add(binding.cardSelectorContainer.id, fragment)
        }
    }

    private fun updateStepProgress() {
        val extendedFormPages = supportFragmentManager.fragments.filterIsInstance<FormConfig.ExtendedFormPage>()
        // The indicator is shown only when exactly one indexed page is present; with none or
        // several it is hidden.
        val indexed = extendedFormPages.filterIsInstance<FormConfig.IndexedFormPage>().singleOrNull()
        if (indexed != null) {
            binding.replyContainer.run {
                setSteps(indexed.position)
                // Progress is the index of the last extended page, so 3 extended pages give
                // progress 2.
                setProgress(extendedFormPages.lastIndex)
                isVisible = true
            }
        } else binding.replyContainer.isVisible = false
    }

    override fun cancelForm(finishAffinity: Boolean, result: Intent?) {
        // The result intent is not delivered.
        if (finishAffinity) finishAffinity() else finish()
    }

    override fun setFormVisible(isVisible: Boolean) {
        binding.replyContainer.isVisible = isVisible
    }

    override fun closeForm() {
        finish()
    }
}
