package com.torlara.vrfamily;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): Android's host here is Robolectric. It creates the application that the
 * manifest names, launches the manifest's launcher activity against the back-end stand-in, and
 * prints the texts that its screen shows. Not part of the test run (its name is not a test's).
 */
public class AppStart extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, so the run follows whichever activity
        // is marked as launcher.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        TextView score = main.findViewById(R.id.tv_score_level);
        View workout = main.findViewById(R.id.loadingLayout_workout);
        // This waits for either a loaded score or the retry text on the loading layout. If neither
        // appears, waitFor fails after about ten seconds.
        waitFor(() -> score.getText().length() > 0 || withText(workout, "重试") != null);
        System.out.println("application: " + app.getClass().getName() + ", launcher: " + launcher.getName());
        System.out.println("screen texts: " + texts(main.getWindow().getDecorView()));
        // This is null unless the launcher started another activity while it ran.
        Intent next = shadowOf(main).peekNextStartedActivity();
        if (next != null) System.out.println("it opened: " + next.getComponent().getClassName());
    }
}
