/*
 * Handles a fetched city list in the same way as CategoryListCallback handles zones. It hides the
 * loading view, preselects formData.city and opens the picker, and CitySelectHandler handles the
 * choice.
 */
package app.ui.service

import app.ui.binding.ServiceFormBinding

class CityListCallback(private val s: PostAdFragment, private val t: ServiceFormBinding) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        var cities: ArrayList<*>? = item as ArrayList<*>?

        var binding = s.binding as ServiceFormBinding?
        binding?.loadingView?.hide()
        cities?.let { cityItems ->
            var index = PostAdFragment.indexOfSubCategory(s, cityItems,s.formData?.city)

            PostAdFragment.upload(s,"انتخاب شهر",cityItems,index, CitySelectHandler(s,t))
        }
    }
}
