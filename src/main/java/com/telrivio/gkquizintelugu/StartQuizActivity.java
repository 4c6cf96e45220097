/*
 * Runs one round of a quiz: it loads questions through DbHelper, shows the first one with four
 * options, and sends the player to ResultActivity after a confirmed pick. Score, the count of
 * correct answers and three one-time lifelines (50/50, audience poll, call a friend) are kept in a
 * private SharedPreferences file, so they carry across separate launches of this screen. onCreate
 * reads that state and greys out spent lifelines, onClick routes taps, and showConfirmDialog
 * grades the chosen answer. Quitting or pressing back resets the score and lifelines before
 * returning to MainActivity.
 */
package com.telrivio.gkquizintelugu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Acts as the one click listener for all sixteen views it registers, and onClick tells them apart
 * by reference equality.
 */
public class StartQuizActivity extends Activity implements View.OnClickListener {
    /**
     * The question on screen, always the first element of quesList; every answer check and
     * lifeline compares against its getANSWER().
     */
    private Question question;

    private TextView txtQuestion, txtOption1, txtOption2, txtOption3, txtOption4;

    /**
     * Letter labels beside each option: tapping one selects the same answer as its option text,
     * and the 50/50 lifeline dims two of them. scoretext shows the running total as "Score : n".
     */
    private TextView txtOptionA1, txtOptionB1, txtOptionC1, txtOptionD1,scoretext;
    private List<Question> quesList;
    /**
     * score grows by 10 for each confirmed correct answer and questionCount by 1. Within this
     * class the stored "score" is only ever written as 0 (on quit or back), while the running
     * score travels to ResultActivity in the intent.
     */
    private int score = 0, questionCount = 0;
    private DbHelper db;
    private LinearLayout llOption1, llOption2, llOption3, llOption4;

    /**
     * Name of the preferences file behind every read and write here, always opened with
     * MODE_PRIVATE; the keys used are is5050, isAudience, isCall, score and questionCount.
     */
    public final String MY_PREFS_NAME = "MyPrefsFile";

    private Button btn5050, btnaudience, btncall, quit;

    /**
     * Text of the last option tapped; showConfirmDialog works from its own parameter of the same
     * name, which shadows this field.
     */
    private String selectedAnswer = "";

    /**
     * Each flag is set once its lifeline is spent, written to preferences at once, and cleared
     * only by quit or back.
     */
    private boolean is5050 = false, isAudience = false, isCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz2);

        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME,
                MODE_PRIVATE);
        // The field's initial false is the fallback, so a missing key means the lifeline is still
        // available.
        is5050 = prefs.getBoolean("is5050", is5050);
        isAudience = prefs.getBoolean("isAudience", isAudience);
        isCall = prefs.getBoolean("isCall", isCall);
        // Restores progress from an earlier visit; both default to 0 on a first launch.
        score = prefs.getInt("score", 0);
        questionCount = prefs.getInt("questionCount",0);

        db = new DbHelper(this);


        // Only the first element is used, so the list must hold at least one question, or get(0)
        // throws IndexOutOfBoundsException.
        quesList = db.getRandomData();
        question = quesList.get(0);

        txtQuestion = findViewById(R.id.txtQuestion);

        txtOption1 = findViewById(R.id.txtOption1);
        txtOption2 = findViewById(R.id.txtOption2);
        txtOption3 = findViewById(R.id.txtOption3);
        txtOption4 = findViewById(R.id.txtOption4);

        scoretext = findViewById(R.id.scoretext);

        txtOptionA1 = findViewById(R.id.txtOptionA1);
        txtOptionB1 = findViewById(R.id.txtOptionB1);
        txtOptionC1 = findViewById(R.id.txtOptionC1);
        txtOptionD1 = findViewById(R.id.txtOptionD1);

        llOption1 = findViewById(R.id.llOption1);
        llOption2 = findViewById(R.id.llOption2);
        llOption3 = findViewById(R.id.llOption3);
        llOption4 = findViewById(R.id.llOption4);

        btn5050 = findViewById(R.id.btn5050);
        btnaudience = findViewById(R.id.btnaudience);
        btncall = findViewById(R.id.btncall);
        quit = findViewById(R.id.quit);

        // The option text, its letter label and its enclosing row all map to the same choice in
        // onClick, so any of the three can be tapped.
        txtOption1.setOnClickListener(this);
        txtOption2.setOnClickListener(this);
        txtOption3.setOnClickListener(this);
        txtOption4.setOnClickListener(this);

        txtOptionA1.setOnClickListener(this);
        txtOptionB1.setOnClickListener(this);
        txtOptionC1.setOnClickListener(this);
        txtOptionD1.setOnClickListener(this);

        llOption1.setOnClickListener(this);
        llOption2.setOnClickListener(this);
        llOption3.setOnClickListener(this);
        llOption4.setOnClickListener(this);

        btn5050.setOnClickListener(this);
        btnaudience.setOnClickListener(this);
        btncall.setOnClickListener(this);
        quit.setOnClickListener(this);

        // Reapplies the spent look (disabled, black text, grey background) to lifelines used
        // earlier, matching what onClick does when each one is first used.
        if (is5050) {
            btn5050.setEnabled(false);
            btn5050.setTextColor(getResources().getColor(R.color.black));
            btn5050.setBackgroundResource(R.drawable.gray_background);
        }

        if (isAudience) {
            btnaudience.setEnabled(false);
            btnaudience.setTextColor(getResources().getColor(R.color
                    .black));
            btnaudience.setBackgroundResource(R.drawable.gray_background);
        }

        if (isCall) {
            btncall.setEnabled(false);
            btncall.setTextColor(getResources().getColor(R.color.black));
            btncall.setBackgroundResource(R.drawable.gray_background);
        }


        // Must run after every findViewById above, because it writes into those views.
        setQuestionView();

    }

    /**
     * Fills the question, the four options in A to D order, and the score label from the current
     * question and score.
     */
    private void setQuestionView() {
        txtQuestion.setText(question.getQUESTION());
        txtOption1.setText(question.getOPTA());
        txtOption2.setText(question.getOPTB());
        txtOption3.setText(question.getOPTC());
        txtOption4.setText(question.getOPTD());
        scoretext.setText("Score : " + score);
    }

    /**
     * Compares v against each stored view reference in turn; the first match wins, and a view that
     * matches nothing does nothing.
     */
    @Override
    public void onClick(View v) {
        // Takes the text as displayed, so grading later needs that text to equal the stored answer
        // character for character.
        if (v == txtOption1 || v == llOption1 || v == txtOptionA1) {
            selectedAnswer = txtOption1.getText().toString();
            showConfirmDialog(selectedAnswer);

        } else if (v == txtOption2 || v == llOption2 || v == txtOptionB1) {
            selectedAnswer = txtOption2.getText().toString();
            showConfirmDialog(selectedAnswer);
        } else if (v == txtOption3 || v == llOption3 || v == txtOptionC1) {
            selectedAnswer = txtOption3.getText().toString();
            showConfirmDialog(selectedAnswer);
        } else if (v == txtOption4 || v == llOption4 || v == txtOptionD1) {
            selectedAnswer = txtOption4.getText().toString();
            showConfirmDialog(selectedAnswer);
        } else if (v == btn5050) {
            // The flag check blocks a second use even though the button is also disabled.
            if (!is5050) {
                btn5050.setTextColor(getResources().getColor(R.color.black));
                btn5050.setBackgroundResource(R.drawable.gray_background);
                btn5050.setEnabled(false);
                is5050 = true;
                // The flag is stored before any options are trimmed, so the lifeline counts as
                // spent even if no option matches the answer and nothing is trimmed.
                SharedPreferences.Editor editor = getSharedPreferences
                        (MY_PREFS_NAME,
                        MODE_PRIVATE).edit();
                editor.putBoolean("is5050", is5050);
                editor.apply(); //not return anything
                // Keeps the correct option plus one other and disables the other two through all
                // three of their views. Option C is kept in every branch: answer A keeps A and C,
                // B keeps B and C, C keeps A and C, D keeps C and D. When no option's text equals
                // the answer, no branch runs.
                if (txtOption1.getText().toString().equals(question.getANSWER
                        ())) {

                    llOption1.setBackgroundResource(R.drawable
                            .blue_background);
                    llOption2.setBackgroundResource(R.drawable
                            .gray_background);
                    llOption3.setBackgroundResource(R.drawable
                            .blue_background);
                    llOption4.setBackgroundResource(R.drawable
                            .gray_background);
                    txtOption1.setEnabled(true);
                    txtOption2.setEnabled(false);
                    txtOption3.setEnabled(true);
                    txtOption4.setEnabled(false);
                    llOption1.setEnabled(true);
                    llOption2.setEnabled(false);
                    llOption3.setEnabled(true);
                    llOption4.setEnabled(false);
                    txtOptionA1.setEnabled(true);
                    txtOptionB1.setEnabled(false);
                    txtOptionC1.setEnabled(true);
                    txtOptionD1.setEnabled(false);

                    // Only the letter labels and texts of the removed options turn black; kept
                    // options keep their colors.
                    txtOptionB1.setTextColor(getResources()
                            .getColor(R.color
                                    .black));
                    txtOptionD1.setTextColor(getResources()
                            .getColor(R.color
                                    .black));
                    txtOption2.setTextColor(getResources()
                            .getColor(R.color.black));
                    txtOption4.setTextColor(getResources()
                            .getColor(R.color.black));

                } else if (txtOption2.getText().toString().equals(question.getANSWER())) {

                    // Answer in option B: A and D are removed, B and C stay and their rows turn
                    // blue.
                    txtOption1.setEnabled(false);
                    txtOption2.setEnabled(true);
                    txtOption3.setEnabled(true);
                    txtOption4.setEnabled(false);
                    llOption1.setEnabled(false);
                    llOption2.setEnabled(true);
                    llOption3.setEnabled(true);
                    llOption4.setEnabled(false);
                    txtOptionA1.setEnabled(false);
                    txtOptionB1.setEnabled(true);
                    txtOptionC1.setEnabled(true);
                    txtOptionD1.setEnabled(false);

                    llOption1.setBackgroundResource(R.drawable
                            .gray_background);
                    llOption2.setBackgroundResource(R.drawable
                            .blue_background);
                    llOption3.setBackgroundResource(R.drawable
                            .blue_background);
                    llOption4.setBackgroundResource(R.drawable
                            .gray_background);
                    txtOptionA1.setTextColor(getResources()
                            .getColor(R.color.black));
                    txtOptionD1.setTextColor(getResources()
                            .getColor(R.color.black));
                    txtOption1.setTextColor(getResources()
                            .getColor(R.color.black));
                    txtOption4.setTextColor(getResources()
                            .getColor(R.color.black));
                } else if (txtOption3.getText().toString().equals(question.getANSWER())) {
                    // Answer in option C: the same layout as the option A branch, with B and D
                    // removed.
                    txtOption1.setEnabled(true);
                    txtOption2.setEnabled(false);
                    txtOption3.setEnabled(true);
                    txtOption4.setEnabled(false);
                    llOption1.setEnabled(true);
                    llOption2.setEnabled(false);
                    llOption3.setEnabled(true);
                    llOption4.setEnabled(false);
                    txtOptionA1.setEnabled(true);
                    txtOptionB1.setEnabled(false);
                    txtOptionC1.setEnabled(true);
                    txtOptionD1.setEnabled(false);
                    llOption1.setBackgroundResource(R.drawable
                            .blue_background);
                    llOption2.setBackgroundResource(R.drawable
                            .gray_background);
                    llOption3.setBackgroundResource(R.drawable
                            .blue_background);
                    llOption4.setBackgroundResource(R.drawable
                            .gray_background);
                    txtOptionB1.setTextColor(getResources()
                            .getColor(R.color.black));
                    txtOptionD1.setTextColor(getResources()
                            .getColor(R.color.black));
                    txtOption2.setTextColor(getResources()
                            .getColor(R.color.black));
                    txtOption4.setTextColor(getResources()
                            .getColor(R.color.black));
                } else if (txtOption4.getText().toString().equals(question
                        .getANSWER())) {
                    // Answer in option D: A and B are removed, C and D stay.
                    txtOption1.setEnabled(false);
                    txtOption2.setEnabled(false);
                    txtOption3.setEnabled(true);
                    txtOption4.setEnabled(true);
                    llOption1.setEnabled(false);
                    llOption2.setEnabled(false);
                    llOption3.setEnabled(true);
                    llOption4.setEnabled(true);
                    txtOptionA1.setEnabled(false);
                    txtOptionB1.setEnabled(false);
                    txtOptionC1.setEnabled(true);
                    txtOptionD1.setEnabled(true);
                    llOption1.setBackgroundResource(R.drawable
                            .gray_background);
                    llOption2.setBackgroundResource(R.drawable
                            .gray_background);
                    llOption3.setBackgroundResource(R.drawable
                            .blue_background);
                    llOption4.setBackgroundResource(R.drawable
                            .blue_background);
                    txtOptionB1.setTextColor(getResources()
                            .getColor(R.color.black));
                    txtOptionA1.setTextColor(getResources()
                            .getColor(R.color.black));
                    txtOption1.setTextColor(getResources()
                            .getColor(R.color.black));
                    txtOption2.setTextColor(getResources()
                            .getColor(R.color.black));
                }
            }
        } else if (v == btnaudience) {
            if (!isAudience) {
                btnaudience.setTextColor(getResources().getColor(R.color
                        .black));
                btnaudience.setBackgroundResource(R.drawable.gray_background);
                btnaudience.setEnabled(false);
                isAudience = true;
                SharedPreferences.Editor editor = getSharedPreferences
                        (MY_PREFS_NAME,MODE_PRIVATE).edit();
                editor.putBoolean("isAudience", isAudience);
                editor.apply(); //not return anything

                // Turns the correct option's position into a letter for the poll screen; for
                // example, an answer equal to option 3's text gives "C", and an empty string is
                // sent when no option matches.
                String correctAnswerOption = "";
                if (txtOption1.getText().toString().equals(question.getANSWER
                        ())) {
                    correctAnswerOption = "A";
                } else if (txtOption2.getText().toString()
                        .equals(question.getANSWER())) {
                    correctAnswerOption = "B";
                } else if (txtOption3.getText().toString()
                        .equals(question.getANSWER())) {
                    correctAnswerOption = "C";
                } else if (txtOption4.getText().toString()
                        .equals(question.getANSWER())) {
                    correctAnswerOption = "D";
                } else {
                    correctAnswerOption = "";
                }

                // This activity is not finished here, so it stays in the back stack under the poll
                // screen.
                Intent intent = new Intent(this, AudiencePollActivity.class);
                intent.putExtra("correctAnswer", correctAnswerOption);
                startActivity(intent);
            }
        } else if (v == btncall) {

            if (!isCall) {
                btncall.setTextColor(getResources().getColor(R.color.black));
                btncall.setEnabled(false);
                btncall.setBackgroundResource(R.drawable.gray_background);
                isCall = true;
                SharedPreferences.Editor editor = getSharedPreferences
                        (MY_PREFS_NAME,MODE_PRIVATE).edit();
                editor.putBoolean("isCall", isCall);
                editor.apply(); //not return anything

                // Same letter mapping as the audience lifeline, sent to CallAFriendActivity under
                // the same "correctAnswer" extra key.
                String correctAnswerOption = "";
                if (txtOption1.getText().toString().equals(question.getANSWER
                        ())) {
                    correctAnswerOption = "A";
                } else if (txtOption2.getText().toString()
                        .equals(question.getANSWER())) {
                    correctAnswerOption = "B";
                } else if (txtOption3.getText().toString()
                        .equals(question.getANSWER())) {
                    correctAnswerOption = "C";
                } else if (txtOption4.getText().toString()
                        .equals(question.getANSWER())) {
                    correctAnswerOption = "D";
                } else {
                    correctAnswerOption = "";
                }

                Intent intent = new Intent(this, CallAFriendActivity.class);
                intent.putExtra("correctAnswer", correctAnswerOption);
                startActivity(intent);
            }

        } else if (v == quit) {
            // Clears score and all three lifelines so the next round starts with none spent;
            // questionCount is left as stored.
            SharedPreferences.Editor editor = getSharedPreferences
                    (MY_PREFS_NAME,
                            MODE_PRIVATE).edit();
            editor.putInt("score", 0);
            editor.putBoolean("is5050", false);
            editor.putBoolean("isAudience", false);
            editor.putBoolean("isCall", false);
            editor.apply(); //not return anything

            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity in the
            // task, and finish() closes this screen as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Asks the player to confirm a pick before it is graded; the No button only closes the dialog,
     * leaving the question open for another choice.
     */
    private void showConfirmDialog(final String selectedAnswer) {
        final Dialog dialog = new Dialog(this);
        //setting custom layout to dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        //adding text dynamically
        TextView txt = dialog.findViewById(R.id.txtDesc);
        txt.setText("Are you sure ? '" + selectedAnswer + "' is true answer?");
        Button dialogButton = dialog.findViewById(R.id.dialogButtonNo);
        //adding on click listener to button
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss(); //dismissing the dialog
            }
        });

        Button yesButton = dialog.findViewById(R.id.dialogButtonYes);
        //adding on click listener to button
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grades by exact string equality between the confirmed text and the stored
                // answer; case or spacing differences count as wrong.
                if (selectedAnswer.equals(question.getANSWER())) {
                    // Each correct answer adds 10, so a score of 20 becomes 30, shown here and
                    // then passed on in the intent.
                    score = score + 10;
                    scoretext.setText("Score : " + score);
                    String msg = "\t\t\t" + selectedAnswer + " \n Correct Answer";

                    // Only a correct answer advances questionCount and writes it to preferences;
                    // the score itself is not written here.
                    questionCount++;
                    SharedPreferences.Editor editor =
                            getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                    editor.putInt("questionCount", questionCount);
                    editor.apply(); //not return anything

                    Intent intent = new Intent(StartQuizActivity.this,
                            ResultActivity.class);
                    intent.putExtra("msg", msg);
                    // Flag 0 means a correct answer and 1 means a wrong one. The score goes under
                    // the key "score", which the result screen reads.
                    intent.putExtra("flag", 0);
                    intent.putExtra("score", score);
                    startActivity(intent);
                } else {
                    // A wrong answer leaves score unchanged, and the message shows the correct
                    // answer.
                    scoretext.setText("Score : " + score);
                    String msg = "ooops! It was wrong answer...better luck next time." +
                            "\n True answer is : " + question.getANSWER();

                    Intent intent = new Intent(StartQuizActivity.this,
                            ResultActivity.class);
                    intent.putExtra("msg", msg);
                    intent.putExtra("flag", 1);
                    intent.putExtra("score", score);
                    startActivity(intent);

                }
                // The dialog is dismissed after ResultActivity is launched; this activity is not
                // finished after either outcome.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Back does the same reset and navigation as the quit button. super.onBackPressed() is never
     * called, so the default back behavior is replaced.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor = getSharedPreferences
                (MY_PREFS_NAME,
                        MODE_PRIVATE).edit();
        editor.putInt("score", 0);
        editor.putBoolean("is5050", false);
        editor.putBoolean("isAudience", false);
        editor.putBoolean("isCall", false);
        editor.apply(); //not return anything

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
