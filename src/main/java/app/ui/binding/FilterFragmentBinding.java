/*
 * Inflates the filter screen layout and binds its price labels, range slider, availability
 * checkbox, filter list, apply button and loading view. inflate searches for seven children in a
 * fixed order and throws on the first one absent. The constructor then fills ten fields, two of
 * which are second names for views already stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.shop.ShopFilterRecyclerView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class FilterFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final IrsansTextView minPrice;

  public final IrsansTextView maxPrice;

  public final RangeSlider rangeSlider;

  /**
   * Assigned the same RangeSlider as rangeSlider, so setting values or listeners through either
   * name affects the one slider.
   */
  public final RangeSlider priceSlider;

  public final AppCompatCheckBox availableCheckbox;

  public final ShopFilterRecyclerView filterRecyclerView;

  public final IrsansBoldTextView applyFilter;

  public final LoadingView loadingView;

  /**
   * Same object as loadingView, so showing or hiding it through either field changes a single
   * view.
   */
  public final LoadingView loading;

  public FilterFragmentBinding(RelativeLayout rootView, IrsansTextView minPrice, IrsansTextView maxPrice, RangeSlider rangeSlider, AppCompatCheckBox availableCheckbox, ShopFilterRecyclerView filterRecyclerView, IrsansBoldTextView applyFilter, LoadingView loadingView) {
    this.rootView = rootView;
    this.minPrice = minPrice;
    this.maxPrice = maxPrice;
    this.rangeSlider = rangeSlider;
    this.priceSlider = rangeSlider;
    this.availableCheckbox = availableCheckbox;
    this.filterRecyclerView = filterRecyclerView;
    this.applyFilter = applyFilter;
    this.loadingView = loadingView;
    this.loading = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FilterFragmentBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.filter_fragment, null, false);
    int id;
    missingId: {
      // minPrice is read from the view with id price_from, and maxPrice below from price_to.
      id = R.id.price_from;
      IrsansTextView minPrice = ViewBindings.findChildViewById(root, id);
      if (minPrice == null) {
        break missingId;
      }
      id = R.id.price_to;
      IrsansTextView maxPrice = ViewBindings.findChildViewById(root, id);
      if (maxPrice == null) {
        break missingId;
      }
      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(root, id);
      if (rangeSlider == null) {
        break missingId;
      }
      // The lookup's result is typed by the variable, so the view at available_switch must be an
      // AppCompatCheckBox or a subclass, else a ClassCastException follows.
      id = R.id.available_switch;
      AppCompatCheckBox availableCheckbox = ViewBindings.findChildViewById(root, id);
      if (availableCheckbox == null) {
        break missingId;
      }
      id = R.id.filter_view;
      ShopFilterRecyclerView filterRecyclerView = ViewBindings.findChildViewById(root, id);
      if (filterRecyclerView == null) {
        break missingId;
      }
      id = R.id.apply_filter;
      IrsansBoldTextView applyFilter = ViewBindings.findChildViewById(root, id);
      if (applyFilter == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // Only seven views are passed here; the constructor copies rangeSlider into priceSlider and
      // loadingView into loading.
      return new FilterFragmentBinding((RelativeLayout) root, minPrice, maxPrice, rangeSlider, availableCheckbox, filterRecyclerView, applyFilter, loadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
