package com.tencent.mobileqq.cardpay.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mobileqq.cardpay.R;

public class CopyrightView extends LinearLayout{
	public CopyrightView(Context context, String copyright,String hotline) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER);
		try {
			
			// A null argument just omits that line, so passing both as null leaves the layout
			// empty.
			if (copyright!=null) {
				 LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				TextView copyrightTxt = new TextView(context);
				copyrightTxt.setText(copyright);
				copyrightTxt.setGravity(Gravity.CENTER);
				copyrightTxt.setLayoutParams(lp1);
				copyrightTxt.setTextAppearance(getContext(), R.style.copyright_text);
				addView(copyrightTxt);
			}
			
			if (hotline!=null ){
				 LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				TextView hotlineTxt = new TextView(context);
				hotlineTxt.setGravity(Gravity.CENTER);
				hotlineTxt.setLayoutParams(lp2);
				hotlineTxt.setTextAppearance(getContext(), R.style.copyright_text);
				SpannableStringBuilder builder = new SpannableStringBuilder(hotline);
				// 从号码开头起着色
				ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.hotline));
				// If "400" is absent, the line keeps its default colour. SPAN_EXCLUSIVE_INCLUSIVE
				// also colours any text appended at the end.
				int start = hotline.indexOf("400");
				if (start >= 0) {
					builder.setSpan(redSpan, start, hotline.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
				hotlineTxt.setText(builder);
				addView(hotlineTxt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
