/*
 * Semester picker for one programme: it shows the MscProg extra as its title, and each of four
 * buttons opens MscSubjectList. Every intent forwards MscProg and Class unchanged and adds
 * Semester as a fixed label, from "1st Semester" to "4th Semester".
 */
package com.alvavan.e_learning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;

import com.rey.material.widget.Button;
import com.rey.material.widget.TextView;

public class MscSemesters extends AppCompatActivity {

    Button sem1, sem2, sem3, sem4;
    TextView progName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msc_semesters);

        // Both are read once and made final so the listeners can capture them; missing extras are
        // forwarded as null.
        final String classDetail = getIntent().getStringExtra("Class");
        final String progDetail = getIntent().getStringExtra("MscProg");

        sem1 = findViewById(R.id.msc_sem_one);
        sem2 = findViewById(R.id.msc_sem_two);
        sem3 = findViewById(R.id.msc_sem_three);
        sem4 = findViewById(R.id.msc_sem_fourth);

        progName = findViewById(R.id.msc_classs);
        // The title shows the programme, not the class.
        progName.setText(progDetail);
        sem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MscSemesters.this, MscSubjectList.class);
                intent.putExtra("MscProg", progDetail);
                intent.putExtra("Class", classDetail);
                // Semester is a display label string, not a number, so the next screen receives
                // "1st Semester" exactly.
                intent.putExtra("Semester", "1st Semester");
                startActivity(intent);
            }
        });

        sem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MscSemesters.this, MscSubjectList.class);
                intent.putExtra("MscProg", progDetail);
                intent.putExtra("Class", classDetail);
                intent.putExtra("Semester", "2nd Semester");
                startActivity(intent);
            }
        });

        sem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MscSemesters.this, MscSubjectList.class);
                intent.putExtra("MscProg", progDetail);
                intent.putExtra("Class", classDetail);
                intent.putExtra("Semester", "3rd Semester");
                startActivity(intent);
            }
        });

        sem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MscSemesters.this, MscSubjectList.class);
                intent.putExtra("MscProg", progDetail);
                intent.putExtra("Class", classDetail);
                intent.putExtra("Semester", "4th Semester");
                // The fourth button's id is msc_sem_fourth, unlike the ordinal ids of the other
                // three.
                startActivity(intent);
            }
        });
    }
    /**
     * Returning true makes the inflated menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
