/*
 * Binds a list of lecture records to rows of a RecyclerView, each row showing the record's
 * VideoTitle in the lec_card layout. Tapping a row fires an ACTION_VIEW intent for that record's
 * VideoURL, so the system chooses which app opens the link. The list passed to the constructor is
 * kept by reference and read on every bind and count, so later changes to it show only after the
 * adapter is told to refresh.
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

public class LecFirebaseAdapter  extends RecyclerView.Adapter<LecFirebaseAdapter.ViewHolder> {

    ArrayList<LecDataBase> mlistData;
    Context mContext;

    public LecFirebaseAdapter(Context context,ArrayList<LecDataBase> listdata) {
        this.mlistData = listdata;
        this.mContext = context;
    }

    @NonNull
    @Override
    public LecFirebaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View listItem= layoutInflater.inflate(R.layout.lec_card, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull LecFirebaseAdapter.ViewHolder holder, int position) {
        // mContext is replaced with the row's own context on every bind, so the click handler
        // starts the activity from the context the row lives in.
        mContext = holder.itemView.getContext();
        // Final so the anonymous listener can capture this position's record; each bind sets a new
        // listener, replacing the one left from the row's earlier position.
        final LecDataBase data = mlistData.get(position);
        holder.videoTitle.setText(data.VideoTitle);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.VideoURL));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return mlistData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView videoTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder, so binds reuse it instead of searching
            // the row again.
            videoTitle = itemView.findViewById(R.id.lecTitle);
        }
    }
}
