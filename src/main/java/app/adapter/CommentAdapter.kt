/*
 * Shows a list of Detail rows as comment cards, each with an avatar, a name line, a date and an
 * optional comment body. The caller fills the public items list and notifies the adapter.
 * onBindViewHolder then maps first to the avatar source, second to the name, third to the date and
 * fourth to the body text. A tap on a card goes through MenuClickListener kind 0 as the holder's
 * position string to CommentSelectCallback, which parses it back and hands the matching Detail to
 * onItemSelected.
 */
package app.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.Detail
import app.ui.binding.CardInfoBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList

class CommentAdapter(private val onItemSelected: (item: Detail) -> Unit) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    /**
     * One instance is shared by every holder, so a tap is looked up in the items list as it is at
     * the moment of the click.
     */
    val callback = CommentSelectCallback()
    val items = ArrayList<Detail>()
    inner class CommentSelectCallback : OnItemClick {
        override fun onClick(position: String) {
            val item = items.get(position.toInt())
            onItemSelected?.invoke(item)
        }
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val pos = holder.absoluteAdapterPosition
        val comment = items.get(pos)
        val binding = holder.binding
        // Both branches set the visibility of both text views because recycled holders keep
        // whatever an earlier row set. For example, an empty second with fourth "Hi" puts "Hi" in
        // the name line and hides the body.
        if (!TextUtils.isEmpty(comment?.second)){
            ViewHelper.show(binding.userNameTxt)
            ViewHelper.show(binding.commentTxt)
            binding.userNameTxt.text = comment?.second
            binding.commentTxt.text = comment?.fourth
        }else{
            binding.userNameTxt.text = comment?.fourth
            ViewHelper.show(binding.userNameTxt)
            ViewHelper.hide(binding.commentTxt)
        }
        binding.dateTxt.text = comment?.third
        Glide.with(holder.itemView.context)
            .asDrawable()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_broken_image)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
            .load(comment?.first).into(binding.avatarImg)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = CardInfoBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CommentViewHolder(binding,callback)
    }

    class CommentViewHolder(val binding: CardInfoBinding, click: OnItemClick) : RecyclerView.ViewHolder(binding.rootView){
        init {
            with(binding){
                userNameTxt.setTypeface(ViewHelper.regularTypeface,Typeface.BOLD)
                dateTxt.setTypeface(ViewHelper.regularTypeface)
                commentTxt.setTypeface(ViewHelper.regularTypeface)
            }
            binding.rootView.setOnClickListener(MenuClickListener(click,this,0))
        }
    }

}
