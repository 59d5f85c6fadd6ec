/*
 * Binds the views of the lose-dialog layout into the fields of an
 * OneWordActivity.ViewHolderLoseDialog and clears them again. The constructor fills every field
 * from the given source view, and unbind nulls the same fields. The held target also serves as the
 * "still bound" flag, so unbind may be called only once.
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

public class OneWordActivity$ViewHolderLoseDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings were already
   * cleared.
   */
  private OneWordActivity.ViewHolderLoseDialog target;

  public OneWordActivity$ViewHolderLoseDialog_ViewBinding(OneWordActivity.ViewHolderLoseDialog target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // text names the field in the exception thrown when the view is missing or of another type, so
    // the holder never receives a null field.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.text_view_title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'text_view_title'", MyTextViewBold.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", MyTextViewRegular.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", MyTextViewBold.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.dialogAnswerBtn = Utils.findRequiredViewAsType(source, R.id.dialog_answer_btn, "field 'dialogAnswerBtn'", MyTextViewBold.class);
    target.linearLayoutButton = Utils.findRequiredViewAsType(source, R.id.linearLayout_button, "field 'linearLayoutButton'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OneWordActivity.ViewHolderLoseDialog target = this.target;
    // A second unbind fails with an exception instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.text_view_title = null;
    target.dialogContent = null;
    target.textViewCount = null;
    target.imageView2 = null;
    target.dialogAnswerBtn = null;
    target.linearLayoutButton = null;
  }
}
