/*
 * Shows the video lectures of one subject, chosen by the Subject, Class, Program and Semester
 * extras of the launching intent. It reads the matching Firebase Realtime Database node once,
 * turns each child into a LecDataBase and gives the filled list to a LecFirebaseAdapter. The path
 * depends on Class: "1st Year" and "2nd Year" use Class/VideosLectures/Subject, while "BS" and
 * "MSc" use Class/Program/Semester/Subject/VideosLectures. Any other Class value starts no read,
 * so the list stays empty.
 */
package com.alvavan.e_learning;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class LectureList extends AppCompatActivity {
    TextView subjectTv;
    ProgressDialog mProgress;
    DatabaseReference databaseReference;
    private RecyclerView rv;
    private ArrayList<LecDataBase> listData;
    private LecFirebaseAdapter adapter;
    String stdClass,subject,stdProg,stdSem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lec_lists);

        mProgress = new ProgressDialog(this);
        rv = findViewById(R.id.lecRv);
        // Lets RecyclerView skip re-measuring itself when item content changes.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty and is filled only inside the read callback, before any adapter is
        // attached.
        listData = new ArrayList<>();

        subjectTv = findViewById(R.id.subject);
        subject = getIntent().getStringExtra("Subject");
        stdClass = getIntent().getStringExtra("Class");
        stdProg = getIntent().getStringExtra("Program");
        stdSem = getIntent().getStringExtra("Semester");
        subjectTv.setText(subject);

        // Class must be present: it is the first path segment here and is compared with equals
        // just below, which would fail on a missing extra.
        databaseReference = FirebaseDatabase.getInstance().getReference().child(stdClass);
        if (stdClass.equals("1st Year")|| stdClass.equals("2nd Year")){
            // A single-value listener reads the node once; later edits in the database do not
            // refresh this screen.
            databaseReference.child("VideosLectures").child(subject).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // A missing node gives exists() false, so only the toast shows and no adapter
                    // is ever set.
                    if (dataSnapshot.exists()){
                        // Each child under the node is one lecture, added in the order the
                        // snapshot returns children.
                        for (DataSnapshot npsnapshot : dataSnapshot.getChildren()){
                            LecDataBase data = npsnapshot.getValue(LecDataBase.class);
                            listData.add(data);
                        }
                        // The adapter is built only after the whole list is filled, so no change
                        // notification is needed.
                        adapter = new LecFirebaseAdapter(LectureList.this,listData);
                        rv.setAdapter(adapter);
                    }else {
                        Toast.makeText(getApplicationContext(),"No Record Found",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // On a cancelled read, such as denied access, the database's message is shown
                    // and the list stays empty.
                    Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }else if(stdClass.equals("BS") ||stdClass.equals("MSc")){
            // Degree classes put Program and Semester before the subject and end with
            // VideosLectures, the reverse of the year-class layout; for Class "BS", Program P,
            // Semester "1st Semester" and Subject S the read is BS/P/1st
            // Semester/S/VideosLectures.
            databaseReference.child(stdProg).child(stdSem).child(subject).child("VideosLectures").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    if (dataSnapshot.exists()){
                        for (DataSnapshot npsnapshot : dataSnapshot.getChildren()){
                            LecDataBase data = npsnapshot.getValue(LecDataBase.class);
                            listData.add(data);
                        }
                        adapter = new LecFirebaseAdapter(LectureList.this,listData);
                        rv.setAdapter(adapter);
                    }else {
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
