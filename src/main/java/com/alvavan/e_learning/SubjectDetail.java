/*
 * Shows a subject title and four buttons that share one click handler, which tells them apart by
 * identity. Lectures, MCQs and notes open screens built by forward(), which copies four extras
 * from the incoming intent. The MCQ and notes buttons open the same list screen and differ only in
 * the Type extra. The book button either views the stored URL in another app or falls back to the
 * TextBooksFirst screen.
 */
package com.alvavan.e_learning;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;

import com.rey.material.widget.Button;
import com.rey.material.widget.TextView;

/**
 * One subject's materials. Lectures, MCQs and notes get the Subject, Class, Program and Semester
 * extras as received; the textbook opens the record's TextBookUrl when there is one (BS and MSc),
 * else the year's bundled or web textbook.
 */
public class SubjectDetail extends AppCompatActivity implements View.OnClickListener {

    Button lecBtn, mcqBtn, notesBtn, bookBtn;
    TextView subjTv;
    String textBookUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_detail);

        String subName = getIntent().getStringExtra("SubName");
        textBookUrl = getIntent().getStringExtra("TextBookUrl");

        subjTv = findViewById(R.id.subj_name);
        // With no SubName extra, the Subject extra is shown as the title. BS and MSc list rows
        // send the subject code as Subject and its display name as SubName.
        subjTv.setText(subName != null ? subName : getIntent().getStringExtra("Subject"));

        lecBtn = findViewById(R.id.lec_btn);
        mcqBtn = findViewById(R.id.mcq_btn);
        notesBtn = findViewById(R.id.notes_btn);
        bookBtn = findViewById(R.id.book_btn);
        for (Button button : new Button[]{lecBtn, mcqBtn, notesBtn, bookBtn}) {
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == lecBtn) {
            startActivity(forward(LectureList.class));
        } else if (view == mcqBtn) {
            startActivity(forward(MCQList.class).putExtra("Type", "Mcqs"));
        } else if (view == notesBtn) {
            startActivity(forward(MCQList.class).putExtra("Type", "Notes"));
        } else if (textBookUrl != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(textBookUrl)));
        } else {
            startActivity(forward(TextBooksFirst.class));
        }
    }

    private Intent forward(Class<?> screen) {
        Intent intent = new Intent(SubjectDetail.this, screen);
        // A missing extra is forwarded under the same key as a null string rather than being left
        // out.
        for (String key : new String[]{"Subject", "Class", "Program", "Semester"}) {
            intent.putExtra(key, getIntent().getStringExtra(key));
        }
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
