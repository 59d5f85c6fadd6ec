package lorvivo.funiqtestandridles.mathpuzzleanswers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTestBase {

    @Test
    public void launcherEndsOnTheHomeScreen() {
        Activity splash = launch(null);
        idle(Duration.ofSeconds(2));
        MainActivity main = follow(splash, MainActivity.class);
        assertEquals("1", ((TextView) main.findViewById(R.id.button_test_level)).getText().toString());
    }
}
