/*
 * Finds the launcher activity of the app's own package through the package manager and builds it
 * under Robolectric. It then prints every visible non-empty text in its window, runs two seconds
 * of main-looper time and taps tv_prompt_no in the latest popup if one is showing. Last, it builds
 * and prints whichever activity the launch screen asked to start next. Both print methods walk the
 * view tree depth-first and skip any subtree whose root is not VISIBLE.
 */
package com.brasalia.app.eng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app the way a launcher does, with Robolectric as the host, and prints what each
 * screen shows: the launch screen with its consent popup and then, after 不同意 is tapped, the
 * main screen. Run it with the command in README.md; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match if several activities match, and throws
        // IndexOutOfBoundsException if the package declares no launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // An explicit component makes the intent handed to buildActivity name the very class that
        // is built.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // setup drives the activity through create, start and resume, so its views are laid out
        // before printing.
        Activity start = Robolectric.buildActivity(loadClass(launcher.activityInfo.name), launch).setup().get();
        print(start);
        // Runs tasks posted with a delay of up to two seconds, so a popup shown after a delay
        // exists before it is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Null when no popup was ever shown, which the check below covers.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("-- popup");
            print(popup.getContentView());
            popup.getContentView().findViewById(R.id.tv_prompt_no).performClick();
        }
        // Takes the intent from the queue of started activities; if the launch screen started
        // nothing, next is null and the next line fails.
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(loadClass(next.getComponent().getClassName()), next).setup().get();
        print(main);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(String name) {
        try {
            // The cast is unchecked because of erasure, so a non-activity class name only fails
            // later, when it is built.
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        // Starting at the decor view takes in the whole window, not only the content layout.
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here skips the view's children as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
