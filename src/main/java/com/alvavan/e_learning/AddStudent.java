/*
 * Collects a new student's details for the campus passed in by the previous screen and stores them
 * in Firebase under <campus>/Students/<contact number>. onCreate wires the form. The submit
 * listener reads every field and rejects a blank or key-illegal contact number and an unchosen
 * class or program. It then reads the target node once and writes only if nothing is there. A
 * progress dialog is shown at submit and dismissed on every exit path, and success opens AdminHome
 * with the same campus.
 */
package com.alvavan.e_learning;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.Button;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class AddStudent extends AppCompatActivity {

    Button addStd;

    MaterialEditText stdname,stdfname, stdpass, stdcon,stdwhat, stdmarks, stdroll, stdschool, stdcmp;
    /**
     * Both spinners hold a prompt label at position 0, which the submit check treats as "nothing
     * chosen".
     */
    MaterialSpinner stdclas, stdpro;

    ProgressDialog mProgress;

    DatabaseReference databaseReference;
    String stdName,stdFName;
    /**
     * These strings are overwritten on each submit, except stdCampus, which is set once in
     * onCreate from the intent and becomes the first path segment of every write.
     */
    String stdPass,stdWhats, stdCon,stdMarks, stdRoll, stdSchool, stdCampus, stdClass,stdProg, Gender;
    /**
     * One-slot holder written by the gender radio listeners and read at submit. It stays null
     * until a radio button is clicked, so Gender can be null when the record is built.
     */
    String userGenderVal[] = new String[1];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_student);

        mProgress = new ProgressDialog(this);
        databaseReference = FirebaseDatabase.getInstance().getReference();

        //Getting values for std registration
        stdname = findViewById(R.id.add_std_name);
        stdfname= findViewById(R.id.add_std_fname);
        stdpass = findViewById(R.id.add_std_pass);
        stdcon = findViewById(R.id.add_std_cont);
        stdwhat=findViewById(R.id.add_std_what);
        stdmarks = findViewById(R.id.add_std_marks);
        stdroll = findViewById(R.id.add_std_roll);
        stdschool = findViewById(R.id.add_std_sch);
        stdcmp = findViewById(R.id.add_std_campus);
        stdclas = findViewById(R.id.add_std_class);
        stdpro = findViewById(R.id.add_std_prog);
        stdCampus = getIntent().getStringExtra("Campus");
        // TYPE_NULL keeps the soft keyboard from opening, so the campus shown is the one from the
        // intent rather than typed.
        stdcmp.setInputType(InputType.TYPE_NULL);
        stdcmp.setText(stdCampus);

        //Getting selected gender value
        userGenderVal[0]=null;
        // Both radio listeners write the same slot, so the last button clicked decides the gender.
        RadioButton radioButton1 = findViewById(R.id.add_radio_male);
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userGenderVal[0] = "Male";
            }
        });
        RadioButton radioButton2 = findViewById(R.id.add_radio_female);
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userGenderVal[0] = "Female";
            }
        });

        //Spinner for Class and program selection

        List<String> classes = new ArrayList<>();
        // The prompt entries at index 0 are what the position-0 test at submit rejects.
        classes.add("Select Class");
        classes.add("1st Year");
        classes.add("2nd Year");

        CustomAdapter<String> classAdapter = new CustomAdapter<String>(getApplication().getApplicationContext(), android.R.layout.simple_list_item_1, classes);
        classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stdclas.setAdapter(classAdapter);

        List<String> programs = new ArrayList<>();
        programs.add("Select your Program");
        programs.add("Pre Medical");
        programs.add("Pre Engineering");
        programs.add("ICS");
        programs.add("FA(IT)");

        CustomAdapter<String>programAdapter = new CustomAdapter<String>(getApplication().getApplicationContext(), android.R.layout.simple_list_item_1, programs);
        programAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stdpro.setAdapter(programAdapter);
        //Adding Student data on Firebase

        addStd = findViewById(R.id.add_std_btn);
        addStd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProgress.setMessage("Uploading Data...!");
                // The dialog is shown before any validation, so every early return below must
                // dismiss it first.
                mProgress.show();

                stdName = stdname.getText().toString().trim();
                stdFName = stdfname.getText().toString().trim();
                stdPass = stdpass.getText().toString().trim();
                stdCon = stdcon.getText().toString().trim();
                stdWhats = stdwhat.getText().toString().trim();
                stdMarks = stdmarks.getText().toString().trim();
                stdRoll = stdroll.getText().toString().trim();
                stdSchool = stdschool.getText().toString().trim();
                Gender = userGenderVal[0];
                // getSelectedItem gives the label itself, so the stored class or program is text
                // such as "1st Year" or "ICS".
                stdClass = stdclas.getSelectedItem().toString();
                stdProg = stdpro.getSelectedItem().toString();

                // the contact number is the record's key: an empty one would name the whole Students node,
                // and Firebase refuses a key with . # $ [ or ]
                if (TextUtils.isEmpty(stdCon) || stdCon.matches(".*[.#$\\[\\]].*")) {
                    // For a contact of "12.34" the pattern matches the dot, so the submit stops
                    // here with an error on the contact field.
                    mProgress.dismiss();
                    stdcon.setError("Enter valid Contact Number ");
                    return;
                }
                // each spinner's first entry is its prompt, not a class or program
                if (stdclas.getSelectedItemPosition() == 0 || stdpro.getSelectedItemPosition() == 0) {
                    mProgress.dismiss();
                    Toast.makeText(getApplicationContext(), "Select Class and Program", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Local and final because the read listener below captures it and writes it once
                // the lookup answers.
                final StdDataBase stdDataBase = new StdDataBase();

                stdDataBase.StudentName = stdName;
                stdDataBase.StudentFatherName = stdFName;
                stdDataBase.StudentPassword = stdPass;
                stdDataBase.StudentGender = Gender;
                stdDataBase.StudentContact = stdCon;
                stdDataBase.StudentWhatsApp = stdWhats;
                stdDataBase.StudentMarks = stdMarks;
                stdDataBase.StudentRoll = stdRoll;
                stdDataBase.StudentSchool = stdSchool;
                stdDataBase.StudentCampus = stdCampus;
                stdDataBase.StudentClass = stdClass;
                stdDataBase.StudentProgram = stdProg;

                // a taken contact number must not replace that student's record
                databaseReference.child(stdCampus).child("Students").child(stdCon).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Any value already at the key counts as taken, even a partial record;
                        // only an absent node lets the write go ahead.
                        if (dataSnapshot.exists()) {
                            mProgress.dismiss();
                            stdcon.setError("Contact Number already registered");
                            return;
                        }
                        // With campus "Okara" and contact "12345" this writes
                        // Okara/Students/12345. No completion listener is attached, so the success
                        // toast follows the call, not a confirmation from the server.
                        databaseReference.child(stdCampus).child("Students").child(stdCon).setValue(stdDataBase);

                        mProgress.dismiss();
                        Toast.makeText(getApplicationContext(),"Student Record Entered Successfully",Toast.LENGTH_SHORT).show();

                        // The campus is passed back so AdminHome can show it and keep later
                        // screens scoped to it.
                        Intent intent = new Intent(AddStudent.this, AdminHome.class);
                        intent.putExtra("Campus",stdCampus);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // The read failed, so nothing was written and the form stays open with the
                        // error message.
                        mProgress.dismiss();
                        Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

        });
    }

    /**
     * Spinner adapter that re-sets each closed-spinner view's text to its item and colours it with
     * colorPrimary. getResources resolves to the enclosing activity. Dropdown rows keep the layout
     * from setDropDownViewResource, since getDropDownView is not overridden.
     */
    class CustomAdapter<T> extends ArrayAdapter<String> {

        public CustomAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // super inflates or reuses convertView and already binds the item to
            // android.R.id.text1, and the lines below then restyle that same TextView.
            View v = super.getView(position, convertView, parent);

            ((TextView) v.findViewById(android.R.id.text1)).setText(getItem(position));

            ((TextView) v.findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.colorPrimary));

            return v;
        }
    }
}
