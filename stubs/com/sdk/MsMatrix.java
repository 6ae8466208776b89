// Stand-in for the payment SDK, which can't be had here: it logs each request and
// answers unpaid, never calling the listener back.
package com.sdk;

import android.app.Activity;
import android.util.Log;

public class MsMatrix {

	public interface MSPayListener {
		void payResult();
	}

	public static void init(Activity activity) {
		Log.d("MsMatrix", "init " + activity.getClass().getSimpleName());
	}

	public static void MSPay(String payCode, MSPayListener listener) {
		Log.d("MsMatrix", "MSPay " + payCode + ": unpaid");
	}
}
