/*
 * Pairs a string id with an Int icon value for one menu entry.
 */
package app.model

data class HomeMenuItem(val id: String, val icon: Int)
