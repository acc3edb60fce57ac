/*
 * Shows the comments of one ShopDetailModel as RecyclerView rows, and the row count is read live
 * from item.comment on each call. Each holder sets its fonts and hides the date field once, when
 * it is created. Each bind then fills the two text fields and loads an avatar picked at random.
 */
package app.ui.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.comment.Comment
import app.ui.binding.CardInfoBinding
import kotlin.random.Random
import o2.ShopDetailModel
import app.util2.ViewHelper

class CommentAdapter(var item: ShopDetailModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        val comments = item.comment
        // If comment or its items is null, the list shows zero rows, so onBindViewHolder is never
        // reached with a null list.
        return comments?.items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as CommentViewHolder
        val comments = item.comment
        val comment = comments?.items?.get(position)
        val binding = myHolder.binding

        // With non-empty text, the text goes in the name field and the url below it. With empty or
        // null text, the url alone fills the name field and the second field is hidden. Both
        // branches call show or hide, so a recycled row never keeps the other branch's visibility.
        if (!TextUtils.isEmpty(comment?.text)) {
            ViewHelper.show(binding.userNameTxt)
            ViewHelper.show(binding.commentTxt)

            binding.userNameTxt.text = comment?.text
            binding.commentTxt.text = comment?.url
        } else {
            binding.userNameTxt.text = comment?.url
            ViewHelper.show(binding.userNameTxt)
            ViewHelper.hide(binding.commentTxt)
        }

        // Random avatar picked from the drawables user_0 .. user_16
        Glide.with(myHolder.itemView).asDrawable()
            .load(ViewHelper.getMipmapResId(myHolder.itemView.context, "user_${Random.nextInt(17)}"))
            .into(binding.avatarImg)
    }

    /**
     * The settings here hold for the holder's whole life, so onBindViewHolder does not repeat
     * them.
     */
    class CommentViewHolder(val binding: CardInfoBinding) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            binding.userNameTxt.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
            ViewHelper.hide(binding.dateTxt)
            binding.commentTxt.setTypeface(ViewHelper.regularTypeface)
        }
    }
}
