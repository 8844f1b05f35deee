/*
 * Feeds a RecyclerView with one cell per Heart in the supplied list. Each cell shows the same
 * heart drawable, tinted with that heart's red, green and blue values, and a checkbox whose state
 * is read from the static SettingsPage.heartChecked list at the same position. Cell and icon sizes
 * come from the screen pixel size, which is captured once in the constructor and applied when each
 * view holder is built. The hearts list is held by reference, not copied.
 */
package com.midevex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midevex.photoflylivewallpaper.R;
import com.midevex.settingsgroup.Heart;
import com.midevex.settingsgroup.SettingsPage;

import java.util.ArrayList;

public class HeartAdapter extends RecyclerView.Adapter<HeartAdapter.HeartViewHolder> {
    SharedPreferences preferences;
    ArrayList<Heart> hearts;
    int position;
    private Context context;
    private int screenWidth;
    private int screenHeight;

    public HeartAdapter(Context context, ArrayList<Heart> hearts) {
        this.context = context;
        this.hearts = hearts;
        preferences = this.context.getSharedPreferences(this.context.getPackageName(),
                Context.MODE_PRIVATE);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
    }

    @Override
    public int getItemCount() {
        return hearts.size();
    }

    @Override
    public HeartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycleradapter1, parent, false);
        return new HeartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeartViewHolder holder, int position) {
        Log.e("size", "" + hearts.get(position));

        try {
            // This is overwritten on every bind, so it holds whichever row was bound most
            // recently, not a selected row.
            this.position = position;
            Heart heart = hearts.get(position);

            // The image is set again on every bind because holders are recycled between positions.
            holder.heartImage.setImageResource(R.drawable.heart1);
            // Color.rgb packs the three components into an opaque colour, with each component
            // expected in the range 0 to 255. The filter tints the drawable rather than replacing
            // it.
            holder.heartImage.setColorFilter(Color.rgb(heart.getRed(),
                    heart.getGreen(), heart.getBlue()));

            // SettingsPage.heartChecked is indexed by the same position as hearts, so the two
            // lists must stay the same length and in the same order. If heartChecked is shorter,
            // get throws, the catch below logs it, and the checkbox keeps the state from its
            // previous binding.
            holder.removeBox.setChecked(SettingsPage.heartChecked.get(position));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    public class HeartViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainLayout;
        ImageView heartImage;
        CheckBox removeBox;

        public HeartViewHolder(View itemView) {
            super(itemView);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.main_rel);
            heartImage = (ImageView) itemView.findViewById(R.id.image_view);

            // Integer division: on a 1920 px tall screen the cell is 320 × 320 and the heart icon
            // below is 240 × 240. Both sizes come from the height, so cells stay square.
            mainLayout.getLayoutParams().width = screenHeight / 6;
            mainLayout.getLayoutParams().height = screenHeight / 6;
            heartImage.getLayoutParams().width = screenHeight / 8;
            heartImage.getLayoutParams().height = screenHeight / 8;

            removeBox = (CheckBox) itemView.findViewById(R.id.remove);
            // The checkbox side comes from the width. For example, 1080 / 4 = 270, and 270 / 4 =
            // 67 px square.
            removeBox.getLayoutParams().width = removeBox.getLayoutParams().height = (screenWidth / 4) / 4;
        }
    }
}
