/*
 * Turns touches on a RecyclerView into click and long-click callbacks carrying the touched child
 * and its adapter position. A GestureDetector decides which gesture happened. A tap is reported
 * from onInterceptTouchEvent, and a long press from the detector's own callback set up in the
 * constructor. Interception is never claimed, so the list still scrolls normally.
 */
package com.midevex.photoflylivewallpaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class PhotoTouchListener implements RecyclerView.OnItemTouchListener{

    private GestureDetector gestureDetector;
    private RecyclerClickListener clickListener;

    public PhotoTouchListener(Context context, final RecyclerView recyclerView,final RecyclerClickListener listener) {
        clickListener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the finger-up of a single tap, which
                // onInterceptTouchEvent treats as a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The child is looked up at the press point; a press over empty space between
                // items reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if(child != null && listener != null){
                    listener.onLongClick(child, recyclerView.getChildPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit, the detector only sees events that land on a child while a
        // listener is set.
        if(child != null && clickListener != null && gestureDetector.onTouchEvent(e)){
            clickListener.onClick(child, rv.getChildPosition(child));
        }
        // Always false, so the RecyclerView keeps receiving and handling every touch itself.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public static interface RecyclerClickListener{
        public void onClick(View view, int position);
        public void onLongClick(View view, int position);
    }
}
