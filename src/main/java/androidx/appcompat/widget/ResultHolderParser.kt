/*
 * toResultHolder reads the page-level lock flag and the items array, hands each object entry to
 * parseEntry, and keeps the non-null results in order. parseEntry picks a model by box_type and
 * fills it from the box's optString fields. It uses mapItems to turn the box's own items array
 * into row objects through a per-type parser such as RowItem.fromJson, coverInfo or Gson. Slider
 * boxes are further split by box_show into pager, grid or plain SlideBox models.
 */
package androidx.appcompat.widget

import app.filter.items.ShopCategoryItem
import app.filter.items.ShopRowItem
import app.listing.ServiceListItem
import com.google.gson.Gson
import com.google.gson.internal.CoroutineUtils
import com.lormevio.app.models.items.CoverInfoItem
import com.lormevio.app.models.items.RowItem
import com.lormevio.app.models.model.ShortcutModel
import com.lormevio.app.models.model.SquareShortcutModel
import com.lormevio.app.models.model.cover.BestModel
import com.lormevio.app.models.model.cover.CoverModel
import com.lormevio.app.models.model.cover.PromotionModel
import com.lormevio.app.models.model.slide.SlideModelGrid
import com.lormevio.app.models.model.slide.SlideModelPager
import com.lormevio.app.models.shop.CategoryModel
import com.lormevio.app.models.shop.promotion.PromotionColoredModel
import model.ResultHolder
import org.json.JSONArray
import org.json.JSONObject
import slides.SlideBox

/**
 * Turns the "data" object of a page into the rows the page lists: each entry of "items" is a box
 * (by "box_type": slider, shortcut, square_shortcut, promotion, cover, best, and the shop's
 * shop_category and shop_promotion) or, without a box type, one
 * listing. success carries the page's "lock" flag, [lockByDefault] when the page gives none.
 */
fun JSONObject?.toResultHolder(lockByDefault: Boolean = false): ResultHolder {
    val holder = ResultHolder()
    // The list is created before the null check, so even a null object yields a holder with a
    // non-null, empty items list.
    holder.items = ArrayList()
    // Returning here skips the lock read, so success keeps ResultHolder's own default rather than
    // lockByDefault.
    if (this == null) return holder
    holder.success = optBoolean("lock", lockByDefault)
    // A missing or non-array items value returns the holder with its empty list.
    val entries = optJSONArray("items") ?: return holder
    for (i in 0 until entries.length()) {
        // Entries that are not objects are skipped, and boxes parseEntry can't type are dropped,
        // so the result can be shorter than the array.
        val entry = entries.optJSONObject(i) ?: continue
        parseEntry(entry)?.let { holder.items.add(it) }
    }
    return holder
}

private fun parseEntry(box: JSONObject): Any? {
    // A box without its own items array gets an empty one, so each box model receives an empty
    // list rather than null.
    val items = box.optJSONArray("items") ?: JSONArray()
    // optString gives an empty string when box_type is absent, which sends the entry to the
    // listing branch; an entry with no box_type becomes a ServiceListItem.
    val type = box.optString("box_type")
    return when (type) {
        "slider" -> {
            // Parsed once and handed to whichever of the three slider models box_show selects.
            val slides = SlideBox.slideItemsFromArray(items, box.optString("box_slide_type"))
            // "pager" and "grid" pick their own models; any other value, including a missing one,
            // falls back to a plain SlideBox.
            when (box.optString("box_show")) {
                "pager" -> SlideModelPager(
                    box.optString("box_key_id"), box.optString("box_name"), type, box.optString("box_slide_type"), slides
                )
                "grid" -> SlideModelGrid(
                    box.optString("box_key_id"), box.optString("box_name"), type, box.optString("box_slide_type"), slides
                )
                else -> SlideBox().apply {
                    box_key_id = box.optString("box_key_id")
                    box_name = box.optString("box_name")
                    box_type = type
                    box_slide_type = box.optString("box_slide_type")
                    slideItems = slides
                }
            }
        }
        "shortcut" -> ShortcutModel(
            type, box.optString("box_name"), box.optString("box_key_id"), box.optString("box_show"),
            box.optString("box_slide_type"), ShortcutModel.parseItems(items)
        )
        "square_shortcut" -> SquareShortcutModel(
            type, box.optString("box_name"), box.optString("box_key_id"), box.optString("box_show"),
            box.optString("box_slide_type"), ShortcutModel.parseItems(items)
        )
        "promotion" -> PromotionModel(
            type, box.optString("box_name"), box.optString("box_key_id"), box.optString("box_key_name"),
            box.optString("box_category"), box.optString("box_cat"), box.optString("box_background"),
            box.optString("box_color"), box.optString("box_gradient"), box.optString("box_icon"),
            box.optString("promotion_id"), mapItems(items) { RowItem.fromJson(it) }
        )
        "cover" -> CoverModel(
            type, box.optString("box_name"), box.optString("box_key_id"), box.optString("box_key_name"),
            box.optString("box_category"), box.optString("box_cat"), box.optString("box_background"),
            box.optString("box_color"), box.optString("box_gradient"), box.optString("box_icon"),
            box.optString("promotion_id"), mapItems(items) { coverInfo(it) }
        )
        "shop_category" -> CategoryModel(
            type, box.optString("box_name"), box.optString("box_key_id"), box.optString("box_key_name"),
            box.optString("box_category"), mapItems(items) {
                // The image path goes through resolveUrl; a missing is_parent reads as false, and
                // missing text fields read as empty strings.
                ShopCategoryItem(it.optString("id"), CoroutineUtils.resolveUrl(it.optString("image")), it.optBoolean("is_parent"), it.optString("title"))
            }
        )
        "shop_promotion" -> PromotionColoredModel(
            type, box.optString("box_name"), box.optString("box_key_id"), box.optString("box_key_name"),
            box.optString("box_category"), box.optString("box_cat"), box.optString("box_background"),
            box.optString("box_color"), box.optString("box_gradient"), box.optString("box_icon"),
            box.optString("promotion_id"), mapItems(items) { Gson().fromJson(it.toString(), ShopRowItem::class.java) }
        )
        "best" -> BestModel(
            type, box.optString("box_name"), box.optString("box_key_id"), box.optString("best_id"),
            box.optBoolean("is_show_icon"), mapItems(items) { RowItem.fromJson(it) }
        )
        "" -> ServiceListItem.fromJson(box)
        else -> null
    }
}

/**
 * Non-object elements are skipped, so [obj, 5, obj] maps to two items; parse is called once per
 * kept element, in array order.
 */
private fun mapItems(array: JSONArray, parse: (JSONObject) -> Any): ArrayList<Any> {
    val list = ArrayList<Any>()
    for (i in 0 until array.length()) {
        array.optJSONObject(i)?.let { list.add(parse(it)) }
    }
    return list
}

/**
 * Missing keys become empty strings, and only the image value is passed through resolveUrl.
 */
private fun coverInfo(json: JSONObject) = CoverInfoItem(
    json.optString("uniqid"),
    json.optString("name"),
    CoroutineUtils.resolveUrl(json.optString("image")),
    json.optString("category"),
    json.optString("cover")
)
