/*
 * Builds the product detail page as a vertical stack of prebuilt views: a white head block with
 * label, image slider, title and tag container, then the spec list, two text buttons, the comment
 * block and the related products. Every view is created and configured during construction,
 * including giving each list a MultiTypeAdapter and hiding most sections. addSections then
 * attaches the blocks to this layout once. The views are public so that their content, visibility
 * and click callbacks can be set from outside.
 */
package app.shop.product

import android.view.ViewGroup
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ItemAdapter
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.filter.items.ShopRowItem
import app.shop.adapters.ShopCommentAdapter
import app.ui.detail.SectionView
import app.ui.shop2.ShopDetailFragment
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import app.ui.base.BaseBindingFragment
import com.lormevio.app.ui.widget.shop.LabelItemView
import com.lormevio.app.ui.widget.shop.ShopBannerPager
import com.lormevio.app.ui.widget.shop.itempage.TagRecyclerView as ProductItem
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView

/**
 * DEFAULT_STATE is passed as the defStyleAttr argument, so the value 0 means no default style
 * attribute is applied.
 */
class ProductDetailView(context: Context) : LinearLayout(context, null, DEFAULT_STATE) {

	/**
	 * The label starts hidden and takes up no space until it is shown.
	 */
	val labelView = LabelItemView(context).also { ViewHelper.hide(it) }
	val imageSlider = ShopBannerPager(context)
	/**
	 * Starts hidden and holds a 5dp separator followed by one ProductItem, which is inset from the
	 * top by smallGap.
	 */
	val tagContainer = LinearLayout(context).apply {
		gravity = Gravity.CENTER
		orientation = VERTICAL
		ViewHelper.hide(this)
		ViewHelper.addSeparator(this, ViewHelper.toDp(5))
		addView(ProductItem(context), LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(0, ViewHelper.smallGap, 0, 0) })
	}

	val title = IrsansBoldTextView(context).apply {
		textSize = 16f
		setLineSpacing(resources.getDimension(R.dimen.spacing_small), 1f)
		gravity = Gravity.RIGHT
		ViewHelper.compactGap.let { spacing -> setPadding(spacing, spacing, spacing, spacing) }
	}

	private val labelParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
		val gap = ViewHelper.compactGap
		setMargins(0, 0, 0, gap)
	}

	/**
	 * Stacks the head in this order: the label, a 250dp-tall image slider with a 5dp bottom
	 * margin, the title, and the tag container.
	 */
	private val contentLayout = LinearLayout(context).apply {
		orientation = VERTICAL
		setPadding(0, 0, 0, ViewHelper.compactGap)
		gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
		setBackgroundColor(Color.WHITE)
		addView(labelView, labelParams)
		addView(imageSlider, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewHelper.toDp(250)).apply {
			setMargins(0, 0, 0, ViewHelper.toDp(5))
		})
		addView(title, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
		addView(tagContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
			setMargins(0, ViewHelper.smallGap, 0, 0)
		})
	}

	/**
	 * Items are bound by ItemAdapter(0), which is keyed by its modelClass so that MultiTypeAdapter
	 * picks the binder from the item's class.
	 */
	val relatedView = SectionView(context).apply {
		ViewHelper.hide(this)
		setBackgroundColor(Color.WHITE)
		applyStyle()
		resetState()
		setTitle("محصولات مرتبط")
		val relatedBinders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
		val rowBinder = ItemAdapter(0)
		relatedBinders[rowBinder.modelClass] = rowBinder
		// A tapped ShopRowItem opens ShopDetailFragment for its id, and other item types do
		// nothing. The host activity must implement BaseBindingFragment.FragmentNavigator, or the cast
		// throws.
		setAdapter(MultiTypeAdapter(relatedBinders) { item ->
			when (item) {
				is ShopRowItem -> (ViewHelper.getFragmentActivity(this) as BaseBindingFragment.FragmentNavigator).openFragment(ShopDetailFragment.newInstance(item.id))
			}
		})
		// The bottom divider is added only when the section's binding and list already exist.
		// Otherwise this step is skipped.
		binding?.list?.let { ViewHelper.addBottomDivider(it) }
	}

	val filterItemsView = SectionView(context).apply {
		ViewHelper.hide(this)
		setBackgroundColor(Color.WHITE)
		applyStyle()
		// Only the spec list gets a vertical LinearLayoutManager here, and it is set before
		// resetState runs.
		binding?.list?.layoutManager = LinearLayoutManager(context)
		resetState()
		setTitle("مشخصات فنی")
		val specBinders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
		val specBinder = ItemAdapter(1)
		specBinders[specBinder.modelClass] = specBinder
		// Rows bound by ItemAdapter(1) get NoOpUnitFunction as their click handler, so tapping a
		// spec row does nothing.
		setAdapter(MultiTypeAdapter(specBinders, NoOpUnitFunction))
	}

	/**
	 * These buttons only carry fixed labels here, so a tap does nothing until setClickCallback is
	 * called on them.
	 */
	val detailView = ClickableValueView(context).apply {
		setValue("توضیحات کالا")
	}
	val filterView = ClickableValueView(context).apply {
		setValue("مشخصات کالا")
	}
	/**
	 * Places the description button above the spec button, with a separator between them.
	 */
	private val filterLayout = LinearLayout(context).apply {
		orientation = VERTICAL
		gravity = Gravity.CENTER
		setBackgroundColor(Color.WHITE)
		addView(detailView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
		ViewHelper.addSeparator(this, 0)
		addView(filterView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
	}

	val addCommentView = ClickableValueView(context).apply {
		setValue("ثبت نظر درباره این کالا")
	}

	val commentView = SectionView(context).apply {
		ViewHelper.hide(this)
		setBackgroundColor(Color.WHITE)
		applyStyle()
		setTitle("نظرات کاربران")
		val commentBinders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
		val commentBinder = ShopCommentAdapter()
		commentBinders[commentBinder.modelClass] = commentBinder
		// A tap on any comment calls itemClick with an empty string. The lambda reads itemClick
		// when the tap happens, so a handler set after construction is used, and a null handler
		// means nothing happens.
		setAdapter(MultiTypeAdapter(commentBinders) { this@ProductDetailView.itemClick?.onClick("") })
	}

	/**
	 * Puts the comment list directly above the add-comment button.
	 */
	private val commentLayout = LinearLayout(context).apply {
		orientation = VERTICAL
		gravity = Gravity.CENTER
		setBackgroundColor(Color.WHITE)
		addView(commentView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
		addView(addCommentView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
	}

	var itemClick: OnItemClick? = null

	/**
	 * Adds the sections in page order: the head (label, images, title, sellers), the spec list,
	 * the description and spec buttons, the comments and the related products. ProductDetailLoader
	 * posts it when a detail arrives; a later detail finds them already added.
	 */
	fun addSections() {
		// Android throws if a view that already has a parent is added again, so a non-empty layout
		// means the sections are in place and nothing is done.
		if (childCount > 0) return
		val gap = ViewHelper.compactGap
		addView(contentLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
		// The list order sets the page order below the head, and each of the four sections is
		// spaced from the one above by compactGap.
		for (section in listOf(filterItemsView, filterLayout, commentLayout, relatedView)) {
			addView(section, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { setMargins(0, gap, 0, 0) })
		}
	}

	/**
	 * Kotlin runs this block after all the property initializers above it.
	 */
	init {
		orientation = VERTICAL
		gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
	}

	companion object {
		const val DEFAULT_STATE = 0
	}

}
