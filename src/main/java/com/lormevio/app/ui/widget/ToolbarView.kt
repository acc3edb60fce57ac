/*
 * Provides the app's top bar. bindViews inflates its layout, attaches click actions to the menu,
 * profile, search and basket areas, and then loads the profile picture. The basket badge count is
 * stored in the badge view itself. The increment, decrement and set methods show or hide the
 * basket container to match that count. getMenuObjects builds a new menu list on each call from
 * the current audio playback state and any entries the hosting screen supplies.
 */
package com.lormevio.app.ui.widget

import app.ui.actions.BaseToolbarView
import app.ui.actions.FragmentCheckLambda
import app.ui.actions.OpenHomeFragmentAction
import app.ui.actions.OpenMainFragmentAction
import app.ui.actions.ToolbarMenuLambda
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.ui.base.BaseBindingFragment
import app.ui.binding.ToolbarBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.GlobalDialogManager
import app.data.Choice
import app.data.Option
import app.dialogs.AudioPlayer
import app.dialogs.BitmapTarget
import app.dialogs.ImageLoadListener
import app.dialogs.profileImage
import options.ImageOptions
import app.cards.ApiClient as ShopRepository
import app.util2.ViewHelper

class ToolbarView @JvmOverloads constructor(context: Context,attrs: AttributeSet?) :
    BaseToolbarView(context, attrs, 0) {

    /**
     * Set once in bindViews and used with safe calls everywhere else.
     */
    var binding: ToolbarBinding?=null
    var archiveLink: String?=""
    var itemInfo: Option?=null
    var fave=false
    /**
     * Not assigned in this class; reading it before the host sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shopRepository: ShopRepository

    init {
        bindViews(context)
    }

    private fun bindViews(context: Context) {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this, false)
        this.addView(root)
        binding=ToolbarBinding.bind(root)

        binding?.let {
            ViewHelper.setDebouncedClickListener(it.menuContainer, ToolbarMenuLambda(context, this))
            ViewHelper.setDebouncedClickListener(it.profile, FragmentCheckLambda(context))
            ViewHelper.setDebouncedClickListener(it.searchContainer, OpenHomeFragmentAction(context))
            ViewHelper.setDebouncedClickListener(it.basketContainer, OpenMainFragmentAction(context))

        }
        loadProfileImage()


    }

    /**
     * Order is back, then the sound toggle, then next (only while playing), then any
     * host-supplied entries. Each id holds a drawable resource.
     */
    fun getMenuObjects(): ArrayList<Choice> {
        val arrayList= ArrayList<Choice>()
        val back= Choice().also {
            it.name = "back"
            it.id = R.drawable.ic_back
        }
        val soundControl= Choice().also {
            it.name = "sound_play"
            it.id = if (AudioPlayer.getInstance().playing) R.drawable.ic_sound_play else R.drawable.ic_sound_pause
        }

        arrayList.add(back)
        arrayList.add(soundControl)
        if (AudioPlayer.getInstance().playing) {
            val soundNext= Choice().also {
                it.name = "sound_next"
                it.id = R.drawable.ic_sound_next
            }
            arrayList.add(soundNext)
        }

        // Extra entries supplied by the hosting screen
        (context as? BaseBindingFragment.FragmentNavigator)?.filterList?.let {
            for(choice in it){
                arrayList.add(choice)
            }
        }
        return arrayList
    }

    fun loadProfileImage(){
        Glide.with(this).asBitmap().apply {
            // Appending the current time in milliseconds makes each URL unique. With memory and
            // disk caching both disabled, every call fetches the picture again, sized to 100 by
            // 100 pixels.
            load(profileImage?.let { it + "?id=${System.currentTimeMillis()}" }).override(100, 100).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).apply(ImageOptions.createOptions()).listener(object : ImageLoadListener{}).apply {
                    into(object : BitmapTarget() {
                        override fun resourceReady(bitmap: Bitmap) {
                            binding?.profile?.setImageBitmap(bitmap)
                        }

                    })
                }

        }
    }
    /**
     * The count never goes below zero. A badge of 3 becomes 2 and stays visible, while 1 or 0
     * becomes 0 and hides the basket container.
     */
    fun decrementBadge(){
        binding?.let {
            val count = it.basket.badgeNumber
            val finalCount = if (count<=1) {
                ViewHelper.hide(it.basketContainer)
                0
            }else {
                ViewHelper.show(it.basketContainer)
                count - 1
            }
            it.basket.setNumber(finalCount)
        }
    }
    /**
     * Always shows the container, since any increment leaves at least one item.
     */
    fun incrementBadge(){
        binding?.let {
            ViewHelper.show(it.basketContainer)
            it.basket.setNumber(it.basket.badgeNumber+1)
        }
    }
    /**
     * Only a collapsed toolbar shows the basket with the given count. Otherwise the basket is
     * hidden and its badge is reset to 0, whatever count was passed.
     */
    fun setBasketBadge(collapsed: Boolean,count: Int){
        binding?.let {
            val finalCount = if (collapsed) {
                ViewHelper.show(it.basketContainer)
                count
            }
            else {
                ViewHelper.hide(it.basketContainer)
                0
            }
            it.basket.setNumber(finalCount)

        }
    }

    fun showGlobalDialog(){
        // A context that is not a FragmentActivity passes a null fragment manager to the dialog
        // manager.
        GlobalDialogManager.getInstance().show((context as? FragmentActivity)?.supportFragmentManager)
    }
/**
 * Only stores the flag, which isFave reads back; no view is updated here.
 */
fun setFaveStatus(status: Boolean){
    fave=status
}
fun setNotificationEnable(enabled: Boolean){
    binding?.let {
        if (enabled) {
            ViewHelper.show(it.notification)
        }
        else {
            ViewHelper.hide(it.notification)
        }
    }
}

    /** What the toolbar's share, fave and menu actions act on; the same as setting [itemInfo]. */
    @JvmName("putItemInfo")
    fun setItemInfo(info: Option?) {
        itemInfo = info
    }

    val isFave: Boolean get() = fave
}
