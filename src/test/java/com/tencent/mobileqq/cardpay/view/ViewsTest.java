package com.tencent.mobileqq.cardpay.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import CardPay.Order;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mobileqq.cardpay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

	private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Only PayAmt and PayUnit are set, so the returned text isolates the amount formatting.
	 */
	private String amount(int payAmt, int payUnit) {
		PayView view = new PayView(context);
		Order order = new Order();
		order.PayAmt = payAmt;
		order.PayUnit = payUnit;
		view.setOrder(order);
		return text(view, R.id.pay_amount);
	}

	@Test
	public void payViewShowsOrderCopyrightAndTip() {
		PayView view = new PayView(context);
		Order order = new Order();
		order.PayInfo = "北京公交卡充值";
		order.PayAmt = 1234;
		view.setOrder(order);
		assertEquals("北京公交卡充值", text(view, R.id.pay_info));
		assertEquals("12.34", text(view, R.id.pay_amount));
		assertEquals(2, ((ViewGroup) view.findViewById(4098)).getChildCount());
		// Child 0 of a TipsView is its icon, so index 1 is the first tip line.
		TipsView tip = view.findViewById(4099);
		assertEquals("请将公交卡贴在手机背部完成支付", ((TextView) tip.getChildAt(1)).getText().toString());
	}

	@Test
	public void payViewAmountIsInYuanByPayUnitRoundedToTwoPlaces() {
		// 12 yuan gives 12.00, 13 jiao gives 1.30, and unit 0 falls to fen so 7 gives 0.07; each
		// result keeps two decimals.
		assertEquals("12.00", amount(12, 1));
		assertEquals("1.30", amount(13, 2));
		assertEquals("0.07", amount(7, 0));
	}

	@Test
	public void customDialogShowsTextsAndCallsItsButtons() {
		CustomDialog dialog = new CustomDialog(context);
		final boolean[] clicked = new boolean[2];
		// After the texts come style 0, progress shown and no warning, then the left and right
		// listeners; the dialog must not be cancelable.
		dialog.show("提示", "内容", 0, true, false, new View.OnClickListener() {
			public void onClick(View v) { clicked[0] = true; }
		}, new View.OnClickListener() {
			public void onClick(View v) { clicked[1] = true; }
		});
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("提示", text(dialog.getWindow().getDecorView(), R.id.dialog_title));
		assertEquals("内容", text(dialog.getWindow().getDecorView(), R.id.dialog_content));
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.progress_layout).getVisibility());
		assertEquals("取消", text(dialog.getWindow().getDecorView(), R.id.left_btn));
		assertEquals("确定", text(dialog.getWindow().getDecorView(), R.id.right_btn));
		dialog.findViewById(R.id.left_btn).performClick();
		dialog.findViewById(R.id.right_btn).performClick();
		assertTrue(clicked[0] && clicked[1]);
	}

	@Test
	public void customDialogButtonStyles() {
		// Style 1 shows only the right button, 2 only the left, and 3 both plus the divider.
		int[][] styleAndLeftDividerRight = {
				{1, View.GONE, View.GONE, View.VISIBLE},
				{2, View.VISIBLE, View.GONE, View.GONE},
				{3, View.VISIBLE, View.VISIBLE, View.VISIBLE}};
		for (int[] c : styleAndLeftDividerRight) {
			CustomDialog dialog = new CustomDialog(context);
			dialog.show("提示", "内容", c[0], false, false, null, null);
			assertEquals(c[1], dialog.findViewById(R.id.left_btn).getVisibility());
			assertEquals(c[2], dialog.findViewById(R.id.btn_divider).getVisibility());
			assertEquals(c[3], dialog.findViewById(R.id.right_btn).getVisibility());
		}
	}

	@Test
	public void customDialogHidesEmptyTextsAndMarksWarnings() {
		CustomDialog dialog = new CustomDialog(context);
		// An empty title and null content each hide their view, and a false progress flag hides
		// the progress layout.
		dialog.show("", null, 1, false, true, null, null);
		assertEquals(View.GONE, dialog.findViewById(R.id.dialog_title).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.dialog_content).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.progress_layout).getVisibility());

		// The warning flag puts a drawable at the title's left (index 0), with the warning_padding
		// dimension as its gap.
		dialog.show("警告", "内容", 1, false, true, null, null);
		TextView title = dialog.findViewById(R.id.dialog_title);
		assertNotNull(title.getCompoundDrawables()[0]);
		assertEquals((int) context.getResources().getDimension(R.dimen.warning_padding), title.getCompoundDrawablePadding());

		// The same dialog and TextView are reused, showing that a later call without the flag
		// clears the icon instead of leaving it.
		dialog.show("提示", "内容", 1, false, false, null, null);
		assertNull(title.getCompoundDrawables()[0]);
	}

	@Test
	public void loadingDialogMovesItsImageWithoutEnd() {
		QWalletLoadingDialog dialog = new QWalletLoadingDialog(context);
		dialog.show();
		assertFalse(shadowOf(dialog).isCancelable());
		// An INFINITE repeat count on the loading_image animation means it never stops by itself
		// while the dialog shows.
		Animation animation = dialog.findViewById(R.id.loading_image).getAnimation();
		assertEquals(Animation.INFINITE, animation.getRepeatCount());
	}

	@Test
	public void tipsViewShowsIconAndALinePerTip() {
		// Two tips give three children: the icon at index 0, then one TextView per tip in order.
		TipsView tips = new TipsView(context, "一", "二");
		assertEquals(3, tips.getChildCount());
		assertNotNull(((ImageView) tips.getChildAt(0)).getDrawable());
		assertEquals("二", ((TextView) tips.getChildAt(2)).getText().toString());
	}

	@Test
	public void copyrightViewColoursTheHotlineFrom400() {
		// The span starts at index 3, where 400 begins after the three leading characters, and
		// runs to the end.
		CopyrightView view = new CopyrightView(context, "版权", "请拨打400-000-0000");
		assertEquals("版权", ((TextView) view.getChildAt(0)).getText().toString());
		Spanned hotline = (Spanned) ((TextView) view.getChildAt(1)).getText();
		ForegroundColorSpan span = hotline.getSpans(0, hotline.length(), ForegroundColorSpan.class)[0];
		assertEquals(3, hotline.getSpanStart(span));
		assertEquals(hotline.length(), hotline.getSpanEnd(span));
		assertEquals(context.getResources().getColor(R.color.hotline), span.getForegroundColor());

		// With a null title the hotline becomes child 0, and this number, with no 400 in it, gets
		// no colour span.
		view = new CopyrightView(context, null, "请拨打010-0000");
		Spanned plain = (Spanned) ((TextView) view.getChildAt(0)).getText();
		assertEquals(0, plain.getSpans(0, plain.length(), ForegroundColorSpan.class).length);
	}

	@Test
	public void orderInfoViewShowsNameAndValueInARow() {
		OrderInfoView row = new OrderInfoView(context, "金额", "12.34");
		assertEquals("金额", ((TextView) row.getChildAt(0)).getText().toString());
		assertEquals("12.34", ((TextView) row.getChildAt(1)).getText().toString());
	}
}
