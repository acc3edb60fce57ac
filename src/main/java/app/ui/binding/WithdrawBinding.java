package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class WithdrawBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout pendingView;

  public final IrsansBoldTextView label;

  public final IrsansBoldTextView value;

  public final IrsansTextView text;

  public final IrsansTextView text2;

  public final IrsansBoldTextView cancel;

  public final IrsansBoldTextView edit;

  public final RecyclerView sortRecycler;

  public final LoadingView loading;

  public WithdrawBinding(RelativeLayout rootView, LinearLayout pendingView, IrsansBoldTextView label, IrsansBoldTextView value, IrsansTextView text, IrsansTextView text2, IrsansBoldTextView cancel, IrsansBoldTextView edit, RecyclerView sortRecycler, LoadingView loading) {
    this.rootView = rootView;
    this.pendingView = pendingView;
    this.label = label;
    this.value = value;
    this.text = text;
    this.text2 = text2;
    this.cancel = cancel;
    this.edit = edit;
    this.sortRecycler = sortRecycler;
    this.loading = loading;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
