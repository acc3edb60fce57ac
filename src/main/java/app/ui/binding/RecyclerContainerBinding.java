/*
 * Holds a ConstraintLayout root with a FrameLayout and a BouncyRecyclerView. With no inflate or
 * bind method, callers pass views they have already found; the constructor only stores them, and
 * getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevio.app.libs.bouncy.BouncyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frameLayout;
    public final BouncyRecyclerView recyclerView;

    public RecyclerContainerBinding(ConstraintLayout rootView, FrameLayout frameLayout, BouncyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
