/*
 * Shows a full-screen dialog with a transparent background that lists PackItem entries in a
 * RecyclerView. Tapping a row passes that item's id to onApplied and closes the dialog. The close
 * image only dismisses, without calling onApplied. The adapter gives every holder one shared
 * position callback and maps the position back to the item in its list.
 */
package com.lormevio.app.libs.dialog.shop

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lormevio.app.R

import app.ui.binding.FaveItemBinding
import app.ui.binding.RadioItemBinding
import app.discount.PackItemModel.PackItem
import app.util2.ViewHelper
import app.util2.ViewHelper.regularTypeface

import androidx.appcompat.app.AppCompatDialog

object ShopActiveOrderDialog {

    fun showDialog(
        activity: FragmentActivity,
        data: ArrayList<PackItem>,
        onApplied: (tag: String?) -> Unit
    ) {
        val dialog = AppCompatDialog(activity, R.style.FullScreenDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView = activity.layoutInflater.inflate(R.layout.fade_layout, null, false)
        val binding = FaveItemBinding.bind(rootView)
        dialog.setContentView(binding.root)
        binding.recycler.overScrollMode = View.OVER_SCROLL_NEVER
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        // A zero change duration makes rebinding a row update at once, with no cross-fade.
        binding.recycler.itemAnimator?.changeDuration = 0L
        ViewHelper.addTopDivider(binding.recycler)
        // The adapter hands back the whole PackItem; only its id reaches the caller.
        binding.recycler.adapter = Adapter(data){
            onApplied(it.id)
            dialog.dismiss()
        }
        dialog.show()
        ViewHelper.setDebouncedClickListener(binding.closeImg) {
            dialog.dismiss()
        }
    }

    class Adapter(
        private val tags: ArrayList<PackItem>,
        private val listener: (tag: PackItem) -> Unit
    ) :
        RecyclerView.Adapter<Adapter.Holder>() {

        /**
         * Made once per adapter and shared by every holder, so holders report only a position and
         * the lookup into tags happens here.
         */
        val clickListener: (position: Int) -> Unit = { position ->
            val tag = tags.get(position)
            listener(tag)
        }

        override fun getItemCount(): Int {
            return tags.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Binds by the holder's absolute adapter position instead of the position argument.
            holder.bindView(tags.get(holder.absoluteAdapterPosition))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding, clickListener)
        }

        class Holder(private val binding: RadioItemBinding, click: (position: Int) -> Unit) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                binding.priceView.setTypeface(regularTypeface, Typeface.BOLD)
                binding.titleView.setTypeface(regularTypeface, Typeface.BOLD)
                binding.subtitleView.setTypeface(regularTypeface)

                ViewHelper.setDebouncedClickListener(binding.root) {
                    // NO_POSITION is reported while the holder is not bound to a current item, so
                    // such taps are ignored.
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) click(absoluteAdapterPosition)
                }
            }

            /**
             * A null item leaves the row's old content in place. The title goes into priceView,
             * the description into subtitleView, and the price container is hidden; titleView is
             * only styled, never filled.
             */
            fun bindView(itemModel: PackItem?) {
                itemModel ?: return
                binding.priceView.text = itemModel.title
                binding.subtitleView.text = itemModel.description
                ViewHelper.hide(binding.priceContainer)
            }
        }
    }

}
