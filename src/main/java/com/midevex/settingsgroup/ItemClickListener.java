/*
 * Callback pair for a tap and a long press on a list item, each given the view and its position.
 */
package com.midevex.settingsgroup;

import android.view.View;

import com.midevex.photoflylivewallpaper.PhotoTouchListener;

public interface  ItemClickListener extends PhotoTouchListener.RecyclerClickListener {

    void onClick(View view, int position);
    void onLongClick(View view, int position);
}
