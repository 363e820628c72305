package app.order

interface PhoneForm {

    fun setPhone(phone: PhoneInfo?)

    fun setContactValue(contactValue: String?)

    object PhoneFormHelper {

        // clears every field of the given form
        @JvmStatic
        fun PhoneForm.reset(form: PhoneForm) {
            form.setContactValue(null)
            form.setPhone(null)
        }
    }
}
