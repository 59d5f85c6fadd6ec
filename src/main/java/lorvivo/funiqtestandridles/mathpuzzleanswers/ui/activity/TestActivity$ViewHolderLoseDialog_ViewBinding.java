/*
 * Fills the lose-dialog holder's nine view fields from an inflated dialog view tree, then nulls
 * them again on unbind. The constructor runs once against the dialog's root view, and unbind may
 * follow at most once.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewBold;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewRegular;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestActivity$ViewHolderLoseDialog_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private TestActivity.ViewHolderLoseDialog target;

  /**
   * Looks up each id under source and checks it against its expected class. A missing id, or a
   * view of another type, stops binding with an exception whose message carries the quoted field
   * name, so the layout must contain all nine ids.
   */
  public TestActivity$ViewHolderLoseDialog_ViewBinding(TestActivity.ViewHolderLoseDialog target,
      View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.text_view_title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'text_view_title'", MyTextViewBold.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", MyTextViewRegular.class);
    target.text_view_answer = Utils.findRequiredViewAsType(source, R.id.text_view_answer, "field 'text_view_answer'", MyTextViewRegular.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", MyTextViewBold.class);
    target.image_video = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'image_video'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.dialogAnswerBtn = Utils.findRequiredViewAsType(source, R.id.dialog_answer_btn, "field 'dialogAnswerBtn'", MyTextViewBold.class);
    target.linearLayoutButton = Utils.findRequiredViewAsType(source, R.id.linearLayout_button, "field 'linearLayoutButton'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied and cleared before any field is touched, so a second call finds null
    // and throws instead of clearing twice. The fields are then nulled so the holder no longer
    // holds the dialog's views.
    TestActivity.ViewHolderLoseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.text_view_title = null;
    target.dialogContent = null;
    target.text_view_answer = null;
    target.textViewCount = null;
    target.image_video = null;
    target.imageView2 = null;
    target.dialogAnswerBtn = null;
    target.linearLayoutButton = null;
  }
}
