/*
 * Shows images picked for upload in a RecyclerView, with an add tile kept as the last entry of
 * `items` and flagged by `isLastAddViewData`. Callers add or remove images through the mutator
 * methods, and the adapter sends add and delete taps back through the two constructor callbacks.
 * `getItems` and `imageSize` report only the real images, without the add tile. When an item's
 * image is a String, the holder loads it and then replaces it in the item with compressed JPEG
 * bytes.
 */
package com.lormevio.app.libs.imageselector.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.LoginFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lormevio.app.R
import com.lormevio.app.libs.imageselector.bean.ImageInfo
import app.util2.ViewHelper
import app.dialogs.BitmapTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

/**
 * `addItem` and `addItems` use `notifyDataSetChanged`, which needs this lint suppression.
 */
@SuppressLint("NotifyDataSetChanged")
class UploadImageAdapter(
    private val onAddButtonClick: () -> Unit,
    private val removedListener: (ImageInfo) -> Unit
) : RecyclerView.Adapter<UploadImageAdapter.Holder>() {

    private var typeMain = 0
    private val typeItem = 1

    /**
     * Holds the images plus at most one add tile, which is normally kept last.
     */
    private val items: ArrayList<ImageInfo> = arrayListOf()

    inner class Holder(val binding: LoginFragment) : RecyclerView.ViewHolder(binding.root) {
        // Records the item this holder was last bound to, so a late load cannot draw into a holder
        // that has been recycled.
        private var boundInfo: ImageInfo? = null

        fun bindView(
            imageInfo: ImageInfo,
            itemClick: (type: String, position: Int) -> Unit
        ) {
            boundInfo = imageInfo
            if (imageInfo.isLastAddViewData) {
                ViewHelper.hide(binding.ivDelete)
                ViewHelper.show(binding.ivAdd)
                ViewHelper.hide(binding.ivItem)
            } else {
                ViewHelper.show(binding.ivDelete)
                ViewHelper.show(binding.ivItem)
                ViewHelper.hide(binding.ivAdd)
                ViewHelper.setDebouncedClickListener(binding.ivDelete) {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) itemClick("delete", absoluteAdapterPosition)
                }
            }
            // The add listener is set in both branches and always reports position 0, because
            // `itemClick` ignores the position for "add".
            ViewHelper.setDebouncedClickListener(binding.ivAdd) {
                itemClick("add", 0)
            }
            // Glide's `into` must run on the main thread, so only the request is built on IO and
            // each branch switches to Main.
            CoroutineScope(Dispatchers.IO).launch {
                val glideUrl = Glide.with(itemView.context)
                    .asBitmap()
                    .load(imageInfo.image)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))

                if (imageInfo.image is String) {
                    // Once loaded, the image is kept in the item as compressed JPEG bytes
                    withContext(Dispatchers.Main) {
                        glideUrl.into(object : BitmapTarget() {
                            override fun resourceReady(resource: Bitmap) {
                                resource?.let {
                                    // The item is still updated with the bytes even if the holder
                                    // now shows another item.
                                    if (boundInfo === imageInfo) {
                                        binding.ivItem.setImageBitmap(it)
                                    }
                                    val stream = ByteArrayOutputStream()
                                    // Quality 40 trades detail for smaller upload data. Because
                                    // the item now holds a ByteArray, later binds of it take the
                                    // else branch.
                                    it.compress(Bitmap.CompressFormat.JPEG, 40, stream)
                                    val byteArray: ByteArray = stream.toByteArray()
                                    imageInfo.image = byteArray
                                }
                            }
                        })
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        glideUrl
                            .into(binding.ivItem)
                    }
                }
            }
            // View type 0 belongs only to position 0, so `mainItem` shows on the first tile alone.
            if (itemViewType == 0) {
                ViewHelper.show(binding.mainItem)
            } else {
                ViewHelper.hide(binding.mainItem)
            }
        }

    }

    val itemClick: (type: String, position: Int) -> Unit = { type, position ->
        when (type) {
            "add" -> {
                onAddButtonClick()
            }
            "delete" -> {
                // Only reports the item; it stays listed until the caller passes it to
                // `deleteItem`.
                removedListener(items[position])
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        return Holder(
            LoginFragment.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun addAddBtn() {
        val obj = ImageInfo()
        obj.image = R.drawable.ic_add
        obj.isLastAddViewData = true
        items.add(obj)
        notifyItemInserted(items.indexOf(obj))
    }

    fun addItem(listItem: ImageInfo) {
        // Inserts before the last entry, which is where `addAddBtn` places the add tile. For
        // example, [A, +] becomes [A, B, +].
        items.add(items.size - 1, listItem)
        notifyDataSetChanged()
    }

    fun addItems(listItems: ArrayList<ImageInfo>) {
        // Inserting at the front keeps an existing add tile last.
        items.addAll(0, listItems)
        notifyDataSetChanged()
    }

    fun deleteItem(item: ImageInfo) {
        val index = items.indexOf(item)
        items.removeAt(index)
        notifyItemRemoved(index)
        // Restores the add tile if `removeAddButton` had taken it away. For example, deleting A
        // from [A, B] gives [B, +].
        items.firstOrNull {
            it.isLastAddViewData
        } ?: addAddBtn()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return typeMain
        }
        return typeItem
    }

    /*
    *  if last image is AddView list will not contains last idx
    * */
    fun getItems(): ArrayList<ImageInfo> {
        // The new list holds the same ImageInfo objects, so removing entries from it leaves
        // `items` unchanged.
        val deepCopyList: ArrayList<ImageInfo> = ArrayList(items)
        deepCopyList.firstOrNull {
            it.isLastAddViewData
        }?.let {
            deepCopyList.remove(it)
        }
        return deepCopyList
    }

    /*
    *  if last image is AddView list will not contains last idx
    * */
    fun imageSize(): Int {
        // For example, [A, B, +] gives 2, while [A, B] gives 2 as well.
        items.firstOrNull {
            it.isLastAddViewData
        }?.let {
            return itemCount - 1
        }
        return itemCount
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindView(items[position], itemClick)
    }

    fun removeAddButton() {
        // Does nothing when no add tile is present, so calling it twice is harmless.
        items.firstOrNull {
            it.isLastAddViewData
        }.also {
            it?.let {
                val index = items.indexOf(it)
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }
}
