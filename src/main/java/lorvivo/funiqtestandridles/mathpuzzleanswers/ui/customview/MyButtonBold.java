/*
 * A button that, when inflated from a layout, replaces its typeface with the shared bold typeface
 * from ConstantResurce; it has only the XML constructor.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;

/**
 * The app's button, in the bold BKoodak font.
 */
public class MyButtonBold extends AppCompatButton {

    public MyButtonBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ConstantResurce.BKoodakBoldTypeFace);
    }
}
