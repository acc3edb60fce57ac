/*
 * Despite its name, it is a ViewBinding holder rather than a fragment: the constructor stores
 * seven views and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.FaveImageView;
import com.lormevio.app.ui.widget.itempage.ItemDetailWebView;

/**
 * The views of R.layout.view_festival_info, which FestivalInfoView looks up and passes in.
 */
public final class FestivalDetailFragment implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout headerLayout;

  public final AppCompatTextView wishlistCount;

  public final FaveImageView faveIcon;

  public final AppCompatImageView shareIcon;

  public final ItemDetailWebView infoTxt;

  public final RecyclerView commentList;

  /**
   * Not final and not set by the constructor, so it stays null until a caller assigns it.
   */
  public AppCompatImageView hover;

  /**
   * Like hover, it is mutable and starts out null; it is declared as a plain View, so a caller
   * needs a cast to reach any subclass methods.
   */
  public View downloadBtn;

  public FestivalDetailFragment(LinearLayout rootView, LinearLayout headerLayout, AppCompatTextView wishlistCount, FaveImageView faveIcon, AppCompatImageView shareIcon, ItemDetailWebView infoTxt, RecyclerView commentList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.wishlistCount = wishlistCount;
    this.faveIcon = faveIcon;
    this.shareIcon = shareIcon;
    this.infoTxt = infoTxt;
    this.commentList = commentList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
