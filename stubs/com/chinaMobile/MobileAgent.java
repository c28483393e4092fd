/*
 * Stand-in for the phone operator's analytics kit: an event is only written to the log.
 */
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {

	public static void onEvent(Context context, String event) {
		Log.i("MobileAgent", "event: " + event);
	}
}
