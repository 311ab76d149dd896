/*
 * Loads the subjects for one class, programme and semester from Firebase and shows them as a list.
 * onCreate reads the three Intent extras, titles the screen with the semester and issues a single
 * read of <class>/<programme>/<semester>. When the callback arrives, each child is mapped to a
 * BsSubjectDataBase and appended to listData, and the filled list is handed to a new
 * BsSubjectAdapter.
 */
package com.alvavan.e_learning;

import android.app.ProgressDialog;
import android.content.Intent;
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

@SuppressWarnings("ALL")
public class BsSubjectList extends AppCompatActivity {

    ProgressDialog mProgress;
    private ArrayList<BsSubjectDataBase> listData;
    private BsSubjectAdapter adapter;
    private RecyclerView rv;
    DatabaseReference databaseReference;
    String Bsprog;
    String stdClass;
    String stdSem;
    TextView subj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bs_subj_list);

        mProgress=new ProgressDialog(this);

        rv=findViewById(R.id.bs_subj_rv);
        // Declares that the list's own size does not depend on its contents, so RecyclerView can
        // skip relayout when items change.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        listData=new ArrayList<>();

        Intent i=getIntent();
        Bsprog=i.getStringExtra("BsProg");
        stdClass=i.getStringExtra("Class");
        stdSem=i.getStringExtra("Semester");

        subj=findViewById(R.id.bs_subj);
        subj.setText(stdSem);

        databaseReference = FirebaseDatabase.getInstance().getReference().child(stdClass);

        // A one-time read: the listener is dropped after its first callback, so later database
        // changes do not refresh this screen and listData is filled only once.
        databaseReference.child(Bsprog).child(stdSem).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node, such as a semester with no entries, leaves the list without an
                // adapter and only shows a toast.
                if (dataSnapshot.exists()) {
                    for (DataSnapshot post : dataSnapshot.getChildren()) {
                        BsSubjectDataBase data = post.getValue(BsSubjectDataBase.class);
                        listData.add(data);
                    }
                    adapter = new BsSubjectAdapter(BsSubjectList.this, listData);
                    rv.setAdapter(adapter);
                } else {
                    Toast.makeText(getApplicationContext(), "No Record Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Read failures, such as denied permission, show the database's own error message.
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
