/*
 * Tests the question screen from end to end. Each case seeds the bank and the shared preferences,
 * taps options, confirms in the dialog, and follows the started intents into the result screen and
 * back. Its static helpers are shared with LifelineTest: one trims the bank to a known answer
 * position, one opens the preferences file the screens share, and one reads a TextView's text.
 */
package com.telrivio.gkquizintelugu;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The question screen, answering, the result screen, quit and back. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** Leaves in the bank only the question whose answer is option A, B, C or D. */
    static void keepOnlyAnswerAt(char letter) {
        // Deleting the file first makes the new helper reseed all five rows. Without it, deletions
        // from an earlier call, such as a previous loop pass in LifelineTest, would pile up.
        RuntimeEnvironment.getApplication().deleteDatabase(DbHelper.DATABASE_NAME);
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        // Keeps only the rows whose answer text equals the named option. For 'A' only the first
        // seeded row stays; for 'C' both the third and fifth stay, each answered by C.
        helper.getWritableDatabase().delete(DbHelper.TABLE_QUIZ, "answer != opt" + letter, null);
        helper.close();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile",
                MODE_PRIVATE);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void questionScreenShowsAQuestionFromTheBankAndTheStoredScore() {
        // commit writes synchronously, so the value is stored before the screen reads it.
        prefs().edit().putInt("score", 30).commit();
        StartQuizActivity quiz = Robolectric.setupActivity(StartQuizActivity.class);

        Question shown = null;
        // The bank comes back in random order, so the shown question is found by matching its
        // text.
        for (Question question : new DbHelper(quiz).getRandomData()) {
            if (question.getQUESTION().equals(text(quiz, R.id.txtQuestion))) {
                shown = question;
            }
        }
        assertEquals(shown.getOPTA(), text(quiz, R.id.txtOption1));
        assertEquals(shown.getOPTB(), text(quiz, R.id.txtOption2));
        assertEquals(shown.getOPTC(), text(quiz, R.id.txtOption3));
        assertEquals(shown.getOPTD(), text(quiz, R.id.txtOption4));
        assertEquals("ABCD", text(quiz, R.id.txtOptionA1) + text(quiz, R.id.txtOptionB1)
                + text(quiz, R.id.txtOptionC1) + text(quiz, R.id.txtOptionD1));
        assertEquals("Score : 30", text(quiz, R.id.scoretext));
    }

    /** With the answer in option A and 30 points carried, taps an option and says "Yes". */
    private static ResultActivity answerYes(int optionView) {
        keepOnlyAnswerAt('A');
        prefs().edit().putInt("score", 30).commit();
        StartQuizActivity quiz = Robolectric.setupActivity(StartQuizActivity.class);
        // With the answer in option A, llOption1 is the right choice and any other option view
        // gives a wrong one.
        quiz.findViewById(optionView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogButtonYes).performClick();
        assertFalse(dialog.isShowing());
        // Robolectric records the started intent but does not launch it, so the result screen is
        // built from that intent here.
        return Robolectric.buildActivity(ResultActivity.class,
                shadowOf(quiz).getNextStartedActivity()).setup().get();
    }

    @Test
    public void rightAnswerCarriesTenMorePointsToTheNextQuestion() {
        ResultActivity resultScreen = answerYes(R.id.llOption1);
        assertTrue(text(resultScreen, R.id.txtMsg).contains("Correct Answer"));
        assertEquals(resultScreen.getColor(R.color.green),
                ((TextView) resultScreen.findViewById(R.id.txtMsg)).getCurrentTextColor());
        // The 30 carried over plus 10 for the right answer gives 40, and the question count moves
        // from 0 to 1.
        assertEquals("Score : 40", text(resultScreen, R.id.txtScore));
        assertEquals(1, prefs().getInt("questionCount", 0));

        resultScreen.findViewById(R.id.btnNext).performClick();
        assertTrue(resultScreen.isFinishing());
        // The next question screen is expected to show 40, the score that ResultActivity wrote to
        // the shared preferences.
        StartQuizActivity next = Robolectric.buildActivity(StartQuizActivity.class,
                shadowOf(resultScreen).getNextStartedActivity()).setup().get();
        assertEquals("Score : 40", text(next, R.id.scoretext));
    }

    @Test
    public void wrongAnswerShowsTheTrueAnswerAndKeepsTheScore() {
        // Tapping B's letter label chooses option B, which is wrong here.
        ResultActivity resultScreen = answerYes(R.id.txtOptionB1);
        // Only one row is left after keepOnlyAnswerAt('A'), so the first row is the question that
        // was shown.
        String trueAnswer = new DbHelper(resultScreen).getRandomData().get(0).getANSWER();
        assertTrue(text(resultScreen, R.id.txtMsg).endsWith("True answer is : " + trueAnswer));
        assertEquals(resultScreen.getColor(R.color.red),
                ((TextView) resultScreen.findViewById(R.id.txtMsg)).getCurrentTextColor());
        assertEquals("Score : 30", text(resultScreen, R.id.txtScore));
        assertEquals(30, prefs().getInt("score", 0));
        // A wrong answer leaves the question count at 0, whereas the right answer raised it to 1.
        assertEquals(0, prefs().getInt("questionCount", 0));
    }

    @Test
    public void noLeavesTheQuestionOpen() {
        // The bank is not trimmed here, so any question may be shown; the expected dialog text is
        // built from whatever option three shows.
        StartQuizActivity quiz = Robolectric.setupActivity(StartQuizActivity.class);
        quiz.findViewById(R.id.txtOption3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure ? '" + text(quiz, R.id.txtOption3) + "' is true answer?",
                ((TextView) dialog.findViewById(R.id.txtDesc)).getText().toString());
        // No must close the dialog without starting a screen or finishing the quiz.
        dialog.findViewById(R.id.dialogButtonNo).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        assertFalse(quiz.isFinishing());
    }

    @Test
    public void quitAndBackResetScoreAndLifelinesButKeepTheQuestionCount() {
        // Runs the same checks for the quit button and then for the back key, seeding the same
        // stored state before each.
        for (boolean back : new boolean[]{false, true}) {
            prefs().edit().putInt("score", 30).putInt("questionCount", 3)
                    .putBoolean("is5050", true).putBoolean("isAudience", true)
                    .putBoolean("isCall", true).commit();
            StartQuizActivity quiz = Robolectric.setupActivity(StartQuizActivity.class);
            if (back) {
                quiz.onBackPressed();
            } else {
                quiz.findViewById(R.id.quit).performClick();
            }

            // The default of -1 tells a stored 0 apart from a missing key. Score and all three
            // lifeline flags are reset, while the question count of 3 is kept.
            assertEquals(0, prefs().getInt("score", -1));
            assertEquals(3, prefs().getInt("questionCount", 0));
            assertFalse(prefs().getBoolean("is5050", true));
            assertFalse(prefs().getBoolean("isAudience", true));
            assertFalse(prefs().getBoolean("isCall", true));
            Intent main = shadowOf(quiz).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // The whole flags value is compared, so any flag besides FLAG_ACTIVITY_CLEAR_TOP would
            // fail this.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
            assertTrue(quiz.isFinishing());
        }
    }
}
