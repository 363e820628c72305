/*
 * Screen that lists the available languages and switches the app's language when one is picked. On
 * view creation it builds the list with a divider and a LanguageAdapter, asks
 * ChangeLanguageViewModel to load options, and observes its LiveData. The adapter is created
 * before the observers are registered, so delivered option lists always find it initialized. A tap
 * logs an analytics event and calls selectLocale. When localeChangedEvent fires, the home screen
 * is started with a language_changed extra. The view binding is valid only between inflateContent
 * and onDestroyView.
 */
package settings.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsHelper
import auth.flow.AuthNavigator
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.settings.presentation.settings.language.ChangeLanguageViewModel
import ge.bog.shared.data.model.M4BLocaleType
import javax.inject.Inject
import ui.binding.LinearRecyclerBinding
import xw.DrawableResources
import xw.LanguageStrings

class LanguageFragment : ChangeLanguageBaseFragment() {

    private val viewModel by viewModels<ChangeLanguageViewModel>()

    private var _binding: LinearRecyclerBinding? = null
    /**
     * Throws if used before inflateContent or after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var languagesAdapter: LanguageAdapter

    @Inject
    lateinit var authHelper: AuthNavigator

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy.
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Passing true adds the inflated list straight into the container supplied by the base
        // fragment.
        _binding = LinearRecyclerBinding.inflate(inflater, container, true)

        setTitle(getString(LanguageStrings.title))
        closeButton.setOnClickListener { onBackClicked(it) }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observing, because LiveData can deliver a value that is
        // already stored as soon as the observer is registered.
        setupRecyclerView()
        observeViewModel()
    }

    private fun onBackClicked(view: android.view.View) {
        onClosePressed()
    }

    private fun setupRecyclerView() {
        setupLanguagesAdapter()

        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Throws IllegalArgumentException if the divider drawable cannot be loaded.
            val divider = requireNotNull(
                ContextCompat.getDrawable(
                    context, DrawableResources.divider
                )
            )

            addItemDecoration(
                LinearDividerItemDecoration(
                    divider,
                    true,
                    true
                )
            )
            adapter = languagesAdapter
        }
        // Loading is requested only after the adapter is attached. The results come back through
        // the languageOptions observer.
        loadLanguages()
    }

    private fun setupLanguagesAdapter() {
        languagesAdapter = LanguageAdapter().apply {
            // M4BLocaleType.KA is logged with the label geo and every other locale with en. The
            // locale is selected after the event is logged.
            onLanguageSelected = { localeType ->

                analyticsHelper.logUiEvent(
                    event = "settings",
                    action = "change_language",
                    label = if (localeType == M4BLocaleType.KA) "geo" else "en"
                )

                viewModel.selectLocale(localeType)
            }
        }
    }


    private fun loadLanguages() {
        viewModel.loadLanguageOptions()
    }

    private fun observeViewModel() {
        // viewLifecycleOwner removes both observers when the view is destroyed, so a recreated
        // view does not receive duplicate callbacks.
        viewModel.localeChangedEvent.observe(viewLifecycleOwner) { onLanguageChanged(it) }
        viewModel.languageOptions.observe(viewLifecycleOwner) { onLanguagesLoaded(it) }
    }

    private fun onLanguageChanged(unit: Unit) {
        authHelper.startHome(
            requireActivity(),
            extras = bundleOf("language_changed" to true)
        )
    }

    private fun onLanguagesLoaded(languages: List<ChangeLanguageViewModel.LanguageOption>) {
        // ListAdapter diffs the new list against the current one and updates only the rows that
        // changed, such as a moved selection icon.
        languagesAdapter.submitList(languages)

    }

    companion object {
        fun newInstance() = LanguageFragment()
    }
}
