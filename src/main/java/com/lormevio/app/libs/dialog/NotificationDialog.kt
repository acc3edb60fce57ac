/*
 * Builds and shows a centered, title-less popup that pages through notification items, with one
 * BodyTextFragment per item in a ViewPager2. The list index, adapter position and pager position
 * stay aligned, so the title, page indicator and back/next buttons are all driven from the pager's
 * selected position. The show-all button dismisses the popup and, when the activity is a
 * FragmentNavigator, opens UserListFragment. Each call builds a fresh dialog with its own
 * listeners.
 */
package com.lormevio.app.libs.dialog

import app.adapter.PagerFragmentAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseBindingFragment
import app.ui.binding.HelpDialogBinding
import com.lormevio.app.R
import androidx.appcompat.app.AppCompatDialog
import app.cache.actions.BodyTextFragment
import app.cache.actions.UserListFragment
import app.data2.UserNotificationModel
import app.util2.ViewHelper

object NotificationDialog {


    @SuppressLint("ClickableViewAccessibility")
    fun showDialog(activity: FragmentActivity, data: ArrayList<UserNotificationModel.NotificationItem>) {
        val inflater = activity.layoutInflater
        val binding = HelpDialogBinding.inflate(inflater)


        val popup = AppCompatDialog(activity, R.style.PopupDialog)
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE)
        popup.setContentView(binding.root)
        popup.setCanceledOnTouchOutside(true)

        popup.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // fades and half-slides pages while swiping
        binding.pager.setPageTransformer { page, position ->
            page.alpha = 1 - Math.abs(position)
            // page.width / 2 is integer division done before the float multiply; at width 1080 and
            // position 0.5 the page gets alpha 0.5 and translationX -270.
            page.translationX = -position * (page.width / 2)
            page.visibility = View.VISIBLE
        }

        ViewHelper.setDebouncedClickListener(binding.showAll) {
            popup.dismiss()
            if (activity is BaseBindingFragment.FragmentNavigator)
                activity.openFragment(UserListFragment.newInstance())
        }

        // Pages are hosted by the activity's fragment manager and lifecycle, not by the dialog.
        val helpPagerAdapter = PagerFragmentAdapter(activity.supportFragmentManager, activity.lifecycle)

        data.forEach {
            helpPagerAdapter.addFragment(BodyTextFragment.newInstance(it.id, it.body))
        }
        binding.pager.adapter = helpPagerAdapter

        // With a single item the indicator is neither shown nor given a count.
        if (data.size>1){
            ViewHelper.show(binding.indicator)
            binding.indicator.setCount(helpPagerAdapter.itemCount)
        }

        // data must hold at least one item, since index 0 is read here.
        binding.title.text = data[0].title

        ViewHelper.setDebouncedClickListener(binding.nextPage) {
            // Stops at the last index, and the back button below likewise stops at 0, so the pager
            // is never asked for an out-of-range page.
            if (binding.pager.currentItem!=helpPagerAdapter.itemCount-1)binding.pager.setCurrentItem(binding.pager.currentItem+1,true)
        }
        ViewHelper.setDebouncedClickListener(binding.backPage) {
            if (binding.pager.currentItem!=0)binding.pager.setCurrentItem(binding.pager.currentItem-1,true)
        }

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.title.text = data[position].title
                binding.indicator.onPageSelected(position)

                // When the only page of a one-item list is selected, both this check and the next
                // one hide their buttons.
                if (position == 0)
                    ViewHelper.hide(binding.backPage)
                else ViewHelper.show(binding.backPage)

                if (position == helpPagerAdapter.itemCount - 1) {
                    ViewHelper.hide(binding.nextPage)
                } else ViewHelper.show(binding.nextPage)
            }
        })


        ViewHelper.setDebouncedClickListener(binding.closeBtn) {
            popup.dismiss()
        }


        val window = popup.window
        val wlp = window?.attributes

        // Gravity is written back to the window attributes before show() so the popup opens
        // centered.
        wlp?.gravity = Gravity.CENTER

        window?.attributes = wlp
        popup.show()
    }
}
