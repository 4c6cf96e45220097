/*
 * Creates a single SQLite table on first open, seeds it with five Telugu questions, and reads
 * every row back as Question objects in a new random order on each call. Each row stores the
 * correct option's text rather than its letter. The tests use DATABASE_NAME to delete the file and
 * TABLE_QUIZ to trim rows.
 */
package com.telrivio.gkquizintelugu;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The question bank: one table, filled with Telugu general-knowledge questions when the
 * database is first created.
 */
public class DbHelper extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "gkquiz.db";
    static final String TABLE_QUIZ = "quiz";

    /** Question, options A to D, and the answer: the correct option's exact text. */
    private static final String[][] QUESTIONS = {
            {"సూర్యుడు ఏ దిక్కున ఉదయిస్తాడు?", "తూర్పు", "పడమర", "ఉత్తరం", "దక్షిణం", "తూర్పు"},
            {"భారతదేశ జాతీయ పక్షి ఏది?", "చిలుక", "నెమలి", "పావురం", "హంస", "నెమలి"},
            {"తెలంగాణ రాష్ట్ర రాజధాని ఏది?", "వరంగల్", "కరీంనగర్", "హైదరాబాద్", "నిజామాబాద్",
                    "హైదరాబాద్"},
            {"భారతదేశ జాతీయ జంతువు ఏది?", "సింహం", "ఏనుగు", "గుర్రం", "పులి", "పులి"},
            {"ఒక సంవత్సరంలో ఎన్ని నెలలు ఉంటాయి?", "10", "11", "12", "13", "12"},
    };

    public DbHelper(Context context) {
        // This is version 1. Raising the number makes SQLiteOpenHelper call onUpgrade on databases
        // that already exist.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_QUIZ + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "question TEXT, opta TEXT, optb TEXT, optc TEXT, optd TEXT, answer TEXT)");
        for (String[] row : QUESTIONS) {
            db.execSQL("INSERT INTO " + TABLE_QUIZ
                    + " (question, opta, optb, optc, optd, answer) VALUES (?, ?, ?, ?, ?, ?)", row);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored row and reseeds from QUESTIONS, so rows added or deleted
        // at run time are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUIZ);
        onCreate(db);
    }

    /** Every question, in random order. */
    public List<Question> getRandomData() {
        List<Question> questions = new ArrayList<>();
        // SQLite's RANDOM() in the ORDER BY gives each call its own order. An empty table yields
        // an empty list, and try-with-resources closes the cursor.
        try (Cursor cursor = getReadableDatabase().query(TABLE_QUIZ, new String[]{"question",
                "opta", "optb", "optc", "optd", "answer"}, null, null, null, null, "RANDOM()")) {
            while (cursor.moveToNext()) {
                questions.add(new Question(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4),
                        cursor.getString(5)));
            }
        }
        // Closes the helper's database once the rows are copied out. A later getReadableDatabase
        // call opens it again.
        close();
        return questions;
    }
}
