package com.tencent.mobileqq.cardpay.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomDialog extends Dialog{
	private View btnDevider;
	private TextView aContent;
	private TextView aTitle;
	private ImageView progress;
	private TextView percentage;
	private View progressbarLayout;
	private TextView leftBtn;
	private TextView rightBtn;
	
	public CustomDialog(Context context) {
		super(context, 2131165196);
		this.setContentView(2130903042);
		aTitle=(TextView)findViewById(2131230725);
		aContent=(TextView)findViewById(2131230726);
		leftBtn=(TextView)findViewById(2131230735);
		if (leftBtn!=null) {
			this.leftBtn.setText(2131099651);
		}
		rightBtn=(TextView)findViewById(2131230737);
		if (rightBtn!=null) {
			this.rightBtn.setText(2131099652);
		}
		btnDevider=findViewById(2131230736);
		
		 progressbarLayout = findViewById(2131230727);
		progress =  (ImageView) progressbarLayout.findViewById(2131230731);
		percentage = (TextView) progressbarLayout.findViewById(2131230728);

			setCancelable(false);
	}
	

	
	/**
	 * 
	 * @param title 标题
	 * @param content 内容
	 * @param btnStyle 按钮样式
	 * @param showProgressbar 是否显示进度条
	 * @param isWarning 标题是否显示警告图标
	 * @param leftListerner 左按钮响应事件
	 * @param rightListener 右按钮响应事件
	 */
	public void show(String title,String content,int btnStyle,boolean showProgressbar,boolean isWarning,View.OnClickListener leftListerner, View.OnClickListener rightListener){
		if (showProgressbar) {
			progressbarLayout.setVisibility(View.VISIBLE);
		}
		else {
			progressbarLayout.setVisibility(View.GONE);
		}
		switch (btnStyle) {
    		case 1:
    			btnDevider.setVisibility(View.GONE);
       	 		rightBtn.setVisibility(View.VISIBLE);
    			leftBtn.setVisibility(View.GONE);
    			break;
    		case 2:
    			btnDevider.setVisibility(View.GONE);
       	 		rightBtn.setVisibility(View.GONE);
    			leftBtn.setVisibility(View.VISIBLE);
    			break;
    		default:
    			btnDevider.setVisibility(View.VISIBLE);
       	 		leftBtn.setVisibility(View.VISIBLE);
       	 		rightBtn.setVisibility(View.VISIBLE);
       	 		break;
		}
		if (!TextUtils.isEmpty(content)) {
			aContent.setVisibility(View.VISIBLE);
			aContent.setText(content);
		}
		else {
			aContent.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(title)) {
			aTitle.setVisibility(View.VISIBLE);
			aTitle.setText(title);
			if (isWarning) {
				Drawable drawable = getContext().getResources().getDrawable(2130837522);  
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
				aTitle.setCompoundDrawables(drawable,null,null,null);
				aTitle.setCompoundDrawablePadding((int)getContext().getResources().getDimension(2131034124));
			}
			else {
				aTitle.setCompoundDrawables(null,null,null,null);
			}
		}
		else {
			aTitle.setVisibility(View.GONE);
		}
		leftBtn.setOnClickListener(leftListerner);
		rightBtn.setOnClickListener(rightListener);
		super.show();
	}


}
