/*
 * Shows a full-width, transparent, non-cancelable loading dialog whose image slides horizontally
 * across it in a repeating animation started at construction.
 */
package com.tencent.mobileqq.cardpay.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.tencent.mobileqq.cardpay.R;

/*
 * 加载中对话框
 */
public class QWalletLoadingDialog extends Dialog {

	public QWalletLoadingDialog(Context context) {
		// Theme 0 lets Dialog fall back to the context's default dialog theme.
		this(context, 0);
	}

	public QWalletLoadingDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	protected void init(Context context) {
		// Must precede setContentView, since Android rejects window feature requests once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading_dialog);
		getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));

		ImageView progressImageView = findViewById(R.id.loading_image);

		// Starts one own-width to the left of its position and ends one parent width to the right,
		// with Y fixed. The image therefore crosses the whole bar in 3000 ms and then restarts.
		TranslateAnimation mTranslateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_SELF, 0.00f,
				Animation.RELATIVE_TO_SELF, 0.00f);
		mTranslateAnimation.setDuration(3000);// 设置动画持续时间
		mTranslateAnimation.setRepeatCount(Animation.INFINITE);// 设置重复
		progressImageView.startAnimation(mTranslateAnimation);

		setCancelable(false);// 不可以用“返回键”取消
	}
}
