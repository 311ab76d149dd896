/*
 * Lists the chapter entries of one subject as either MCQ links or notes links, chosen by the Type
 * extra. Both types read the same MCQs node; they differ only in the adapter, MCQAdapter for
 * "Mcqs" and NotesAdapter for "Notes", both given the same McqListData list. The path depends on
 * Class: "1st Year" and "2nd Year" use Class/MCQs/Subject, while "BS" and "MSc" use
 * Class/Program/Semester/Subject/MCQs. A Class or Type outside these values starts no read and
 * leaves the list empty.
 */
package com.alvavan.e_learning;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rey.material.widget.TextView;

import java.util.ArrayList;

public class MCQList extends AppCompatActivity {

    ProgressDialog mProgress;
    DatabaseReference databaseReference;
    private RecyclerView rv;
    private ArrayList<McqListData> listData;
    private MCQAdapter adapter;
    /**
     * Set only in the Notes branches; in the Mcqs branches adapter is set instead.
     */
    private NotesAdapter notesAdapter;
    TextView subj;
    String stdClass,type,subject,prog,sem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcq_list);
        mProgress = new ProgressDialog(this);
        rv = findViewById(R.id.mcq_rv);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        listData = new ArrayList<>();
         // Class and Type must be present, since equals is called on both; Program and Semester
         // are read only by the degree branches.
         subject = getIntent().getStringExtra("Subject");
        stdClass = getIntent().getStringExtra("Class");
        type = getIntent().getStringExtra("Type");
        prog = getIntent().getStringExtra("Program");
        sem = getIntent().getStringExtra("Semester");
        subj = findViewById(R.id.mcq_sub);
        subj.setText(subject);

        // Year classes ignore Program and Semester entirely.
        if (stdClass.equals("1st Year")|| stdClass.equals("2nd Year")){

            if(type.equals("Mcqs")) {

                // The reference stops at the MCQs node and the subject key is appended when the
                // listener is added.
                databaseReference = FirebaseDatabase.getInstance().getReference().child(stdClass).child("MCQs");
                databaseReference.child(subject).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.exists()) {
                            // Each child is one chapter record, added in the order the snapshot
                            // returns children.
                            for (DataSnapshot npsnapshot : dataSnapshot.getChildren()) {
                                // getValue fills McqListData through its empty constructor and
                                // public fields, so database keys must match ChapterName, MCQID,
                                // MCQURL and NotesURL exactly.
                                McqListData mqd = npsnapshot.getValue(McqListData.class);
                                listData.add(mqd);
                            }
                            // Built after the loop, so the full list is in place before the
                            // RecyclerView first asks for items.
                            adapter = new MCQAdapter(MCQList.this,listData);
                            rv.setAdapter(adapter);
                        } else {
                            // Shown when the node is missing; no adapter is set and the list stays
                            // empty.
                            Toast.makeText(getApplicationContext(),"No Record Found",Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read shows the database's message and leaves the list empty.
                        Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }else if(type.equals("Notes")){
                // Notes read the same MCQs node as Mcqs: each record carries both MCQURL and
                // NotesURL, so one record serves both lists.
                databaseReference = FirebaseDatabase.getInstance().getReference().child(stdClass).child("MCQs");
                databaseReference.child(subject).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.exists()) {
                            for (DataSnapshot npsnapshot : dataSnapshot.getChildren()) {
                                McqListData mqd = npsnapshot.getValue(McqListData.class);
                                listData.add(mqd);
                            }
                            // Only the adapter type differs from the Mcqs branch; the data and
                            // path are identical.
                            notesAdapter = new NotesAdapter(MCQList.this,listData);
                            rv.setAdapter(notesAdapter);
                        } else {
                            Toast.makeText(getApplicationContext(),"No Record Found",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }else if(stdClass.equals("BS") ||stdClass.equals("MSc")){
            if(type.equals("Mcqs")){
                // Degree classes reach the subject through Program and Semester, and MCQs comes
                // after the subject instead of before it.
                databaseReference = FirebaseDatabase.getInstance().getReference().child(stdClass).child(prog).child(sem);
                databaseReference.child(subject).child("MCQs").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.exists()) {
                            for (DataSnapshot npsnapshot : dataSnapshot.getChildren()) {
                                McqListData mqd = npsnapshot.getValue(McqListData.class);
                                listData.add(mqd);
                            }
                            adapter = new MCQAdapter(MCQList.this,listData);
                            rv.setAdapter(adapter);
                        } else {
                            Toast.makeText(getApplicationContext(),"No Record Found",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }else if (type.equals("Notes")){
                // Same path as the degree Mcqs branch; only the adapter below changes.
                databaseReference = FirebaseDatabase.getInstance().getReference().child(stdClass).child(prog).child(sem);
                databaseReference.child(subject).child("MCQs").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.exists()) {
                            for (DataSnapshot npsnapshot : dataSnapshot.getChildren()) {
                                McqListData mqd = npsnapshot.getValue(McqListData.class);
                                listData.add(mqd);
                            }
                            notesAdapter = new NotesAdapter(MCQList.this,listData);
                            rv.setAdapter(notesAdapter);
                        } else {
                            Toast.makeText(getApplicationContext(),"No Record Found",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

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
