package com.midevex.settingsgroup;

import android.view.View;

/**
 * Receives taps and long presses on a RecyclerView row, with the row's adapter index.
 */
public interface  ItemClickListener {

    void onClick(View view, int position);
    void onLongClick(View view, int position);
}
