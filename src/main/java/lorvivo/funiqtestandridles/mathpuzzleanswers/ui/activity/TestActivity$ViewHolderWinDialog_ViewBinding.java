/*
 * Fills the win-dialog holder's fourteen view fields from an inflated dialog view tree, then nulls
 * them on unbind. ButterKnife.bind, called in the holder's constructor, reaches this class by its
 * generated name, so the holder's annotated fields and the assignments here must stay in step.
 * Binding happens once per inflated dialog, and unbind may follow at most once.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lorvivo.funiqtestandridles.mathpuzzleanswers.R;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyButtonBold;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewBold;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview.MyTextViewRegular;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class TestActivity$ViewHolderWinDialog_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Set to null by unbind, which makes a second unbind throw.
   */
  private TestActivity.ViewHolderWinDialog target;

  /**
   * Each required id is looked up under source and checked against its class; a missing or
   * mistyped view fails with the quoted field name in the message. The three dialog buttons must
   * be the bold button type, while include_close only has to be some ViewGroup, so any container
   * layout satisfies it.
   */
  public TestActivity$ViewHolderWinDialog_ViewBinding(TestActivity.ViewHolderWinDialog target,
      View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.text_view_title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'text_view_title'", MyTextViewBold.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", MyTextViewRegular.class);
    target.dialogNextBtn = Utils.findRequiredViewAsType(source, R.id.dialog_next_btn, "field 'dialogNextBtn'", MyButtonBold.class);
    target.dialogMenuBtn = Utils.findRequiredViewAsType(source, R.id.dialog_menu_btn, "field 'dialogMenuBtn'", MyButtonBold.class);
    target.dialogAnswerBtn = Utils.findRequiredViewAsType(source, R.id.dialog_answer_btn, "field 'dialogAnswerBtn'", MyButtonBold.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.lottieViewWin = Utils.findRequiredViewAsType(source, R.id.lottie_view_win, "field 'lottieViewWin'", LottieAnimationView.class);
    target.dialog_rl = Utils.findRequiredViewAsType(source, R.id.dialog_rl, "field 'dialog_rl'", ConstraintLayout.class);
    target.include_close = Utils.findRequiredViewAsType(source, R.id.include_close, "field 'include_close'", ViewGroup.class);
    target.textViewSeason = Utils.findRequiredViewAsType(source, R.id.text_view_season, "field 'textViewSeason'", MyTextViewBold.class);
    target.viewSeasonSeek = Utils.findRequiredViewAsType(source, R.id.view_season_seek, "field 'viewSeasonSeek'", TextView.class);
    target.seek_bar_icon = Utils.findRequiredViewAsType(source, R.id.seek_bar_icon, "field 'seek_bar_icon'", TextView.class);
    target.viewSeason = Utils.findRequiredViewAsType(source, R.id.view_season, "field 'viewSeason'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a repeated call throws rather than running
    // twice. Nulling every field drops the holder's references to the dialog's views once the
    // dialog is done.
    TestActivity.ViewHolderWinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.text_view_title = null;
    target.dialogContent = null;
    target.dialogNextBtn = null;
    target.dialogMenuBtn = null;
    target.dialogAnswerBtn = null;
    target.linearLayout2 = null;
    target.lottieViewWin = null;
    target.dialog_rl = null;
    target.include_close = null;
    target.textViewSeason = null;
    target.viewSeasonSeek = null;
    target.seek_bar_icon = null;
    target.viewSeason = null;
  }
}
