/*
 * Inflates a layout into a given parent without attaching it, and checks that its one image child
 * exists before wrapping the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout root that holds one required image view. getRoot() returns that root.
 */
public final class FrameImageBinding2 implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView image;

    public FrameImageBinding2(FrameLayout frameLayout, AppCompatImageView appCompatImageView) {
        this.rootView = frameLayout;
        this.image = appCompatImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FrameImageBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing viewGroup with attachToRoot false gives the root LayoutParams from that parent
        // but leaves adding it to the caller; with a null viewGroup, no params are generated.
        View inflate = layoutInflater.inflate(2131558451, viewGroup, false);
        // Held apart from the literal below so the exception names the same id that was searched
        // for.
        int i = 2131362276;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362276);
        if (appCompatImageView != null) {
            return new FrameImageBinding2((FrameLayout) inflate, appCompatImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
