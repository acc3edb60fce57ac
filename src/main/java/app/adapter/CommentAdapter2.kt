/*
 * Shows a nullable list of Banner entries as comment cards, each with a name line, a comment line
 * and a circular avatar loaded by Glide. Fonts are set once per holder when it is created. A null
 * list yields no rows.
 */
package app.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.Banner
import app.ui.binding.CardInfoBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lormevio.app.R

class CommentAdapter2(private val comments: ArrayList<Banner>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = (holder as CommentViewHolder)
        // getItemCount is 0 for a null list, so a bind only happens when `comments` is non-null.
        val item = comments?.get(viewHolder.absoluteAdapterPosition)

        viewHolder.binding.apply {

            // With a writer name, the name line shows it and the second line the comment. Without it,
            // the comment moves to the name line and the second line is hidden. Both branches set
            // visibility because holders are recycled.
            if (!TextUtils.isEmpty(item?.title)){
                ViewHelper.show(userNameTxt)
                ViewHelper.show(commentTxt)
                userNameTxt.text = item?.title
                commentTxt.text = item?.text
            } else {
                userNameTxt.text = item?.text
                ViewHelper.show(userNameTxt)
                ViewHelper.hide(commentTxt)
            }

            // Skipping both the memory and disk cache means the avatar URL is fetched again on
            // every bind. The transparent placeholder and error drawables leave the slot blank
            // while loading or on failure. The image is sized to 100x100 and then circle-cropped.
            Glide.with(viewHolder.itemView).load(item?.url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.transparent).error(R.drawable.transparent).override(100, 100).apply(RequestOptions.circleCropTransform()).into(avatarImg)

        }
    }

    /**
     * Typefaces are the same for every row, so they are set here at creation and not repeated in
     * onBindViewHolder.
     */
    class CommentViewHolder(val binding: CardInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.apply {

                ViewHelper.apply {
                    // The name uses the regular typeface with bold style, while date and comment
                    // use it plain.
                    userNameTxt.setTypeface(regularTypeface, Typeface.BOLD)
                    dateTxt.typeface = regularTypeface
                    commentTxt.typeface = regularTypeface
                }

            }
        }
    }

    override fun getItemCount(): Int = comments?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

}
