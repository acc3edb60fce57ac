/*
 * Builds the onboarding pager from six IntroFragment pages in a PagerFragmentAdapter, with a
 * fading transformer and a page indicator. Debounced next and back buttons step one page at a time
 * and hide at the ends. A skip button stores isappfirst as false and replaces the content layout
 * with RegisterFragment. The adapter lives in a field from onPreload until releaseBinding clears
 * it.
 */
package app.intro

import androidx.core.os.bundleOf
import app.adapter.PagerFragmentAdapter
import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import auth.RegisterFragment
import app.ui.base.BaseBindingFragment
import com.lormevio.app.R
import app.ui.binding.IntroPagerBinding
import app.util2.ViewHelper
import app.model.LabelCount
import androidx.viewbinding.ViewBinding

class IntroPagerFragment : BaseBindingFragment<ViewBinding>() {

    var adapter: PagerFragmentAdapter? = null

    /**
     * The intromodel key must match IntroFragment.readArguments. Here count carries a drawable
     * resource id, which IntroFragment loads as its image.
     */
    fun createIntroFragment(text: String, count: Int): IntroFragment {
        return IntroFragment().apply {
            arguments = bundleOf(
                "intromodel" to LabelCount(text, count)
            )
        }
    }

    override fun createBinding(): ViewBinding {
        return IntroPagerBinding.inflate(layoutInflater)
    }

    override fun releaseBinding() {
        adapter = null
    }

    override fun onPreload() {
        // If the fragment has no activity, this is null and the skip click stores nothing.
        val preferences = activity?.getSharedPreferences("app_config_preference", Context.MODE_PRIVATE)

        (binding as IntroPagerBinding?)?.apply {
            pager.setPageTransformer(FadePageTransformer)
            adapter = PagerFragmentAdapter(childFragmentManager, lifecycle).apply {
                addFragment(createIntroFragment("ده ها هزار محتوای سرگرم کننده فقط برای بچه شیعه های ایرانی", R.drawable.img_ic1))
                addFragment(createIntroFragment("آموزش و برنامه\u200Cهای مربوط به کوچکتر\u200Cها", R.drawable.img_ic2))
                addFragment(createIntroFragment("آموزش و برنامه\u200Cهای مربوط به بزرگتر\u200Cها", R.drawable.img_ic3))
                addFragment(createIntroFragment("مسابقه هایی جذاب با جوایزی شگفت انگیز", R.drawable.img_ic6))
                addFragment(createIntroFragment("دسترسی آسان به خدمات حوزه کودک", R.drawable.img_ic4))
                addFragment(createIntroFragment("تامین کالاهای ایرانی برای بچه ها", R.drawable.img_ic5))
            }

            pager.adapter = adapter
            // There are six pages, so the indicator gets 6 and valid positions run from 0 to 5.
            pageIndicator.setCount(adapter!!.itemCount)

            ViewHelper.setDebouncedClickListener(nextPage) {
                // At position 5 of 6 the next click does nothing; the back click below likewise
                // stops at 0.
                if (pager.currentItem != adapter!!.itemCount - 1) {
                    pager.setCurrentItem(pager.currentItem + 1, true)
                }
            }

            ViewHelper.setDebouncedClickListener(backPage) {
                if (pager.currentItem != 0) {
                    pager.setCurrentItem(pager.currentItem - 1, true)
                }
            }


            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    pageIndicator.onPageSelected(position)

                    val stateView = backPage
                    // Back is hidden only on the first page and next only on the last, so page 0
                    // hides back and shows next.
                    if (position == MIN_POSITION) {
                        ViewHelper.hide(stateView)
                    } else {
                        ViewHelper.show(stateView)
                    }


                    val stateView2 = nextPage
                    if (position == adapter!!.itemCount - 1) {
                        ViewHelper.hide(stateView2)
                    } else {
                        ViewHelper.show(stateView2)
                    }
                }

            })

            ViewHelper.setDebouncedClickListener(skip) {
                preferences?.edit()?.putBoolean("isappfirst", false)?.apply()

                parentFragmentManager.beginTransaction().apply {
                    // Replace runs on the parent's manager, so whatever fragment sits in
                    // contentLayout is swapped for RegisterFragment.
                    replace(R.id.contentLayout, RegisterFragment.newInstance())
                    commit()
                }
            }

        }
    }


    companion object {
        private const val MIN_POSITION = 0

    }

}
