/*
 * Holds a key and display label; its string form is the label.
 */
package app.data

class LabelValue {
    var key: String? = null
    var label: String? = null

    override fun toString(): String {
        return label!!
    }
}
