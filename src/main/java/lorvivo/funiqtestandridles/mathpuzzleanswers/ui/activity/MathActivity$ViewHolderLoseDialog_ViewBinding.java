/*
 * Binds the views of the lose dialog's holder. The constructor looks up seven views by ID inside
 * the inflated dialog and stores each one, cast to its declared type, into the holder's fields;
 * unbind releases them. ButterKnife.bind, called in the holder's constructor, finds this class by
 * its name and calls this constructor.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewBold;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewRegular;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MathActivity$ViewHolderLoseDialog_ViewBinding implements Unbinder {
  private MathActivity.ViewHolderLoseDialog target;

  /**
   * Each lookup fails with an exception naming the field if the ID is missing from source or the
   * view has another class, so the lose dialog layout must contain all seven IDs with matching
   * types.
   */
  public MathActivity$ViewHolderLoseDialog_ViewBinding(MathActivity.ViewHolderLoseDialog target,
      View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.text_view_title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'text_view_title'", MyTextViewBold.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", MyTextViewRegular.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", MyTextViewBold.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.dialogAnswerBtn = Utils.findRequiredViewAsType(source, R.id.dialog_answer_btn, "field 'dialogAnswerBtn'", MyTextViewBold.class);
    target.linearLayoutButton = Utils.findRequiredViewAsType(source, R.id.linearLayout_button, "field 'linearLayoutButton'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathActivity.ViewHolderLoseDialog target = this.target;
    // Clearing target before the fields makes any later unbind call throw here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the dialog's views.
    target.frameLayout = null;
    target.text_view_title = null;
    target.dialogContent = null;
    target.textViewCount = null;
    target.imageView2 = null;
    target.dialogAnswerBtn = null;
    target.linearLayoutButton = null;
  }
}
