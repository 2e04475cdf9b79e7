/*
 * Checks BJCardPay directly, without an activity. PayFactory picks it only for its own type name.
 * initPayInfo converts the amount to fen by PayUnit and copies Time and QQuin into string fields.
 * buildOrderInfo produces the signed, URL-encoded order string. Null activity and handler are
 * passed because these tests never reach pay.
 */
package com.tencent.mobileqq.cardpay.bjcardpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import CardPay.Order;
import CardPay.ResPayOrder;

import com.tencent.mobileqq.cardpay.pay.Pay;
import com.tencent.mobileqq.cardpay.pay.PayFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BJCardPayTest {

	private static ResPayOrder order(int payAmt, int payUnit) {
		ResPayOrder res = new ResPayOrder();
		res.order = new Order();
		res.order.PayAmt = payAmt;
		res.order.PayUnit = payUnit;
		res.order.Time = 20261216120000L;
		res.order.QQuin = 10000;
		return res;
	}

	@Test
	public void factoryGivesBJCardPayForItsTypeOnly() {
		assertTrue(PayFactory.createPayImpl("BJCardPay") instanceof BJCardPay);
		assertNull(PayFactory.createPayImpl("AliPay"));
	}

	@Test
	public void amountIsConvertedToFenByPayUnit() {
		// Amount 12 under unit 1 (yuan) is 1200 fen, under 2 (jiao) 120, and under any other unit
		// such as 3 it is already fen, so 12.
		int[][] unitAndFen = {{1, 1200}, {2, 120}, {3, 12}};
		for (int[] c : unitAndFen) {
			Pay pay = PayFactory.createPayImpl("BJCardPay");
			assertTrue(pay.initPayInfo("1", order(12, c[0]), null, null));
			assertEquals(String.valueOf(c[1]), ((BJCardPay) pay).getTxnAmt());
		}
	}

	@Test
	public void orderInfoIsSignedWithUpperCaseMd5OfFieldsAndKey() {
		BJCardPay pay = (BJCardPay) PayFactory.createPayImpl("BJCardPay");
		assertTrue(pay.initPayInfo("20261216001", order(12, 1), null, null));
		assertEquals("20261216120000", pay.getTransTime());
		assertEquals("10000", pay.getReserved());
		// MD5 of the field string with key=YOUR_SIGN_KEY, worked out with Python's hashlib
		assertTrue(pay.buildOrderInfo().contains("&signMsg=0698DCB56E3BFBA8D7D669BB3081A0D8&"));
	}

	@Test
	public void orderInfoUrlEncodesUrlsAndProductTexts() {
		// Made without initPayInfo, so only these setters change the string; bgUrl still appears,
		// encoded, though never set.
		BJCardPay pay = new BJCardPay();
		pay.setPageUrl("http://pay.example/done?id=1");
		pay.setProductName("公交卡 充值");
		pay.setProductDesc("a&b");
		// Form encoding turns a space into + and & into %26, so a value cannot split the field
		// list.
		String info = pay.buildOrderInfo();
		assertTrue(info.contains("&pageUrl=http%3A%2F%2Fpay.example%2Fdone%3Fid%3D1&"));
		assertTrue(info.contains("&bgUrl=http%3A%2F%2Fpay.example%2Fbuscard_notify.php&"));
		assertTrue(info.contains("&productName=%E5%85%AC%E4%BA%A4%E5%8D%A1+%E5%85%85%E5%80%BC&"));
		assertTrue(info.contains("&productDesc=a%26b&"));
	}

	@Test
	public void resPayOrderWithoutOrderIsRefused() {
		// A ResPayOrder whose order is null makes initPayInfo return false rather than throw.
		assertFalse(PayFactory.createPayImpl("BJCardPay").initPayInfo("1", new ResPayOrder(), null, null));
	}
}
