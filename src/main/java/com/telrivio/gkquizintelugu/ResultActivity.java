package com.telrivio.gkquizintelugu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows whether the answer was right and the score, and stores that score in "MyPrefsFile" under
 * "score", where the next question's screen reads it.
 */
public class ResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Intent intent = getIntent();
        int score = intent.getIntExtra("score", 0);

        // Flag 0 is a right answer, 1 a wrong one.
        TextView txtMsg = findViewById(R.id.txtMsg);
        txtMsg.setText(intent.getStringExtra("msg"));
        txtMsg.setTextColor(getResources().getColor(intent.getIntExtra("flag", 1) == 0
                ? R.color.green : R.color.red));
        TextView txtScore = findViewById(R.id.txtScore);
        txtScore.setText("Score : " + score);

        getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit()
                .putInt("score", score).apply();

        findViewById(R.id.btnNext).setOnClickListener(v -> {
            startActivity(new Intent(this, StartQuizActivity.class));
            finish();
        });
    }
}
