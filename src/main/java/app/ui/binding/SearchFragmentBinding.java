/*
 * Binds the search_fragment layout: a text input, an image used as the search button, a location
 * spinner and a SearchView widget under a LinearLayout root. inflate builds the tree detached from
 * any parent and looks up the four children in order. It either builds the binding or throws with
 * the resource name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.SearchView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;

public final class SearchFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Declared as the app's IrsansEditText type, so getText() and text listeners are available
   * without a cast.
   */
  public final IrsansEditText searchInput;

  public final AppCompatImageView searchButton;

  public final MaterialSpinner locationSpinner;

  /**
   * This SearchView is the class imported from the app's ui.widget package, not
   * android.widget.SearchView; code expecting the platform class cannot use this field as one.
   */
  public final SearchView searchView;

  public SearchFragmentBinding(LinearLayout rootView, IrsansEditText searchInput, AppCompatImageView searchButton, MaterialSpinner locationSpinner, SearchView searchView) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.locationSpinner = locationSpinner;
    this.searchView = searchView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SearchFragmentBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.search_fragment, null, false);
    // Updated before every lookup; if a view is missing, the throw below turns this id into its
    // resource name.
    int id;
    missingId: {
      id = R.id.search_input;
      IrsansEditText searchInput = ViewBindings.findChildViewById(root, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.search_button;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(root, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.location_spinner;
      MaterialSpinner locationSpinner = ViewBindings.findChildViewById(root, id);
      if (locationSpinner == null) {
        break missingId;
      }
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(root, id);
      if (searchView == null) {
        break missingId;
      }
      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchFragmentBinding((LinearLayout) root, searchInput, searchButton, locationSpinner, searchView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
