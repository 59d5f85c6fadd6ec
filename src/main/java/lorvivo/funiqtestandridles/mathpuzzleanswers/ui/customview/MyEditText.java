package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;

/**
 * The app's text field, in the bold BKoodak font.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (ConstantResurce.BKoodakBoldTypeFace != null) {
            setTypeface(ConstantResurce.BKoodakBoldTypeFace);
        }
    }
}
