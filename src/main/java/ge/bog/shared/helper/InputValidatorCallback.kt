/*
 * Connects field validators to views and LiveData and merges their results into one validity
 * signal. The Factory wraps each Validator in a ValidatorWrapper and attaches it to a source:
 * LiveData values, checkbox toggles or an Input. The Builder collects those wrappers in a
 * CallbackList, which also acts as their listener. As a result, each single-field change is
 * reported outward as the combined state of all fields. Calling validate() on the built object
 * reports that combined state with requested set to true, while changes driven by a field report
 * it with requested false.
 */
package ge.bog.shared.helper

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ge.bog.designsystem.components.checkbox.CheckboxView
import ge.bog.designsystem.components.input.Input
import ge.bog.shared.ViewResult
import app.common.ToggleValidator
import app.validation.Validator

interface InputValidatorCallback {

    companion object {
        val FACTORY = Factory
    }

    object Factory {
        fun createLiveDataValidator(
            source: LiveData<*>,
            validator: Validator,
            callback: ValidationListener?
        ): InputValidatorCallback {
            val wrapper = ValidatorWrapper(validator, callback)
            // observeForever is not tied to a lifecycle owner. Each emitted value is passed to the
            // wrapper as text, with null mapped to an empty string.
            source.observeForever(Observer<Any?> { value -> wrapper.validate(value?.toString() ?: "") })
            return wrapper
        }

        fun createCheckboxValidator(
            input: CheckboxView,
            validator: ToggleValidator,
            validateOnValueChanged: Boolean,
            callback: ValidationListener?
        ): InputValidatorCallback {
            val wrapper = ValidatorWrapper(validator, callback)
            // The checked state is pushed into the validator on every change, even when validation
            // is not re-run, so a later isValid() reads the current box state.
            input.setOnCheckedStateChangeListener { buttonView: CompoundButton, isChecked: Boolean, fromUser: Boolean ->
                validator.setChecked(isChecked)
                if (validateOnValueChanged) {
                    // re-runs the validator without text inputs
                    wrapper.validate(*emptyArray<String>())
                }
            }
            return wrapper
        }

        fun createInputValidator(
            input: Input,
            validator: Validator,
            validateOnValueChanged: Boolean,
            validateOnFocusLost: Boolean,
            positiveIfValid: Boolean,
            callback: ValidationListener?,
            initiallyValid: Boolean = false
        ): InputValidatorCallback {
            // The wrapper itself is given to the Input as its Validator. Any text the Input checks
            // goes through the wrapper's validate(vararg), which stores the result and notifies
            // the callback.
            val wrapper = ValidatorWrapper(validator, callback, initiallyValid)
            input.setValidator(
                wrapper,
                validateOnValueChanged,
                validateOnFocusLost,
                positiveIfValid
            )
            return wrapper
        }
    }

    /**
     * requested is true for an explicit validate() call and false when a field's own check ran.
     * errorMessage comes from the validator being reported.
     */
    fun interface ValidationListener {
        fun onValidationChanged(isValid: Boolean, requested: Boolean, errorMessage: String?)
    }

    fun validate(): Boolean

    fun isValid(): Boolean

    val validator: Validator?

    class ValidationException(errorMessage: String?) : Exception(errorMessage)

    class Builder(callback: ValidationListener) {

        // Turns each result into a ViewResult published with setValue, so the results must arrive
        // on the main thread.
        constructor(liveData: MutableLiveData<ViewResult<Boolean>>) : this(ValidationListener { isValid: Boolean, requested: Boolean, errorMessage: String? ->
            setValidationResult(liveData, isValid, requested, errorMessage)
        })

        private val callback: CallbackList

        fun addLiveData(source: LiveData<*>, validator: Validator): Builder {
            callback.add(
                FACTORY.createLiveDataValidator(
                    source,
                    validator,
                    callback
                )
            )
            return this
        }

        fun addCheckbox(
            input: CheckboxView,
            validator: ToggleValidator,
            validateOnValueChanged: Boolean
        ): Builder {
            callback.add(FACTORY.createCheckboxValidator(input, validator, validateOnValueChanged, callback))
            return this
        }

        fun addInput(
            input: Input,
            validator: Validator,
            validateOnValueChanged: Boolean = false,
            validateOnFocusLost: Boolean = false,
            positiveIfValid: Boolean = false,
            initiallyValid: Boolean = false
        ): Builder {
            callback.add(
                FACTORY.createInputValidator(
                    input,
                    validator,
                    validateOnValueChanged,
                    validateOnFocusLost,
                    positiveIfValid,
                    callback,
                    initiallyValid
                )
            )
            return this
        }

        fun build(): InputValidatorCallback {
            return callback
        }

        init {
            this.callback = CallbackList(callback)
        }

        companion object {
            private fun setValidationResult(
                liveData: MutableLiveData<ViewResult<Boolean>>, isValid: Boolean,
                requested: Boolean, errorMessage: String?
            ) {
                // Example: a field turning invalid while typing (requested false) emits Error
                // carrying the message, while an explicit validate() that fails emits
                // Success(false).
                liveData.setValue(if (!isValid && !requested) ViewResult.Error(ValidationException(errorMessage)) else ViewResult.Success(isValid))
            }
        }
    }

    /**
     * Serves both as the built result and as the listener passed to every child, so each child's
     * report passes through it before reaching the outer callback.
     */
    private class CallbackList(
        val callback: ValidationListener
    ) : ArrayList<InputValidatorCallback>(), InputValidatorCallback, ValidationListener {
        override fun validate(): Boolean {
            val valid = isValid()
            callback.onValidationChanged(valid, true, validator?.getMessage())
            return valid
        }

        override fun onValidationChanged(isValid: Boolean, requested: Boolean, errorMessage: String?) {
            // The child's own result and message are ignored and the combined state is recomputed.
            // This way, one field passing does not mark the whole form valid while another field
            // still fails.
            callback.onValidationChanged(this.isValid(), requested, validator?.getMessage())
        }

        /**
         * Returns true for an empty list, so a Builder with no fields counts as valid.
         */
        override fun isValid(): Boolean = all { it.isValid() }

        /**
         * Returns the validator of the first failing child in insertion order, or null when every
         * child passes.
         */
        override val validator get() = firstOrNull { !it.isValid() }?.validator
    }

    /**
     * Keeps the last result of its validator and implements Validator itself, so it can be
     * installed in place of the real one.
     */
    private class ValidatorWrapper(
        override val validator: Validator,
        private val callback: ValidationListener?,
        initiallyValid: Boolean = false
    ) : InputValidatorCallback, Validator {
        /**
         * Starts as [initiallyValid] (false unless asked), so a field counts as invalid until its
         * validator has run at least once.
         */
        private var valid: Boolean = initiallyValid

        override fun validate(): Boolean {
            // Reports only the stored state and does not re-run the validator on any input.
            callback?.onValidationChanged(isValid(), true, getMessage())
            return isValid()
        }

        // A toggle validator holds the checked state pushed to it, so its current result is read.
        override fun isValid() = if (validator is ToggleValidator) validator.validate() else valid

        override fun getMessage() = validator.getMessage()

        override fun getMessageArgs() = validator.getMessageArgs()

        override fun validate(vararg inputs: String): Boolean {
            // Runs the real validator and caches the outcome for isValid(), then reports with
            // requested false. The checkbox path calls this with no inputs.
            val result = validator.validate(*inputs).also { valid = it }
            callback?.onValidationChanged(result, false, getMessage())
            return result
        }
    }
}
