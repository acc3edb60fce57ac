/*
 * Loads the user profile through UserRepository and fills the name, address, plate and postal-code
 * fields and the circular avatar. It also wires the avatar layout to image picking and the second
 * layout to a dialog action. onInit registers the fragment on EventBus and creates the media
 * picker, and releaseBinding unregisters both, so CropData events are handled only between those
 * two calls. A cropped image is uploaded as a multipart file through UserApi; on success the
 * avatar is redrawn from the same bytes and ProfileUpdatedEvent is broadcast. The view model's
 * user and state LiveData are observed from onLoaded, and refreshUser at the end of a successful
 * load feeds them.
 */
package app.cache.actions

import android.animation.LayoutTransition
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.MenuClickListener as MultiActionClickListener
import app.api.callbacks.ResponseCallback
import app.api.callbacks.UserRepository
import app.data2.FlagInfo
import app.data2.UserProfile
import app.media.ByteArrayRequestBody
import app.media2.MediaPickerLauncher
import app.net.callback.UserApi
import app.ui.binding.EditFormBinding2
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.cache.actions.ImagePickListener as ProfileImagePickListener
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.dialog.shop.ObserverDispatcher
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.models.items.CategoryItem
import com.lormevio.app.ui.viewmodel.user.UserViewModel
import events.CropData
import events.ProfileUpdatedEvent
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditProfileFragment : HiltEditProfileFragment<EditFormBinding2>() {

    /**
     * The owner lambda returns this fragment, so the view model is scoped to the fragment rather
     * than shared with the activity.
     */
    val userViewModel by viewModels<UserViewModel>({ this })
    /**
     * This is null before onInit and after releaseBinding, so a click on the avatar layout then
     * does nothing.
     */
    var imagePicker: MediaPickerLauncher? = null

    companion object

    /**
     * These hold the stateId and cityId from the last successful profile load and are null until
     * one arrives.
     */
    var userAddress: String? = null
    var userCode: String? = null

    override fun releaseBinding() {
        EventBus.getDefault().unregister(this)
        binding?.let { p ->
            p.icon.apply {
                background = null
                clearAnimation()
            }

        }
        // The picker is released and nulled here so that it does not outlive the binding it was
        // created alongside.
        imagePicker?.unregister()
        imagePicker = null
    }


    override fun createBinding() = EditFormBinding2.inflate(layoutInflater)

    override fun onReady() {
        binding?.loading?.show()

        // The result is cast to UserProfile?, so a null result takes the else branch, which shows
        // the loading overlay.
        UserRepository.loadCategories { result ->
            val response = result as UserProfile?
            if (response != null) {
                binding?.apply {
                    val profileImage = response.profileImage

                    // A timestamp query makes each load a distinct URL, for example a.jpg becoming
                    // a.jpg?id=123. Together with skipMemoryCache and DiskCacheStrategy.NONE, this
                    // forces Glide to fetch a fresh avatar instead of an earlier copy.
                    val st = if (profileImage == null) null
                    else "$profileImage?id=${System.currentTimeMillis()}"

                    val name = response.name

                    if (name != null) {
                        // The literal text "null" is treated as absent, so the field keeps its
                        // current content.
                        if (name != "null") {
                            input3.setText(name)
                        }
                    }

                    userAddress = response.stateId
                    userCode = response.cityId
                    val address = response.address
                    // Null, empty, blank or literal "null" values leave the field untouched rather
                    // than clearing it. The plate and postal code follow the same rule.
                    if (address != null && !TextUtils.isEmpty(address) && address.isNotBlank() && address != "null")
                        input.setText(address)
                    val plate = response.plate
                    if (plate != null && !TextUtils.isEmpty(plate) && plate.isNotBlank() && plate != "null")
                        input4.setText(plate)
                    val postalCode = response.postalCode
                    if (postalCode != null && !TextUtils.isEmpty(postalCode) && postalCode.isNotBlank() && postalCode != "null")
                        input2.setText(postalCode)


                    Glide.with(binding?.root!!)
                        .load(st)
                        .placeholder(R.drawable.loading)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.items_gray)
                        .apply(RequestOptions.circleCropTransform())
                        .into(icon)
                    label.text = response.mobile

                    ViewHelper.setDebouncedClickListener(layout) {
                        imagePicker?.pickImage(ProfileImagePickListener(this@EditProfileFragment))
                    }

                    ViewHelper.setDebouncedClickListener(
                        layout2,
                        ShowDialogAction(
                            this@EditProfileFragment,
                            this
                        )
                    )
                    // This refresh feeds the user observer in onLoaded, which then fills the
                    // state spinner with the fetched states.
                    userViewModel.refreshUser()
                }
            } else {
                showLoadingOverlay()
            }
            // The loading indicator is hidden on both branches, whether or not the profile loaded.
            binding?.loading?.hide()
        }

    }

    override fun onLoaded() {
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                // Null user emissions are skipped, so the dispatcher only ever receives a loaded
                // user.
                festival.CallbackDispatcher(this@EditProfileFragment, 8).onChanged(user)
            }
        }

        userViewModel.state.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))

    }

    override fun onPreload() {

        binding?.loading?.show()
        // Safe calls make this a no-op when the form view or its LayoutTransition is missing.
        // Otherwise, size changes inside the form animate.
        binding?.root?.findViewById<ViewGroup>(R.id.form)
            ?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        binding?.button?.apply {
            setProgressText("ذخیره")
            setTypeface(ViewHelper.regularTypeface)
            setTextSize(resources.getDimension(R.dimen.text_size_normal))
            setOnClickListener(
                MultiActionClickListener(this@EditProfileFragment, this, 1)
            )


        }

    }

    override fun onInit() {
        EventBus.getDefault().register(this)
        imagePicker = MediaPickerLauncher(this)

    }

    /**
     * The list is modified in place and then returned. After this call the placeholder has empty
     * uniqid at index 0, and every other item has shifted up by one.
     */
    fun addDefaultCategory(items: ArrayList<CategoryItem>): ArrayList<CategoryItem> {
        val deletedDropDownAdapterItem = CategoryItem()
        deletedDropDownAdapterItem.title = "انتخاب کنید"
        deletedDropDownAdapterItem.uniqid = ""
        items.add(0, deletedDropDownAdapterItem)
        return items
    }

    /**
     * Returns the position of the first item whose uniqid equals id. For example, uniqids ["",
     * "a", "b"] with id "b" give 2. An unmatched id gives -1, and 0 comes back only when
     * categories is null.
     */
    fun indexOfCategory(categories: ArrayList<CategoryItem>?, id: String?): Int {
        return categories
            ?.map { it.uniqid }
            ?.toTypedArray()?.indexOf(id)
            ?: 0
    }

    /**
     * MAIN delivery is needed because the handler shows a dialog and touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImageCropped(event: CropData?) {
        if (event != null) {

            val t = event.bytes
            if (t != null) {

                GlobalDialogManager.getInstance().show(childFragmentManager)

                // The bytes are stored on a fresh UserProfile and read back below. If the stored
                // value is not a ByteArray, null is passed as the multipart part.
                val user = UserProfile()
                user.profileImage = t

                // The dialog shown above is dismissed only here. On success the cropped bytes are
                // drawn straight into the icon as a 100×100 circle, without refetching from the
                // server.
                val listener: (FlagInfo) -> Unit = {
                    GlobalDialogManager.getInstance().dismiss()
                    if (it.isEnabled) {

                        binding?.icon?.let {
                            Glide.with(it)
                                .asBitmap()
                                .override(100, 100)
                                .circleCrop()
                                .load(t)
                                .into(it)
                        }

                        FancyToast.showToast(activity, "پروفایل ذخیره شد.", FancyToast.SUCCESS)

                        EventBus.getDefault().post(ProfileUpdatedEvent())

                    } else {
                        FancyToast.showToast(
                            activity,
                            "پروفایل ذخیره نشد.",
                            FancyToast.ERROR
                        )
                    }
                }

                // A new UserApi service is built from the shared Retrofit instance on every crop
                // event.
                val service = UserRepository.retrofit.create(
                    UserApi::class.java
                )
                val profileImage = user.profileImage
                val body = service.uploadProfilePhoto(
                    if (profileImage is ByteArray) {
                        MultipartBody.Part.createFormData(
                            "file",
                            "profile.jpg",
                            ByteArrayRequestBody(profileImage)
                        )
                    } else null
                )
                // If uploadProfilePhoto returns null, nothing is enqueued and the listener never
                // runs. Otherwise the call runs asynchronously and its result reaches the listener
                // through ResponseCallback.
                body?.enqueue(ResponseCallback(listener))

            }

        }
    }

}
