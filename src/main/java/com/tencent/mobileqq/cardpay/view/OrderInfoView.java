/*
 * Shows one name/value pair as a horizontal row: the name on the left in 20sp text and the value
 * right-aligned.
 */
package com.tencent.mobileqq.cardpay.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OrderInfoView extends LinearLayout{
	public OrderInfoView(Context context, String name,String value) {
		super(context);

		LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1);
		
		TextView nameItem = new TextView(getContext());
		nameItem.setLayoutParams(lp1);
		nameItem.setMarqueeRepeatLimit(-1);
		nameItem.setGravity(Gravity.LEFT);
	    nameItem.setTextSize(20);
	    nameItem.setText(name);
		addView(nameItem);
		
		// Weights 1 and 2 split the row's spare width, one third to the name and two thirds to the
		// value.
		LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,2);
		TextView valueItem = new TextView(getContext());
		valueItem.setLayoutParams(lp2);
		valueItem.setGravity(Gravity.RIGHT);
	    valueItem.setText(value);
		addView(valueItem);
	}
}
