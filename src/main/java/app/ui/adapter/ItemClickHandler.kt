/*
 * Routes a click from a menu or list view to one of two handlers, chosen by index, with target and
 * listener cast to match. Index 0 forwards the click to a MenuAdapter listener along with the
 * row's position. Any other index treats content as a position in a list of links and opens either
 * an image popup or a download dialog.
 */
package app.ui.adapter

import androidx.fragment.app.FragmentActivity
import com.lormevio.app.libs.imagepopup.ImagePopup
import com.lormevio.app.libs.recycler.listener.OnItemClick
import app.dialogs.showDownloadDialog
import festival.FestivalFragment
import java.net.URLConnection

class ItemClickHandler(val target : Any, val listener : Any, val index : Int) : OnItemClick {

    override fun onClick(content: String) {
        when(index){
            // The holder's position, turned into a string, becomes the first argument and content
            // becomes the type, so MenuAdapter reads them back in that order.
            0 -> (target as MenuAdapter.ItemClickListener).onItemSelected(
                                        (listener as MenuAdapter.MenuViewHolder).absoluteAdapterPosition.toString(), content)
            else ->{
                val links = target as ArrayList<String>?
                val fragment = listener as FestivalFragment

                var isImage = false
                // content has to be a decimal index, because toInt throws on anything else.
                val link = links?.get(content.toInt())
                if (link != null) {
                    val mimeType = URLConnection.guessContentTypeFromName(link)
                    // The type is guessed from the file name alone, so a link like "a.jpg" counts
                    // as an image, while a link with no known extension goes to the download
                    // dialog.
                    isImage = mimeType != null && mimeType.contains("image")
                }

                if(isImage) ImagePopup.showPopupList(fragment.activity, links, content.toInt())
                else showDownloadDialog(fragment.activity as FragmentActivity, link)
            }
        }
    }
}
