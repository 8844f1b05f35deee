/*
 * Shows a RecyclerView grid of drawable resource ids. Each cell uses Glide to load its id into an
 * ImageView, with ic_stub as both the placeholder and the error image. A border drawable marks
 * every cell, and a different one marks the cell whose position equals the static
 * SettingsPage.selectedBackground. Cell and image sizes are fractions of the screen height read in
 * the constructor.
 */
package com.midevex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midevex.photoflylivewallpaper.R;
import com.midevex.settingsgroup.SettingsPage;
import com.bumptech.glide.Glide;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private Context context;
    int[] imageIds;
    private int screenWidth;
    private int screenHeight;

    public ImageAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
        preferences = this.context.getSharedPreferences(this.context.getPackageName(),
                Context.MODE_PRIVATE);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        editor = preferences.edit();
    }

    @Override
    public int getItemCount() {
        // Returns one cell per element of imageIds, so an empty array gives an empty list.
        return imageIds.length;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycleradapter, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        try {
            // Glide is bound to the application context, so the load follows the application
            // lifecycle rather than an activity's.
            Glide.with(context.getApplicationContext())
                    .load(imageIds[position])
                    .placeholder(R.drawable.ic_stub)
                    .error(R.drawable.ic_stub)
                    .into(holder.imageView);

            // The default border is set first because a recycled holder may still carry the
            // highlight from another position. Without this reset, stale highlights would appear.
            holder.mainLayout.setBackgroundResource(R.drawable.click_border);

            // Only the cell whose index equals selectedBackground gets the highlighted border.
            // After the selection changes, the affected rows must be rebound before the change
            // shows.
            if (position == SettingsPage.selectedBackground) {
                holder.mainLayout.setBackgroundResource(R.drawable.click_border1);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainLayout;
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.main_rel);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);

            // The casts truncate. On a 1920 px tall screen the cell is 349 wide (from 349.09) and
            // 548 high (from 548.57), and the image below is 320 × 480.
            mainLayout.getLayoutParams().width = (int) (screenHeight / 5.5);
            mainLayout.getLayoutParams().height = (int) (screenHeight / 3.5);
            imageView.getLayoutParams().width = screenHeight / 6;
            imageView.getLayoutParams().height = screenHeight / 4;
        }
    }
}
