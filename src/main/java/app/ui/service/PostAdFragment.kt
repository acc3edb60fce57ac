package app.ui.service

import android.text.TextUtils
import android.widget.EditText
import app.api.callbacks.ApiResultCallback
import app.api.callbacks.CategoryRepository
import app.api.callbacks.loadCategories
import app.net.callback.ServiceApi
import app.data2.FilterState
import app.dialogs.showMessageDialog
import app.media.ByteArrayRequestBody
import app.media2.MediaPickerLauncher
import app.ui.actions.CategoryPickerDialog
import app.ui.base.BaseBindingFragment
import app.ui.binding.ServiceFormBinding
import app.util2.ViewHelper
import events.CropData
import app.network.ApiResponse
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.imageselector.bean.ImageInfo
import com.lormevio.app.libs.imageselector.imp.ImageAddClickListener
import com.lormevio.app.libs.imageselector.imp.ImageRemoveClickListener
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.models.items.CategoryItem
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment holding a service ad form: category and location pickers, image selection, field
 * validation and a multipart upload. Its binding is typed only as ViewBinding, so every access
 * casts to ServiceFormBinding and does nothing if the cast fails.
 */
class PostAdFragment : BaseBindingFragment<ViewBinding>() {

    /**
     * Created in onPreload from the host activity; it stays null if the fragment has no activity,
     * and then the upload helper shows nothing.
     */
    private var uploader: CategoryPickerDialog? = null
    private var imagePicker: MediaPickerLauncher? = null

    override fun getScreenTitle() = "4"

    override fun createBinding(): ViewBinding = ServiceFormBinding.inflate(layoutInflater)

    /**
     * Registering here must stay paired with the unregister in releaseBinding; otherwise the bus
     * keeps a reference to a released fragment and onImageCropped could run against a cleared
     * binding.
     */
    override fun onInit() {
        EventBus.getDefault().register(this)
        imagePicker = MediaPickerLauncher(this)
    }

    /**
     * Clears the image selector and unregisters the picker and event bus before dropping
     * references, so no crop event or picker result arrives after teardown.
     */
    override fun releaseBinding() {
        (binding as? ServiceFormBinding)?.imageSelector?.clear()
        imagePicker?.unregister()
        EventBus.getDefault().unregister(this)
        imagePicker = null
        formData = null
        uploader = null
    }

    /**
     * Holds the draft ad. The picker steps read categoryId, state and city from it, and the submit
     * handler copies the typed fields and selections into it. Every access uses ?. because
     * releaseBinding sets it to null.
     */
    var formData: FilterState? = FilterState()

    /**
     * Runs on the main thread because it changes the image selector view. A null event still adds
     * an ImageInfo, with a null image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImageCropped(event: CropData?) {

        (binding as? ServiceFormBinding)?.let {
            val imageView = it.imageSelector
            imageView.addNewData(
                ImageInfo().apply {
                    image = event?.bytes
                }
            )
        }

    }

    override fun onPreload() {
        // Shows and hides views in a fixed order: the loading view is hidden first and shown again
        // before each remote lookup, and the scroll view is revealed only after all listeners are
        // wired.
        uploader = activity?.let { CategoryPickerDialog(it) }
        (binding as? ServiceFormBinding)?.let {
            with(ViewHelper) {
                val imageSelector = it.imageSelector
                it.loadingView.hide();

                // Each add click starts a fresh pick through the launcher made in onInit, with a
                // crop callback bound to this fragment; the cropped bytes come back through
                // onImageCropped.
                imageSelector.setAddClickListener(object : ImageAddClickListener {
                    override fun onAddImageClick() {
                        val callback = CropIntentCallback(this@PostAdFragment)
                        imagePicker?.pickImage(callback)
                    }

                })

                imageSelector.setRemoveClickListener(object : ImageRemoveClickListener {
                    override fun onRemoveImageClick(info: ImageInfo) {
                        imageSelector.removeItem(info)
                    }

                })

                // Toggles the location block under its header
                setDebouncedClickListener(it.sectionFour, {
                    if(isVisible(it.sectionFive)){
                        hide(it.sectionFive)
                    }
                    else{
                        show(it.sectionFive)
                    }

                });

                // The lookups are ordered: the subcategory step needs categoryId, the step after
                // sectionTwo needs state, and the step after footerFour needs city. A missing
                // prerequisite shows a warning toast and sends no request.
                setDebouncedClickListener(it.sectionOne, {
                    (binding as? ServiceFormBinding)?.loadingView?.show()
                    CategoryRepository.fetchPopularCategories(
                        MainCategoryListCallback(this@PostAdFragment, it)
                    )


                })

                setDebouncedClickListener(it.footerTwo, {
                    // TextUtils.isEmpty treats null and "" alike, so a null formData also blocks
                    // this lookup.
                    if (!TextUtils.isEmpty(formData?.categoryId)) {
                        (binding as? ServiceFormBinding)?.loadingView?.show()

                        CategoryRepository.fetchSubCategories(
                            formData?.categoryId,
                            SubCategoryListHandler(this@PostAdFragment, it)
                        )
                    } else {
                        FancyToast.showToast(
                            activity,
                            "ابتدا دسته بندی را انتخاب کنید",
                            FancyToast.WARNING
                        )
                    }

                })

                setDebouncedClickListener(it.footerOne, {
                    (binding as? ServiceFormBinding)?.loadingView?.show()
                    CategoryRepository.fetchLatestCategories(
                        ProvinceListHandler(this@PostAdFragment, it)
                    );

                })

                setDebouncedClickListener(it.sectionTwo, {
                    if (!TextUtils.isEmpty(formData?.state)) {
                        (binding as? ServiceFormBinding)?.loadingView?.show()
                        CategoryRepository.fetchCategoriesByParent(
                            formData?.state,
                            CityListCallback(this@PostAdFragment, it)
                        )
                    } else {
                        FancyToast.showToast(
                            activity,
                            "ابتدا استان را انتخاب کنید",
                            FancyToast.WARNING
                        )
                    }
                })

                setDebouncedClickListener(it.footerFour, {
                    if (!TextUtils.isEmpty(formData?.city)) {
                        (binding as? ServiceFormBinding)?.loadingView?.show()
                        CategoryRepository.fetchCategoriesById(
                            formData?.city,
                            CategoryListCallback(this@PostAdFragment, it)
                        )
                    } else {
                        FancyToast.showToast(
                            activity,
                            "ابتدا شهر را انتخاب کنید",
                            FancyToast.WARNING
                        )
                    }

                })
                // These two lists feed the submit handler: secondService's items become gender and
                // firstService's items become ageGroup. A null result leaves the list unchanged.
                CategoryRepository.fetchFeaturedCategories(object: (ArrayList<CategoryItem>?) -> kotlin.Unit{
                    override fun invoke(i: ArrayList<CategoryItem>?) {
                        i?.let { p ->
                            it.secondService.setItems(p);
                        }
                    }


                });

                CategoryRepository.fetchAllCategories(object : (ArrayList<CategoryItem>?) -> kotlin.Unit{
                    override fun invoke(i: ArrayList<CategoryItem>?) {

                        i?.let { p ->
                            it.firstService.setItems(p);
                        }

                    }

                })



                // Only a non-null result is shown; its mobile value goes into titleText.
                loadCategories { data ->
                    if (data != null) {
                        (binding as? ServiceFormBinding)?.titleText?.text = data.mobile
                    }
                }

                // Each text value is the first child of its container, read as an EditText. If
                // that child is not an EditText the value is null. A null title or description
                // then fails validation; a null price or address is left out of the request.
                setDebouncedClickListener(it.subtitleText, {
                    (binding as? ServiceFormBinding)?.let { form ->
                        val title = (form.footerThree.getChildAt(0) as? EditText)?.text?.toString()
                        val description = (form.sectionSix.getChildAt(0) as? EditText)?.text?.toString()
                        val address = (form.sectionThree.getChildAt(0) as? EditText)?.text?.toString()
                        val price = (form.formLayout.getChildAt(0) as? EditText)?.text?.toString()
                        val gender =form.secondService.getItems();
                        val age =form.firstService.getItems();
                        val images= form.imageSelector.getImageItems()

                        formData?.description = description
                        formData?.title = title
                        formData?.price = price
                        formData?.address = address
                        formData?.gender = gender
                        formData?.ageGroup = age
                        formData?.images = images;
                    }



                    // Checks run in a fixed order and stop at the first failure. For example, a
                    // form with a title but an empty description shows only the description
                    // warning. City and zone are never checked here.
                    if (TextUtils.isEmpty(formData?.title)) {
                        FancyToast.showToast(
                            activity,
                            "عنوان را وارد کنید",
                            FancyToast.WARNING
                        )
                    } else if (TextUtils.isEmpty(formData?.description)) {
                        FancyToast.showToast(
                            activity,
                            "توضیجات آگهی را وارد کنید",
                            FancyToast.WARNING
                        )
                    } else if (TextUtils.isEmpty(formData?.categoryId)) {
                        FancyToast.showToast(
                            activity,
                            "دسته‌بندی آگهی را وارد کنید",
                            FancyToast.WARNING
                        )
                    } else if (TextUtils.isEmpty(formData?.subCategoryId)) {
                        FancyToast.showToast(
                            activity,
                            "زیرشاخه آگهی را وارد کنید",
                            FancyToast.WARNING
                        )
                    } else if (TextUtils.isEmpty(formData?.ageGroup)) {
                        FancyToast.showToast(
                            activity,
                            "گروه سنی آگهی را وارد کنید",
                            FancyToast.WARNING
                        )
                    } else if (TextUtils.isEmpty(formData?.gender)) {
                        FancyToast.showToast(
                            activity,
                            "جنسیت آگهی را وارد کنید",
                            FancyToast.WARNING
                        )
                    } else if (TextUtils.isEmpty(formData?.state)) {
                        // No location chosen: ask before publishing country-wide
                        showMessageDialog(
                            activity,
                            "شما برای آگهی مکان انتحاب نکرده‌اید. این آگهی در سطح کشور منتشر می‌شود.آگهی ثبت شود؟",
                            ResetOnConfirm(this@PostAdFragment)
                        )

                    } else {
                        // Reached only when every required field and state are non-empty; the
                        // no-state case goes through the confirmation dialog instead.
                        submitAd()
                    }

                })

                show(it.scrollView)

            }
        }
    }

    /**
     * Shows the global progress dialog, builds the multipart request from formData and sends it
     * asynchronously. The listener closes the dialog in both branches. On success it shows a toast
     * and asks the navigator to reset the screen; on failure it shows the server message.
     */
    fun submitAd() {
        GlobalDialogManager.getInstance().show(childFragmentManager)
        // Takes a local reference, so if releaseBinding later sets formData to null, the request
        // still uses the draft object it started with.
        val form = formData

        val listener: (ApiResponse) -> Unit = { data ->
            GlobalDialogManager.getInstance().dismiss()
            if (data.success) {
                FancyToast.showToast(
                    activity,
                    "آگهی با موفقیت ثبت شد",
                    FancyToast.SUCCESS
                )

                navigator?.onScreenReset()



            } else {
                FancyToast.showToast(
                    activity,
                    "خطا!! ${data.message}",
                    FancyToast.ERROR
                )
            }


        }

        // A new service proxy is created from the shared Retrofit instance on each submit.
        val service = CategoryRepository.retrofit.create(ServiceApi::class.java)
        val imageParts: MutableList<MultipartBody.Part> = mutableListOf()
        val data = HashMap<String, RequestBody>()
        // Each non-null field becomes a text part under its own key. A null field, such as an
        // unset zone, adds no key, while an empty string is still sent.
        form?.title?.let { data["title"] = it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        form?.price?.let { data["price"] = it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        form?.description?.let { data["description"] = it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        form?.categoryId?.let { data["categoryId"] = it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        form?.subCategoryId?.let { data["subCategoryId"] = it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        form?.state?.let { data["state"] = it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        form?.city?.let { data["city"] = it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        form?.zone?.let { data["zone"] = it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        form?.address?.let { data["address"] = it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        form?.gender?.let { data["gender"] = it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        form?.ageGroup?.let { data["ageGroup"] = it.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }

        // Every selected image becomes one part, all named "images" with the file name "file.jpg".
        // For example, three images give three parts with the same name. An image value that is
        // not a ByteArray is passed on as null.
        form?.images?.forEach { imageInfo ->
            val byteArray = imageInfo?.image as? ByteArray
            val requestFile = ByteArrayRequestBody(byteArray)
            val multipart = MultipartBody.Part.createFormData("images", "file.jpg", requestFile)
            imageParts.add(multipart)
        }

        val call = service.submitService(data, imageParts);

        // The call may be null, in which case nothing is sent; otherwise ApiResultCallback hands
        // the ApiResponse to the listener above.
        call?.enqueue(ApiResultCallback(listener))
    }

    companion object {

        // Opens the picker only while the form layout is present
        fun upload(
            postAd: PostAdFragment,
            type: String?,
            items: ArrayList<*>?,
            index: Int,
            onSelect: (CategoryItem) -> Unit
        ) {
            // A static helper so code outside the fragment can open the category picker. A null
            // type becomes "", and items is cast without a check to a list of CategoryItem.
            val binding = postAd.binding
            (binding as? ServiceFormBinding)?.let {


                if (it.contentLayout!= null) {

                    postAd.uploader?.showCategoryPicker(
                        type.orEmpty(),
                        items as ArrayList<CategoryItem>,
                        index,
                        onSelect
                    )


                }
            }

        }

        /**
         * Performs the same unchecked cast, then delegates to the instance method below.
         */
        fun indexOfSubCategory(postAd: PostAdFragment, categories: ArrayList<*>, categoryId: String?): Int =
            postAd.indexOfSubCategory(categories as ArrayList<CategoryItem>, categoryId)
    }

    // Position of the item whose uniqid equals categoryId, or -1
    fun indexOfSubCategory(
        categories: ArrayList<CategoryItem>,
        categoryId: String?
    ): Int {


        // Matching is on uniqid with equals, so the first of any duplicate ids wins. For example,
        // uniqids [a, b, c] with categoryId b give 1, and z gives -1. A null categoryId matches
        // the first item whose uniqid is null.
        val ids = categories.map { itm -> itm.uniqid }


         return  ids.indexOf(categoryId);



    }

}
