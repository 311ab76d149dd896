/*
 * Renders Firebase subject records as a RecyclerView list, and opens SubjectDetail for a tapped
 * row. BsSubjectList builds the adapter with the list it filled, so the adapter holds that same
 * ArrayList and reports its size as the row count. Each bind shows the subject name and attaches a
 * click listener that copies the record's fields into Intent extras.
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

@SuppressWarnings("ALL")
public class BsSubjectAdapter extends RecyclerView.Adapter<BsSubjectAdapter.ViewHolder> {

    ArrayList<BsSubjectDataBase> listdata;
    Context context;

    public BsSubjectAdapter(Context context, ArrayList<BsSubjectDataBase> listdata) {
        this.listdata = listdata;
        this.context = context;
    }
    @Override
    public BsSubjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.bs_prog_card, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(BsSubjectAdapter.ViewHolder holder, int position) {
        // Taken from the bound row's view, so startActivity runs from the context that the row
        // belongs to.
        context = holder.itemView.getContext();
        final BsSubjectDataBase data= listdata.get(position);
        holder.subjectName.setText(data.SubjectName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i=new Intent(context, SubjectDetail.class);
                // The subject code goes under "Subject", the same key that FirstYearProgrammes
                // fills with a subject name instead.
                i.putExtra("Subject",data.SubjectCode);
                i.putExtra("SubName",data.SubjectName);
                i.putExtra("Program",data.Program);
                i.putExtra("Class",data.Class);
                i.putExtra("TextBookUrl",data.TextBookUrl);
                i.putExtra("Semester",data.StudentSemester);
                context.startActivity(i);
            }
        });
    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder, so rebinding a recycled row skips findViewById.
         */
        public TextView subjectName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.subjectName= itemView.findViewById(R.id.bs_prog);
        }
    }
}
