/*
 * Drives CardPayActivity under Robolectric through its launch, a card tap and its dialogs. start
 * builds the launch intent and runs the activity to resumed. tapCard delivers a tech-discovered
 * NFC intent through onNewIntent and idles the main looper, so the handler's message is handled
 * before any assertion. ElEPay.setAnswer picks the code every tap returns. Because that answer is
 * static, the @After method sets it back to FAIL_PAY so it does not leak into the next test.
 */
package com.tencent.mobileqq.cardpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.boco.nfc.pay.ElEPay;
import com.tencent.mobileqq.cardpay.bjcardpay.BJCardPay;
import com.tencent.mobileqq.cardpay.view.PaySucInfoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CardPayActivityTest {

	@After
	public void unpaid() {
		ElEPay.setAnswer(BJCardPay.FAIL_PAY);
	}

	private static ActivityController<CardPayActivity> start(String payType) {
		// PayUnit 3 is neither 1 nor 2, so 1234 is read as fen; startShowsTheOrder expects it
		// shown as 12.34.
		Intent order = new Intent().putExtra("orderId", "20261216001").putExtra("payType", payType)
				.putExtra("PayInfo", "北京公交卡充值").putExtra("PayAmt", 1234).putExtra("PayUnit", 3);
		return Robolectric.buildActivity(CardPayActivity.class, order).setup();
	}

	private static ActivityController<CardPayActivity> tapCard(ActivityController<CardPayActivity> controller) {
		controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED));
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsTheOrder() {
		CardPayActivity activity = start("BJCardPay").get();
		assertEquals("北京公交卡充值", ((TextView) activity.findViewById(R.id.pay_info)).getText().toString());
		assertEquals("12.34", ((TextView) activity.findViewById(R.id.pay_amount)).getText().toString());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void paidCardTapShowsSuccess() {
		ElEPay.setAnswer(BJCardPay.PAY_SUC);
		CardPayActivity activity = tapCard(start("BJCardPay")).get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof PaySucInfoView);
		assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
	}

	@Test
	public void unpaidCardTapShowsTheCodeAndClosesOnOk() {
		// No answer is set here, so the check for FAIL_PAY relies on the reset done by unpaid.
		CardPayActivity activity = tapCard(start("BJCardPay")).get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(dialogText(R.id.dialog_content).contains(BJCardPay.FAIL_PAY));
		dialog.findViewById(R.id.right_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unknownPayTypeShowsADialog() {
		// An unsupported payType makes PayFactory return null, so onCreate shows the dialog naming
		// the type.
		start("AliPay");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(dialogText(R.id.dialog_content).contains("AliPay"));
	}
}
