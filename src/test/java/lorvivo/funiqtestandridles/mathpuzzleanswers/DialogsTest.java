/*
 * Drives the app's shared dialogs from the screens a user reaches from home: the bubble menu,
 * settings, rating and invitation prompts, sharing, and the bubble buttons that reveal answers.
 * Each test starts from home(), seeding stored preferences first wherever counts or levels decide
 * what appears, then opens a screen and acts on the latest dialog. The shared helper unwraps a
 * chooser intent into the send intent inside it. The timer helpers compare live threads named with
 * the Timer- prefix before and after a screen opens, so a screen's own timers can be told apart
 * from threads already running.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.MySharedPreferences;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.DescriptiveActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.MainActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.MathActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.OneWordActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.TestActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * BaseActivity's dialogs and actions, from the screens as the app starts them.
 */
public class DialogsTest extends AppTestBase {

    /**
     * Takes the next activity the screen started, requires it to be a chooser, and returns the
     * intent carried in its EXTRA_INTENT; reading it consumes that started intent, so each share
     * can be fetched only once.
     */
    private Intent shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void bubbleCounterMenuGivesBubblesForAVideo() {
        MainActivity main = home();
        int bubbles = main.BubbleCount();
        // The expected reward is read from the stored VideoValue instead of being fixed, so the
        // check follows whatever the preferences hold; if the key is absent the 0 default means
        // the count must not change.
        int videoValue = MySharedPreferences.getInstance().getInt("VideoValue", 0);

        click(main, R.id.bubble_top);
        Dialog menu = latestDialog();
        menu.findViewById(R.id.menu_video).performClick();
        // The count is checked only after a one-second idle, so work posted by the video click has
        // time to run before the assertions.
        idle(Duration.ofSeconds(1));
        assertEquals(bubbles + videoValue, main.BubbleCount());
        assertEquals(String.valueOf(bubbles + videoValue), text(main, R.id.text_view_count_bubble));
    }

    @Test
    public void settingsTurnTheSoundOff() {
        // A one-element array lets the listener lambda increment a counter, because captured
        // locals must be effectively final.
        int[] players = {0};
        // Every MediaPlayer created from here on is counted, which is how the test sees whether
        // opening settings plays a sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players[0]++);
        MainActivity main = home();

        click(main, R.id.button_setting);
        // The first opening of settings creates exactly one player; after the sound checkbox is
        // clicked, a second opening must create none, so the count stays at 1.
        assertEquals(1, players[0]);
        latestDialog().findViewById(R.id.checkbox_sound).performClick();
        click(main, R.id.button_setting);
        assertEquals(1, players[0]);
    }

    @Test
    public void videosStandInForBubbles() {
        // With zero bubbles, every bubble button below must still reveal its answer, and the count
        // must end at 0.
        MySharedPreferences.getInstance().set("BubbleCount", 0);
        // Level 5 and showCommentDialog prepare the descriptive screen, whose level advance is
        // checked at the end.
        MySharedPreferences.getInstance().set("Descriptive_level", 5);
        MySharedPreferences.getInstance().set("showCommentDialog", true);
        MainActivity main = home();

        TestActivity test = open(main, R.id.button_test, TestActivity.class);
        click(test, R.id.checkbox1);
        Dialog lose = latestDialog();
        lose.findViewById(R.id.linearLayout_button).performClick();
        // Pending work runs here so the dialog's answer text is filled before it is read.
        idle(Duration.ZERO);
        assertTrue(((TextView) lose.findViewById(R.id.text_view_answer)).getText().toString().contains("۵"));
        lose.dismiss();
        back(test, main);

        MathActivity math = open(main, R.id.button_math, MathActivity.class);
        click(math, R.id.button_bubble);
        assertEquals("5", ((TextView) math.findViewById(R.id.edite_text_answer1).findViewById(R.id.edite_text)).getText().toString());
        back(math, main);

        OneWordActivity word = open(main, R.id.button_one_word, OneWordActivity.class);
        click(word, R.id.button_bubble);
        assertEquals("تهران", ((TextView) word.findViewById(R.id.edite_text_answer1).findViewById(R.id.edite_text)).getText().toString());
        back(word, main);

        DescriptiveActivity descriptive = open(main, R.id.button_descriptive, DescriptiveActivity.class);
        // After ten idle seconds the next button works, but the level still reads 5 straight after
        // the click and turns to 6 only once pending work runs, so the advance is posted and not
        // done inside the click.
        idle(Duration.ofSeconds(10));
        descriptive.findViewById(R.id.button_next_text).performClick();
        assertEquals("5", text(descriptive, R.id.text_view_level_num));
        idle(Duration.ZERO);
        assertEquals("6", text(descriptive, R.id.text_view_level_num));
        // No path above spent a bubble: the count is still the seeded 0.
        assertEquals(0, main.BubbleCount());
    }

    @Test
    public void shareSendsTheQuestionAndItsImage() {
        // Levels 2 are seeded so the shared question carries an image stream as well as text.
        MySharedPreferences.getInstance().set("Test_level", 2);
        MySharedPreferences.getInstance().set("Math_level", 2);
        MainActivity main = home();
        TestActivity test = open(main, R.id.button_test, TestActivity.class);
        waitFor(() -> test.findViewById(R.id.button_zoom).isShown());
        idle(Duration.ofSeconds(40));

        click(test, R.id.share_question);
        // The chooser is unwrapped to reach the SEND intent, which must hold the question text and
        // a non-null stream.
        Intent send = shared(test);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("شکل تصویر چه رنگی است؟"));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void firstLevelsOfSeasonsTwoAndThreeAskForARatingAndForInvitations() {
        MainActivity main = home();
        // Waits until an invite code is stored, because the season-three share below must contain
        // it.
        waitFor(() -> MySharedPreferences.getInstance().getString("InviteCode", null) != null);
        int seasonCount = MySharedPreferences.getInstance().getInt("seasonCount", 0);
        // seasonCount + 1 is the first level of season two; with 10 levels per season that is
        // level 11, whose yes button opens the app's store page.
        MySharedPreferences.getInstance().set("Test_level", seasonCount + 1);
        TestActivity test = open(main, R.id.button_test, TestActivity.class);

        latestDialog().findViewById(R.id.dialog_yes_btn).performClick();
        Intent store = shadowOf(test).getNextStartedActivity();
        assertEquals("market://details?id=" + test.getPackageName(), store.getDataString());
        back(test, main);

        // 2 * seasonCount + 1 is the first level of season three, e.g. 21 for 10-level seasons;
        // here the yes button shares an invitation holding the invite code.
        MySharedPreferences.getInstance().set("Test_level", 2 * seasonCount + 1);
        TestActivity season3 = open(main, R.id.button_test, TestActivity.class);
        latestDialog().findViewById(R.id.dialog_yes_btn).performClick();
        assertTrue(shared(season3).getStringExtra(Intent.EXTRA_TEXT)
                .contains(MySharedPreferences.getInstance().getString("InviteCode", null)));
    }

    @Test
    public void descriptiveAsksForARatingAndForInvitationsOnlyOnce() {
        MainActivity main = home();
        int seasonCount = MySharedPreferences.getInstance().getInt("seasonCount", 0);
        // Covers the first levels of seasons two and three; each must show the yes/no prompt on
        // the first visit only.
        for (int level : new int[]{seasonCount + 1, 2 * seasonCount + 1}) {
            MySharedPreferences.getInstance().set(PuzzleModel.Descriptive + "_level", level);
            DescriptiveActivity first = open(main, R.id.button_descriptive, DescriptiveActivity.class);
            Dialog asked = latestDialog();
            // The yes button's presence marks this dialog as the prompt and not the screen's help.
            assertNotNull(asked.findViewById(R.id.dialog_yes_btn));
            asked.dismiss();
            back(first, main);

            // the second visit shows the screen's help alone
            DescriptiveActivity again = open(main, R.id.button_descriptive, DescriptiveActivity.class);
            assertNull(latestDialog().findViewById(R.id.dialog_yes_btn));
            back(again, main);
        }
    }

    @Test
    public void blinkingBubbleButtonsStopWithTheirScreens() throws InterruptedException {
        MySharedPreferences.getInstance().set("BubbleCount", 0);
        MainActivity main = home();
        timerStopsWithTheScreen(main, R.id.button_math, MathActivity.class);
        timerStopsWithTheScreen(main, R.id.button_one_word, OneWordActivity.class);
    }

    /**
     * Snapshots the Timer- threads before the screen opens; the difference afterwards is the set
     * the screen started, which must be non-empty, and each of them must end within two seconds of
     * going back.
     */
    private void timerStopsWithTheScreen(MainActivity main, int button, Class<? extends Activity> type) throws InterruptedException {
        Set<Thread> timers = timerThreads();
        Activity screen = open(main, button, type);
        Set<Thread> started = timerThreads();
        started.removeAll(timers);
        assertFalse(started.isEmpty());
        back(screen, main);
        for (Thread timer : started) {
            // join waits at most two seconds and returns early if the thread ends; isAlive then
            // tells a stopped timer from one still running.
            timer.join(2000);
            assertFalse(timer.isAlive());
        }
    }

    /**
     * Selects threads by the Timer- name prefix that java.util.Timer gives threads it names
     * itself; the caller removes the earlier snapshot from the returned set.
     */
    private static Set<Thread> timerThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void mathScreenAsksForARatingOnceAtNoBubbles() {
        // With zero bubbles the math screen asks for a rating on its first opening only.
        MySharedPreferences.getInstance().set("BubbleCount", 0);
        MainActivity main = home();
        MathActivity math = open(main, R.id.button_math, MathActivity.class);
        Dialog rate = latestDialog();
        assertNotNull(rate.findViewById(R.id.dialog_yes_btn));
        rate.dismiss();
        back(math, main);

        open(main, R.id.button_math, MathActivity.class);
        // A dismissed earlier dialog also reads as not showing, so this checks that no new dialog
        // is up.
        assertFalse(latestDialog().isShowing());
    }
}
