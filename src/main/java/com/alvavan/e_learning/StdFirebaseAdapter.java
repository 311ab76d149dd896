/*
 * Binds a list of students to admin cards and lets the admin remove a student. Each card shows the
 * contact number as the ID, along with the name, father's name, class and password. Its remove
 * button reads the node campus/Students/contact once and removes every child of that node one by
 * one. When the read found any children, the admin sees a toast and AdminHome opens with the same
 * campus.
 */
package com.alvavan.e_learning;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rey.material.widget.Button;

import java.util.ArrayList;

public class StdFirebaseAdapter extends RecyclerView.Adapter<StdFirebaseAdapter.ViewHolder> {

    DatabaseReference databaseReference;

    /**
     * Held by reference and never changed here, and getItemCount reads its size directly.
     */
    ArrayList<StdDataBase> mlistData;
    Context mContext;

    public StdFirebaseAdapter(Context mContext, ArrayList<StdDataBase> mlistData) {
        this.mlistData = mlistData;
        this.mContext = mContext;
    }

    @Override
    /**
     * This method is used to inflate our item layout file
     */
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(mContext).inflate(R.layout.admin_std_card, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Replaced by the item view's context on each bind, and the delete callback uses it for
        // the toast and for starting AdminHome.
        mContext = holder.itemView.getContext();
        // Declared final so the click listener can read the record's campus and contact after
        // binding returns.
        final StdDataBase data = mlistData.get(position);

        holder.studID.setText(data.StudentContact);
        holder.studName.setText(data.StudentName);
        holder.studFname.setText(data.StudentFatherName);
        holder.studClass.setText(data.StudentClass);
        holder.studPass.setText(data.StudentPassword);


        databaseReference= FirebaseDatabase.getInstance().getReference();

        holder.remStd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The path is built from the record's own campus and contact, the same key that
                // Registration uses when writing.
                FirebaseDatabase.getInstance().getReference().child(data.StudentCampus).child("Students").child(data.StudentContact).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // Each child of the student node is one stored field, so removing all of
                        // them empties the node, and the database drops a node that has no
                        // children left.
                        for (DataSnapshot dsClass: dataSnapshot.getChildren()){

                            dsClass.getRef().removeValue();
                        }

                        // notify and go back once, after all fields of the record are removed
                        if (dataSnapshot.hasChildren()) {
                            Toast.makeText(mContext,"Record Deleted",Toast.LENGTH_SHORT).show();

                            Intent goAdminHome=new Intent(mContext, AdminHome.class);
                            goAdminHome.putExtra("Campus",data.StudentCampus);
                            mContext.startActivity(goAdminHome);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // On a failed read nothing is removed and only a log entry is written.
                        Log.e("TAG", "onCancelled", databaseError.toException());
                    }
                });
            }
        });


    }

    @Override
    public int getItemCount() {

        return mlistData.size();
    }

    /* Here we get the reference from our item layout file of the admin student card
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Label views from admin_std_card, with remStd as the card's remove button.
         */
        private TextView studID,studName,studFname,studClass,studPass;
        Button remStd;


        public ViewHolder(View itemView) {
            super(itemView);

            studID=itemView.findViewById(R.id.adm_std_idTV);
            studName=itemView.findViewById(R.id.adm_std_nameTV);
            studFname=itemView.findViewById(R.id.adm_f_nameTv);
            studClass=itemView.findViewById(R.id.adm_std_clsTv);
            studPass=itemView.findViewById(R.id.adm_std_pswTv);

            remStd=itemView.findViewById(R.id.removeStdBtn);
        }
    }
}
