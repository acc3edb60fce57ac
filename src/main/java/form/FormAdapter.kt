package form

/** The text registration form's adapter slot; RegistrationFragment only holds and clears it. */
class FormAdapter
