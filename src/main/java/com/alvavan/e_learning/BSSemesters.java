/*
 * Shows eight semester buttons for one BS programme, and opens the subject list for the tapped
 * semester. onCreate reads both "Class" and "BsProg" from its Intent and titles the screen with
 * the programme. It gives every button a listener that passes those two values on to
 * BsSubjectList, together with a fixed semester label. The three extras form the path that
 * BsSubjectList reads from Firebase, so labels such as "1st Semester" must match the database's
 * node names character for character.
 */
package com.alvavan.e_learning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;

import com.rey.material.widget.Button;
import com.rey.material.widget.TextView;

@SuppressWarnings("ALL")
public class BSSemesters extends AppCompatActivity {

    /**
     * Buttons for semesters one to eight, in order; each listener below sends the matching
     * semester label.
     */
    Button sem1,sem2,sem3,sem4,sem5,sem6,sem7,sem8;
    TextView progName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bs_semesters);

        Intent i = getIntent();
        final String classDetail = i.getStringExtra("Class");
        // Both values are final so the listeners can capture them; they are forwarded unchanged,
        // including when null.
        final String progDetail = i.getStringExtra("BsProg");

        sem1=findViewById(R.id.sem_one);
        sem2=findViewById(R.id.sem_two);
        sem3=findViewById(R.id.sem_three);
        sem4=findViewById(R.id.sem_fourth);
        sem5=findViewById(R.id.sem_five);
        sem6=findViewById(R.id.sem_six);
        sem7=findViewById(R.id.sem_seven);
        sem8=findViewById(R.id.sem_eight);
        // Uses the same view id as the class heading in BSProgrammes, but here it shows the
        // programme name.
        progName=findViewById(R.id.bs_class_name);

        progName.setText(progDetail);

        // Each listener sends the same three extras. For example, after Zoology was chosen, the
        // first button sends BsProg=Zoology, the received class and Semester="1st Semester", which
        // BsSubjectList turns into the path <class>/Zoology/1st Semester.
        sem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSSemesters.this,BsSubjectList.class);
                i.putExtra("BsProg",progDetail);
                i.putExtra("Class",classDetail);
                // The label includes the ordinal suffix and the word Semester, and BsSubjectList
                // also displays it as its heading.
                i.putExtra("Semester","1st Semester");
                startActivity(i);
            }
        });
        sem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSSemesters.this,BsSubjectList.class);
                i.putExtra("BsProg",progDetail);
                i.putExtra("Class",classDetail);
                i.putExtra("Semester","2nd Semester");
                startActivity(i);
            }
        });
        sem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSSemesters.this,BsSubjectList.class);
                i.putExtra("BsProg",progDetail);
                i.putExtra("Class",classDetail);
                i.putExtra("Semester","3rd Semester");
                startActivity(i);
            }
        });
        sem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSSemesters.this,BsSubjectList.class);
                i.putExtra("BsProg",progDetail);
                i.putExtra("Class",classDetail);
                i.putExtra("Semester","4th Semester");
                startActivity(i);
            }
        });
        sem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSSemesters.this,BsSubjectList.class);
                i.putExtra("BsProg",progDetail);
                i.putExtra("Class",classDetail);
                i.putExtra("Semester","5th Semester");
                startActivity(i);
            }
        });
        sem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSSemesters.this,BsSubjectList.class);
                i.putExtra("BsProg",progDetail);
                i.putExtra("Class",classDetail);
                i.putExtra("Semester","6th Semester");
                startActivity(i);
            }
        });
        sem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSSemesters.this,BsSubjectList.class);
                i.putExtra("BsProg",progDetail);
                i.putExtra("Class",classDetail);
                i.putExtra("Semester","7th Semester");
                startActivity(i);
            }
        });
        sem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(BSSemesters.this,BsSubjectList.class);
                i.putExtra("BsProg",progDetail);
                i.putExtra("Class",classDetail);
                // Last semester; if no node exists for a chosen label, BsSubjectList shows its No
                // Record Found toast instead of a list.
                i.putExtra("Semester","8th Semester");
                startActivity(i);
            }
        });
    }
    /**
     * Same shared menu as the other screens; returning true displays it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
