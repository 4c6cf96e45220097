package com.telrivio.gkquizintelugu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The friend on the phone names the letter in the extra "correctAnswer", or is not sure when it
 * is "".
 */
public class CallAFriendActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_a_friend);

        String correctAnswer = getIntent().getStringExtra("correctAnswer");
        TextView txtFriend = findViewById(R.id.txtFriend);
        if (correctAnswer == null || correctAnswer.isEmpty()) {
            txtFriend.setText("Sorry, I am not sure about this one.");
        } else {
            txtFriend.setText("I think the right answer is option " + correctAnswer + ".");
        }
    }
}
