package com.tencent.mobileqq.cardpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's launcher (see README), run under Robolectric as the Android host: it starts
 * CardPayActivity with the order given as -D properties, prints the screen, delivers one card tap
 * and prints what shows then. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPayStart {

	@Test
	public void start() {
		Intent order = new Intent()
				.putExtra("orderId", System.getProperty("orderId"))
				.putExtra("payType", System.getProperty("payType"))
				.putExtra("PayInfo", System.getProperty("PayInfo"))
				.putExtra("PayAmt", (int) Integer.getInteger("PayAmt", 0))
				.putExtra("PayUnit", (int) Integer.getInteger("PayUnit", 0))
				.putExtra("Time", (long) Long.getLong("Time", 0L))
				.putExtra("QQuin", (long) Long.getLong("QQuin", 0L));
		ActivityController<CardPayActivity> controller = Robolectric.buildActivity(CardPayActivity.class, order).setup();
		show("pay screen", controller.get());
		controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED));
		shadowOf(Looper.getMainLooper()).idle();
		show("after the card tap", controller.get());
	}

	private static void show(String when, Activity activity) {
		System.out.println("== " + when);
		print("  ", activity.findViewById(android.R.id.content));
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			print("  dialog: ", dialog.getWindow().getDecorView());
		}
	}

	private static void print(String prefix, View view) {
		if (view instanceof TextView && view.isShown()) {
			System.out.println(prefix + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(prefix, ((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
