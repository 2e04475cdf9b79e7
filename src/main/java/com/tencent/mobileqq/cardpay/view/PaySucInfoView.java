package com.tencent.mobileqq.cardpay.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mobileqq.cardpay.R;

public class PaySucInfoView extends RelativeLayout{

	private TextView sucTitle;
	private CopyrightView copyrightView;

	public PaySucInfoView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		//标题框
		sucTitle = new TextView(getContext());
		// The rule is added after setLayoutParams, which still takes effect because the view holds
		// this same params object.
		RelativeLayout.LayoutParams lp1 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		sucTitle.setLayoutParams(lp1);
		lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		sucTitle.setGravity(Gravity.CENTER);
		sucTitle.setText("支付成功");
		sucTitle.setId(4097);
		sucTitle.setBackgroundResource(R.drawable.suc_title_bg);
		addView(sucTitle);
		
		//版权信息
		copyrightView = new CopyrightView(getContext(), "北京公交卡支付由e乐充提供北京公交卡支付由e乐充提供北京公交卡支付由e乐充提供", "使用有疑问请拨打400-000-0000");
		RelativeLayout.LayoutParams lp3 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		copyrightView.setLayoutParams(lp3);
		copyrightView.setId(4098);
		addView(copyrightView);
	}

}
