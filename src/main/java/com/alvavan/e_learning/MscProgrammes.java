/*
 * Programme picker: each of nine buttons opens MscSemesters with MscProg set to a fixed programme
 * string and Class forwarded unchanged from the incoming intent. The screen only routes, reading
 * no data itself. MscSemesters passes MscProg on to MscSubjectList along with the chosen semester,
 * so each literal here travels as it stands.
 */
package com.alvavan.e_learning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;

import com.rey.material.widget.Button;
import com.rey.material.widget.TextView;

public class MscProgrammes extends AppCompatActivity {

    Button msc_phy, msc_chem, msc_zoo, msc_bot, msc_math, msc_edu, msc_cs, msc_urdu, msc_eng;
    TextView className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msc_programmes);
        // Read once and made final so every click listener can capture it; a missing extra just
        // forwards null.
        final String classDetail = getIntent().getStringExtra("Class");

        // The nine lookups bind each field to its button in the msc_programmes layout; a wrong id
        // would leave a field null and crash when its listener is set.
        msc_phy = findViewById(R.id.msc_phy);
        msc_chem = findViewById(R.id.msc_chem);
        msc_zoo = findViewById(R.id.msc_zoo);
        msc_bot = findViewById(R.id.msc_bot);
        msc_math = findViewById(R.id.msc_math);
        msc_edu = findViewById(R.id.msc_edu);
        msc_cs = findViewById(R.id.msc_cs);
        msc_eng = findViewById(R.id.msc_eng);
        msc_urdu = findViewById(R.id.msc_urdu);

        className = findViewById(R.id.msc_class_name);
        // The header shows the incoming Class, not a programme name.
        className.setText(classDetail);
        msc_phy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button builds the same kind of intent; only the MscProg value differs.
                Intent intent = new Intent(MscProgrammes.this, MscSemesters.class);
                // The key "MscProg" must match the one MscSemesters reads with getStringExtra.
                intent.putExtra("MscProg", "Physics");
                intent.putExtra("Class", classDetail);
                startActivity(intent);
            }
        });

        msc_chem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MscProgrammes.this, MscSemesters.class);
                intent.putExtra("MscProg", "Chemistry");
                intent.putExtra("Class", classDetail);
                startActivity(intent);
            }
        });

        msc_zoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MscProgrammes.this, MscSemesters.class);
                intent.putExtra("MscProg", "Zoology");
                intent.putExtra("Class", classDetail);
                startActivity(intent);
            }
        });

        msc_bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MscProgrammes.this, MscSemesters.class);
                intent.putExtra("MscProg", "Botany");
                intent.putExtra("Class", classDetail);
                startActivity(intent);
            }
        });

        msc_math.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MscProgrammes.this, MscSemesters.class);
                intent.putExtra("MscProg", "Mathematics");
                intent.putExtra("Class", classDetail);
                startActivity(intent);
            }
        });

        msc_edu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MscProgrammes.this, MscSemesters.class);
                intent.putExtra("MscProg", "Education");
                intent.putExtra("Class", classDetail);
                startActivity(intent);
            }
        });

        msc_cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MscProgrammes.this, MscSemesters.class);
                // The value sent is the literal "Computer"; since it is forwarded unchanged, it
                // must match what the later screens expect character for character.
                intent.putExtra("MscProg", "Computer");
                intent.putExtra("Class", classDetail);
                startActivity(intent);
            }
        });

        msc_urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MscProgrammes.this, MscSemesters.class);
                intent.putExtra("MscProg", "Urdu");
                intent.putExtra("Class", classDetail);
                startActivity(intent);
            }
        });

        msc_eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MscProgrammes.this, MscSemesters.class);
                intent.putExtra("MscProg", "English");
                intent.putExtra("Class", classDetail);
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
