/*
 * Binds a FrameLayout-rooted screen with a LoadingView and a GameWebView. inflate requires both
 * children but stores only the web view, so the LoadingView has no field here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevio.app.ui.widget.GameWebView;
import com.lormevio.app.ui.widget.LoadingView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GameWebBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final GameWebView webView;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GameWebBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558512, null, false);
        // i names the id being checked so the final exception reports the missing child. The
        // LoadingView is tested first, so if both are absent its id is the one reported.
        int i = 2131362341;
        if (((LoadingView) ViewBindings.findChildViewById(inflate, 2131362341)) != null) {
            i = 2131362941;
            GameWebView gameWebView = (GameWebView) ViewBindings.findChildViewById(inflate, 2131362941);
            if (gameWebView != null) {
                return new GameWebBinding((FrameLayout) inflate, gameWebView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public GameWebBinding(FrameLayout frameLayout, GameWebView gameWebView) {
        this.rootView = frameLayout;
        this.webView = gameWebView;
    }
}
