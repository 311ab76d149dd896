/*
 * Only the URL hook differs from the parent, so layout, binding and click handling stay in
 * MCQAdapter, and any change there applies here too.
 */
package com.alvavan.e_learning;

import android.content.Context;

import java.util.ArrayList;

/**
 * Lists chapters like MCQAdapter, but a tapped row opens the chapter's NotesURL.
 */
public class NotesAdapter extends MCQAdapter {

    public NotesAdapter(Context context, ArrayList<McqListData> listdata) {
        super(context, listdata);
    }

    @Override
    String url(McqListData data) {
        return data.NotesURL;
    }
}
