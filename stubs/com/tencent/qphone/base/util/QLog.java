/*
 * Stand-in for the host app's logger, which this module can't have: it hands on to android.util.Log.
 */
package com.tencent.qphone.base.util;

import android.util.Log;

public class QLog {
	public static final int CLR = 2;

	public static boolean isColorLevel() {
		return true;
	}

	public static void i(String tag, int level, String msg) {
		Log.i(tag, msg);
	}
}
