/*
 * Stacks, vertically and centred, a card image followed by one black 17sp text line per tip
 * string.
 */
package com.tencent.mobileqq.cardpay.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mobileqq.cardpay.R;

public class TipsView extends LinearLayout{
	public TipsView(Context context,String... tips) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER);
		optImage = new ImageView(getContext());
		 LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		optImage.setLayoutParams(lp1);
		optImage.setImageResource(R.drawable.tips_card);
		optImage.setId(4099);
		addView(optImage);

		// With no tip arguments the varargs array is empty, so only the image is shown; this check
		// covers an explicit null array.
		if(tips!=null){
			for (String txt : tips) {
				LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				TextView txtView = new TextView(context);
				txtView.setText(txt);
				txtView.setGravity(Gravity.CENTER);
				txtView.setLayoutParams(lp);
				txtView.setTextSize(17);
				txtView.setTextColor(Color.BLACK);
				addView(txtView);
			}
		}
				
	}
	
	ImageView optImage ;
}
