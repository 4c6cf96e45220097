/*
 * Starts the app from the manifest's launcher intent rather than from a named class, clicks its
 * start button, and checks that the question screen was started. It then builds that screen and
 * prints its question. The printed line is only a visible smoke check; nothing about the question
 * is asserted.
 */
package com.telrivio.gkquizintelugu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the phone does: the manifest's launcher, then its start button. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheQuiz() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name from the launch intent, so the test follows whichever
        // activity the manifest marks as the launcher.
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent()
                .getClassName()).asSubclass(Activity.class), launch).setup().get();

        main.findViewById(R.id.btnStart).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(StartQuizActivity.class.getName(), started.getComponent().getClassName());

        // Built from the started intent by hand, because Robolectric only records it.
        Activity quiz = Robolectric.buildActivity(StartQuizActivity.class, started).setup().get();
        System.out.println(main.getClass().getSimpleName() + " -> " + quiz.getClass()
                .getSimpleName() + ": " + ((TextView) quiz.findViewById(R.id.txtQuestion))
                .getText());
    }
}
