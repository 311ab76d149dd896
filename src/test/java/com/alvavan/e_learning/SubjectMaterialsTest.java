/*
 * Covers a subject's detail screen and the screens it opens, for year classes and for BS subjects.
 * BS data sits under programme, semester and subject code. Tests seed the in-memory tree and reach
 * screens by tapping or direct starts. They then check the extras passed on, the rows a list shows
 * and the URL a tapped row opens. A node with no data must give the "No Record Found" toast. The
 * textbook tests cover a bundled PDF sent to the viewer and a web book opened by its URL.
 */
package com.alvavan.e_learning;

import static com.alvavan.e_learning.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 11 to 15: a subject's detail, lectures, MCQs, notes and textbook. */
@RunWith(RobolectricTestRunner.class)
public class SubjectMaterialsTest {

    @Before
    public void emptyDatabase() {
        // The tree is shared by every test in the process, so each test starts from an empty
        // database.
        db().removeValue();
    }

    /**
     * For BS, Subject carries the code CS-301 while SubName holds the name shown. Program and
     * Semester are needed to find the subject's node.
     */
    private static SubjectDetail bsSubject() {
        return start(SubjectDetail.class, "Subject", "CS-301", "SubName", "Data Structures", "Program", "Computer",
                "Class", "BS", "TextBookUrl", "https://example.org/ds.pdf", "Semester", "3rd Semester");
    }

    @Test
    public void yearSubjectOpensItsMaterials() {
        SubjectDetail detail = tap(start(FirstYearProgrammes.class, "Class", "1st Year", "Campus", "Okara"), R.id.phy, SubjectDetail.class);
        assertEquals("Physics", text(detail.getWindow().getDecorView(), R.id.subj_name));

        // These three arrays run in parallel. The MCQ and notes buttons both open MCQList and
        // differ only by Type, while lectures and the book carry no Type, so null is expected. For
        // example, i = 2 is notes_btn, MCQList and "Notes".
        int[] buttons = {R.id.lec_btn, R.id.mcq_btn, R.id.notes_btn, R.id.book_btn};
        Class<?>[] screens = {LectureList.class, MCQList.class, MCQList.class, TextBooksFirst.class};
        String[] types = {null, "Mcqs", "Notes", null};
        for (int i = 0; i < buttons.length; i++) {
            detail.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(detail).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("Physics", next.getStringExtra("Subject"));
            assertEquals("1st Year", next.getStringExtra("Class"));
            assertEquals(types[i], next.getStringExtra("Type"));
        }
    }

    @Test
    public void bsSubjectForwardsProgramAndSemesterAndOpensItsTextBookUrl() {
        SubjectDetail detail = bsSubject();
        assertEquals("Data Structures", text(detail.getWindow().getDecorView(), R.id.subj_name));

        detail.findViewById(R.id.mcq_btn).performClick();
        // The code CS-301, not the display name, is what is passed on as Subject.
        Intent mcqs = started(detail, MCQList.class);
        assertEquals("CS-301", mcqs.getStringExtra("Subject"));
        assertEquals("Computer", mcqs.getStringExtra("Program"));
        assertEquals("3rd Semester", mcqs.getStringExtra("Semester"));

        detail.findViewById(R.id.book_btn).performClick();
        // For BS the book button opens the TextBookUrl extra directly instead of starting
        // TextBooksFirst.
        assertEquals("https://example.org/ds.pdf", viewed(detail));
    }

    @Test
    public void yearLecturesListTitlesAndOpenVideos() {
        // Year lectures are stored under class, then VideosLectures, then the subject name, then
        // the lecture ID.
        db().child("1st Year").child("VideosLectures").child("Physics").child("v1").setValue(new LecDataBase("v1", "Motion", "https://example.org/motion"));
        LectureList lectures = tap(tap(start(FirstYearProgrammes.class, "Class", "1st Year"), R.id.phy, SubjectDetail.class), R.id.lec_btn, LectureList.class);

        List<View> rows = rows(lectures, R.id.lecRv);
        assertEquals("Motion", text(rows.get(0), R.id.lecTitle));
        rows.get(0).performClick();
        assertEquals("https://example.org/motion", viewed(lectures));
    }

    @Test
    public void bsLecturesComeFromTheSubjectNode() {
        // The BS path is BS/Computer/3rd Semester/CS-301/VideosLectures/v1, so the list must read
        // below the subject node.
        db().child("BS").child("Computer").child("3rd Semester").child("CS-301").child("VideosLectures").child("v1")
                .setValue(new LecDataBase("v1", "Linked Lists", "https://example.org/lists"));
        LectureList lectures = tap(bsSubject(), R.id.lec_btn, LectureList.class);

        List<View> rows = rows(lectures, R.id.lecRv);
        assertEquals(1, rows.size());
        rows.get(0).performClick();
        assertEquals("https://example.org/lists", viewed(lectures));

        // No 2nd Year lectures are seeded, so this list has nothing to show and must toast.
        start(LectureList.class, "Subject", "Physics", "Class", "2nd Year");
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yearMcqsAndNotesOpenTheirOwnUrls() {
        // One record holds both URLs, and the list's Type decides which one a tap opens.
        db().child("1st Year").child("MCQs").child("Physics").child("c1").setValue(
                new McqListData("Vectors", "c1", "https://example.org/vectors-mcqs", "https://example.org/vectors-notes"));
        SubjectDetail detail = tap(start(FirstYearProgrammes.class, "Class", "1st Year"), R.id.phy, SubjectDetail.class);

        MCQList mcqs = tap(detail, R.id.mcq_btn, MCQList.class);
        View row = rows(mcqs, R.id.mcq_rv).get(0);
        assertEquals("Vectors", text(row, R.id.lecTitle));
        row.performClick();
        assertEquals("https://example.org/vectors-mcqs", viewed(mcqs));

        // The notes list is opened from the same detail screen and reads the same seeded node, yet
        // opens the notes URL.
        MCQList notes = tap(detail, R.id.notes_btn, MCQList.class);
        rows(notes, R.id.mcq_rv).get(0).performClick();
        assertEquals("https://example.org/vectors-notes", viewed(notes));
    }

    @Test
    public void bsMcqsAndNotesComeFromTheSubjectNode() {
        db().child("BS").child("Computer").child("3rd Semester").child("CS-301").child("MCQs").child("c1").setValue(
                new McqListData("Trees", "c1", "https://example.org/trees-mcqs", "https://example.org/trees-notes"));
        SubjectDetail detail = bsSubject();

        MCQList mcqs = tap(detail, R.id.mcq_btn, MCQList.class);
        rows(mcqs, R.id.mcq_rv).get(0).performClick();
        assertEquals("https://example.org/trees-mcqs", viewed(mcqs));

        MCQList notes = tap(detail, R.id.notes_btn, MCQList.class);
        View row = rows(notes, R.id.mcq_rv).get(0);
        assertEquals("Trees", text(row, R.id.lecTitle));
        row.performClick();
        assertEquals("https://example.org/trees-notes", viewed(notes));

        // CS-302 has no node, so its notes list must report no record.
        start(MCQList.class, "Subject", "CS-302", "Class", "BS", "Type", "Notes", "Program", "Computer", "Semester", "3rd Semester");
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bundledTextBookGoesToThePdfViewer() {
        // Runs AsyncTask work on the calling thread, so the bundled PDF is loaded before the
        // looper is drained.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        TextBooksFirst book = tap(tap(start(FirstYearProgrammes.class, "Class", "1st Year"), R.id.bio, SubjectDetail.class), R.id.book_btn, TextBooksFirst.class);
        // Drains the main looper so that results posted back from the load have run before the
        // logs are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The asset's bytes reach the viewer's decoder, whose native renderer exists only on Android.
        ShadowLog.LogItem load = ShadowLog.getLogsForTag("PDFView").get(0);
        assertEquals("load pdf error", load.msg);
        // The throwable's own message is the assertion message, so a failure shows what the viewer
        // actually raised.
        assertTrue(load.throwable.getMessage(), load.throwable.getMessage().contains("nativeOpenMemDocument"));
        // No screen started and no toast shown, so the bundled book stays in the viewer rather
        // than falling back to a URL.
        assertNull(shadowOf(book).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webTextBookOpensItsUrl() {
        TextBooksFirst book = start(TextBooksFirst.class, "Subject", "Urdu", "Class", "1st Year");

        // Urdu is expected to open this fixed web PDF instead of a bundled asset.
        assertEquals("https://pctb.punjab.gov.pk/system/files/2018-G11-URDU.pdf", viewed(book));
    }
}
