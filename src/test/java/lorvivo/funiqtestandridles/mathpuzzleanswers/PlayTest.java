/*
 * Plays each puzzle kind through its screen: wrong and right answers on the multiple-choice test,
 * the math keypad and enter key, the one-word letter buttons with backspace, and the descriptive
 * screen's timed answer and level buttons. Bubble counts are read before a screen opens and
 * compared afterwards, so the one bubble spent on a hint and each season prize show as exact
 * differences. Two helpers find the one-word screen's twenty letter buttons by their word_1 to
 * word_20 resource names: one taps the first button showing a given letter, and the other joins
 * all their texts.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import lorvivo.funiqtestandridles.mathpuzzleanswers.database.SqliteDbHandler;
import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.MySharedPreferences;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleAnswerModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.service.PuzzleService;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.DescriptiveActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.MainActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.MathActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.OneWordActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.TestActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Each kind of puzzle, played from the home screen as the app starts it.
 */
public class PlayTest extends AppTestBase {

    @Test
    public void testPuzzleLosesThenWins() {
        MainActivity main = home();
        int bubbles = main.BubbleCount();
        TestActivity test = open(main, R.id.button_test, TestActivity.class);

        // Level 1 has three answers: one mistake is allowed, and it is used up at once.
        click(test, R.id.checkbox1);
        Dialog lose = latestDialog();
        assertTrue(lose.isShowing());
        // The lose dialog's button takes two clicks: the first spends one bubble and reveals the
        // answer, and the second closes the dialog.
        lose.findViewById(R.id.linearLayout_button).performClick();
        assertEquals(bubbles - 1, test.BubbleCount());
        assertTrue(text(lose, R.id.text_view_answer).contains("۵"));
        lose.findViewById(R.id.linearLayout_button).performClick();
        assertFalse(lose.isShowing());

        click(test, R.id.checkbox2);
        Dialog win = latestDialog();
        assertTrue(win.isShowing());
        win.findViewById(R.id.dialog_next_btn).performClick();
        // The next button of the win dialog moves the screen on to level 2.
        assertEquals("2", text(test, R.id.text_view_level_num));
    }

    @Test
    public void mathPuzzleIsTypedWithTheKeypad() {
        MainActivity main = home();
        MathActivity math = open(main, R.id.button_math, MathActivity.class);

        click(math, R.id.num_4);
        click(math, R.id.enter_key);
        // A wrong answer gives a toast and no dialog.
        assertEquals("دقت کن جواب اشتباه بود!!", ShadowToast.getTextOfLatestToast());

        // The field is cleared with its remove button before the right digit is typed, so the 4 is
        // gone when enter is pressed again.
        math.findViewById(R.id.edite_text_answer1).findViewById(R.id.button_remove_text).performClick();
        click(math, R.id.num_5);
        click(math, R.id.enter_key);
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void mathAndOneWordSeasonPrizesArePaidOncePerLevel() {
        MainActivity main = home();
        // one-level seasons: level 1 ends season 1
        MySharedPreferences.getInstance().set("seasonCount", 1);
        int bubbles = main.BubbleCount();
        MathActivity math = open(main, R.id.button_math, MathActivity.class);
        // The prize is read from the stored config value, so the expected total follows whatever
        // the preferences hold.
        int prize = MySharedPreferences.getInstance().getInt("mathSeasonPrize", 0);
        // The answer is typed once, and the loop submits it twice, closing the win dialog each
        // time; both times the count must equal bubbles + prize, so a repeat win pays nothing
        // more.
        click(math, R.id.num_5);
        for (int win = 0; win < 2; win++) {
            click(math, R.id.enter_key);
            latestDialog().findViewById(R.id.include_close).performClick();
            assertEquals(bubbles + prize, math.BubbleCount());
        }
        back(math, main);

        OneWordActivity word = open(main, R.id.button_one_word, OneWordActivity.class);
        // The word prize is added to the math prize, because the bubble count already includes the
        // math payout.
        prize += MySharedPreferences.getInstance().getInt("WordSeasonPrize", 0);
        for (String letter : new String[]{"ت", "ه", "ر", "ا", "ن"}) {
            tapLetter(word, letter);
        }
        for (int win = 0; win < 2; win++) {
            click(word, R.id.enter_key);
            latestDialog().findViewById(R.id.include_close).performClick();
            assertEquals(bubbles + prize, word.BubbleCount());
        }
    }

    @Test
    public void mathUnlabeledAnswersMustAllBeGiven() {
        MainActivity main = home();
        // level 3's two answers, their labels taken away
        new SqliteDbHandler(context).getWritableDatabase().execSQL("UPDATE PuzzleAnswer SET Label = NULL WHERE PuzzleId = ?", new Object[]{9});
        // The answers are read after the labels are cleared; the first returned answer goes in the
        // first field and the second in the second.
        List<PuzzleAnswerModel> answers = new PuzzleService().GetAnswers(9);
        MySharedPreferences.getInstance().set(PuzzleModel.Math + "_level", 3);
        MathActivity math = open(main, R.id.button_math, MathActivity.class);
        latestDialog().dismiss(); // the rating request of season 2
        TextView first = math.findViewById(R.id.edite_text_answer1).findViewById(R.id.edite_text);
        TextView second = math.findViewById(R.id.edite_text_answer2).findViewById(R.id.edite_text);

        // One wrong field with the other right must still fail, because every unlabeled answer has
        // to be given.
        first.setText("0");
        second.setText(answers.get(1).getText());
        click(math, R.id.enter_key);
        assertEquals("دقت کن جواب اشتباه بود!!", ShadowToast.getTextOfLatestToast());

        first.setText(answers.get(0).getText());
        click(math, R.id.enter_key);
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void mathBubbleButtonSpendsOneAndFillsTheAnswer() {
        MainActivity main = home();
        int bubbles = main.BubbleCount();
        MathActivity math = open(main, R.id.button_math, MathActivity.class);

        // One bubble is spent and the answer 5 is filled in, and the enter key then accepts it.
        click(math, R.id.button_bubble);
        assertEquals(bubbles - 1, math.BubbleCount());
        assertEquals("5", ((TextView) math.findViewById(R.id.edite_text_answer1).findViewById(R.id.edite_text)).getText().toString());
        click(math, R.id.enter_key);
        assertTrue(latestDialog().isShowing());
    }

    /**
     * Looks through word_1 to word_20 and clicks the first button whose text is the letter; if no
     * button shows it, the test fails with an AssertionError.
     */
    private void tapLetter(Activity activity, String letter) {
        for (int i = 1; i <= 20; i++) {
            // Ids are looked up by name at runtime, because the twenty buttons are numbered
            // resources and not fields the test can list.
            TextView button = activity.findViewById(activity.getResources().getIdentifier("word_" + i, "id", activity.getPackageName()));
            if (button.getText().toString().equals(letter)) {
                click(activity, button.getId());
                return;
            }
        }
        throw new AssertionError("no letter button " + letter);
    }

    /**
     * Joins the texts of all twenty letter buttons in id order, so two visits can be compared as a
     * single string.
     */
    private String letters(Activity activity) {
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            builder.append(text(activity, activity.getResources().getIdentifier("word_" + i, "id", activity.getPackageName())));
        }
        return builder.toString();
    }

    @Test
    public void oneWordIsSpelledWithTheLetters() {
        MainActivity main = home();
        OneWordActivity word = open(main, R.id.button_one_word, OneWordActivity.class);
        String shown = letters(word);
        TextView answer = word.findViewById(R.id.edite_text_answer1).findViewById(R.id.edite_text);

        // The last letter is tapped once too often, and the backspace below removes that extra
        // tap.
        for (String letter : new String[]{"ت", "ه", "ر", "ا", "ا"}) {
            tapLetter(word, letter);
        }
        click(word, R.id.button_back_spase);
        // With the four correct letters stripped, only the one open slot is left, shown as space,
        // underscore, space.
        assertEquals(" _ ", answer.getText().toString().replace("تهرا", ""));
        tapLetter(word, "ن");
        click(word, R.id.enter_key);
        assertTrue(latestDialog().isShowing());

        back(word, main);
        OneWordActivity again = open(main, R.id.button_one_word, OneWordActivity.class);
        // Reopening must show the same twenty letters in the same order as the first visit.
        assertEquals(shown, letters(again));
    }

    @Test
    public void descriptiveButtonsUnlockAndMoveBetweenLevels() {
        MainActivity main = home();
        DescriptiveActivity descriptive = open(main, R.id.button_descriptive, DescriptiveActivity.class);
        // The dialog shown on opening is dismissed first, so that clicks reach the screen.
        latestDialog().dismiss();

        // Before ten idle seconds pass, the show-answer button leaves the answer hidden; after
        // them the same click reveals it.
        click(descriptive, R.id.button_show_answer);
        assertEquals(View.GONE, descriptive.findViewById(R.id.text_view_answer).getVisibility());
        idle(Duration.ofSeconds(10));
        click(descriptive, R.id.button_show_answer);
        assertEquals(View.VISIBLE, descriptive.findViewById(R.id.text_view_answer).getVisibility());
        assertTrue(text(descriptive, R.id.text_view_answer).contains("چاله"));

        // Next moves to level 2 and prev goes back to level 1, with the label following each
        // click.
        click(descriptive, R.id.button_next_text);
        assertEquals("2", text(descriptive, R.id.text_view_level_num));
        click(descriptive, R.id.button_prev);
        assertEquals("1", text(descriptive, R.id.text_view_level_num));
    }

    @Test
    public void lastLevelOfASeasonPaysThePrize() {
        // Level 4 is seeded before home() so the home screen and the test screen both start from
        // it.
        MySharedPreferences.getInstance().set("Test_level", 4);
        MainActivity main = home();
        int bubbles = main.BubbleCount();
        int prize = MySharedPreferences.getInstance().getInt("TestSeasonPrize", 0);
        TestActivity test = open(main, R.id.button_test, TestActivity.class);

        // Level 4 is the last of the config's second two-level season; its right answer is the fourth.
        click(test, R.id.checkbox4);
        // The prize is paid as soon as the right answer is clicked, before any dialog button is
        // pressed.
        assertEquals(bubbles + prize, test.BubbleCount());
        // closed and won again, the level pays no second prize
        latestDialog().findViewById(R.id.include_close).performClick();
        click(test, R.id.checkbox4);
        assertEquals(bubbles + prize, test.BubbleCount());
        latestDialog().findViewById(R.id.dialog_next_btn).performClick();
        back(test, main);
        // After next and back, home shows level 5 and the count including the single prize.
        assertEquals("5", text(main, R.id.button_test_level));
        assertEquals(String.valueOf(bubbles + prize), text(main, R.id.text_view_count_bubble));
    }
}
