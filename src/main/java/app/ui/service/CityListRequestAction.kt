/*
 * Starts the city picker. A listing that is not active and has a state shows the loading view and
 * fetches that state's child categories, handing them to CityListLoadedAction. Otherwise a warning
 * toast appears.
 */
package app.ui.service

import android.text.TextUtils
import app.api.callbacks.CategoryRepository
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.libs.toast.FancyToast

class CityListRequestAction(private val fragment: ListingFormFragment, private val binding: ServiceFormBinding) : Function0<Unit> {

        override operator fun invoke(){
            // An active listing is refused before the state is even checked.
            if (fragment.active){
                FancyToast.showToast(fragment.activity,"امکان ویرایش وجود ندارد!", FancyToast.WARNING)
            }else if (!TextUtils.isEmpty(fragment.listing?.state)){

                fragment.binding?.loadingView?.show()
                // The loading view shown here is hidden by CityListLoadedAction when this fetch
                // calls back.
                CategoryRepository.fetchCategoriesByParent(fragment.listing?.state, CityListLoadedAction(fragment,binding))
            }else{
                FancyToast.showToast(fragment.activity,"ابتدا استان را انتخاب کنید", FancyToast.WARNING)
            }
        }
    }
