/*
 * Signs an admin in for a chosen campus by reading <campus>/Admins/<entered ID> once from Firebase
 * and comparing its AdminID and AdminPassword children with what was typed. Input is checked
 * locally first; only then is the progress dialog shown and the read started, and both the match
 * and mismatch branches dismiss it. A match opens AdminHome with the campus as the Campus extra,
 * which scopes the student screens. The options menu adds one info action.
 */
package com.alvavan.e_learning;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rey.material.widget.Button;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class AdminLogin extends AppCompatActivity {
    Context context;
    EditText adminID,adminPass;
    Button adminLoginBtn;
    /**
     * Position 0 holds a prompt label; the rest are campus names.
     */
    MaterialSpinner adminSpCampus;
    ProgressDialog mProgress;
    DatabaseReference databaseReference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_login);

        mProgress = new ProgressDialog(this);
        context = this;

        databaseReference = FirebaseDatabase.getInstance().getReference();

        adminID = findViewById(R.id.adminId);
        adminPass = findViewById(R.id.adminPass);
        adminLoginBtn = findViewById(R.id.adminLogBtn);
        adminSpCampus = findViewById(R.id.admin_sp_campus);

        List<String> campus = new ArrayList<>();
        // The entries after the prompt are used verbatim as top-level node names, so their
        // spelling must match the keys stored in the database.
        campus.add("Select your Campus");
        campus.add("Arifwala");
        campus.add("Bahawalnagar");
        campus.add("Chichawatni");
        campus.add("Faisalabad");
        campus.add("Fortabbas");
        campus.add("Kamalia");
        campus.add("MianChannu");
        campus.add("Minchinabad");
        campus.add("Okara");
        campus.add("PirMahal");
        campus.add("RenalaKhurd");

        CustomAdapter<String> adapter = new CustomAdapter<String>(getApplication().getApplicationContext(), android.R.layout.simple_list_item_1, campus);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adminSpCampus.setAdapter(adapter);

        adminLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String adminId = adminID.getText().toString().trim();
                final String adminPss = adminPass.getText().toString().trim();

                // The label of whichever row is selected becomes the path segment; for "Okara" and
                // ID "a1" the read targets Okara/Admins/a1.
                final String adminCamp = adminSpCampus.getSelectedItem().toString();

                // Firebase refuses a key with . # $ [ or ], so such an ID can't name an admin
                if (!TextUtils.isEmpty(adminId) && !TextUtils.isEmpty(adminPss) && !adminId.matches(".*[.#$\\[\\]].*"))
                {
                    // The dialog is shown only after the input passes, so the else branch below
                    // has nothing to dismiss.
                    mProgress.setMessage("Fetching Data...!");
                    mProgress.show();

                    databaseReference.child(adminCamp).child("Admins").child(adminId)
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    // For a missing admin node both children come back null, and
                                    // equals(null) is false, so an unknown ID ends in the same
                                    // mismatch branch as a wrong password.
                                    String adminPassDB = (String) dataSnapshot.child("AdminPassword").getValue();
                                    String adminIDDB = (String) dataSnapshot.child("AdminID").getValue();

                                    // The typed values are trimmed before comparing, and the
                                    // stored ones are compared as they are, so a stored value with
                                    // surrounding spaces never matches.
                                    if (adminPss.equals(adminPassDB) && adminId.equals(adminIDDB)) {
                                        mProgress.dismiss();
                                        Intent intent = new Intent(AdminLogin.this, AdminHome.class);
                                        // The campus chosen here is carried into AdminHome and
                                        // from there to every student screen.
                                        intent.putExtra("Campus",adminCamp);
                                        startActivity(intent);
                                    } else {
                                        mProgress.dismiss();
                                        Toast.makeText(getApplicationContext(), "Admin's ID or Password don't match", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                    // The read failed or was refused, so the dialog is closed and
                                    // the database's own message is shown.
                                    mProgress.dismiss();
                                    Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                }else{
                    // Reached for an empty ID or password, or an ID holding . # $ [ or ]; no read
                    // is made in that case.
                    Toast.makeText(getApplicationContext(),"Enter Valid Values",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same styling adapter as on the student form: the closed spinner shows the item text in
     * colorPrimary, while dropdown rows use the layout set with setDropDownViewResource.
     */
    class CustomAdapter<T> extends ArrayAdapter<String> {

        public CustomAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);

            ((TextView) v.findViewById(android.R.id.text1)).setText(getItem(position));

            ((TextView) v.findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.colorPrimary));

            return v;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the actionicon item is handled here; any other item goes to the default handling.
        if(id==R.id.actionicon){
            Toast.makeText(getApplicationContext(),"IGC E-Learning App",Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
