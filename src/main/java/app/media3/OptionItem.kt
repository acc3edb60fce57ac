package app.media3

/** One answer option of a survey question. */
class OptionItem {
    @JvmField
    var value: String = ""
    var isSelected = false
    var isCorrect = false
}
