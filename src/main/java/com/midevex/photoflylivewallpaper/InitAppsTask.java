/*
 * Requests the feed as one string and parses every app element into an AppInfo appended to the
 * shared static list. It queues one image request per app on the same queue. Only the first four
 * apps appear on screen: their names and animation right away, and their images once each bitmap
 * arrives, so the list can hold apps whose image is not yet set.
 */
package com.midevex.photoflylivewallpaper;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.midevex.data.AppInfo;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Loads the sponsored apps, with each app's image, into LauncherActivity.sponsoredApps from the
 * feed that the home screen reads first, and shows the first four on app1..app4 with their names
 * and the pulse animation.
 */
class InitAppsTask implements Runnable {

	LauncherActivity activity;

	InitAppsTask(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final ImageView[] buttons = { activity.app1Button, activity.app2Button, activity.app3Button,
				activity.app4Button };
		final TextView[] texts = { activity.app1Text, activity.app2Text, activity.app3Text, activity.app4Text };
		// Reset before the request, so sponsored clicks find an empty list, not an earlier run's
		// apps, until the feed answers.
		LauncherActivity.sponsoredApps = new ArrayList<AppInfo>();
		final RequestQueue queue = FirstActivity1.getFeedQueue(activity);
		queue.add(new StringRequest(FirstActivity1.lwpFeedUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					NodeList nList = DocumentBuilderFactory.newInstance().newDocumentBuilder()
							.parse(new InputSource(new StringReader(response))).getElementsByTagName("app");
					for (int index = 0; index < nList.getLength(); index++) {
						Element element = (Element) nList.item(index);
						final AppInfo app = new AppInfo();
						// A final copy of the index, so the image callback, which runs later,
						// knows which button to fill.
						final int position = index;
						app.setAppName(FirstActivity1.getElementText("name", element));
						app.setAppUrl(FirstActivity1.getElementText("url", element));
						app.setImgUrl(FirstActivity1.getElementText("image", element));
						LauncherActivity.sponsoredApps.add(app);
						// Guards the four-element arrays: an app at index 4 or later is kept in
						// the list but gets no button.
						if (index < 4) {
							texts[index].setText(app.getAppName());
							buttons[index].startAnimation(activity.scaleAnimation);
						}
						queue.add(new ImageRequest(app.getImgUrl(), new Response.Listener<Bitmap>() {
							@Override
							public void onResponse(Bitmap image) {
								app.setImage(image);
								if (position < 4) {
									buttons[position].setImageBitmap(image);
								}
							}
						}, 0, 0, Bitmap.Config.ARGB_8888, null));
					}
				} catch (Exception ex) {
					// A failure in parsing or in any element ends the loop; apps added before it
					// stay in the list, with their image requests still queued.
					ex.printStackTrace();
				}
			}
		}, null));
	}
}
