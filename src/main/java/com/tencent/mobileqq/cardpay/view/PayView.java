package com.tencent.mobileqq.cardpay.view;

import CardPay.Order;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mobileqq.cardpay.R;

import java.math.BigDecimal;

public class PayView extends RelativeLayout{
	public PayView(Context context) {
		super(context);
		init();
	}
	
	LinearLayout infoLayout;
	LinearLayout copyrightView;
	TipsView tip;
	
	private void init(){
		this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		//订单信息
		infoLayout = (LinearLayout) LinearLayout.inflate(getContext(), R.layout.pay_info, null);
		RelativeLayout.LayoutParams lp1 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		infoLayout.setLayoutParams(lp1);
		infoLayout.setId(4097);
		addView(infoLayout);
		
		//版权信息
		copyrightView = (LinearLayout) LinearLayout.inflate(getContext(), R.layout.copyright, null);
		RelativeLayout.LayoutParams lp3 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		copyrightView.setLayoutParams(lp3);
		copyrightView.setId(4098);
		addView(copyrightView);
		
		
		tip = new TipsView(getContext(), "请将公交卡贴在手机背部完成支付");
		RelativeLayout.LayoutParams lp2 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// BELOW and ABOVE read the ids of the other two children, so those ids must be set before
		// these rules are added.
		lp2.addRule(RelativeLayout.BELOW,infoLayout.getId());
		lp2.addRule(RelativeLayout.ABOVE,copyrightView.getId());
		tip.setLayoutParams(lp2);	
		tip.setId(4099);
		addView(tip);
	}
	
	public void setOrder(Order order){
		// A null order leaves the displayed text unchanged.
		if (order!=null) {
			// The default 0.01 treats the amount as the smallest unit; PayUnit 1 keeps it as is
			// and 2 divides it by ten.
			float times = 0.01f;
			switch (order.PayUnit) {
				case 1:
					times = 1;
					break;
				case 2:
					times = 0.1f;
					break;
			}
			// Float.toString turns 0.1f into "0.1", so BigDecimal works on the exact decimal
			// rather than the float's binary value. PayAmt 150 with any other unit gives 1.50, and
			// PayAmt 15 with unit 2 also gives 1.50.
			BigDecimal temp = new BigDecimal(order.PayAmt).multiply(new BigDecimal(Float.toString(times))).setScale(2, BigDecimal.ROUND_HALF_UP);
			((TextView)infoLayout.findViewById(R.id.pay_info)).setText(order.PayInfo);
			((TextView)infoLayout.findViewById(R.id.pay_amount)).setText(temp.toPlainString());
		}
	}

}
