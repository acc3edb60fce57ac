/*
 * Inflates the service screen and binds three bold text views (rules, guid and the add button), a
 * list and a loading view. It fails on the first missing id, reporting its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

public final class FragmentServiceBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final IrsansBoldTextView rules;

  public final IrsansBoldTextView guid;

  public final IrsansBoldTextView addBtn;

  public final RecyclerView recyclerView;

  public final LoadingView loadingView;

  public FragmentServiceBinding(RelativeLayout rootView, IrsansBoldTextView rules, IrsansBoldTextView guid, IrsansBoldTextView addBtn, RecyclerView recyclerView, LoadingView loadingView) {
    this.rootView = rootView;
    this.rules = rules;
    this.guid = guid;
    this.addBtn = addBtn;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentServiceBinding inflate(LayoutInflater inflater) {
    // No parent is given, so layout params for the root come from wherever the caller later adds
    // getRoot().
    View root = inflater.inflate(R.layout.fragment_service, null, false);
    int id;
    missingId: {
      // rules, guid and add_btn all bind the same view type, so swapping two of these ids would
      // still compile and quietly bind the wrong views.
      id = R.id.rules;
      IrsansBoldTextView rules = ViewBindings.findChildViewById(root, id);
      if (rules == null) {
        break missingId;
      }
      id = R.id.guid;
      IrsansBoldTextView guid = ViewBindings.findChildViewById(root, id);
      if (guid == null) {
        break missingId;
      }
      id = R.id.add_btn;
      IrsansBoldTextView addBtn = ViewBindings.findChildViewById(root, id);
      if (addBtn == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // The argument order must follow the constructor, since its first three view parameters
      // share one type.
      return new FragmentServiceBinding((RelativeLayout) root, rules, guid, addBtn, recyclerView, loadingView);
    }
    // Reached only through a break; for example, if add_btn was the first view not found, id holds
    // R.id.add_btn and its resource name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
