package app.media3

import java.io.Serializable

/** One answer option of a survey question. */
class OptionItem : Serializable {
    @JvmField
    var value: String = ""
    var isSelected = false
    /** A correct answer shows marked, as the adapters mark a selected option. */
    var isCorrect by this::isSelected
}
