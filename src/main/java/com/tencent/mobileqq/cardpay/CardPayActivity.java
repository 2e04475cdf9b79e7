/*
 * Shows a payment order and pays it when a card is tapped. onCreate copies the intent extras into
 * a ResPayOrder, shows it in a PayView and gives a Pay, chosen by the payType extra, the order and
 * the handler. Each later intent shows a loading dialog and goes to pay. The Pay's reply message
 * then swaps in a success view, or an error dialog whose button finishes the activity.
 */
package com.tencent.mobileqq.cardpay;

import CardPay.Order;
import CardPay.ResPayOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.mobileqq.cardpay.bjcardpay.BJCardPay;
import com.tencent.mobileqq.cardpay.pay.Pay;
import com.tencent.mobileqq.cardpay.pay.PayFactory;
import com.tencent.mobileqq.cardpay.view.CustomDialog;
import com.tencent.mobileqq.cardpay.view.PaySucInfoView;
import com.tencent.mobileqq.cardpay.view.PayView;
import com.tencent.mobileqq.cardpay.view.QWalletLoadingDialog;

/**
 * 刷卡支付页：显示订单，贴卡后显示支付结果
 */
public class CardPayActivity extends Activity {

	private Pay pay;
	private QWalletLoadingDialog loadingDialog;

	/**
	 * The code is compared as PAY_SUC.equals(obj), so null or any other code shows the error
	 * dialog with that code.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			if (BJCardPay.PAY_SUC.equals(msg.obj)) {
				setContentView(new PaySucInfoView(CardPayActivity.this));
			} else {
				showError("支付失败", "错误码：" + msg.obj);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		ResPayOrder resOrder = new ResPayOrder();
		resOrder.order = new Order();
		// A missing PayInfo extra gives null, replacing Order's empty default; missing numbers
		// become 0.
		resOrder.order.PayInfo = intent.getStringExtra("PayInfo");
		resOrder.order.PayAmt = intent.getIntExtra("PayAmt", 0);
		resOrder.order.PayUnit = intent.getIntExtra("PayUnit", 0);
		resOrder.order.Time = intent.getLongExtra("Time", 0);
		resOrder.order.QQuin = intent.getLongExtra("QQuin", 0);

		PayView payView = new PayView(this);
		payView.setOrder(resOrder.order);
		setContentView(payView);

		String payType = intent.getStringExtra("payType");
		pay = PayFactory.createPayImpl(payType);
		if (pay == null) {
			showError("提示", "不支持的支付方式：" + payType);
		} else if (!pay.initPayInfo(intent.getStringExtra("orderId"), resOrder, this, handler)) {
			showError("提示", "订单信息有误");
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (pay != null) {
			// Stored before pay runs so the handler can dismiss it; taps do nothing when no Pay
			// exists.
			loadingDialog = new QWalletLoadingDialog(this);
			loadingDialog.show();
			pay.pay(intent);
		}
	}

	private void showError(String title, String content) {
		new CustomDialog(this).show(title, content, 1, false, true, null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
