/*
 * One class binds two layouts, told apart by variant. Variant 0 is a FrameLayout holding a
 * PhotoView, built by inflate; other values treat shopRoot as a ShopUserOrderView, built through
 * the constructor. getRoot casts shopRoot according to variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lormevio.app.ui.widget.shop.ShopUserOrderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

import uk.co.senab.photoview.PhotoView;

public final class ViewSwitchBinding implements ViewBinding {
    // 0: root is a FrameLayout; otherwise the root is a ShopUserOrderView.
    public final int variant;
    public final ViewGroup shopRoot;
    public final View view;

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                // The cast follows variant, so a binding built with variant 0 around a root that
                // is not a FrameLayout throws ClassCastException here rather than at construction.
                return (FrameLayout) shopRoot;
            default:
                return (ShopUserOrderView) shopRoot;
        }
    }

    /** Variant 1, a user's order row: the ShopUserOrderView is both the container and the content. */
    public ViewGroup getContainer() {
        return shopRoot;
    }

    public View getContentView() {
        return view;
    }

    public ViewSwitchBinding(ViewGroup shopRoot, View view, int variant) {
        this.variant = variant;
        this.shopRoot = shopRoot;
        this.view = view;
    }

    /** Variant 0: a slider page, a FrameLayout holding one PhotoView. */
    public static ViewSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_slide_item, parent, false);
        if (attachToParent) {
            // Attaching happens before the PhotoView check, so a missing PhotoView throws after
            // the parent already holds the root.
            parent.addView(root);
        }
        PhotoView photoView = ViewBindings.findChildViewById(root, R.id.photoView);
        if (photoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.photoView)));
        }
        // The PhotoView is kept as the content view and is returned by getContentView.
        return new ViewSwitchBinding((FrameLayout) root, photoView, 0);
    }
}
