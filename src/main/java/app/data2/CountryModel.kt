/*
 * Pairs a box name with an untyped item list, both Java fields.
 */
package app.data2

data class CountryModel(
    @JvmField var boxName: String? = null,
    @JvmField var items: ArrayList<Any?>? = null
)
