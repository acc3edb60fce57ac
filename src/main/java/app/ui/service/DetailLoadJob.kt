/*
 * Runs as a coroutine body on a ListingFormFragment and stops quietly when the binding or the
 * listing is null. Each text field is the first child EditText of its wrapper layout and is filled
 * from the listing. Each picker wrapper gets a debounced click handler, and seven repository
 * fetches fill the labels and selections through callbacks that hold the fragment and binding. A
 * click on subtitleText copies the fields back into the same listing object before it is saved or
 * confirmed.
 */
package app.ui.service

import android.text.TextUtils
import android.widget.EditText
import app.api.callbacks.CategoryRepository
import app.dialogs.showMessageDialog
import app.ui.actions.CategoryPickerDialog
import app.util2.ViewHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Sets up the edit form once its listing has loaded: fills the fields, wires each picker to its
 * handler, shows the current labels and reveals the form. The register button saves the listing.
 */
internal class DetailLoadJob(private val f: ListingFormFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Short pause before touching the binding, which is gone once the fragment is released.
        delay(100)
        val binding = f.binding ?: return
        val listing = f.listing ?: return
        // A new picker dialog is made on each run; when the fragment has no activity, the field
        // becomes null.
        f.categoryPicker = f.activity?.let { CategoryPickerDialog(it) }
        with(binding) {
            listing.images?.let { imageSelector.setData(it) }
            imageSelector.setAddClickListener(ImageAddClickAdapter(f))
            // Removing an image only changes the selector; the listing takes its images from
            // getImageItems when the form is submitted.
            imageSelector.setRemoveClickListener { imageSelector.removeItem(it) }

            (footerThree.getChildAt(0) as? EditText)?.setText(listing.title)
            (sectionSix.getChildAt(0) as? EditText)?.setText(listing.description)
            (sectionThree.getChildAt(0) as? EditText)?.setText(listing.address)
            (formLayout.getChildAt(0) as? EditText)?.setText(listing.price)

            ViewHelper.setDebouncedClickListener(sectionOne, CategoryEditHandler(f, sectionOne, binding))
            ViewHelper.setDebouncedClickListener(footerTwo, CategoryConfirmAction(f, footerTwo))
            ViewHelper.setDebouncedClickListener(footerOne, EditNotAllowedLambda(f, binding))
            ViewHelper.setDebouncedClickListener(sectionTwo, CityListRequestAction(f, binding))
            ViewHelper.setDebouncedClickListener(footerFour, SubmitLocationLambda(f, footerFour))

            // The labels show the titles of the listing's current choices.
            CategoryRepository.fetchPopularCategories(CategoryTitleUpdater(f, binding))
            // The sub-category, state and city lookups pass their result on only when it is
            // non-null, so a failed fetch leaves that label as it was.
            CategoryRepository.fetchSubCategories(listing.categoryId) { it?.let(TopLabelUpdateLambda(f, binding)) }
            CategoryRepository.fetchLatestCategories(SecondaryLabelUpdateLambda(f, binding))
            CategoryRepository.fetchCategoriesByParent(listing.state) { it?.let(TertiaryLabelUpdateLambda(f, binding)) }
            CategoryRepository.fetchCategoriesById(listing.city) { it?.let(HeaderTextUpdater(f, binding)) }
            CategoryRepository.fetchFeaturedCategories(SelectedItemsLambda(f))
            CategoryRepository.fetchAllCategories(SecondarySelectedItemsLambda(f))

            ViewHelper.setDebouncedClickListener(subtitleText) {
                // The fields are read back through the same first-child casts used to fill them; a
                // wrapper whose first child is not an EditText gives null.
                listing.title = (footerThree.getChildAt(0) as? EditText)?.text?.toString()
                listing.description = (sectionSix.getChildAt(0) as? EditText)?.text?.toString()
                listing.address = (sectionThree.getChildAt(0) as? EditText)?.text?.toString()
                listing.price = (formLayout.getChildAt(0) as? EditText)?.text?.toString()
                listing.gender = secondService.getItems()
                listing.ageGroup = firstService.getItems()
                listing.images = imageSelector.getImageItems()
                // Without a location the ad is published country-wide, so that is confirmed first.
                if (TextUtils.isEmpty(listing.state)) {
                    // TextUtils.isEmpty treats null and "" alike, so a listing with no state
                    // always reaches this dialog, with RefreshOnConfirm as its callback.
                    showMessageDialog(
                        f.activity,
                        "شما برای آگهی مکان انتحاب نکرده‌اید. این آگهی در سطح کشور منتشر می‌شود.آگهی ثبت شود؟",
                        RefreshOnConfirm(f)
                    )
                } else {
                    f.saveListing()
                }
            }

            // The form is revealed right after the fetches are started, so their labels can fill
            // in after it appears.
            loadingView.hide()
            ViewHelper.show(scrollView)
        }
    }
}
