/*
 * Lists the students of one campus. The campus name arrives in the "Campus" extra, is shown in a
 * header, and is used as the top-level database key. Under that key, the "Students" node is read
 * once. Each child is converted to StdDataBase and gathered into a list, which StdFirebaseAdapter
 * then shows in a vertical RecyclerView. An empty node and a failed read each end in a short toast
 * instead.
 */
package com.alvavan.e_learning;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class ViewStudents extends AppCompatActivity {

    TextView campusName;
    DatabaseReference databaseReference;
    /**
     * Filled only inside the read callback, in the order the snapshot returns its children.
     */
    private ArrayList<StdDataBase> listData;
    private StdFirebaseAdapter adapter;
    private RecyclerView rv;

    ProgressDialog mProgress;

    String stdCampus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_std_rv);

        databaseReference = FirebaseDatabase.getInstance().getReference();
        rv = findViewById(R.id.stdRv);
        // Lets RecyclerView skip re-measuring itself when adapter contents change.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        listData = new ArrayList<StdDataBase>();

        campusName = findViewById(R.id.campp);

        // The same string is both displayed and used as a path segment, so it must equal the
        // database key exactly.
        stdCampus = getIntent().getStringExtra("Campus");
        campusName.setText(stdCampus);

        // A single-value listener fires once with the current data and is then removed, so later
        // database changes do not refresh the list.
        databaseReference.child(stdCampus).child("Students").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                if(snapshot.exists()){
                    for(DataSnapshot ds: snapshot.getChildren()){
                        // Maps the child's fields onto StdDataBase by property name.
                        StdDataBase u = ds.getValue(StdDataBase.class);
                        listData.add(u);
                        // A new adapter is built on every pass; only the last one, which wraps the
                        // full list, reaches the RecyclerView at the setAdapter call below.
                        adapter = new StdFirebaseAdapter(ViewStudents.this, listData);

                    }
                    rv.setAdapter(adapter);
                }
                else {
                    // exists() is false when the Students node holds no data for this campus.
                    Toast.makeText(getApplicationContext(),"No Record Found", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Called when the read is refused or fails; the database's own message is shown.
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
