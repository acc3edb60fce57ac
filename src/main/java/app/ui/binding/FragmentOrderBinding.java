/*
 * Inflates the order form layout and binds nine views: title, info and subtitle texts, title and
 * message inputs, the file chooser text, the chosen file name, the send button and a loading view.
 * inflate checks each id in that order and throws naming the first absent view. Reading the inputs
 * and sending are left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.ProgressButton;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class FragmentOrderBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final IrsansBoldTextView titleText;

  public final IrsansTextView infoText;

  public final IrsansTextView subtitleText;

  public final IrsansEditText titleField;

  public final IrsansEditText messageField;

  public final IrsansBoldTextView chooseFileText;

  public final IrsansTextView fileName;

  public final ProgressButton sendButton;

  public final LoadingView loadingView;

  public FragmentOrderBinding(RelativeLayout rootView, IrsansBoldTextView titleText, IrsansTextView infoText, IrsansTextView subtitleText, IrsansEditText titleField, IrsansEditText messageField, IrsansBoldTextView chooseFileText, IrsansTextView fileName, ProgressButton sendButton, LoadingView loadingView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.infoText = infoText;
    this.subtitleText = subtitleText;
    this.titleField = titleField;
    this.messageField = messageField;
    this.chooseFileText = chooseFileText;
    this.fileName = fileName;
    this.sendButton = sendButton;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentOrderBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are dropped and its params come
    // from the container the caller adds it to.
    View root = inflater.inflate(R.layout.fragment_order, null, false);
    int id;
    missingId: {
      // Several field names differ from their ids: infoText is info_txt, titleField is
      // title_input, messageField is message_input, chooseFileText is select_file_btn and
      // sendButton is send_file.
      id = R.id.titleText;
      IrsansBoldTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.info_txt;
      IrsansTextView infoText = ViewBindings.findChildViewById(root, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      IrsansTextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.title_input;
      IrsansEditText titleField = ViewBindings.findChildViewById(root, id);
      if (titleField == null) {
        break missingId;
      }
      id = R.id.message_input;
      IrsansEditText messageField = ViewBindings.findChildViewById(root, id);
      if (messageField == null) {
        break missingId;
      }
      id = R.id.select_file_btn;
      IrsansBoldTextView chooseFileText = ViewBindings.findChildViewById(root, id);
      if (chooseFileText == null) {
        break missingId;
      }
      id = R.id.file_name;
      IrsansTextView fileName = ViewBindings.findChildViewById(root, id);
      if (fileName == null) {
        break missingId;
      }
      id = R.id.send_file;
      ProgressButton sendButton = ViewBindings.findChildViewById(root, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // The argument order must match the constructor's. Several parameters share a type, such as
      // the three IrsansTextView ones, so a swap would still compile but bind the wrong views. The
      // root must also be a RelativeLayout.
      return new FragmentOrderBinding((RelativeLayout) root, titleText, infoText, subtitleText, titleField, messageField, chooseFileText, fileName, sendButton, loadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
