/*
 * Checks the student browsing screens under Robolectric: each year screen's subject icons, profile
 * and timetable buttons; the BS and MSc programme, semester and subject lists; and the lists that
 * StudentProfile and TimeTable read from the database. Tests seed data directly under the paths
 * the screens read, then follow taps with tap() and started() and check the extras each screen
 * passes on. The database is emptied before each test, so a screen with no seeded node must show
 * the No Record Found toast.
 */
package com.alvavan.e_learning;

import static com.alvavan.e_learning.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 7 to 10, 16 and 17: the year screens, BS and MSc browsing, class profile and timetable. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {

    @Before
    public void emptyDatabase() {
        db().removeValue();
    }

    /**
     * icons and subjects are read by the same index, so they must name the same subjects in the
     * same order, and icons may not be longer than subjects.
     */
    private static void checkYearScreen(Class<? extends Activity> screenClass, String stdClass, int classId, int profileId,
                                        int timeId, int[] icons, String[] subjects) {
        // Both extras are given because the profile button must pass Campus on; the other buttons
        // are checked only for Class.
        Activity screen = start(screenClass, "Class", stdClass, "Campus", "Okara");
        assertEquals(stdClass, text(screen.getWindow().getDecorView(), classId));
        for (int i = 0; i < icons.length; i++) {
            screen.findViewById(icons[i]).performClick();
            // started() consumes the intent each tap produced, so the next tap's check sees only
            // its own screen.
            Intent detail = started(screen, SubjectDetail.class);
            assertEquals(subjects[i], detail.getStringExtra("Subject"));
            assertEquals(stdClass, detail.getStringExtra("Class"));
        }
        screen.findViewById(profileId).performClick();
        Intent profile = started(screen, StudentProfile.class);
        assertEquals(stdClass, profile.getStringExtra("Class"));
        assertEquals("Okara", profile.getStringExtra("Campus"));
        screen.findViewById(timeId).performClick();
        assertEquals(stdClass, started(screen, TimeTable.class).getStringExtra("Class"));
    }

    @Test
    public void firstYearScreenOpensSubjectsProfileAndTimetable() {
        // The subject names are the exact strings the screen must send, for example IslamicStudies
        // written as one word.
        checkYearScreen(FirstYearProgrammes.class, "1st Year", R.id.class_name, R.id.class_prof, R.id.class_time,
                new int[]{R.id.phy, R.id.chem, R.id.bio, R.id.math, R.id.comp, R.id.stat, R.id.eco, R.id.physical, R.id.isl, R.id.eng, R.id.urdu},
                new String[]{"Physics", "Chemistry", "Biology", "Mathematics", "Computer", "Statistics", "Economics", "Physical",
                        "IslamicStudies", "English", "Urdu"});
    }

    @Test
    public void secondYearScreenOpensSubjectsProfileAndTimetable() {
        // The second year swaps IslamicStudies for PakStudies and uses view ids with the sec_
        // prefix.
        checkYearScreen(SecondYearProgrammes.class, "2nd Year", R.id.sec_class_name, R.id.sec_class_prof, R.id.sec_class_time,
                new int[]{R.id.sec_phy, R.id.sec_chem, R.id.sec_bio, R.id.sec_math, R.id.sec_comp, R.id.sec_stat, R.id.sec_eco,
                        R.id.sec_physical, R.id.sec_pak, R.id.sec_eng, R.id.sec_urdu},
                new String[]{"Physics", "Chemistry", "Biology", "Mathematics", "Computer", "Statistics", "Economics", "Physical",
                        "PakStudies", "English", "Urdu"});
    }

    @Test
    public void bsStudentBrowsesToASubject() {
        // Subjects sit under <Class>/<Program>/<Semester>/<code>. The second subject has no
        // textbook URL, so the list must still show a row whose URL field is null.
        db().child("BS").child("Computer").child("3rd Semester").child("CS-301").setValue(
                new BsSubjectDataBase("CS-301", "Data Structures", "Computer", "BS", "https://example.org/ds.pdf", "3rd Semester"));
        db().child("BS").child("Computer").child("3rd Semester").child("CS-302").setValue(
                new BsSubjectDataBase("CS-302", "Databases", "Computer", "BS", null, "3rd Semester"));

        // Each tap opens the next screen from the intent it started, so the programme and semester
        // extras flow through as a user's taps would carry them.
        BSSemesters semesters = tap(start(BSProgrammes.class, "Class", "BS"), R.id.bs_cs, BSSemesters.class);
        assertEquals("Computer", text(semesters.getWindow().getDecorView(), R.id.bs_class_name));
        BsSubjectList subjects = tap(semesters, R.id.sem_three, BsSubjectList.class);

        List<View> rows = rows(subjects, R.id.bs_subj_rv);
        assertEquals(2, rows.size());
        // The second row must show the CS-302 name in the bs_prog view.
        assertEquals("Databases", text(rows.get(1), R.id.bs_prog));
        rows.get(0).performClick();
        checkSubjectExtras(started(subjects, SubjectDetail.class), "CS-301", "Data Structures", "Computer", "BS", "3rd Semester");

        // A semester with no seeded node, started directly with the list's extras, must give the
        // toast.
        start(BsSubjectList.class, "BsProg", "Computer", "Class", "BS", "Semester", "4th Semester");
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mscStudentBrowsesToASubject() {
        db().child("MSc").child("Physics").child("2nd Semester").child("PHY-602").setValue(
                new BsSubjectDataBase("PHY-602", "Quantum Mechanics", "Physics", "MSc", "https://example.org/qm.pdf", "2nd Semester"));

        MscSemesters semesters = tap(start(MscProgrammes.class, "Class", "MSc"), R.id.msc_phy, MscSemesters.class);
        MscSubjectList subjects = tap(semesters, R.id.msc_sem_two, MscSubjectList.class);

        // The MSc list reuses the BS list's view ids.
        List<View> rows = rows(subjects, R.id.bs_subj_rv);
        assertEquals(1, rows.size());
        assertEquals("Quantum Mechanics", text(rows.get(0), R.id.bs_prog));
        rows.get(0).performClick();
        checkSubjectExtras(started(subjects, SubjectDetail.class), "PHY-602", "Quantum Mechanics", "Physics", "MSc", "2nd Semester");

        start(MscSubjectList.class, "MscProg", "Physics", "Class", "MSc", "Semester", "1st Semester");
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Subject carries the code and SubName the display name; SubjectDetail shows SubName as its
     * title and forwards Subject, Class, Program and Semester.
     */
    private static void checkSubjectExtras(Intent detail, String code, String name, String program, String stdClass, String semester) {
        assertEquals(code, detail.getStringExtra("Subject"));
        assertEquals(name, detail.getStringExtra("SubName"));
        assertEquals(program, detail.getStringExtra("Program"));
        assertEquals(stdClass, detail.getStringExtra("Class"));
        assertEquals(semester, detail.getStringExtra("Semester"));
    }

    @Test
    public void classProfileListsOnlyThatClassAtThatCampus() {
        // Two Okara students in different classes and one 1st Year student at Kamalia make both
        // the class filter and the campus filter matter.
        db().child("Okara").child("Students").child("03001111111").setValue(student("03001111111", "Ali", "pw1111", "1st Year", "Okara"));
        db().child("Okara").child("Students").child("03002222222").setValue(student("03002222222", "Hina", "pw2222", "2nd Year", "Okara"));
        db().child("Kamalia").child("Students").child("03003333333").setValue(student("03003333333", "Zain", "pw3333", "1st Year", "Kamalia"));

        StudentProfile profile = tap(start(FirstYearProgrammes.class, "Class", "1st Year", "Campus", "Okara"), R.id.class_prof, StudentProfile.class);

        ListView list = profile.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        // The row is the name, the father's name and the roll joined by newlines; the " Sr" suffix
        // and roll 123456 come from student().
        assertEquals("Ali\nAli Sr\n123456", list.getAdapter().getItem(0));

        // No seeded student is in MSc, so every child is filtered out and the toast appears.
        start(StudentProfile.class, "Class", "MSc", "Campus", "Okara");
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timetableListsTheClassEntries() {
        // Entries are plain strings keyed by class, not campus, which is the node TimeTable reads.
        db().child("2nd Year").child("TimeTable").child("1").setValue("Monday 08:00 Physics");
        db().child("2nd Year").child("TimeTable").child("2").setValue("Tuesday 09:00 Chemistry");

        TimeTable table = tap(start(SecondYearProgrammes.class, "Class", "2nd Year", "Campus", "Okara"), R.id.sec_class_time, TimeTable.class);

        assertEquals("2nd Year", text(table.getWindow().getDecorView(), R.id.list_title));
        ListView list = table.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Tuesday 09:00 Chemistry", list.getAdapter().getItem(1));

        // A class with no TimeTable node must show the toast and leave the list without an
        // adapter.
        table = start(TimeTable.class, "Class", "1st Year");
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) table.findViewById(R.id.list)).getAdapter());
    }
}
