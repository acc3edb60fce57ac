/*
 * Holds a festival screen's views. There is no lookup method, so the caller passes seven views,
 * and the constructor stores them under field names that differ from its parameter names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.CustomNestedScrollView;
import com.lormevio.app.ui.widget.FestivalInfoView;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;

public final class FragmentFestivalBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final IrsansEditText commentInput;

  public final FestivalInfoView festivalInfo;

  public final FrameLayout floatBtn;

  public final LinearLayout inputLayout;

  public final LoadingView loadingView;

  public final CustomNestedScrollView scrollView;

  /**
   * Assigned the same argument as commentInput, so both fields refer to one edit text.
   */
  public final IrsansEditText resultText;

  /**
   * Parameters map to fields as follows: cardFestivalInfo to festivalInfo, festivalButtons to
   * floatBtn, festivalCommentLayout to inputLayout and festivalScrollView to scrollView.
   */
  public FragmentFestivalBinding(FrameLayout rootView, IrsansEditText commentInput, FestivalInfoView cardFestivalInfo, FrameLayout festivalButtons, LinearLayout festivalCommentLayout, LoadingView loadingView, CustomNestedScrollView festivalScrollView) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.festivalInfo = cardFestivalInfo;
    this.floatBtn = festivalButtons;
    this.inputLayout = festivalCommentLayout;
    this.loadingView = loadingView;
    this.scrollView = festivalScrollView;
    this.resultText = commentInput;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
