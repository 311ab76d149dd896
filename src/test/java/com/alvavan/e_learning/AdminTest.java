/*
 * Runs the admin flows end to end under Robolectric through the Screens helpers, checking toasts,
 * started intents and database contents. Every test begins from a database holding only one Okara
 * admin, so records one test writes never reach the next. Tests either enter as a user would, from
 * MainActivity's admin link, or start AdminHome with a Campus extra to skip the login.
 */
package com.alvavan.e_learning;

import static com.alvavan.e_learning.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 3 to 6: admin login, adding, listing and removing students. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    @Before
    public void seedAdmin() {
        // The root is cleared first because db() returns the same shared instance for every test.
        db().removeValue();
        db().child("Okara").child("Admins").child("adm1").child("AdminID").setValue("adm1");
        db().child("Okara").child("Admins").child("adm1").child("AdminPassword").setValue("admin99");
    }

    /**
     * Drives the full path from the launcher's admin link, so a broken link fails these tests as
     * well as a broken login. The caller checks what the click produced.
     */
    private static AdminLogin logIn(String campus, String id, String password) {
        AdminLogin login = tap(start(MainActivity.class), R.id.admin_link, AdminLogin.class);
        choose(login, R.id.admin_sp_campus, campus);
        type(login, R.id.adminId, id);
        type(login, R.id.adminPass, password);
        login.findViewById(R.id.adminLogBtn).performClick();
        return login;
    }

    @Test
    public void adminLogsInToTheCampusHome() {
        // next() fails unless the login started AdminHome, and then opens AdminHome from that
        // intent, so the campus extra reaches the home screen.
        AdminHome home = next(logIn("Okara", "adm1", "admin99"), AdminHome.class);

        assertEquals("Okara", text(home.getWindow().getDecorView(), R.id.camp));
    }

    @Test
    public void adminLoginRefusesMismatchAndEmptyFields() {
        // A wrong password must give the mismatch toast and start nothing. An empty ID must give
        // the validation toast instead.
        AdminLogin wrong = logIn("Okara", "adm1", "admin98");
        assertEquals("Admin's ID or Password don't match", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wrong).getNextStartedActivity());

        AdminLogin empty = logIn("Okara", "", "admin99");
        assertEquals("Enter Valid Values", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void optionsItemNamesTheApp() {
        AdminLogin login = start(AdminLogin.class);

        // RoboMenuItem lets the handler run without inflating a menu; a return of true means the
        // item was handled.
        assertTrue(login.onOptionsItemSelected(new RoboMenuItem(R.id.actionicon)));
        assertEquals("IGC E-Learning App", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adminAddsStudentAtTheirCampus() {
        // Starting at AdminHome with a Campus extra checks that the campus reaches the add form,
        // where it is shown but can't be typed into.
        AddStudent form = tap(start(AdminHome.class, "Campus", "Okara"), R.id.add_std, AddStudent.class);
        EditText campus = form.findViewById(R.id.add_std_campus);
        assertEquals("Okara", campus.getText().toString());
        assertEquals(InputType.TYPE_NULL, campus.getInputType());

        type(form, R.id.add_std_name, "Bilal");
        type(form, R.id.add_std_fname, "Aslam");
        type(form, R.id.add_std_pass, "bilal123");
        type(form, R.id.add_std_cont, "03331112222");
        type(form, R.id.add_std_what, "03331112222");
        type(form, R.id.add_std_marks, "777");
        type(form, R.id.add_std_roll, "111222");
        type(form, R.id.add_std_sch, "Govt School");
        choose(form, R.id.add_std_class, "2nd Year");
        choose(form, R.id.add_std_prog, "Pre Medical");
        form.findViewById(R.id.add_radio_male).performClick();
        form.findViewById(R.id.add_std_btn).performClick();

        assertEquals("Student Record Entered Successfully", ShadowToast.getTextOfLatestToast());
        // The record is keyed by contact number under the campus. Both sides are compared through
        // toString, so every field in constructor order must match.
        assertEquals(new StdDataBase("Bilal", "Aslam", "bilal123", "Male", "03331112222", "03331112222", "777", "111222",
                "Govt School", "Pre Medical", "2nd Year", "Okara").toString(),
                read(db().child("Okara").child("Students").child("03331112222")).getValue(StdDataBase.class).toString());
        // After saving, the form returns to AdminHome with the same campus.
        assertEquals("Okara", started(form, AdminHome.class).getStringExtra("Campus"));
    }

    @Test
    public void addingRefusesPromptsAndAnEmptyOrTakenContact() {
        // A student already stored under one contact lets the loop below test the duplicate check.
        db().child("Okara").child("Students").child("03001111111").setValue(student("03001111111", "Ali", "pw1111", "1st Year", "Okara"));
        AddStudent form = start(AddStudent.class, "Campus", "Okara");
        type(form, R.id.add_std_name, "Bilal");
        type(form, R.id.add_std_pass, "bilal123");
        type(form, R.id.add_std_cont, "03334445555");
        // This first attempt leaves class and program unselected, so nothing may be written even
        // though name, password and contact are filled.
        form.findViewById(R.id.add_std_btn).performClick();
        assertEquals("Select Class and Program", ShadowToast.getTextOfLatestToast());
        assertFalse(read(db().child("Okara").child("Students").child("03334445555")).exists());

        choose(form, R.id.add_std_class, "1st Year");
        choose(form, R.id.add_std_prog, "ICS");
        String[] contacts = {"", "03001111111"};
        String[] errors = {"Enter valid Contact Number ", "Contact Number already registered"};
        // contacts and errors are paired by index. An empty contact and the seeded contact must
        // each set the matching error on the contact field and leave the seeded record's name
        // unchanged.
        for (int i = 0; i < contacts.length; i++) {
            type(form, R.id.add_std_cont, contacts[i]);
            form.findViewById(R.id.add_std_btn).performClick();
            assertEquals("Ali", read(db().child("Okara").child("Students").child("03001111111")).getValue(StdDataBase.class).StudentName);
            assertEquals(errors[i], ((EditText) form.findViewById(R.id.add_std_cont)).getError().toString());
        }
        // None of the refused attempts may leave the form.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void adminListsTheStudentsOfTheirCampus() {
        db().child("Okara").child("Students").child("03001111111").setValue(student("03001111111", "Ali", "pw1111", "1st Year", "Okara"));
        db().child("Okara").child("Students").child("03002222222").setValue(student("03002222222", "Hina", "pw2222", "2nd Year", "Okara"));
        // The Kamalia student must not appear, so only the two Okara rows are expected.
        db().child("Kamalia").child("Students").child("03003333333").setValue(student("03003333333", "Zain", "pw3333", "1st Year", "Kamalia"));

        ViewStudents list = tap(start(AdminHome.class, "Campus", "Okara"), R.id.view_std, ViewStudents.class);

        List<View> rows = rows(list, R.id.stdRv);
        assertEquals(2, rows.size());
        // The second row is expected to be the 2nd Year student. Its father's name is the one
        // student() builds by appending " Sr" to the name.
        View hina = rows.get(1);
        assertEquals("03002222222", text(hina, R.id.adm_std_idTV));
        assertEquals("Hina", text(hina, R.id.adm_std_nameTV));
        assertEquals("Hina Sr", text(hina, R.id.adm_f_nameTv));
        assertEquals("2nd Year", text(hina, R.id.adm_std_clsTv));
        assertEquals("pw2222", text(hina, R.id.adm_std_pswTv));
    }

    @Test
    public void campusWithoutStudentsShowsNoRecord() {
        ViewStudents list = start(ViewStudents.class, "Campus", "Okara");

        // With no students under Okara, the screen must show the toast and lay out no rows.
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(list, R.id.stdRv).isEmpty());
    }

    @Test
    public void adminRemovesOneStudent() {
        db().child("Okara").child("Students").child("03001111111").setValue(student("03001111111", "Ali", "pw1111", "1st Year", "Okara"));
        db().child("Okara").child("Students").child("03002222222").setValue(student("03002222222", "Hina", "pw2222", "2nd Year", "Okara"));
        ViewStudents list = start(ViewStudents.class, "Campus", "Okara");

        // Removing through the first row must delete only that contact's record, confirm with a
        // toast and send the admin back to AdminHome for the same campus.
        rows(list, R.id.stdRv).get(0).findViewById(R.id.removeStdBtn).performClick();

        assertFalse(read(db().child("Okara").child("Students").child("03001111111")).exists());
        assertTrue(read(db().child("Okara").child("Students").child("03002222222")).exists());
        assertEquals("Record Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("Okara", started(list, AdminHome.class).getStringExtra("Campus"));
    }
}
