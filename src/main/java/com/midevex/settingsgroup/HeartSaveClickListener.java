package com.midevex.settingsgroup;

import android.view.View;
import android.widget.Toast;

import com.midevex.database.PhotoDatabase;
import com.midevex.photoflylivewallpaper.R;

/**
 * Save on the hearts screen: with at least one heart checked, the hearts table is dropped and
 * refilled in list order with the checked flags, the wallpaper is told and the screen closes.
 */
public class HeartSaveClickListener implements View.OnClickListener{

	HeartsActivity activity;

	PhotoDatabase dbHelper;

	public HeartSaveClickListener(HeartsActivity activity, PhotoDatabase dbHelper) {
		this.activity=activity;
		this.dbHelper=dbHelper;
	}

	@Override
	public void onClick(View v) {
		if(activity.checkedList.contains(true)){
			dbHelper.deleteHeartsTable();
			for(int i=0;i<activity.checkedList.size();i++){
				Heart heart=(Heart)activity.heartList.get(i);
				heart.checked=(Boolean)activity.checkedList.get(i);
				dbHelper.insert_hearts(heart);
			}
			activity.hasChanges=false;
			SettingsPage.dataChanged=true;
			activity.finish();
			activity.overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);
		}else{
			Toast.makeText(activity, "Please select atleast one heart", Toast.LENGTH_LONG).show();
		}
	}
}
