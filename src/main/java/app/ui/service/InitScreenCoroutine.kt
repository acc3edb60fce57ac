/*
 * Sets up the ListingFormFragment screen in two phases, with a short delay before each. The first
 * phase creates the category picker, loads the image selector and wires debounced click listeners.
 * Most picker results write an id into listing, update a section label only if it already shows
 * text, and then click registerBtn. The registerBtn handler validates with checkForm and then
 * either calls resetConfirm or asks the user to log in. The second phase restores saved label
 * texts and starts several category fetches, each of which applies the last item it receives.
 * Finally the loading view is hidden and the scroll view shown.
 */
package app.ui.service

import android.text.TextUtils
import android.widget.TextView
import app.api.callbacks.CategoryRepository
import prefs.AppPreferences
import app.ui.actions.CategoryPickerDialog
import app.util2.ViewHelper
import com.lormevio.app.libs.toast.FancyToast
import kotlinx.coroutines.delay

/**
 * run reads and writes views directly, so the coroutine that calls it must run on the main thread.
 */
internal class InitScreenCoroutine(private val f: ListingFormFragment) {
        suspend fun run() {
            // Waits 100 ms before the first setup phase. Every later step still goes through
            // binding?, because the view may be gone by then.
            delay(100)
            f.apply {
                // categoryPicker becomes null when the fragment has no activity.
                categoryPicker = activity?.let { CategoryPickerDialog(it) }
                binding?.apply {
                    // The selector gets data and add/remove listeners only when listing.images is
                    // non-null; with null images no listeners are set.
                    listing?.images?.let {
                        imageSelector.setData(it)
                        imageSelector.setAddClickListener(ImageAddClickAdapter(f))
                        imageSelector.setRemoveClickListener { image -> onImageRemove(image) }
                    }
                    // A tap on locationHeader only reruns the registerBtn handler, so it validates
                    // and submits the current state.
                    ViewHelper.setDebouncedClickListener(
                        locationHeader
                    ) { registerBtn.callOnClick() }
                    // sectionOne opens the picker with setType(true), and the chosen id becomes
                    // listing.parentId.
                    ViewHelper.setDebouncedClickListener(
                        sectionOne,
                        object : onPositive {
                            override fun onClicked() {
                                openCategoryDialog(
                                    CategoryDialogBuilder()
                                        .setActivity(sectionOne.context)
                                        .setCallback { result ->
                                            binding?.apply {
                                                listing?.parentId = result.id
                                                // The label changes only if footerThreeText already
                                                // shows text. An empty label stays empty, while one
                                                // showing "A" becomes the picked title.
                                                if (footerThreeText.text.isNotEmpty()) {
                                                    footerThree.getChildAt(0)
                                                        .ifIs<TextView> { t ->
                                                            t.text = result.title
                                                        }
                                                }
                                                // Every pick ends by clicking registerBtn. If
                                                // checkForm passes, each pick can lead to
                                                // resetConfirm or the login dialog.
                                                registerBtn.callOnClick()
                                            }
                                        }.setType(true)
                                )
                            }
                        })
                    // footerTwo stores both cityId and cityName from the pick, but it updates the
                    // sectionSix label, not its own.
                    ViewHelper.setDebouncedClickListener(footerTwo, object : onPositive {
                        override fun onClicked() {
                            openCategoryDialog(
                                CategoryDialogBuilder()
                                    .setActivity(footerTwo.context)
                                    .setCallback { result ->
                                        binding?.apply {
                                            listing?.cityId = result.id
                                            listing?.cityName = result.title
                                            if (sectionSixText.text.isNotEmpty()) {
                                                sectionSix.getChildAt(0)
                                                    .ifIs<TextView> { t ->
                                                        t.text = result.title
                                                    }
                                            }
                                            registerBtn.callOnClick()
                                        }
                                    }
                                    .setType(false)
                            )
                        }
                    })
                    // stateView opens no picker and only shows a fixed alert.
                    ViewHelper.setDebouncedClickListener(stateView, object : onPositive {
                        override fun onClicked() {
                            showAlerter(
                                "توجه",
                                "دسترسی ندارید!"
                            )
                        }
                    })
                    ViewHelper.setDebouncedClickListener(
                        cityView
                    ) {
                        // TextUtils.isEmpty is true for both null and "", so a missing provinceId
                        // shows an error toast and stops here.
                        if (TextUtils.isEmpty(listing?.provinceId)) {
                            FancyToast.showToast(
                                activity,
                                "لطفا ابتدا استان را انتخاب نمایید!",
                                FancyToast.ERROR
                            )
                            return@setDebouncedClickListener
                        }
                        // The picker is limited to children of provinceId, with the popular and
                        // latest lists off. The pick sets subCategoryId, not cityId.
                        openCategoryDialog(
                            CategoryDialogBuilder()
                                .setActivity(cityView.context)
                                .setCallback { result ->
                                    binding?.apply {
                                        if (sectionSixText.text.isNotEmpty()) {
                                            sectionSix.getChildAt(0).ifIs<TextView> { t ->
                                                t.text = result.title
                                            }
                                        }
                                        listing?.subCategoryId = result.id
                                        registerBtn.callOnClick()
                                    }
                                }
                                .setType(false)
                                .setPopular(false)
                                .setLatest(false)
                                .setParentCatId(listing?.provinceId)
                        )
                    }
                    // footerFour uses performClick, which also plays the click sound and sends the
                    // accessibility event. The other listeners use callOnClick, which skips both.
                    ViewHelper.setDebouncedClickListener(
                        footerFour
                    ) { btnSubmit.performClick() }
                    // Both fetches start without waiting, and their callbacks run whenever the
                    // repository delivers them.
                    CategoryRepository.fetchFeaturedCategories(SelectedItemsLambda(f))
                    CategoryRepository.fetchAllCategories(SecondarySelectedItemsLambda(f))
                    ViewHelper.setDebouncedClickListener(
                        registerBtn
                    ) {
                        // Nothing happens unless checkForm passes. When it passes, the login
                        // dialog is shown only to a user who is not logged in.
                        if (checkForm()) {
                            // A logged-in user goes straight to resetConfirm.
                            if (AppPreferences.getInstance().getBoolean("is_login"))
                                resetConfirm()
                            else {
                                // The flag is stored before the dialog opens, so it stays set even
                                // if the user dismisses the dialog.
                                AppPreferences.getInstance().putBoolean("pending_filled_data", true)
                            DialogUtil.requestLoginDialog(
                                activity,
                                R.drawable.ic_intro_one,
                                "نیاز به ورود",
                                "نیاز به ورود",
                                "لطفا ابتدا وارد اکانت خود شوید"
                            ).show()
                            }
                        }
                    }
                }
            }
            // Waits another 100 ms before restoring saved labels and starting the lookups that
            // depend on listing's stored ids.
            delay(100)
            f.apply {
                binding?.apply {
                    // Each saved text is copied into the first child of its section unless
                    // isBlankOrNull reports it.
                    if (!isBlankOrNull(listing?.footerThreeText)) {
                        footerThree.getChildAt(0).ifIs<TextView> { t ->
                            t.text = listing?.footerThreeText
                        }
                    }
                    if (!isBlankOrNull(listing?.sectionThreeText)) {
                        sectionThree.getChildAt(0).ifIs<TextView> { t ->
                            t.text = listing?.sectionThreeText
                        }
                    }
                    if (!isBlankOrNull(listing?.formLayoutText)) {
                        formLayout.getChildAt(0).ifIs<TextView> { t ->
                            t.text = listing?.formLayoutText
                        }
                    }
                    if (!isBlankOrNull(listing?.sectionSixText)) {
                        sectionSix.getChildAt(0).ifIs<TextView> { t ->
                            t.text = listing?.sectionSixText
                        }
                    }
                    CategoryRepository.fetchPopularCategories(CategoryTitleUpdater(f, binding))
                    // Only the last category returned is used; an empty list makes lastOrNull
                    // null, so nothing changes. With three results, the third one sets parentId.
                    CategoryRepository.fetchSubCategories(listing?.categoryId) { result ->
                        result.lastOrNull()?.let { c ->
                            binding?.apply {
                                if (sectionThreeText.text.isNotEmpty()) {
                                    sectionThree.getChildAt(0).ifIs<TextView> { t ->
                                        t.text = c.title
                                    }
                                }
                                listing?.parentId = c.id
                                // Like the pickers, each lookup result clicks registerBtn, so
                                // checkForm can run several times during setup.
                                registerBtn.callOnClick()
                            }
                        }
                    }
                    CategoryRepository.fetchLatestCategories(SecondaryLabelUpdateLambda(f, binding))
                    // listing?.parentId is read when this call starts, so a later parentId change
                    // from the sub-category callback above does not affect this fetch.
                    CategoryRepository.fetchCategoriesByParent(listing?.parentId) { result ->
                        result.lastOrNull()?.let { c ->
                            binding?.apply {
                                if (footerThreeText.text.isNotEmpty()) {
                                    footerThree.getChildAt(0).ifIs<TextView> { t ->
                                        t.text = c.title
                                    }
                                }
                                // The result is stored as provinceId and its title as cityName,
                                // which the cityView picker then relies on.
                                listing?.provinceId = c.id
                                listing?.cityName = c.title
                                registerBtn.callOnClick()
                            }
                        }
                    }
                    // The subCategoryId lookup fills cityId, not subCategoryId.
                    CategoryRepository.fetchCategoriesById(listing?.subCategoryId) { result ->
                        result.lastOrNull()?.let { c ->
                            binding?.apply {
                                if (sectionSixText.text.isNotEmpty()) {
                                    sectionSix.getChildAt(0).ifIs<TextView> { t ->
                                        t.text = c.title
                                    }
                                }
                                listing?.cityId = c.id
                                registerBtn.callOnClick()
                            }
                        }
                    }
                }
            }
            // The loading view is hidden once the fetches have started, not when they finish, so
            // labels may still change afterwards.
            f.binding?.loadingView?.hide()
            f.binding?.scrollView?.let { scrollView ->
                ViewHelper.show(scrollView)
            }
        }
    }
