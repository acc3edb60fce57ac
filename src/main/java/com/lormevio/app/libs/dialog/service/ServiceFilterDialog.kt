/*
 * Shows a centred dialog of cascading spinners for filtering services: a category spinner whose
 * choice loads subcategories and, when location is enabled, a province spinner whose choice loads
 * cities, whose choice in turn loads towns. Each list arrives through a CategoryRepository
 * callback, gets a placeholder at position 0 and is preselected from the matching field of the
 * passed Option. Pressing apply writes each selected item's uniqid back into that same Option
 * (label, value, text, extra, tag) and then calls onApplied, so the next opening preselects what
 * was applied.
 */
package com.lormevio.app.libs.dialog.service

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.lifecycleScope
import app.adapter.CategoryArrayAdapter
import app.api.callbacks.CategoryRepository
import com.lormevio.app.R
import com.lormevio.app.models.items.CategoryItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.Option
import androidx.appcompat.app.AppCompatDialog
import app.util2.ViewHelper

object ServiceFilterDialog {

    fun showDialog(anchor: View, locationEnable: Boolean, serviceApiModel: Option?,onApplied: () -> Unit) {

        val activity = ViewHelper.getFragmentActivity(anchor)
        val dialog = AppCompatDialog(activity, R.style.TransparentDialogTheme)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_service_filter)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val spCat = dialog.findViewById<AppCompatSpinner>(R.id.spCat)
        val spSubCat = dialog.findViewById<AppCompatSpinner>(R.id.spSubCat)

        val spProvince = dialog.findViewById<AppCompatSpinner>(R.id.spProvince)
        val spCity = dialog.findViewById<AppCompatSpinner>(R.id.spCity)
        val spTown = dialog.findViewById<AppCompatSpinner>(R.id.spTown)

        // Only the town title view is hidden when location is off; the province, city and town
        // spinners stay in the layout but never receive adapters.
        if (!locationEnable) {
            dialog.findViewById<View>(R.id.tvTownTitle)?.let { ViewHelper.hide(it) }
        }


        // All list loading runs in the activity's lifecycleScope after a 700 ms pause, so the
        // dialog is shown with empty spinners first and fills them in once the fetch callbacks
        // return.
        activity.lifecycleScope.launch {

            delay(700)

            CategoryRepository.fetchPopularCategories { list ->
                if (list != null) {

                    // geSpModel inserts the placeholder into list itself, so list[position] in the
                    // listener below lines up with spinner positions, with position 0 being the
                    // placeholder.
                    spCat?.adapter = CategoryArrayAdapter(geSpModel(list))

                    // If the stored label equals the uniqid of the second fetched category, the
                    // index is 2, because the placeholder now occupies position 0.
                    spCat?.setSelection(getSelectedIndex(list, serviceApiModel?.label))

                    spCat?.onItemSelectedListener = object : SpinnerClick() {
                        override fun itemSelected(position: Int) {

                            val item = list[position]

                            // Clearing the subcategory adapter first drops the previous category's
                            // children while the new ones load; if the fetch yields null the
                            // spinner stays empty and Apply stores null for value.
                            spSubCat?.adapter = null

                            CategoryRepository.fetchSubCategories(item.uniqid) { list2 ->
                                if (list2 != null) {
                                    // The result is applied through the activity's lifecycleScope
                                    // after a 100 ms pause, the same pattern used for the city and
                                    // town lists below.
                                    activity.lifecycleScope.launch {

                                        delay(100)
                                        spSubCat?.adapter = CategoryArrayAdapter(geSpModel(list2))

                                        spSubCat?.setSelection(getSelectedIndex(list2, serviceApiModel?.value))
                                    }
                                }
                            }
                        }
                    }
                }
            }


            if (locationEnable) {

                CategoryRepository.fetchLatestCategories { list ->
                    if (list != null) {

                        spProvince?.adapter = CategoryArrayAdapter(geSpModel(list))

                        spProvince?.setSelection(getSelectedIndex(list, serviceApiModel?.text))

                        spProvince?.onItemSelectedListener = object : SpinnerClick() {
                            override fun itemSelected(position: Int) {

                                val item = list[position]
                                // Same reset as for subcategories: a null result leaves the city
                                // spinner empty, so extra becomes null on Apply.
                                spCity?.adapter = null

                                CategoryRepository.fetchCategoriesByParent(item.uniqid) { list2 ->
                                    if (list2 != null) {
                                        activity.lifecycleScope.launch {

                                            delay(100)
                                            spCity?.adapter = CategoryArrayAdapter(geSpModel(list2))

                                            spCity?.setSelection(getSelectedIndex(list2, serviceApiModel?.extra))

                                            // The city listener is attached only after the city
                                            // list has loaded, and it drives the town list in the
                                            // same way the province drives the cities.
                                            spCity?.onItemSelectedListener = object : SpinnerClick() {
                                                override fun itemSelected(position: Int) {

                                                    val item = list2[position]
                                                    // Clearing the town adapter ensures a town from a
                                                    // previously selected city cannot be applied.
                                                    spTown?.adapter = null

                                                    CategoryRepository.fetchCategoriesById(item.uniqid) { list3 ->
                                                        if (list3 != null) {
                                                            activity.lifecycleScope.launch {

                                                                delay(100)
                                                                spTown?.adapter = CategoryArrayAdapter(geSpModel(list3))

                                                                spTown?.setSelection(getSelectedIndex(list3, serviceApiModel?.tag))
                                                            }
                                                        }
                                                    }
                                                }
                                            }


                                        }
                                    }
                                }

                            }
                        }
                    }
                }

            }

        }

        dialog.findViewById<View>(R.id.tvExit)?.apply {
            ViewHelper.setDebouncedClickListener(this) {
                dialog.dismiss()
            }
        }
        dialog.findViewById<View>(R.id.btnApply)?.apply {
            ViewHelper.setDebouncedClickListener(this) {
                dialog.dismiss()

                // Each field is overwritten on every apply; an empty spinner or a non-CategoryItem
                // selection stores null instead of keeping the previous value.
                if (serviceApiModel != null) {
                    serviceApiModel.label = (spCat?.selectedItem as? CategoryItem)?.uniqid
                }
                if (serviceApiModel != null) {
                    serviceApiModel.value = (spSubCat?.selectedItem as? CategoryItem)?.uniqid
                }
                // With location disabled the province, city and town fields keep whatever values
                // they had before.
                if (locationEnable) {
                    if (serviceApiModel != null) {
                        serviceApiModel.text = (spProvince?.selectedItem as? CategoryItem)?.uniqid
                    }
                    if (serviceApiModel != null) {
                        serviceApiModel.extra = (spCity?.selectedItem as? CategoryItem)?.uniqid
                    }
                    if (serviceApiModel != null) {
                        serviceApiModel.tag = (spTown?.selectedItem as? CategoryItem)?.uniqid
                    }
                }

                onApplied()

            }
        }



        // The window attributes are read, changed and assigned back so the dialog is centred on
        // screen.
        val window = dialog.window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER

        window?.attributes = wlp

        dialog.show()

    }

    // Puts a "please choose" placeholder item at the top of the list
    fun geSpModel(objects: ArrayList<CategoryItem>) : ArrayList<CategoryItem>{

        val emptyModel = CategoryItem().apply {
            title = "انتخاب کنید"
            uniqid = ""
        }

        // The caller's list is changed in place and the same instance is returned, which is what
        // keeps callback indices and spinner positions in step.
        objects.add(0,emptyModel)

        return objects
    }

    /**
     * Maps items to their uniqids and returns the first position equal to old; the fallback of 0
     * applies only when categoryItems is null.
     */
    fun getSelectedIndex(categoryItems: ArrayList<CategoryItem>?, old : String?) : Int{
        val items = categoryItems?.map { it.uniqid }?.toTypedArray()
        return items?.indexOf(old) ?: 0
    }

    /**
     * Reduces OnItemSelectedListener to a single itemSelected(position) method so each cascade
     * level only implements that.
     */
    abstract class SpinnerClick : AdapterView.OnItemSelectedListener {
        override fun onItemSelected( parent: AdapterView<*>?, view: View?,position: Int, id: Long) {
            itemSelected(position)
        }

        abstract fun itemSelected(position: Int)

        /**
         * An empty selection is ignored, so child spinners keep their current contents.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }




}
