/*
 * Screen for a service listing: it reads an id and an editing flag from its arguments, loads the
 * listing's detail into a mutable FilterState, and saves that state by adding or updating
 * depending on the flag. Cropped images arrive as EventBus events between onInit's registration
 * and releaseBinding's unregistration, and in add mode each one is uploaded before it joins the
 * image selector. Category helpers turn a list plus an id into a picker index or a display title,
 * and the companion functions let callers holding untyped lists reach them.
 */
package app.ui.service

import android.os.Bundle
import android.text.TextUtils
import app.api.callbacks.CategoryRepository
import app.api.callbacks.InfoRepository
import app.listing.ItemInfo
import app.data2.FilterState
import app.media2.MediaPickerLauncher
import app.ui.actions.CategoryPickerDialog
import app.ui.base.BaseBindingFragment
import androidx.viewbinding.ViewBinding
import app.ui.binding.ServiceFormBinding
import events.CropData
import app.network.ApiResponse
import androidx.core.os.bundleOf
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.imageselector.bean.ImageInfo
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.models.items.CategoryItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ListingFormFragment : BaseBindingFragment<ServiceFormBinding>() {
    /**
     * Holds the fetched item as loaded; edits go to listing, which onReady fills with a copy of
     * its fields.
     */
    var detail: ItemInfo? = null
    var listing: FilterState? = null
    var presenter: MediaPickerLauncher? = null
    var categoryPicker: CategoryPickerDialog? = null
    /**
     * Set from the "active" argument, which newInstance fills from isEditing; true selects
     * updateService in saveListing and skips the upload in onImageCropped.
     */
    var active = false
    var listingId: String? = ""

    companion object {
        fun newInstance(id: String, isEditing: Boolean): ListingFormFragment {
            val fragment = ListingFormFragment()
            // These keys must match the ones readArguments reads.
            fragment.arguments = bundleOf("id" to id, "active" to isEditing)
            return fragment
        }

        fun showCategoryPicker(operator: ListingFormFragment, title: String, items: ArrayList<*>, selectedIndex: Int, listener: (CategoryItem?) -> Unit) =
            operator.showCategoryPicker(title, items as ArrayList<CategoryItem>, selectedIndex, listener)

        fun indexOfCategory(operator: ListingFormFragment, list: ArrayList<*>, id: String?): Int =
            operator.indexOfCategory(list as ArrayList<CategoryItem>, id)

        fun getCategoryTitle(operator: ListingFormFragment, list: ArrayList<*>?, id: String?): String? =
            operator.getCategoryTitle(list as ArrayList<CategoryItem>?, id)
    }

    /**
     * Both save paths finish here: it dismisses the progress dialog that saveListing showed,
     * resets the screen through the navigator only on success, and otherwise shows the server's
     * message.
     */
    fun handleSaveResult(result: ApiResponse) {
        GlobalDialogManager.getInstance().dismiss()
        if (result.success) {
            FancyToast.showToast(
                activity,
                "آگهی با موفقیت ویرایش شد.",
                FancyToast.SUCCESS
            )
            navigator?.onScreenReset()
        } else {
            FancyToast.showToast(
                activity,
                "خطا!! " + result.message,
                FancyToast.ERROR
            )
        }
    }

    fun showCategoryPicker(
        title: String,
        list: ArrayList<CategoryItem>,
        selected: Int,
        listener: (CategoryItem?) -> Unit
    ) {
        val formBinding = binding as? ServiceFormBinding
        // Shows nothing while the binding has no content layout, so the listener is never called
        // in that case.
        if (formBinding?.contentLayout != null) {
            categoryPicker?.showCategoryPicker(title, list, selected, listener)
        }
    }

    fun indexOfCategory(list: ArrayList<CategoryItem>, id: String?): Int {
        // Gives the position of the first item whose uniqid equals id, or -1; for example, ids [x,
        // y] with id y gives 1.
        return list.map { it.uniqid }.indexOf(id)
    }

    fun getCategoryTitle(list: ArrayList<CategoryItem>?, id: String?): String? {
        // The elvis turns a null list into -1, so a null list and an unknown id both fall back to
        // the placeholder title.
        val index = list?.map { it.uniqid }?.indexOf(id) ?: -1
        return if (index >= 0) list?.get(index)?.title else "انتخاب"
    }

    override fun createBinding(): ServiceFormBinding {
        return ServiceFormBinding.inflate(layoutInflater)
    }

    /**
     * Undoes onInit by unregistering from EventBus, so crop events stop reaching this fragment,
     * and then drops the presenter, the form state and the picker.
     */
    override fun releaseBinding() {
        (binding as? ServiceFormBinding)?.imageSelector?.clear()
        presenter?.unregister()
        EventBus.getDefault().unregister(this)
        presenter = null
        listing = null
        categoryPicker = null
    }
    override fun getScreenTitle(): String {
        return "4"
    }


    override fun readArguments(argument: Bundle) {
        // getString returns null when the key is absent, which is why the id passed to the
        // repository is nullable.
        listingId = argument.getString("id")
        active = argument.getBoolean("active")
    }

    override fun onReady() {
        (binding as? ServiceFormBinding)?.loadingView?.show()

        // This detail callback and the logo callback below are independent, so either may run
        // first.
        CategoryRepository.instance.getServiceDetail(
            this.listingId
        ) { item ->
            if (item != null) {
                detail = item
                // Copies the fetched fields into a new FilterState, and this is the object
                // saveListing later sends.
                val updated = FilterState().apply {
                    this.id = item.id
                    this.title = item.title
                    this.description = item.description
                    this.categoryId = item.categoryId
                    this.subCategoryId = item.subCategoryId
                    this.state = item.state
                    this.city = item.city
                    this.zone = item.zone
                    this.address = item.address
                    this.price = item.price
                    this.images = item.images
                }
                listing = updated
                // With no attached activity the detail job never starts; in this method the
                // loading view is hidden only when the item is null.
                activity?.let {
                    // launches the detail loading coroutine on the activity's scope
                    it.lifecycleScope.launch(
                        block = DetailLoadJob(this@ListingFormFragment)
                    )
                }
            } else {
                (binding as? ServiceFormBinding)?.loadingView?.hide()
            }
        }

        InfoRepository.instance.getLogo {
            if (it != null) {
                (binding as? ServiceFormBinding)?.titleText?.text = it.title
            }
        }
    }

    /**
     * Delivered on the main thread, so the binding can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImageCropped(event: CropData?) {
        if (event?.bytes != null) {
            // In add mode the photo is uploaded first and joins the selector only on success,
            // named by the server's data string; in edit mode it is added locally with no name.
            if (!active) {
                GlobalDialogManager.getInstance().show(childFragmentManager)
                val imageInfo = ImageInfo().apply {
                    image = event.bytes
                }

                CategoryRepository.instance.uploadServicePhoto(
                    listingId,
                    imageInfo
                ) { res ->
                    GlobalDialogManager.getInstance().dismiss()
                    if (res.success) {
                        (binding as? ServiceFormBinding)?.imageSelector?.apply {
                            val data = ImageInfo().apply {
                                image = event.bytes
                                imageName = res.data as? String
                            }
                            addNewData(data)
                        }
                    } else {
                        FancyToast.showToast(
                            activity,
                            "عکس ذخیره نشد.",
                            FancyToast.ERROR
                        )
                    }
                }
            } else {
                (binding as? ServiceFormBinding)?.imageSelector?.apply {
                    val data = ImageInfo().apply {
                        image = event.bytes
                    }
                    addNewData(data)
                }
            }
        }
    }

    /**
     * Does nothing while listing is null; handleSaveResult dismisses the dialog shown here for
     * either call.
     */
    fun saveListing() {
        listing?.let {
            GlobalDialogManager.getInstance().show(childFragmentManager)
            if (!this.active) {
                CategoryRepository.instance.addService(it) { result: ApiResponse ->
                    handleSaveResult(result)
                }
            } else {
                CategoryRepository.instance.updateService(listing) { result: ApiResponse ->
                    handleSaveResult(result)
                }
            }
        }
    }
    fun isBlankOrNull(str: String?): Boolean {
        // isEmpty is true for null and for zero length, and the literal text "null" also counts as
        // blank, so " " returns false.
        if (TextUtils.isEmpty(str)) return true
        return "null" == str
    }

    override fun onInit() {
        // Registration must come before any crop event is posted; releaseBinding removes it.
        EventBus.getDefault().register(this)
        presenter = MediaPickerLauncher(this)
    }

}
