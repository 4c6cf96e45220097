/*
 * Tests the three lifeline buttons of the question screen. Each case first trims the bank with
 * QuizTest.keepOnlyAnswerAt, so the position of the right option is known. It then clicks a button
 * and checks which views end up disabled or which intent was started. The poll and friend screens
 * are built from that intent, or from one carrying an empty letter, to check what they show.
 */
package com.telrivio.gkquizintelugu;

import static com.telrivio.gkquizintelugu.QuizTest.keepOnlyAnswerAt;
import static com.telrivio.gkquizintelugu.QuizTest.prefs;
import static com.telrivio.gkquizintelugu.QuizTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 50-50, the audience poll and the call to a friend. */
@RunWith(RobolectricTestRunner.class)
public class LifelineTest {
    private static final String LETTERS = "ABCD";

    @Test
    public void fiftyFiftyRemovesTwoWrongOptionsWhereverTheAnswerIs() {
        // Entry i lists the two letters expected to be disabled when the answer is at index i. For
        // answer C (index 2), B and D go while A and C stay. The answer's own letter never appears
        // in its entry.
        String[] removedFor = {"BD", "AD", "BD", "AB"};
        int[] rows = {R.id.llOption1, R.id.llOption2, R.id.llOption3, R.id.llOption4};
        int[] texts = {R.id.txtOption1, R.id.txtOption2, R.id.txtOption3, R.id.txtOption4};
        for (int answer = 0; answer < 4; answer++) {
            keepOnlyAnswerAt(LETTERS.charAt(answer));
            // Clears the stored used flag, which a click on an earlier pass would leave set, so
            // that the button starts enabled.
            prefs().edit().putBoolean("is5050", false).commit();
            StartQuizActivity quiz = Robolectric.setupActivity(StartQuizActivity.class);
            quiz.findViewById(R.id.btn5050).performClick();

            for (int option = 0; option < 4; option++) {
                // An option is expected to stay enabled exactly when its letter is missing from
                // the entry for this answer.
                boolean kept = removedFor[answer].indexOf(LETTERS.charAt(option)) < 0;
                assertEquals(kept, quiz.findViewById(rows[option]).isEnabled());
                assertEquals(kept, quiz.findViewById(texts[option]).isEnabled());
            }
            assertFalse(quiz.findViewById(R.id.btn5050).isEnabled());
        }
    }

    @Test
    public void eachLifelineWorksOnceAndStaysUsedOnTheNextQuestion() {
        // Each button is clicked twice. The second click must not start anything.
        StartQuizActivity quiz = Robolectric.setupActivity(StartQuizActivity.class);
        for (int button : new int[]{R.id.btn5050, R.id.btnaudience, R.id.btncall}) {
            quiz.findViewById(button).performClick();
            quiz.findViewById(button).performClick();
        }
        // The 50-50 starts no screen, so only two intents are expected. They come back with the
        // call's intent first, the reverse of the click order. The final null shows that the
        // repeated clicks started nothing more.
        assertEquals(CallAFriendActivity.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AudiencePollActivity.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(quiz).getNextStartedActivity());

        // A fresh question screen is expected to keep all three buttons disabled, so the used
        // state outlives the screen that set it.
        StartQuizActivity next = Robolectric.setupActivity(StartQuizActivity.class);
        assertFalse(next.findViewById(R.id.btn5050).isEnabled());
        assertFalse(next.findViewById(R.id.btnaudience).isEnabled());
        assertFalse(next.findViewById(R.id.btncall).isEnabled());
    }

    /** Uses the lifeline on the question whose answer is the given option. */
    private static Intent lifeline(int button, char answer) {
        keepOnlyAnswerAt(answer);
        StartQuizActivity quiz = Robolectric.setupActivity(StartQuizActivity.class);
        quiz.findViewById(button).performClick();
        Intent intent = shadowOf(quiz).getNextStartedActivity();
        // The extra carries the option's letter, not the option text that the bank stores as the
        // answer.
        assertEquals(String.valueOf(answer), intent.getStringExtra("correctAnswer"));
        return intent;
    }

    private static int[] poll(Intent intent) {
        Activity poll = Robolectric.buildActivity(AudiencePollActivity.class, intent).setup()
                .get();
        int[] ids = {R.id.txtPollA, R.id.txtPollB, R.id.txtPollC, R.id.txtPollD};
        int[] percent = new int[4];
        for (int i = 0; i < 4; i++) {
            String line = text(poll, ids[i]);
            assertTrue(line.startsWith(LETTERS.charAt(i) + " : "));
            // Stripping every non-digit turns "C : 55%" into 55, because the letter and the
            // separators contain no digits.
            percent[i] = Integer.parseInt(line.replaceAll("\\D", ""));
        }
        return percent;
    }

    @Test
    public void audiencePollFavoursTheGivenLetterOrNone() {
        int[] percent = poll(lifeline(R.id.btnaudience, 'C'));
        assertEquals(100, percent[0] + percent[1] + percent[2] + percent[3]);
        for (int i : new int[]{0, 1, 3}) {
            // This holds because the poll gives the right letter 51 to 70 and leaves at most 49 to
            // share among the other three.
            assertTrue(percent[2] > percent[i]);
        }

        // An empty letter is not found among A to D, so every option keeps 25.
        percent = poll(new Intent().putExtra("correctAnswer", ""));
        assertEquals(25, percent[0]);
        assertEquals(25, percent[1]);
        assertEquals(25, percent[2]);
        assertEquals(25, percent[3]);
    }

    @Test
    public void friendNamesTheGivenLetterOrIsNotSure() {
        // The friend screen is built from the intent the call button started, which names B.
        Activity friend = Robolectric.buildActivity(CallAFriendActivity.class,
                lifeline(R.id.btncall, 'B')).setup().get();
        assertTrue(text(friend, R.id.txtFriend).contains("option B"));

        // An empty letter takes the friend screen's not-sure branch.
        friend = Robolectric.buildActivity(CallAFriendActivity.class,
                new Intent().putExtra("correctAnswer", "")).setup().get();
        assertTrue(text(friend, R.id.txtFriend).contains("not sure"));
    }
}
