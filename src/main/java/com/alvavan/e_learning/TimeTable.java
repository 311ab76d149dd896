/*
 * Acts as a template screen. onCreate sets the title from the Class extra, reads the reference
 * from node() once and maps each child through row(). It then fills the list with the non-null
 * rows, or shows a toast when none remain. Subclasses change only node() and row(), so the empty
 * handling, the error toast and the list layout are shared.
 */
package com.alvavan.e_learning;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Lists the timetable entries stored as text under <Class>/TimeTable, read once. StudentProfile
 * lists another node the same way.
 */
public class TimeTable extends AppCompatActivity {

    TextView titleTv;
    ListView listView;
    String stdClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_list);

        // Must be assigned before node() runs below, because this class's node() and
        // StudentProfile's row() both read it.
        stdClass = getIntent().getStringExtra("Class");
        titleTv = findViewById(R.id.list_title);
        titleTv.setText(stdClass);
        listView = findViewById(R.id.list);

        node().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Rows keep the order in which the snapshot yields its children.
                ArrayList<String> rows = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    String row = row(ds);
                    if (row != null) {
                        rows.add(row);
                    }
                }
                // With no rows the adapter is never set, so the ListView has no adapter at all
                // rather than an empty one.
                if (rows.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                } else {
                    listView.setAdapter(new ArrayAdapter<>(TimeTable.this, android.R.layout.simple_list_item_1, rows));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    DatabaseReference node() {
        // For a Class extra of "2nd Year" this reads 2nd Year/TimeTable; the path has no campus
        // segment, so every campus shares one timetable per class.
        return FirebaseDatabase.getInstance().getReference().child(stdClass).child("TimeTable");
    }

    /** The text of one list row, or null to leave the child out. */
    String row(DataSnapshot ds) {
        return (String) ds.getValue();
    }
}
