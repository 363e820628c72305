/*
 * Lets the user pick a date range, either by tapping a preset chip or by editing the start or end
 * date in a Material date picker, and shows the chosen dates in two text inputs. A caller gets a
 * Config from forFragment or forActivity, sets its options and calls show. show stores the config,
 * builds one chip per preset and applies the initial or default range. Every assignment to
 * selectedRange, whether from a chip, the picker, show or resetToDefault, goes through one
 * observer that syncs the chips, rewrites the inputs and notifies the listener. Until show has
 * run, any path that reads the config throws.
 */
package ge.bog.shared.ui.widget.daterange

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.common.IntroHost
import app.daterange.CustomDateRange
import app.daterange.DateRange
import app.daterange.DateRangePreset
import app.ui.shimmer.ChipInputBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import ge.bog.designsystem.components.chips.Chip
import kotlin.properties.Delegates
import util.FormatDelegates

@Suppress("TooManyFunctions")
class DateRangePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ChipInputBinding.inflateInto(LayoutInflater.from(context), this)

    /**
     * A preset missing from ranges gives an indexOf of -1, and a non-preset range gives null; both
     * map to NO_SELECTION, so no chip is checked. The observer runs on every assignment, even when
     * the value is unchanged, so the listener is called again.
     */
    var selectedRange by Delegates.observable<DateRange?>(null) { _, _, new ->
        val newPos = (new as? DateRangePreset)?.let { requireConfig().ranges.indexOf(it) } ?: NO_SELECTION
        updateChipSelection(newPos)
        updateInputs(new)
        requireConfig().listener?.onRangeSelected(new)
    }
        private set

    /**
     * Remembers which chip is checked so the next selection can uncheck it.
     */
    private var selectedIndex = NO_SELECTION

    private var config: Config? = null

    init {
        binding.secondInput.setOnClickListener { showPicker(RangeEdge.START) }
        binding.firstInput.setOnClickListener { showPicker(RangeEdge.END) }
        // Chips are added in ranges order, so the chip index doubles as the preset index.
        binding.chipGroup.setOnChipActivatedChangedListener { _, index ->
            selectedRange = requireConfig().ranges[index]
        }
    }

    private fun buildChips() {
        binding.chipGroup.apply {
            removeAllChips()
            isVisible = requireConfig().ranges.isNotEmpty()
            requireConfig().ranges.forEach { chip ->
                addChip(
                    Chip(context).apply {
                        setChipTitle(resources.getString(chip.titleResId))
                    }
                )
            }
        }
    }

    private fun applyDefaultRange() {
        // initialRange wins over defaultRange. If both are null, the inputs are cleared and the
        // listener receives null.
        selectedRange = requireConfig().initialRange ?: requireConfig().defaultRange
    }

    private fun requireConfig() = config ?: error("config == null")

    private fun updateChipSelection(newPos: Int) {
        binding.chipGroup.apply {
            if (selectedIndex != NO_SELECTION) setChipChecked(selectedIndex, false)
            if (newPos != NO_SELECTION) setChipChecked(newPos, true)
        }
        selectedIndex = newPos
    }

    private fun showPicker(strategy: RangeEdge) {
        val cfg = requireConfig()
        // With nothing selected, the picker starts from validRange, and the edge of the new range
        // that is not edited also comes from validRange.
        val selected = selectedRange ?: cfg.validRange

        val picker = MaterialDatePicker.Builder.datePicker().apply {
            setSelection(strategy.getEdgeDate(selected))
            setCalendarConstraints(strategy.constraintsFor(selected, cfg.validRange))
        }.build()

        // The new range keeps the other edge of the range captured when the picker was opened, not
        // any later selection.
        picker.addOnPositiveButtonClickListener { newDate ->
            selectedRange = strategy.withEdgeDate(selected, newDate)
        }

        picker.show(cfg.target.fragmentManager, null)
    }

    private fun updateInputs(range: DateRange?) {
        binding.secondInput.setInputText(range?.let { DATE_FORMATTER.format(it.start) } ?: EMPTY_STRING)
        binding.firstInput.setInputText(range?.let { DATE_FORMATTER.format(it.end) } ?: EMPTY_STRING)
    }

    private fun createConfig(target: IntroHost): Config =
        object : Config(target) {
            override fun show() {
                // The config must be stored before buildChips and applyDefaultRange, which both
                // read it. The chips must also exist before the range setter checks one of them.
                this@DateRangePickerView.config = this
                buildChips()
                applyDefaultRange()
            }
        }

    fun resetToDefault() {
        selectedRange = requireConfig().defaultRange
    }

    fun forFragment(fragment: Fragment): Config =
        createConfig(IntroHost.FragmentTarget(fragment))

    fun forActivity(activity: FragmentActivity): Config =
        createConfig(IntroHost.ActivityIntroHost(activity))

    /** Which end of the range the date picker edits. */
    private enum class RangeEdge {
        // START opens at the current start and only allows dates from validRange.start to the
        // current end, so the start cannot move past the end. END mirrors this, allowing dates
        // from the current start to validRange.end.
        START {
            override fun constraintsFor(selectedRange: DateRange, validRange: DateRange): CalendarConstraints =
                buildConstraints(selectedRange.start, validRange.start, selectedRange.end)

            override fun getEdgeDate(selectedRange: DateRange): Long = selectedRange.start

            override fun withEdgeDate(selectedRange: DateRange, newDate: Long): CustomDateRange =
                CustomDateRange(newDate, selectedRange.end)
        },
        END {
            override fun constraintsFor(selectedRange: DateRange, validRange: DateRange): CalendarConstraints =
                buildConstraints(selectedRange.end, selectedRange.start, validRange.end)

            override fun getEdgeDate(selectedRange: DateRange): Long = selectedRange.end

            override fun withEdgeDate(selectedRange: DateRange, newDate: Long): CustomDateRange =
                CustomDateRange(selectedRange.start, newDate)
        };

        // start and end bound both the calendar span and, through the two point validators, which
        // days can be chosen. selected only sets the month that is shown first.
        protected fun buildConstraints(selected: Long, start: Long, end: Long): CalendarConstraints =
            CalendarConstraints.Builder()
                .setStart(start)
                .setEnd(end)
                .setValidator(
                    CompositeDateValidator.allOf(
                        listOf<CalendarConstraints.DateValidator>(
                            DateValidatorPointForward.from(start),
                            DateValidatorPointBackward.before(end)
                        )
                    )
                )
                .setOpenAt(selected)
                .build()

        abstract fun constraintsFor(selectedRange: DateRange, validRange: DateRange): CalendarConstraints

        abstract fun getEdgeDate(selectedRange: DateRange): Long

        abstract fun withEdgeDate(selectedRange: DateRange, newDate: Long): DateRange
    }

    abstract class Config(val target: IntroHost) {
        var ranges: List<DateRangePreset> = emptyList()
            private set

        var defaultRange: DateRange? = null
            private set

        var initialRange: DateRange? = null
            private set

        var validRange: DateRange = DateRangePreset.LAST_THREE_YEAR
            private set

        var listener: RangeListener? = null
            private set

        fun setRanges(newRanges: List<DateRangePreset>): Config = apply {
            ranges = newRanges
        }
        fun setDefaultRange(range: DateRange?): Config = apply { defaultRange = range }
        fun setInitialRange(range: DateRange?): Config = apply { initialRange = range }
        fun setValidRange(range: DateRange): Config = apply { validRange = range }
        fun setListener(newListener: RangeListener): Config = apply { listener = newListener }

        abstract fun show()
    }

    interface RangeListener {
        fun onRangeSelected(range: DateRange?)
    }

    companion object DateFormats {
        private val DATE_FORMATTER by FormatDelegates.dateFormat("dd.MM.yyyy")

        /**
         * Equals the -1 that indexOf returns for a missing preset.
         */
        private const val NO_SELECTION = -1
        private const val EMPTY_STRING = ""
    }
}
