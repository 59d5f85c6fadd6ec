/*
 * Launches the app to its home screen and checks that the level button reads 1.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers;

import static org.junit.Assert.assertEquals;


import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.MainActivity;

import org.junit.Test;


public class StartTest extends AppTestBase {

    @Test
    public void launcherEndsOnTheHomeScreen() {
        MainActivity main = toHome(null);
        assertEquals("1", text(main, R.id.button_test_level));
    }
}
