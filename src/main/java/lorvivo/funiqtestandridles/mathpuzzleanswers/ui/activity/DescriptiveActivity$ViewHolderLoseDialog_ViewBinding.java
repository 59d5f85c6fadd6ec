/*
 * Binds the seven view fields of DescriptiveActivity.ViewHolderLoseDialog from a dialog view and
 * clears them again. The constructor stores the holder and looks up each field by its resource id.
 * unbind drops the stored holder first and then nulls every field, so each binding instance can be
 * unbound only once.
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

public class DescriptiveActivity$ViewHolderLoseDialog_ViewBinding implements Unbinder {
  private DescriptiveActivity.ViewHolderLoseDialog target;

  public DescriptiveActivity$ViewHolderLoseDialog_ViewBinding(DescriptiveActivity.ViewHolderLoseDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and uses the quoted description to name the field in the message; a layout lacking any
    // one id therefore fails the whole constructor.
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
    DescriptiveActivity.ViewHolderLoseDialog target = this.target;
    // target is nulled before the fields, so a second unbind call reaches this check and throws
    // instead of clearing again.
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
