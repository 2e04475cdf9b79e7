/*
 * Maps a payment type name to a Pay implementation: only "BJCardPay" yields a new BJCardPay each
 * call, and anything else, including null, yields null.
 */
package com.tencent.mobileqq.cardpay.pay;

import com.tencent.mobileqq.cardpay.bjcardpay.BJCardPay;

/**
 * Pay factory
 *
 */
public class PayFactory {
	
	public static synchronized  Pay createPayImpl(String payType) {
		if ("BJCardPay".equals(payType)){//北京公交卡支付
            return new BJCardPay();
        }else{
        	return null;
        }
	}
}
