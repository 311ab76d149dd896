/*
 * Drives the sign-in screen (MainActivity) and the Registration form under Robolectric, against
 * the in-memory database tree that is cleared before every test. Students are seeded under campus,
 * then Students, then the contact number. The tests then check the screen that opens, its Class
 * and Campus extras, and the toast shown when input is refused. The registration tests read back
 * the stored node, which proves that only a valid, unused contact is written and that the new
 * account can sign in at once.
 */
package com.alvavan.e_learning;

import static com.alvavan.e_learning.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2: student sign-in and registration. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The database is a single tree for the whole process, so without this wipe students seeded by
     * one test would still be there in the next.
     */
    @Before
    public void emptyDatabase() {
        db().removeValue();
    }

    /**
     * Picks the campus, types the ID and password and presses login. Callers inspect the returned
     * activity for a toast or for the screen it started.
     */
    private static MainActivity signIn(String campus, String id, String password) {
        MainActivity main = start(MainActivity.class);
        choose(main, R.id.std_sp_campus, campus);
        type(main, R.id.stdId, id);
        type(main, R.id.stdPass, password);
        main.findViewById(R.id.stdLogBtn).performClick();
        return main;
    }

    @Test
    public void firstYearStudentLandsOnFirstYearScreen() {
        // Keyed by the same contact number the test signs in with, so a lookup by campus and ID
        // finds this record.
        db().child("Okara").child("Students").child("03001234567").setValue(student("03001234567", "Ali", "secret1", "1st Year", "Okara"));

        FirstYearProgrammes screen = next(signIn("Okara", "03001234567", "secret1"), FirstYearProgrammes.class);

        assertEquals("1st Year", screen.getIntent().getStringExtra("Class"));
        assertEquals("Okara", screen.getIntent().getStringExtra("Campus"));
        assertEquals("1st Year", text(screen.getWindow().getDecorView(), R.id.class_name));
    }

    @Test
    public void eachClassOpensItsOwnScreen() {
        // classes and screens are parallel: index i pairs a class with the activity it must open.
        // For example, i = 1 seeds "BS" and expects BSProgrammes.
        String[] classes = {"2nd Year", "BS", "MSc"};
        Class<?>[] screens = {SecondYearProgrammes.class, BSProgrammes.class, MscProgrammes.class};
        for (int i = 0; i < classes.length; i++) {
            // Each class gets its own ID, for example i = 2 gives 03000000002, so the three
            // records never overwrite one another.
            String id = "0300000000" + i;
            db().child("Kamalia").child("Students").child(id).setValue(student(id, "Sara", "secret1", classes[i], "Kamalia"));

            // Only the intent is checked, not a built screen, so this loop asserts just the target
            // class and the extras passed on.
            Intent intent = shadowOf(signIn("Kamalia", id, "secret1")).getNextStartedActivity();

            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(classes[i], intent.getStringExtra("Class"));
            assertEquals("Kamalia", intent.getStringExtra("Campus"));
        }
    }

    @Test
    public void wrongPasswordIsRefused() {
        db().child("Okara").child("Students").child("03001234567").setValue(student("03001234567", "Ali", "secret1", "1st Year", "Okara"));

        // The stored password is secret1 and secret2 is typed, so the mismatch toast must appear
        // and no screen may start.
        MainActivity wrongPassword = signIn("Okara", "03001234567", "secret2");
        assertEquals("Student's ID or Password don't match", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wrongPassword).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefused() {
        // Every field is filled except the password, which is empty.
        MainActivity main = signIn("Okara", "03001234567", "");

        assertEquals("Enter Valid Values", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A valid form for contact 03211234567, with the given campus or the spinner's prompt. */
    private static Registration fill(Registration form, String campus) {
        type(form, R.id.reg_std_name, "Ahmed Raza");
        type(form, R.id.reg_std_fname, "Raza Khan");
        type(form, R.id.reg_std_pass, "pass1234");
        type(form, R.id.reg_std_cont, "03211234567");
        type(form, R.id.reg_std_what, "+923211234567");
        type(form, R.id.reg_std_roll, "654321");
        type(form, R.id.reg_std_marks, "912");
        type(form, R.id.reg_std_sch, "Model School");
        // The campus is a parameter so one test can pass the spinner's prompt text in place of a
        // real campus.
        choose(form, R.id.reg_std_campus, campus);
        choose(form, R.id.reg_std_class, "1st Year");
        choose(form, R.id.reg_std_prog, "ICS");
        // This click is why the expected stored gender below is "Female".
        form.findViewById(R.id.radio_female).performClick();
        return form;
    }

    @Test
    public void registeredStudentReturnsToSignInAndCanSignIn() {
        // Reaching the form through reg_link on the sign-in screen lets the test check that
        // registering returns to sign-in.
        Registration form = fill(tap(start(MainActivity.class), R.id.reg_link, Registration.class), "Kamalia");

        form.findViewById(R.id.reg_std_btn).performClick();

        assertEquals("Account Created Successfully", ShadowToast.getTextOfLatestToast());
        StdDataBase stored = read(db().child("Kamalia").child("Students").child("03211234567")).getValue(StdDataBase.class);
        // The expected values all come from fill: password pass1234, WhatsApp +923211234567, marks
        // 912, roll 654321, class 1st Year, programme ICS.
        assertEquals(new StdDataBase("Ahmed Raza", "Raza Khan", "pass1234", "Female", "+923211234567", "03211234567",
                "912", "654321", "Model School", "ICS", "1st Year", "Kamalia").toString(), stored.toString());

        MainActivity main = next(form, MainActivity.class);
        // The returned sign-in screen already has the registered campus selected, so no campus is
        // chosen before typing the new credentials.
        assertEquals("Kamalia", ((Spinner) main.findViewById(R.id.std_sp_campus)).getSelectedItem().toString());
        type(main, R.id.stdId, "03211234567");
        type(main, R.id.stdPass, "pass1234");
        main.findViewById(R.id.stdLogBtn).performClick();
        // A 1st Year account must open FirstYearProgrammes, the same path as a seeded student.
        started(main, FirstYearProgrammes.class);
    }

    @Test
    public void registeringATakenContactKeepsThatAccount() {
        // Sara takes the contact number that fill will type, so the registration collides with an
        // existing key.
        db().child("Kamalia").child("Students").child("03211234567").setValue(student("03211234567", "Sara", "secret1", "2nd Year", "Kamalia"));
        Registration form = fill(start(Registration.class), "Kamalia");

        form.findViewById(R.id.reg_std_btn).performClick();

        // The name is still Sara, so the existing record was not overwritten.
        assertEquals("Sara", read(db().child("Kamalia").child("Students").child("03211234567")).getValue(StdDataBase.class).StudentName);
        // String.valueOf turns a null error into the text "null", so a missing error fails the
        // assertion cleanly instead of throwing.
        assertEquals("Contact Number already registered", String.valueOf(((MaterialEditText) form.findViewById(R.id.reg_std_cont)).getError()));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void registrationRefusesTheCampusPrompt() {
        Registration form = fill(start(Registration.class), "Select your Campus");

        form.findViewById(R.id.reg_std_btn).performClick();

        assertEquals("Select your Campus, Program and Class", ShadowToast.getTextOfLatestToast());
        // The root has no children at all, so nothing was written anywhere, not just under
        // Kamalia.
        assertFalse(read(db()).hasChildren());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void invalidRegistrationShowsEachErrorAndStoresNothing() {
        Registration form = start(Registration.class);
        // Each value breaks one rule: a 2-character name, an empty father's name, a 5-character
        // password, 2-digit marks, a 5-digit roll, a 9-digit contact and a dashed WhatsApp number.
        type(form, R.id.reg_std_name, "Al");
        type(form, R.id.reg_std_fname, "");
        type(form, R.id.reg_std_pass, "12345");
        type(form, R.id.reg_std_marks, "95");
        type(form, R.id.reg_std_roll, "12345");
        type(form, R.id.reg_std_cont, "030012345");
        type(form, R.id.reg_std_what, "0300-1234567");
        choose(form, R.id.reg_std_campus, "Kamalia");

        form.findViewById(R.id.reg_std_btn).performClick();

        // Parallel arrays: index 3 pairs reg_std_marks ("95") with "Enter at least 3 characters ".
        // The trailing spaces are part of the expected text.
        int[] fields = {R.id.reg_std_name, R.id.reg_std_fname, R.id.reg_std_pass, R.id.reg_std_marks, R.id.reg_std_roll,
                R.id.reg_std_cont, R.id.reg_std_what};
        String[] errors = {"Enter at least 3 characters ", "Enter at least 3 characters ", "Password should be at least 6 characters",
                "Enter at least 3 characters ", "Enter valid Roll Number ", "Enter valid Contact Number ", "Enter valid Contact Number "};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(errors[i], String.valueOf(((MaterialEditText) form.findViewById(fields[i])).getError()));
        }
        // A valid campus is chosen, so a wrongful write would land under Kamalia; its absence
        // proves nothing was stored.
        assertFalse(read(db().child("Kamalia")).exists());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
