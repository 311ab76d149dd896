/*
 * Shows the subjects stored for one class, program and semester in a vertical list. onCreate reads
 * the "MscProg", "Class" and "Semester" extras and shows the program as the heading. It then makes
 * one read of the database node Class/MscProg/Semester. Each child of that node becomes a
 * BsSubjectDataBase, and the whole list goes to MscSubjectAdapter at once; an empty or absent node
 * only shows a toast.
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

public class MscSubjectList extends AppCompatActivity {

    DatabaseReference databaseReference;
    private RecyclerView rv;
    /**
     * Filled only inside the single-value callback, and the adapter receives this same list
     * object.
     */
    private ArrayList<BsSubjectDataBase> listData;
    private MscSubjectAdapter adapter;
    ProgressDialog mProgress;

    String Mscprog,stdClass,stdSem;
    TextView subj;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bs_subj_list);
        mProgress = new ProgressDialog(this);
        rv=findViewById(R.id.bs_subj_rv);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        listData=new ArrayList<>();

        // These three extras become database path segments below, so the caller must set all of
        // them.
        Mscprog=getIntent().getStringExtra("MscProg");
        stdClass=getIntent().getStringExtra("Class");
        stdSem=getIntent().getStringExtra("Semester");

        subj=findViewById(R.id.bs_subj);
        subj.setText(Mscprog);

        databaseReference= FirebaseDatabase.getInstance().getReference().child(stdClass);

        // A single-value listener reads the node once and is not called again on later changes.
        databaseReference.child(Mscprog).child(stdSem).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()){

                    for (DataSnapshot ds:dataSnapshot.getChildren())
                    {
                        BsSubjectDataBase data=ds.getValue(BsSubjectDataBase.class);
                        listData.add(data);
                    }



                    // The adapter is created after the loop, so the list is fully built before the
                    // view first draws it.
                    adapter=new MscSubjectAdapter(MscSubjectList.this,listData);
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

}
