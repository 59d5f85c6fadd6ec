/*
 * Checks the first launch. Once home() returns, the bundled database file must exist, and every
 * question and answer image it lists for the Test, Math and OneWord kinds must be present under
 * the image path. The home screen must then show level 1 for all four kinds. Each kind's screen is
 * opened from home and must show level 1, its known first question and no visible question image.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import lorvivo.funiqtestandridles.mathpuzzleanswers.infrastructure.ConstantResurce;
import lorvivo.funiqtestandridles.mathpuzzleanswers.model.PuzzleModel;
import lorvivo.funiqtestandridles.mathpuzzleanswers.service.PuzzleService;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.DescriptiveActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.MainActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.MathActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.OneWordActivity;
import lorvivo.funiqtestandridles.mathpuzzleanswers.ui.activity.TestActivity;

import org.junit.Test;

import java.io.File;

/** The first start: the bundled data is installed and each kind opens on level 1. */
public class FirstStartTest extends AppTestBase {

    @Test
    public void freshStartInstallsTheDataAndOpensEachKindOnLevelOne() {
        MainActivity main = home();

        // The database is looked up where Android keeps an app's databases, so this confirms the
        // install step copied it there.
        assertTrue("puzzle.db installed", context.getDatabasePath("puzzle.db").isFile());
        // every image that the database names for the bundled kinds is extracted (descriptive
        // images come from the server)
        for (String kind : new String[]{PuzzleModel.Test, PuzzleModel.Math, PuzzleModel.OneWord}) {
            // Rows are read through PuzzleService, so the image check follows what the installed
            // database lists.
            for (PuzzleModel puzzle : new PuzzleService().GetAll(kind)) {
                for (String image : new String[]{puzzle.getQuestionImage(), puzzle.getAnswerImage()}) {
                    // An empty name means that side of the puzzle has no image, so it is skipped;
                    // the file name doubles as the failure message.
                    if (!image.isEmpty()) {
                        assertTrue(image, new File(ConstantResurce.getImagePath() + image).isFile());
                    }
                }
            }
        }

        // These are the level labels on the home buttons, one for each kind.
        for (int level : new int[]{R.id.button_test_level, R.id.button_math_level,
                R.id.button_one_word_level, R.id.button_descriptive_level}) {
            assertEquals("1", text(main, level));
        }

        opensOnLevelOne(main, R.id.button_test, TestActivity.class, "حاصل ۲ + ۳ چند است؟");
        opensOnLevelOne(main, R.id.button_math, MathActivity.class, "2 + 3 = ?");
        opensOnLevelOne(main, R.id.button_one_word, OneWordActivity.class, "پایتخت ایران کدام شهر است؟");
        opensOnLevelOne(main, R.id.button_descriptive, DescriptiveActivity.class,
                "آن چیست که هرچه از آن برداری بزرگ تر می شود؟");
    }

    /** Level-1 puzzles are text-only: the question shows and the image view does not. */
    private void opensOnLevelOne(MainActivity main, int button, Class<? extends Activity> screen, String question) {
        Activity puzzle = open(main, button, screen);
        assertEquals("1", text(puzzle, R.id.text_view_level_num));
        assertEquals(question, text(puzzle, R.id.text_view_question));
        // Asserting "not VISIBLE" accepts both GONE and INVISIBLE.
        assertFalse(puzzle.findViewById(R.id.image_question).getVisibility() == View.VISIBLE);
    }
}
