/*
 * Binds a layout whose root is itself a FilterItemView, so rootView and shopFilterItem are the
 * same object. The two-argument inflate creates it against the parent without attaching it; the
 * three-argument form adds it to the parent when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevio.app.ui.widget.shop.itempage.FilterItemView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class FilterItemBinding implements ViewBinding {
    public final FilterItemView rootView;
    public final FilterItemView shopFilterItem;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FilterItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131558504, viewGroup, false);
        // Fails with a NullPointerException whose message is "rootView" if inflation gives no
        // view. The cast on the next line throws if the root is another type.
        Objects.requireNonNull(inflate, "rootView");
        FilterItemView filterItemView = (FilterItemView) inflate;
        return new FilterItemBinding(filterItemView, filterItemView);
    }

    public FilterItemBinding(FilterItemView filterItemView, FilterItemView filterItemView2) {
        this.rootView = filterItemView;
        this.shopFilterItem = filterItemView2;
    }

    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        FilterItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
