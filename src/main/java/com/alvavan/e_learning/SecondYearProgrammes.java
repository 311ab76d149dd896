/*
 * A hub screen for a second-year class that shows the class name and turns each text link and
 * subject icon into a move to another screen. onCreate reads the "Class" and "Campus" extras once
 * and keeps them in final locals that every click listener captures. The profile link passes both
 * class and campus to StudentProfile, while the timetable link passes only the class to TimeTable.
 * Each of the eleven subject icons opens SubjectDetail with a fixed subject label plus the class,
 * and the icons differ only in the label they send.
 */
package com.alvavan.e_learning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;

import com.rey.material.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SecondYearProgrammes extends AppCompatActivity {

    /**
     * Text links from the rey material library; classTv only displays the class that was passed
     * in.
     */
    TextView stdProfTv, timeTableTv, classTv;

    /**
     * One image per subject, and each click sends its own fixed label under the "Subject" extra.
     */
    CircleImageView phy, chem, bio, math, comp, stat, eco, physical, pak, urdu, eng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_programmes);

        // Declared final because the anonymous listeners below capture these values; if an extra
        // is absent its value is null and is passed on as null.
        final String classDetail = getIntent().getStringExtra("Class");
        final String camp = getIntent().getStringExtra("Campus");

        stdProfTv = findViewById(R.id.sec_class_prof);
        timeTableTv = findViewById(R.id.sec_class_time);

        // Every id here must exist in the second_programmes layout, since findViewById returns
        // null otherwise and the listener setup below would fail on that view.
        phy = findViewById(R.id.sec_phy);
        chem = findViewById(R.id.sec_chem);
        bio = findViewById(R.id.sec_bio);
        comp = findViewById(R.id.sec_comp);
        math = findViewById(R.id.sec_math);
        eco = findViewById(R.id.sec_eco);
        physical = findViewById(R.id.sec_physical);
        stat = findViewById(R.id.sec_stat);
        eng = findViewById(R.id.sec_eng);
        urdu = findViewById(R.id.sec_urdu);
        pak = findViewById(R.id.sec_pak);


        classTv = findViewById(R.id.sec_class_name);
        // Shows the class value exactly as received.
        classTv.setText(classDetail);


        // Only this link forwards the campus as well as the class.
        stdProfTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotoClassProf = new Intent(SecondYearProgrammes.this, StudentProfile.class);
                gotoClassProf.putExtra("Class",classDetail);
                gotoClassProf.putExtra("Campus",camp);
                startActivity(gotoClassProf);
            }
        });

        timeTableTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TimeTable receives only the class extra, because the campus is not forwarded on
                // this path.
                Intent goto_timetable = new Intent(SecondYearProgrammes.this, TimeTable.class);
                goto_timetable.putExtra("Class",classDetail);
                startActivity(goto_timetable);

            }
        });

        phy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every subject listener repeats this pattern: a new Intent to SubjectDetail, a
                // fixed label in "Subject" and the captured class in "Class".
                Intent goto_subject= new Intent(SecondYearProgrammes.this,SubjectDetail.class);
                goto_subject.putExtra("Subject","Physics");
                goto_subject.putExtra("Class",classDetail);
                startActivity(goto_subject);
            }
        });

        chem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_subject= new Intent(SecondYearProgrammes.this,SubjectDetail.class);
                goto_subject.putExtra("Subject","Chemistry");
                goto_subject.putExtra("Class",classDetail);
                startActivity(goto_subject);
            }
        });

        bio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_subject= new Intent(SecondYearProgrammes.this,SubjectDetail.class);
                goto_subject.putExtra("Subject","Biology");
                goto_subject.putExtra("Class",classDetail);
                startActivity(goto_subject);
            }
        });

        math.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_subject= new Intent(SecondYearProgrammes.this,SubjectDetail.class);
                // The label is spelled out as "Mathematics", while the view field is named math,
                // so the labels are not derived from the view names.
                goto_subject.putExtra("Subject","Mathematics");
                goto_subject.putExtra("Class",classDetail);
                startActivity(goto_subject);
            }
        });

        comp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_subject= new Intent(SecondYearProgrammes.this,SubjectDetail.class);
                goto_subject.putExtra("Subject","Computer");
                goto_subject.putExtra("Class",classDetail);
                startActivity(goto_subject);
            }
        });

        stat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_subject= new Intent(SecondYearProgrammes.this,SubjectDetail.class);
                goto_subject.putExtra("Subject","Statistics");
                goto_subject.putExtra("Class",classDetail);
                startActivity(goto_subject);
            }
        });

        eco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_subject= new Intent(SecondYearProgrammes.this,SubjectDetail.class);
                goto_subject.putExtra("Subject","Economics");
                goto_subject.putExtra("Class",classDetail);
                startActivity(goto_subject);
            }
        });

        physical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_subject= new Intent(SecondYearProgrammes.this,SubjectDetail.class);
                // The physical icon sends the label "Physical".
                goto_subject.putExtra("Subject","Physical");
                goto_subject.putExtra("Class",classDetail);
                startActivity(goto_subject);
            }
        });

        pak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_subject= new Intent(SecondYearProgrammes.this,SubjectDetail.class);
                // The label is the single word "PakStudies", with no space.
                goto_subject.putExtra("Subject","PakStudies");
                goto_subject.putExtra("Class",classDetail);
                startActivity(goto_subject);
            }
        });

        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_subject= new Intent(SecondYearProgrammes.this,SubjectDetail.class);
                goto_subject.putExtra("Subject","English");
                goto_subject.putExtra("Class",classDetail);
                startActivity(goto_subject);
            }
        });

        urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goto_subject= new Intent(SecondYearProgrammes.this,SubjectDetail.class);
                goto_subject.putExtra("Subject","Urdu");
                goto_subject.putExtra("Class",classDetail);
                startActivity(goto_subject);
            }
        });
    }

    /**
     * Inflates the shared menu_main resource, and returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
