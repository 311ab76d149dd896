/*
 * Shows the first-year subject icons for one class, along with links to a student profile and a
 * timetable. onCreate reads the "Class" and "Campus" extras once, shows the class as the heading,
 * and gives each view a listener that starts another screen. Campus is forwarded only to
 * StudentProfile, and the timetable gets only the class. Every subject icon opens SubjectDetail
 * with a fixed subject key plus the class. Unlike the BS path, no programme, semester or textbook
 * extras are sent, so SubjectDetail gets just these two values from here.
 */
package com.alvavan.e_learning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;

import com.rey.material.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public class FirstYearProgrammes extends AppCompatActivity {

    /**
     * Eleven subject icons; the field name only selects the view, while the key sent to
     * SubjectDetail is written in that icon's listener.
     */
    CircleImageView phy,chem,bio,comp,math,eco,physical,stat,eng,urdu,isl;
    /**
     * The profile and timetable entries are text views used as links, not buttons.
     */
    TextView classTv , stdProfTv , timeTableTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_programmes);

        Intent i = getIntent();
        final String classDetail = i.getStringExtra("Class");
        // Both extras are final so the listeners can capture them; either one is null if the
        // caller did not supply it.
        final String camp = i.getStringExtra("Campus");

        stdProfTv = findViewById(R.id.class_prof);
        timeTableTv = findViewById(R.id.class_time);
        phy=findViewById(R.id.phy);
        chem=findViewById(R.id.chem);
        bio=findViewById(R.id.bio);
        comp=findViewById(R.id.comp);
        math=findViewById(R.id.math);
        eco=findViewById(R.id.eco);
        physical=findViewById(R.id.physical);
        stat=findViewById(R.id.stat);
        eng=findViewById(R.id.eng);
        urdu=findViewById(R.id.urdu);
        isl=findViewById(R.id.isl);
        classTv = findViewById(R.id.class_name);

        // Shows the class received from the previous screen as this screen's heading.
        classTv.setText(classDetail);

        // The profile screen is the only destination here that receives the campus.
        stdProfTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(FirstYearProgrammes.this, StudentProfile.class);
                i.putExtra("Class",classDetail);
                i.putExtra("Campus",camp);
                startActivity(i);
            }
        });
        timeTableTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The timetable is opened with the class alone.
                Intent i = new Intent(FirstYearProgrammes.this, TimeTable.class);
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });

        // Each subject listener repeats one pattern of a new Intent, a fixed subject key under
        // "Subject", the class, then startActivity; only the key varies.
        phy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(FirstYearProgrammes.this, SubjectDetail.class);
                // This is the same "Subject" key that BsSubjectAdapter fills with a subject code;
                // here it carries a subject name.
                i.putExtra("Subject","Physics");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        chem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(FirstYearProgrammes.this, SubjectDetail.class);
                i.putExtra("Subject","Chemistry");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        bio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(FirstYearProgrammes.this, SubjectDetail.class);
                i.putExtra("Subject","Biology");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        math.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(FirstYearProgrammes.this, SubjectDetail.class);
                i.putExtra("Subject","Mathematics");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        // The comp icon sends "Computer", the same word BSProgrammes uses as a programme label.
        comp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(FirstYearProgrammes.this, SubjectDetail.class);
                i.putExtra("Subject","Computer");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        stat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(FirstYearProgrammes.this, SubjectDetail.class);
                i.putExtra("Subject","Statistics");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        eco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(FirstYearProgrammes.this, SubjectDetail.class);
                i.putExtra("Subject","Economics");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        physical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(FirstYearProgrammes.this, SubjectDetail.class);
                // Keys are passed exactly as written: this one is "Physical", and the isl icon's
                // key below is "IslamicStudies", with no space.
                i.putExtra("Subject","Physical");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        isl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(FirstYearProgrammes.this, SubjectDetail.class);
                i.putExtra("Subject","IslamicStudies");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(FirstYearProgrammes.this, SubjectDetail.class);
                i.putExtra("Subject","English");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });
        urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(FirstYearProgrammes.this, SubjectDetail.class);
                i.putExtra("Subject","Urdu");
                i.putExtra("Class",classDetail);
                startActivity(i);
            }
        });

    }
    /**
     * Inflates the shared main menu; returning true makes it visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
