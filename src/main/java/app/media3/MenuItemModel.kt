package app.media3

/** One entry of the festival menu: its title, icon, click tag and colour. */
class MenuItemModel {
    var title: String? = null
    var iconRes = 0
    var tag: String? = null
    var color = 0
}
