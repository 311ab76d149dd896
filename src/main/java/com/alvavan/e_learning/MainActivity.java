/*
 * Signs a student in against the Realtime Database and routes them by class. The login button
 * reads campus, ID and password, and rejects empty fields or an ID that Firebase can't use as a
 * key. It then reads <campus>/Students/<ID> once. On a password match the StudentClass value picks
 * one of four year or programme screens, which receive Class and Campus as extras. The progress
 * dialog is shown before the read and dismissed first in either callback, so it never stays up
 * after the database answers.
 */
package com.alvavan.e_learning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rey.material.widget.Button;
import com.rey.material.widget.TextView;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * Launcher: a student signs in with campus, ID (the contact number the record is stored under)
 * and password, and lands on the screen of their class. Links lead to Registration and AdminLogin.
 */
public class MainActivity extends AppCompatActivity {

    EditText stdID, stdPass;
    Button stdLoginBtn;
    TextView registerTv, adminTv;
    MaterialSpinner stdSpCampus;
    ProgressDialog mProgress;
    DatabaseReference databaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mProgress = new ProgressDialog(this);
        // Root reference; each login appends the campus, Students and the ID below it.
        databaseReference = FirebaseDatabase.getInstance().getReference();

        stdID = findViewById(R.id.stdId);
        stdPass = findViewById(R.id.stdPass);
        stdLoginBtn = findViewById(R.id.stdLogBtn);
        stdSpCampus = findViewById(R.id.std_sp_campus);
        registerTv = findViewById(R.id.reg_link);
        adminTv = findViewById(R.id.admin_link);

        // The campus entries come from the campus array resource, and the spinner's selected text
        // becomes the first path segment of the lookup.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.campus, android.R.layout.simple_list_item_1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stdSpCampus.setAdapter(adapter);

        // Registration sends the new student back here with the campus they registered at.
        String campus = getIntent().getStringExtra("Campus");
        if (campus != null) {
            // getPosition compares against the array entries, so the extra must match one of them
            // exactly to be selected.
            stdSpCampus.setSelection(adapter.getPosition(campus));
        }

        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Registration.class));
            }
        });

        adminTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, AdminLogin.class));
            }
        });

        stdLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String stdId = stdID.getText().toString().trim();
                final String stdPss = stdPass.getText().toString().trim();

                // No emptiness check applies to the campus: whatever item is selected is used as
                // the database child name.
                final String stdCamp = stdSpCampus.getSelectedItem().toString();

                // Firebase refuses a key with . # $ [ or ], so such an ID can't name a student
                if (!TextUtils.isEmpty(stdId) && !TextUtils.isEmpty(stdPss) && !stdId.matches(".*[.#$\\[\\]].*")) {
                    mProgress.setMessage("Fetching Data...!");
                    mProgress.show();

                    databaseReference.child(stdCamp).child("Students").child(stdId)
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    mProgress.dismiss();
                                    // A missing record gives a snapshot whose children hold no
                                    // value, so both strings are null here.
                                    String stdPassDB = (String) dataSnapshot.child("StudentPassword").getValue();
                                    String stdClass = (String) dataSnapshot.child("StudentClass").getValue();

                                    // Calling equals on the typed password keeps a null stored
                                    // password from throwing. An unknown ID therefore shows the
                                    // same mismatch toast as a wrong password.
                                    if (stdPss.equals(stdPassDB)) {
                                        Intent intent = new Intent();
                                        // The constants come first in equals, so a record without
                                        // StudentClass falls through to the last branch instead of
                                        // throwing. For example, a StudentClass of "2nd Year"
                                        // opens SecondYearProgrammes.
                                        if ("1st Year".equals(stdClass)) {
                                            intent.setClass(MainActivity.this, FirstYearProgrammes.class);
                                        } else if ("2nd Year".equals(stdClass)) {
                                            intent.setClass(MainActivity.this, SecondYearProgrammes.class);
                                        } else if ("BS".equals(stdClass)) {
                                            intent.setClass(MainActivity.this, BSProgrammes.class);
                                        } else if ("MSc".equals(stdClass)) {
                                            intent.setClass(MainActivity.this, MscProgrammes.class);
                                        } else {
                                            // Any other class value, null included, leaves the
                                            // user on this screen with the dialog dismissed and no
                                            // message.
                                            return;
                                        }
                                        // The year screens read these extras, and the profile
                                        // screen they open uses Campus to find the student node.
                                        intent.putExtra("Class", stdClass);
                                        intent.putExtra("Campus", stdCamp);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Student's ID or Password don't match", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                    mProgress.dismiss();
                                    // Read failures show the database's own message instead of the
                                    // mismatch text.
                                    Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    // Shown for an empty ID or password, and for an ID that the key check rejects,
                    // such as "a.b".
                    Toast.makeText(getApplicationContext(), "Enter Valid Values", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
