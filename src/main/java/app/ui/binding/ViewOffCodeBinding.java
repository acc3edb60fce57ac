/*
 * Holds typed references to a code-entry view: the root and giftFrame layouts, the offConfirm
 * image, the offCost and offType texts, the codeInput field and the offRecycler list. It only
 * stores what its constructor receives, so the caller must find every view and pass it in. getRoot
 * returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class ViewOffCodeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout giftFrame;

  public final AppCompatImageView offConfirm;

  public final IrsansTextView offCost;

  public final IrsansEditText codeInput;

  public final RecyclerView offRecycler;

  public final IrsansBoldTextView offType;

  public ViewOffCodeBinding(LinearLayout rootView, LinearLayout giftFrame, AppCompatImageView offConfirm, IrsansTextView offCost, IrsansEditText codeInput, RecyclerView offRecycler, IrsansBoldTextView offType) {
    this.rootView = rootView;
    this.giftFrame = giftFrame;
    this.offConfirm = offConfirm;
    this.offCost = offCost;
    this.codeInput = codeInput;
    this.offRecycler = offRecycler;
    this.offType = offType;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
