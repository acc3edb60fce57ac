/*
 * Keeps a LinearLayout root, a second LinearLayout and a RecyclerView as final fields, with
 * getRoot returning the root; the caller passes the root first and the inner LinearLayout second.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListContainerBinding implements ViewBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public ListContainerBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView2) {
        this.rootView = linearLayout;
        this.headerLayout = linearLayout2;
        this.recyclerView = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
