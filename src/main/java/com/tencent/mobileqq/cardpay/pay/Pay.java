/*
 * initPayInfo takes the order, activity and result handler; pay then receives each card-tap
 * intent.
 */
package com.tencent.mobileqq.cardpay.pay;

import CardPay.ResPayOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

/**
 * 支付方式接口，由PayFactory创建
 */
public interface Pay {

	boolean initPayInfo(String orderId, ResPayOrder resOrder, Activity activity, Handler mHandler);

	void pay(Intent intent);
}
