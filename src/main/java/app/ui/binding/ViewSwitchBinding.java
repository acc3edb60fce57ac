package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lormevio.app.ui.widget.shop.ShopUserOrderView;

import androidx.viewbinding.ViewBinding;

public final class ViewSwitchBinding implements ViewBinding {
    // 0: root is a FrameLayout; otherwise the root is a ShopUserOrderView.
    public final int variant;
    public final ViewGroup shopRoot;
    public final View view;

    @Override
    public final View getRoot() {
        // The cast must match variant: a FrameLayout with a nonzero variant, or a
        // ShopUserOrderView with 0, throws ClassCastException here.
        switch (variant) {
            case 0:
                return (FrameLayout) shopRoot;
            default:
                return (ShopUserOrderView) shopRoot;
        }
    }

    public ViewSwitchBinding(ViewGroup shopRoot, View view, int variant) {
        this.variant = variant;
        this.shopRoot = shopRoot;
        this.view = view;
    }
}
