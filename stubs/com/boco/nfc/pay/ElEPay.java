/*
 * Plain stand-in for the transit-card NFC payment SDK (a card reader and a billing service, neither
 * of which can be had here). It answers each card tap through the Handler it is given, with
 * a result code as Message.obj: unpaid ("6003") unless a test's own call has set another answer.
 */
package com.boco.nfc.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

public class ElEPay {
	private static String answer = "6003";

	private final Handler handler;

	public ElEPay(Activity activity, Handler handler, String orderInfo) {
		this.handler = handler;
	}

	/** For tests only. */
	public static void setAnswer(String code) {
		answer = code;
	}

	public void onNewIntent(Intent intent) {
		handler.obtainMessage(0, answer).sendToTarget();
	}
}
