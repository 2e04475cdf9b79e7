/*
 * Wraps the custom_dialog layout in a non-cancelable Dialog. Its title, content, button set and
 * progress area are reconfigured on each show call before the dialog is displayed. The constructor
 * looks up the views once and sets default cancel and ok labels. show then toggles their
 * visibility from its arguments, so one instance can be reused for different messages.
 */
package com.tencent.mobileqq.cardpay.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mobileqq.cardpay.R;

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
		super(context, R.style.custom_dialog);
		this.setContentView(R.layout.custom_dialog);
		aTitle=findViewById(R.id.dialog_title);
		aContent=findViewById(R.id.dialog_content);
		leftBtn=findViewById(R.id.left_btn);
		if (leftBtn!=null) {
			this.leftBtn.setText(R.string.cancel);
		}
		rightBtn=findViewById(R.id.right_btn);
		if (rightBtn!=null) {
			this.rightBtn.setText(R.string.ok);
		}
		btnDevider=findViewById(R.id.btn_divider);
		
		 // progress_layout must exist in the layout, since its child views are looked up through
		 // it with no null check.
		 progressbarLayout = findViewById(R.id.progress_layout);
		progress = progressbarLayout.findViewById(R.id.progress_image);
		percentage = progressbarLayout.findViewById(R.id.percentage);

			// Neither the back key nor an outside touch dismisses it, so dismissal has to come
			// from code such as the button listeners.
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
		// btnStyle 1 shows only the right button, 2 shows only the left, and any other value shows
		// both with the divider between them.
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
			// Bounds are set explicitly because setCompoundDrawables, unlike its
			// WithIntrinsicBounds variant, draws nothing without them. The icon is cleared when
			// isWarning is false, so a reused dialog does not keep it.
			if (isWarning) {
				Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_warning);  
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
				aTitle.setCompoundDrawables(drawable,null,null,null);
				aTitle.setCompoundDrawablePadding((int)getContext().getResources().getDimension(R.dimen.warning_padding));
			}
			else {
				aTitle.setCompoundDrawables(null,null,null,null);
			}
		}
		else {
			aTitle.setVisibility(View.GONE);
		}
		// Listeners are replaced on every call, so a null argument leaves that button with no
		// click handler.
		leftBtn.setOnClickListener(leftListerner);
		rightBtn.setOnClickListener(rightListener);
		super.show();
	}


}
