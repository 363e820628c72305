/*
 * Shows intro pages in a dialog. newInstance stores an IntroType in the arguments, the view model
 * built from that type loads the pages, and each successful result reaches a ViewPager2 through
 * IntroAdapter. The first button moves one page forward, or finishes on the last page, while the
 * second button and the back key finish at once. Finishing posts the "intro_exit" fragment result
 * and dismisses the dialog, and every resume posts "intro_displayed". Each page selection
 * recomputes the button labels and the second button's visibility.
 */
package app.dordetro

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.common.LocaleManager
import app.common.viewModelFactory
import app.onboarding2.OnboardingPagerBinding
import app.resources2.IntroDrawables
import app.resources2.IntroStrings
import app.resources2.IntroType
import app.resources2.SliderConfig
import app.tint.SliderMode
import ge.bog.intro.domain.model.Intro
import ge.bog.shared.ViewResult
import javax.inject.Inject

internal class IntroFragment : Hilt_IntroFragment() {

    @Inject internal lateinit var factory: IntroViewModel.Factory
    @Inject internal lateinit var localeManager: LocaleManager

    private var _binding: OnboardingPagerBinding? = null
    /**
     * Parsed on first use. A missing argument, or one that is not an IntroType, throws
     * IllegalArgumentException.
     */
    private val introType: IntroType by lazy {
        arguments?.getSerializable("intro_type") as? IntroType
            ?: throw IllegalArgumentException("Can't find intro type")
    }

    private val viewModel: IntroViewModel by viewModels(
        factoryProducer = introViewModelFactory()
    )
    /**
     * Lazy so that localeManager is read after injection, and the locale then stays fixed for this
     * adapter's lifetime.
     */
    private val adapter: IntroAdapter by lazy {
        IntroAdapter(locale = localeManager.languageOrDefault)
    }

    private fun introViewModelFactory() = viewModelFactory {
        factory.create(introType)
    }

    /**
     * Valid only between onCreateView and onDestroyView, and any access outside that window
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which passes the resulting theme to the Dialog it
        // builds.
        setStyle(
            STYLE_NO_TITLE,
            android.R.style.ThemeOverlay_Material_ActionBar
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OnboardingPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so a listener may receive it more than once.
        setFragmentResult("intro_displayed", Bundle.EMPTY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window
            ?.setBackgroundDrawableResource(IntroDrawables.dialogBackground)

        with(binding) {
            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateButtons()
                }
            })
            firstButton.setOnClickListener {
                goToNextPage()
            }
            secondButton.setOnClickListener {
                finishIntro()
            }
        }
        // Loading and error results are ignored, and only Success reaches the pager.
        viewModel.getIntros().observe(viewLifecycleOwner) {
            if (it is ViewResult.Success) bindIntros(it.data)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * Back press goes through finishIntro, so it also posts the exit result instead of
             * only dismissing.
             */
            override fun onBackPressed() {
                finishIntro()
            }
        }
    }

    private fun finishIntro() {
        setFragmentResult("intro_exit", Bundle.EMPTY)
        dismiss()
    }

    private fun isLastPage() =
        binding.viewPager.currentItem == adapter.getLastIndex()

    private fun bindIntros(intros: List<Intro>) {
        with(binding) {
            val count = intros.size
            // ViewPager2 rejects an offscreen limit of 0, so an empty list keeps the existing
            // limit.
            if (count > 0) {
                viewPager.offscreenPageLimit = count
            }
            val sliderMode = SliderMode.createSliderMode(count, SliderConfig.introSlider, false)
            // Set before replaceIntros so the change it notifies is counted and positioned through
            // the new slider.
            adapter.slider = sliderMode.attach(viewPager, frameLayout)
            adapter.replaceIntros(intros)
        }
    }

    private fun goToNextPage() {
        if (isLastPage()) {
            finishIntro()
        } else {
            with(binding.viewPager) {
                // Reached only when not on the last page. With three intros, for example, pages 0
                // and 1 advance here and page 2 finishes above.
                currentItem += 1
            }
        }
    }

    private fun updateButtons() {
        with(binding) {
            if (isLastPage()) {
                secondButton.visibility = View.INVISIBLE
                secondButton.isEnabled = false
                firstButton.setButtonText(getString(IntroStrings.finishButton))
            } else {
                secondButton.visibility = View.VISIBLE
                secondButton.isEnabled = true
                firstButton.setButtonText(getString(IntroStrings.nextButton))
            }
        }
    }

    internal companion object IntroFragmentFactory {

        @JvmStatic
        fun newInstance(introType: IntroType): IntroFragment {
            return IntroFragment().apply {
                arguments = bundleOf(
                    "intro_type" to introType
                )
            }
        }
    }
}
