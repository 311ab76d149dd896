/*
 * Resolves the launch intent for the app's package, checks that it targets MainActivity, then
 * starts that activity through its lifecycle and prints its view tree as text. print walks the
 * views depth first. A spinner prints its selected item, an edit field prints a blank with its
 * hint, and clickable text prints in brackets.
 */
package com.alvavan.e_learning;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does and prints what its first screen shows. The README's start
 * command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherStartsMainActivity() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alvavan.e_learning");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start and resume and makes it visible, so the
        // layout is inflated before it is printed.
        Activity screen = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println("Started " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + "):");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Spinner is a ViewGroup, so it must be tested before the ViewGroup branch, or its adapter
        // rows would be printed in place of its selection.
        if (view instanceof Spinner) {
            System.out.println("  [" + ((Spinner) view).getSelectedItem() + " v]");
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + (view instanceof EditText ? "____ " + text.getHint() : view.isClickable() ? "[" + text.getText() + "]" : text.getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
