/*
 * Binds a list of BsSubjectDataBase records to rows of the bs_prog_card layout, each showing
 * SubjectName. Tapping a row opens SubjectDetail with that record's code, name, program, class,
 * textbook link and semester as extras. The list is kept by reference and read on every bind and
 * count.
 */
package com.alvavan.e_learning;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rey.material.widget.TextView;

import java.util.ArrayList;

public class MscSubjectAdapter  extends RecyclerView.Adapter<MscSubjectAdapter.ViewHolder> {

    ArrayList<BsSubjectDataBase> listdata;
    Context context;

    public MscSubjectAdapter(Context context,ArrayList<BsSubjectDataBase> listdata) {
        this.listdata = listdata;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.bs_prog_card, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Replaced with the row's own context on each bind, so the click handler starts
        // SubjectDetail from the context the row lives in.
        context = holder.itemView.getContext();
        final BsSubjectDataBase data = listdata.get(position);
        holder.subjectName.setText(data.SubjectName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SubjectDetail.class);
                // The "Subject" extra carries SubjectCode, not the name; the name goes separately
                // as "SubName".
                intent.putExtra("Subject",data.SubjectCode);

                intent.putExtra("SubName",data.SubjectName);
                intent.putExtra("Program",data.Program);
                intent.putExtra("Class",data.Class);
                intent.putExtra("TextBookUrl",data.TextBookUrl);
                intent.putExtra("Semester",data.StudentSemester);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Static, so holders hold no reference to the adapter; it caches the subject name view once
     * per row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectName;

        public ViewHolder(View itemView) {
            super(itemView);

            subjectName = itemView.findViewById(R.id.bs_prog);

        }
    }
}
