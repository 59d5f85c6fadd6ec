/*
 * A text view that, when inflated from a layout, uses ConstantResurce's shared bold typeface; only
 * the XML constructor is defined, so it is created from layouts.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;

/**
 * The app's text view, in the bold BKoodak font.
 */
public class MyTextViewBold extends AppCompatTextView {

    public MyTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ConstantResurce.BKoodakBoldTypeFace);
    }
}
