/*
 * Presents dark, light and, where supported, system theme options in a list and marks the current
 * one; on a tap it stores the choice, logs an analytics event and calls dismiss. Setup reads the
 * binding that inflateContent creates, and onDestroyView clears it.
 */
package app.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsHelper
import app.common.ThemeController
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.AppTheme
import javax.inject.Inject
import resources.DrawableResources
import resources.LanguageStrings
import ui.binding.RecyclerListBinding

/**
 * Lets the user pick the app theme.
 */
@AndroidEntryPoint
class ThemeSettingsFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): ThemeSettingsFragment = ThemeSettingsFragment()
    }

    @Inject
    lateinit var appThemeManager: ThemeController

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private var binding: RecyclerListBinding? = null
    /**
     * Throws NullPointerException if read before inflateContent has run or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    /**
     * Applies the theme first, then logs the change with the theme name as label, then dismisses.
     */
    private fun saveTheme(theme: AppTheme) {
        appThemeManager.setTheme(theme)
        analyticsHelper.logUiEvent(
            event = "change_theme",
            action = "theme",
            label = theme.toString()
        )
        dismiss()
    }

    private fun setupThemeList() {
        val selectedTheme = appThemeManager.currentTheme
        val items = buildList {
            // Selection is by equality with the current theme, so if the current theme is SYSTEM
            // and the system option is not offered, no row is checked.
            add(ThemeItem(theme = AppTheme.DARK, titleResId = LanguageStrings.themeDark, isSelected = AppTheme.DARK == selectedTheme))
            add(ThemeItem(theme = AppTheme.LIGHT, titleResId = LanguageStrings.themeLight, isSelected = AppTheme.LIGHT == selectedTheme))

            if (ThemeController.supportsSystemTheme) {
                add(ThemeItem(theme = AppTheme.SYSTEM, titleResId = LanguageStrings.themeSystem, isSelected = AppTheme.SYSTEM == selectedTheme))
            }
        }

        // The order of items is the on-screen order: dark, light, then system.
        val adapter = ThemeAdapter()
        adapter.onItemClick = { saveTheme(it.theme) }
        adapter.submitList(items)
        requireBinding.list.adapter = adapter
    }


    private fun setupRecyclerView() {
        with(requireBinding.list) {
            layoutManager = LinearLayoutManager(requireContext())

            // requireNotNull throws IllegalStateException if the divider drawable cannot be
            // loaded.
            val divider = requireNotNull(ContextCompat.getDrawable(context, DrawableResources.listDivider))
            addItemDecoration(LinearDividerItemDecoration(divider, true, true))
        }
    }

    // region Fragment lifecycle

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding when the view is destroyed keeps the fragment from holding the old
        // view tree.
        binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = RecyclerListBinding.inflate(inflater, container, true)
        setTitle(getString(LanguageStrings.themeSettingsTitle))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager and divider are set up before the adapter is attached.
        setupRecyclerView()
        setupThemeList()
    }
    // endregion
}
