package auth.flow2

import java.util.LinkedList
import app.res.ids.AuthScreenConfig.CurrentSessionHolder
import sso.flow.Api
import sso.type.AuthElementType

/**
 * Manages the ordered sequence of authentication steps and handles forward/back
 * navigation between them.
 *
 * The [steps] list holds the full scheme (one or more [ScaVerificationType]
 * entries) and [currentIndex] points to the current step (`-1` before
 * navigation starts).
 *
 * - [advance] moves forward, rewinding the left step's
 *   [ScaVerificationType.forwardActions].
 * - [goBack] moves backward, removing steps from skipped schemes from the list.
 * - [skipScheme] jumps to a pre-configured fallback scheme and immediately
 *   calls [advance] to land on the first step of that scheme.
 * - [initScheme] picks the appropriate starting scheme based on the available
 *   auth types.
 * - [addOtpScheme] appends an OTP-only scheme after the current steps.
 *
 * @param storage Used to check [Api.storedValue] for a stored value.
 *
 * @see ScaVerificationType
 * @see AuthAction
 */
class SchemeNavigator(private val storage: Api) {

    /**
     * Scheme steps are appended here in order; skipScheme and addOtpScheme grow the list, and
     * goBack can shrink it.
     */
    private var steps: LinkedList<ScaVerificationType> = LinkedList()
    /**
     * Stays in -1..steps.size-1 after every public call; advance and skipScheme pass through
     * steps.size only briefly.
     */
    private var currentIndex: Int = -1
    /**
     * A set, so completing the same element twice records it once, and one removal in goBack drops
     * it entirely.
     */
    private var chosenTypes: HashSet<AuthElementType> = HashSet()

    // ------------------------------------------------------------------ //
    // Private helpers
    // ------------------------------------------------------------------ //

    private fun findCurrentStep(): ScaVerificationType? {
        // Guards both ends, so -1 and one-past-the-end both yield null rather than throwing.
        return if (currentIndex < steps.size && currentIndex >= 0) steps[currentIndex] else null
    }

    private fun availableAuthTypes(): Set<AuthElementType> {
        return CurrentSessionHolder.current().availableAuthTypes
    }

    /**
     * Builds the step list for a given scheme number.
     *
     * Each scheme defines one or more [ScaVerificationType] entries. After building,
     * every step's [ScaVerificationType.memberOfScheme] is set to [schemeNumber]
     * so that [goBack] can bulk-remove them if needed.
     *
     * @param schemeNumber Integer identifier for the scheme (1–10).
     * @return An ordered [LinkedHashSet] of steps for that scheme.
     */
    private fun buildScheme(schemeNumber: Int): LinkedHashSet<ScaVerificationType> {
        // These are scheme numbers used as skip targets: figure5 leads to scheme 4, figure6 to
        // scheme 8, figure8 to scheme 9.
        val figure8 = 9
        val figure6 = 8
        val figure5 = 4
        // Every call builds fresh step objects and queues, so flags set on steps of an earlier
        // build never leak into a new one.
        val result: LinkedHashSet<ScaVerificationType> = when (schemeNumber) {
            1 -> linkedSetOf(
                ScaVerificationType(
                    element = AuthElementType.PASSCODE,
                    alternateElement = AuthElementType.BIOMETRY,
                    skipWithScheme = figure5,
                    forwardActions = ActionQueue(
                        listOf(
                            AuthAction.SELECT_COMPANY,
                            AuthAction.CHECK_COMPANY_STRONG_AUTH_METHOD
                        )
                    )
                )
            )
            // Trusted-device schemes 1 to 3 all fall back to password-only scheme 4 when skipped.
            2 -> linkedSetOf(
                ScaVerificationType(
                    element = AuthElementType.BIOMETRY,
                    skipWithScheme = figure5,
                    forwardActions = ActionQueue(
                        listOf(
                            AuthAction.SELECT_COMPANY,
                            AuthAction.CHECK_COMPANY_STRONG_AUTH_METHOD
                        )
                    )
                )
            )
            3 -> linkedSetOf(
                ScaVerificationType(
                    element = AuthElementType.PASSCODE,
                    skipWithScheme = figure5,
                    forwardActions = ActionQueue(
                        listOf(
                            AuthAction.SELECT_COMPANY,
                            AuthAction.CHECK_COMPANY_STRONG_AUTH_METHOD
                        )
                    )
                )
            )
            4 -> linkedSetOf(
                ScaVerificationType(
                    element = AuthElementType.PASSWORD,
                    forwardActions = ActionQueue(
                        listOf(
                            AuthAction.SELECT_COMPANY,
                            AuthAction.CHECK_COMPANY_STRONG_AUTH_METHOD
                        )
                    )
                )
            )
            // Skipping the first step of scheme 5 appends scheme 8, skipping the second appends
            // scheme 9.
            5 -> linkedSetOf(
                ScaVerificationType(
                    element = AuthElementType.BIOMETRY,
                    skipWithScheme = figure6
                ),
                ScaVerificationType(
                    element = AuthElementType.PASSCODE,
                    skipWithScheme = figure8,
                    forwardActions = ActionQueue(
                        listOf(
                            AuthAction.SELECT_COMPANY,
                            AuthAction.CHECK_COMPANY_STRONG_AUTH_METHOD
                        )
                    )
                )
            )
            6 -> linkedSetOf(
                ScaVerificationType(
                    element = AuthElementType.BIOMETRY,
                    skipWithScheme = figure8
                ),
                ScaVerificationType(
                    element = AuthElementType.PASSWORD,
                    forwardActions = ActionQueue(
                        listOf(
                            AuthAction.SELECT_COMPANY,
                            AuthAction.CHECK_COMPANY_STRONG_AUTH_METHOD
                        )
                    )
                )
            )
            // Scheme 7 is never chosen by initScheme and is not a skip target of any scheme here.
            7 -> linkedSetOf(
                ScaVerificationType(
                    element = AuthElementType.BIOMETRY,
                    skipWithScheme = figure8,
                    forwardActions = ActionQueue(listOf(AuthAction.SELECT_COMPANY))
                ),
                ScaVerificationType(element = AuthElementType.OTP)
            )
            8 -> linkedSetOf(
                ScaVerificationType(
                    element = AuthElementType.PASSCODE,
                    skipWithScheme = figure8,
                    forwardActions = ActionQueue(listOf(AuthAction.SELECT_COMPANY))
                ),
                ScaVerificationType(element = AuthElementType.OTP)
            )
            9 -> linkedSetOf(
                ScaVerificationType(
                    element = AuthElementType.PASSWORD,
                    forwardActions = ActionQueue(listOf(AuthAction.SELECT_COMPANY))
                ),
                ScaVerificationType(element = AuthElementType.OTP)
            )
            // Unknown numbers give an empty set, so skipping to them appends nothing and advance
            // then returns null.
            10 -> linkedSetOf(ScaVerificationType(element = AuthElementType.OTP))
            else -> linkedSetOf()
        }
        // goBack compares this tag to decide which steps to delete in bulk, so it must be set on
        // every step of a build.
        result.forEach { it.memberOfScheme = schemeNumber }
        return result
    }

    private fun hasTrustedDevice(): Boolean =
        availableAuthTypes().contains(AuthElementType.TRUSTED_DEVICE)

    // ------------------------------------------------------------------ //
    // Public API
    // ------------------------------------------------------------------ //

    /**
     * Records the set of auth types the user actually completed during this login
     * attempt and stores them in the current session's `loginAuthTypes`.
     *
     * If a trusted device is available, [AuthElementType.TRUSTED_DEVICE] is added
     * to [chosenTypes] first.
     */
    fun saveLoginAuthTypes() {
        if (hasTrustedDevice()) {
            chosenTypes.add(AuthElementType.TRUSTED_DEVICE)
        }
        // A copy is stored, so later changes to chosenTypes do not alter what the session already
        // holds.
        CurrentSessionHolder.current().loginAuthTypes = chosenTypes.toSet()
    }

    /**
     * Returns the [ScaVerificationType] for the current step, or
     * `null` if navigation has not yet started.
     *
     * @see findCurrentStep
     */
    fun getCurrentStep(): ScaVerificationType? = findCurrentStep()

    /**
     * Moves to the next step in the scheme.
     *
     * When called for the very first time the navigator is at index `-1`, so
     * `currentIndex++` gives `0` — the first step.
     *
     * @param prevChosenType The [AuthElementType] that was just completed. Added to
     *   [chosenTypes] for later persistence.
     * @return The new current [ScaVerificationType], or `null` if already past the
     *   last step (advancing beyond the end is clamped back by one and `null` is
     *   returned).
     *
     * @see ScaVerificationType.forwardActions
     */
    fun advance(prevChosenType: AuthElementType? = null): ScaVerificationType? {
        // 1. Reset the current step's action iterator.
        findCurrentStep()?.resetForwardActions()

        // From -1 this lands on 0; the step left was rewound first so returning to it starts its
        // actions from the beginning.
        currentIndex++

        // 2. Mark this step as shown so goBack() knows not to skip past it.
        findCurrentStep()?.wasShown = true

        // 3. Record the type the user chose to complete this step.
        if (prevChosenType != null) {
            chosenTypes.add(prevChosenType)
        }

        // 4. If currentIndex is now one-past-the-end, pull it back
        //    (advance past end = flow complete).
        if (steps.size == currentIndex) {
            // Keeps currentIndex on the last step, so a later goBack still starts from a real
            // step.
            currentIndex--
            return null
        }

        return findCurrentStep()
    }

    /**
     * Moves to the previous step, undoing the effect of the most recent [advance].
     *
     * Side effects:
     * - Removes the left step's element from [chosenTypes].
     * - If the previous step was never shown (it was passed over by a skip),
     *   continues going back further until a shown step is found.
     * - If the previous step was skipped (`wasSkipped == true`) and belongs to a
     *   different scheme than the step being left, all steps of the scheme being
     *   left are removed from [steps] in bulk.
     *
     * @return The new current [ScaVerificationType], or `null` if already at the
     *   very beginning.
     */
    fun goBack(): ScaVerificationType? {
        // At index 0 the call still proceeds: it moves to -1 and returns null.
        if (currentIndex == -1) return null

        val prevElement = steps[currentIndex].element
        val prevScheme = steps[currentIndex].memberOfScheme

        currentIndex--

        var result = findCurrentStep()

        // Because chosenTypes is a set, this also drops the element if an earlier step recorded
        // the same type.
        chosenTypes.remove(prevElement)

        // If the previous step was skipped and belongs to a different scheme than
        // the one we're leaving, remove ALL steps of the scheme we're leaving.
        // This "un-builds" an injected scheme when the user backs out of it.
        if (result?.wasSkipped == true && result.memberOfScheme != prevScheme) {
            // Example: steps [A(1), B(4)], skip on A moved to B; backing from B finds A skipped in
            // scheme 1, so all scheme 4 steps are removed and the list is [A].
            steps.removeAll { it.memberOfScheme == prevScheme }
        }

        // If the previous step was never shown (i.e. it was passed over by a skip),
        // keep going back until we land on a step that was actually shown.
        if (result?.wasShown == false) {
            // Clearing the flags here keeps a restored step from being treated as passed over
            // again on a later goBack.
            result.wasSkipped = false
            result.wasShown = true
            // Recursion ends because each call lowers currentIndex and stops at -1.
            result = goBack()
        } else {
            result?.wasSkipped = false
        }

        return result
    }

    /**
     * Returns `true` if a non-empty value is stored in [Api.storedValue].
     */
    fun hasStoredValue(): Boolean {
        val pin = storage.storedValue()
        // An empty stored value counts the same as none.
        return pin != null && pin.isNotEmpty()
    }

    /**
     * Appends the OTP-only scheme (scheme 10) to the end of [steps].
     */
    fun addOtpScheme() {
        // Appended after any existing steps, so it is reached only by advancing past all of them.
        steps.addAll(buildScheme(10))
    }

    /**
     * Clears [steps], resets [currentIndex] to `-1`, and builds the initial scheme
     * for the current authentication challenge.
     *
     * The scheme is chosen based on the available auth types. Decision tree:
     *
     * - Trusted device + biometry + passcode → scheme 1
     * - Trusted device + biometry + NO passcode → scheme 2
     * - Trusted device + passcode + NO biometry → scheme 3
     * - Trusted device + NO biometry + NO passcode → scheme 4
     * - No trusted device + biometry + passcode → scheme 5
     * - No trusted device + biometry only → scheme 6
     * - No trusted device + passcode only → scheme 8
     * - No trusted device + neither → scheme 9
     *
     * After building, [addAll] appends the chosen scheme's steps to the already-empty
     * [steps] list.
     */
    fun initScheme() {
        // Clearing and resetting together keep currentIndex from pointing into the old list.
        steps.clear()
        currentIndex = -1

        val scheme: Set<ScaVerificationType>
        when {
            // Branch order matters: trusted-device cases must be tested before the non-trusted
            // ones, which they would otherwise also match.
            hasTrustedDevice() && availableAuthTypes().contains(AuthElementType.BIOMETRY) ->
                scheme = if (availableAuthTypes().contains(AuthElementType.PASSCODE))
                    buildScheme(1)
                else
                    buildScheme(2)

            hasTrustedDevice() && availableAuthTypes().contains(AuthElementType.PASSCODE) ->
                scheme = buildScheme(3)

            hasTrustedDevice() ->
                scheme = buildScheme(4)

            availableAuthTypes().contains(AuthElementType.BIOMETRY) &&
            availableAuthTypes().contains(AuthElementType.PASSCODE) ->
                scheme = buildScheme(5)

            availableAuthTypes().contains(AuthElementType.BIOMETRY) ->
                scheme = buildScheme(6)

            // Scheme 7 is skipped in this tree; passcode-only without a trusted device goes
            // straight to scheme 8.
            availableAuthTypes().contains(AuthElementType.PASSCODE) ->
                scheme = buildScheme(8)

            else ->
                scheme = buildScheme(9)
        }

        // Steps are appended in the set's insertion order, preserving the scheme's step sequence.
        steps.addAll(scheme)
    }

    /**
     * Skips the current step in favour of its fallback scheme.
     *
     * Looks up [ScaVerificationType.skipWithScheme] on the current step. If present:
     * 1. Marks the current step as skipped via [ScaVerificationType.wasSkipped].
     * 2. Advances [currentIndex] to the *end* of the currently-known steps.
     * 3. Marks those remaining steps as skipped and un-shown so [goBack] can
     *    distinguish them from real steps.
     * 4. Appends the new scheme's steps to [steps].
     * 5. Calls [advance] to navigate into the first step of the new scheme.
     *
     * @return The new current [ScaVerificationType], or `null` if the current step
     *   has no [ScaVerificationType.skipWithScheme] defined.
     */
    fun skipScheme(): ScaVerificationType? {
        val skipNumber = findCurrentStep()?.skipWithScheme
        if (skipNumber != null) {
            val newScheme = buildScheme(skipNumber)
            // The null-assert cannot fail here because skipNumber was read from the same current
            // step.
            findCurrentStep()!!.wasSkipped = true

            // Fast-forward currentIndex to the end of the known steps.
            currentIndex++
            var step = findCurrentStep()
            // Every step after the current one is marked passed over, so goBack from the new
            // scheme walks past them back to the skipped step.
            while (step != null) {
                step.wasSkipped = true
                step.wasShown = false
                currentIndex++
                step = findCurrentStep()
            }
            // Puts currentIndex on the last old step so the following advance lands on the first
            // appended step.
            currentIndex--

            steps.addAll(newScheme)
            // The last old step was just marked unshown; advance rewinds its actions and records
            // nothing because no type is passed.
            return advance()
        }
        // Also returned when navigation has not started, since there is no current step to read.
        return null
    }
}
