package lorvivo.funiqtestandridles.mathpuzzleanswers.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;

/**
 * The app's radio button (TestActivity's answers), in the bold BKoodak font.
 */
public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ConstantResurce.BKoodakBoldTypeFace);
    }
}
