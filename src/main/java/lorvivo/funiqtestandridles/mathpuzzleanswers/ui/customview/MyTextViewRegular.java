package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;

/**
 * The app's body text view. The app ships one font, BKoodak bold, so it uses that one too.
 */
public class MyTextViewRegular extends AppCompatTextView {

    public MyTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ConstantResurce.BKoodakBoldTypeFace);
    }
}
