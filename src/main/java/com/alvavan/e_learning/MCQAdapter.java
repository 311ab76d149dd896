/*
 * Binds a list of McqListData to lec_card rows showing each chapter name, and turns a tap on a row
 * into an ACTION_VIEW intent for the URL that url() picks for that row. url() is the only hook a
 * subclass overrides. The list is held by reference, so later changes to it show only after the
 * caller notifies the adapter.
 */
package com.alvavan.e_learning;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists chapters by name; tapping a row opens the chapter's MCQURL with ACTION_VIEW. NotesAdapter
 * opens NotesURL instead.
 */
public class MCQAdapter extends RecyclerView.Adapter<MCQAdapter.ViewHolder> {

    ArrayList<McqListData> mlistData;
    Context mContext;

    public MCQAdapter(Context context, ArrayList<McqListData> listdata) {
        this.mlistData = listdata;
        this.mContext = context;
    }

    /**
     * Package-private hook read at click time, so a subclass's override decides the target for
     * every row.
     */
    String url(McqListData data) {
        return data.MCQURL;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(mContext).inflate(R.layout.lec_card, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final McqListData data = mlistData.get(position);
        holder.chapterName.setText(data.ChapterName);
        // Setting a new listener on each bind keeps a recycled row from opening the URL of the
        // item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url(data))));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlistData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView chapterName;

        public ViewHolder(View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.lecTitle);
        }
    }
}
