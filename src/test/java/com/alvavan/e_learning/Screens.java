/*
 * Test helpers that drive the app's activities under Robolectric and reach the shared Firebase
 * reference directly. start() and next() build and set up activities, and tap() clicks a view and
 * opens whatever that click started. started() and viewed() consume the recorded intent, so each
 * launch is checked once. type(), choose() and text() work on views by id, and rows() forces a
 * layout so that RecyclerView rows exist to inspect.
 */
package com.alvavan.e_learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens the way a user does, for the job tests. */
final class Screens {

    private Screens() {
    }

    static DatabaseReference db() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /** What the database holds at a place, read through the app's own listener call. */
    static DataSnapshot read(DatabaseReference place) {
        // The one-element array lets the anonymous listener pass its snapshot out. If onDataChange
        // has not run when the call returns, or onCancelled runs instead, the result is null.
        final DataSnapshot[] read = new DataSnapshot[1];
        place.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                read[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return read[0];
    }

    static StdDataBase student(String contact, String name, String password, String stdClass, String campus) {
        // Fixed values fill every field that isn't passed in: the father's name is the name plus "
        // Sr", the contact fills both contact arguments, and the roll is 123456.
        return new StdDataBase(name, name + " Sr", password, "Male", contact, contact, "850", "123456", "City School", "ICS", stdClass, campus);
    }

    /** Starts a screen with extras given as name, value pairs. */
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        // Extras are read as name and value pairs, so an odd count runs past the array's end on
        // the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume, so a database read started
        // in onCreate has already been issued when the test looks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the last action started, which must be of the given class. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the last launch was for another screen. A click that started nothing
        // gives a null intent, and the test then fails on getComponent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the last action started, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    static <T extends Activity> T tap(Activity screen, int id, Class<T> next) {
        screen.findViewById(id).performClick();
        return next(screen, next);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void choose(Activity screen, int spinnerId, String item) {
        Spinner spinner = screen.findViewById(spinnerId);
        // Every position is checked, so with duplicate entries the last match is selected. The
        // assert below fails when no entry matches.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
            }
        }
        assertEquals(item, spinner.getSelectedItem().toString());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The rows a RecyclerView shows, laid out as on a screen. */
    static List<View> rows(Activity screen, int recyclerId) {
        RecyclerView list = screen.findViewById(recyclerId);
        // An exact measure and layout give the list a 1080 by 5000 pixel area. RecyclerView
        // creates row views only when laid out, and only for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The URL the last action handed to another app with ACTION_VIEW. */
    static String viewed(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
