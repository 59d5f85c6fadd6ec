/*
 * A text field that, when inflated from a layout, uses ConstantResurce's shared bold typeface;
 * only the XML constructor is defined, so it is created from layouts.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;

/**
 * The app's text field, in the bold BKoodak font.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ConstantResurce.BKoodakBoldTypeFace);
    }
}
