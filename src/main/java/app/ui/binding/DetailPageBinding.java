/*
 * Inflates the detail page without a parent, requires eleven views, then fills a second group of
 * fields with plain findViewById. The required group throws on the first missing id in array
 * order. The second group stays null wherever an id is absent, so callers must check those fields
 * before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lormevio.app.R;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class DetailPageBinding implements ViewBinding {
  public final RelativeLayout root;

  public final IrsansBoldTextView titleText;

  public final IrsansBoldTextView priceText;

  public final IrsansTextView caption;

  public final IrsansBoldTextView subtitleText;

  public final IrsansTextView infoText;

  public final LinearLayout actionRow;

  public final LoadingView loading;

  public final IrsansBoldTextView footerText;

  public final LinearLayout extraRow;

  public final RecyclerView recycler;

  /** The add button; set by {@link #inflate}. */
  public FloatingActionButton floatBtn;

  /** The pending withdrawal's card and its cancel and edit buttons; set by {@link #inflate}. */
  public LinearLayout pendingView;

  /**
   * These are not final and may be null: each is set in inflate by findViewById, which returns
   * null when the id is not in the layout.
   */
  public IrsansBoldTextView label, value, cancel, edit;

  public IrsansTextView text, text2;

  /** The withdrawal list: the same view as {@link #recycler}. */
  public RecyclerView sortRecycler;

  public DetailPageBinding(RelativeLayout root, IrsansBoldTextView titleText,
      IrsansBoldTextView priceText, IrsansTextView caption, IrsansBoldTextView subtitleText,
      IrsansTextView infoText, LinearLayout actionRow, LoadingView loading,
      IrsansBoldTextView footerText, LinearLayout extraRow, RecyclerView recycler) {
    this.root = root;
    this.titleText = titleText;
    this.priceText = priceText;
    this.caption = caption;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.actionRow = actionRow;
    this.loading = loading;
    this.footerText = footerText;
    this.extraRow = extraRow;
    this.recycler = recycler;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static DetailPageBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.detail_page, null, false);
    // R.id.float_btn comes last, at index 10, because the constructor takes only the first ten
    // views; floatBtn is assigned separately afterwards.
    int[] ids = {R.id.titleText, R.id.priceText, R.id.caption, R.id.subtitleText, R.id.infoText,
        R.id.actionRow, R.id.loading, R.id.footerText, R.id.extraRow, R.id.recycler, R.id.float_btn};
    View[] v = new View[ids.length];
    // For example, if titleText and priceText are found but R.id.caption is missing, the loop
    // stops at index 2 and the message names R.id.caption.
    for (int i = 0; i < ids.length; i++) {
      v[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (v[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    DetailPageBinding binding = new DetailPageBinding((RelativeLayout) root, (IrsansBoldTextView) v[0],
        (IrsansBoldTextView) v[1], (IrsansTextView) v[2], (IrsansBoldTextView) v[3], (IrsansTextView) v[4],
        (LinearLayout) v[5], (LoadingView) v[6], (IrsansBoldTextView) v[7], (LinearLayout) v[8],
        (RecyclerView) v[9]);
    binding.floatBtn = (FloatingActionButton) v[10];
    // Unlike the loop above, these lookups are unchecked. findViewById also matches the root
    // itself, and a view of the wrong class fails the implicit cast with ClassCastException.
    binding.pendingView = root.findViewById(R.id.pending_view);
    binding.label = root.findViewById(R.id.label);
    binding.value = root.findViewById(R.id.value);
    binding.text = root.findViewById(R.id.text);
    binding.text2 = root.findViewById(R.id.text2);
    binding.cancel = root.findViewById(R.id.cancel);
    binding.edit = root.findViewById(R.id.edit);
    // Same object as recycler, so an adapter set through either field is seen through both.
    binding.sortRecycler = binding.recycler;
    return binding;
  }
}
