package com.telrivio.gkquizintelugu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Random;

/**
 * The audience's vote for options A to D, in percentages that add up to 100. The letter in the
 * extra "correctAnswer" gets the largest share; with "" every option gets the same.
 */
public class AudiencePollActivity extends Activity {
    private static final String[] LETTERS = {"A", "B", "C", "D"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audience_poll);

        String correctAnswer = getIntent().getStringExtra("correctAnswer");
        int[] percent = {25, 25, 25, 25};
        int right = Arrays.asList(LETTERS).indexOf(correctAnswer);
        if (right >= 0) {
            // The right letter gets 51 to 70, the rest is shared out at random among the other
            // three, so none of them can reach the right one.
            Random random = new Random();
            int rest = 30 + random.nextInt(20);
            percent[right] = 100 - rest;
            int j = (right + 1) % 4, k = (right + 2) % 4, l = (right + 3) % 4;
            percent[j] = random.nextInt(rest + 1);
            percent[k] = random.nextInt(rest - percent[j] + 1);
            percent[l] = rest - percent[j] - percent[k];
        }

        int[] ids = {R.id.txtPollA, R.id.txtPollB, R.id.txtPollC, R.id.txtPollD};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) findViewById(ids[i])).setText(LETTERS[i] + " : " + percent[i] + "%");
        }
    }
}
