/*
 * Implements Pay for Beijing bus-card payment by turning an order into a signed key=value query
 * string and handing it to ElEPay. initPayInfo copies the order id, amount, time and QQuin value
 * into fields. It then calls buildOrderInfo, which appends an MD5 signature from getSignMsg, and
 * creates the ElEPay instance. pay later forwards an Intent to that instance. The fields are
 * shared state between these steps, so setters called after initPayInfo do not change the string
 * already given to ElEPay.
 */
package com.tencent.mobileqq.cardpay.bjcardpay;

import CardPay.ResPayOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.boco.nfc.pay.ElEPay;
import com.tencent.mobileqq.cardpay.pay.Pay;
import com.tencent.qphone.base.util.QLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *  北京手机支付利用帮助类
 */

public class BJCardPay implements Pay{
	
	/**
	 * Stays null until initPayInfo first gets far enough to construct it; pay relies on this to
	 * skip forwarding.
	 */
	private ElEPay elepay;

	private String mchntid ="YOUR_MERCHANT_ID";	// 商户代码
	private String orderId = "";	// 交易订单号
	private String txnAmt = ""; // 交易金额
	private String currencyId ="156";		// 币种
	private String transTime =""; // 交易时间
	private String txnType = "0001"; // 交易类型
	private String version = "20110328"; // 版本号
	private String pageUrl = "";//页面跳转URL
	private String bgUrl = "http://pay.example/buscard_notify.php";		//后台回调URL	
	private String productName = "";				//商品名称
	private String productNum = "";				//商品数量
	private String productDesc = "";				//商品描述
	private String reserved = "";				//保留域
	/**
	 * Appended only to the string that getSignMsg hashes, never to the order string itself.
	 */
	private String key = "YOUR_SIGN_KEY";
	
	public final static String PAY_SUC = "9000";// 支付成功
	public final static String FAIL_BIND = "4001";//绑定失败
	public final static String FAIL_UNSUPTRADE = "4002";// 不支持该交易
	public final static String FAIL_UNSUP = "4003";//不支持该公交卡
	public final static String FAIL_UPPERLIMIT = "4004";//超过单日刷卡上限
	public final static String FAIL_LACK = "4006"; //不足以支付
	public final static String FAIL_CITYUNSUP = "4007";
	public final static String FAIL_CONNECTED = "6000";// 支付服务正在进行，请不要重复提交
	public final static String FAIL_SIGN = "6001";//信息校验错误
	public final static String FAIL_PAY = "6003";// 支付失败
	public final static String FAIL_ORDERERRO = "6006";//订单异常错误  订单已经支付，或者不存在
	public final static String FAIL_DEVICEERRO = "6007";//读卡器连接异常
	public final static String FAIL_OTHER = "8000";// 支付失败
	 /**
	  * Holds the last string built by initPayInfo; the locals of the same name in buildOrderInfo
	  * and getSignMsg shadow it.
	  */
	 private String orderInfo = "";
	
	/**
	 * 拼接带签名的订单信息
	 */
	public String buildOrderInfo() {

		// Keys come in the same order as in getSignMsg. pageUrl, bgUrl, productName and
		// productDesc are URL-encoded here through utf8, while the signature is computed over
		// their raw values.
		StringBuffer orderInfo = new StringBuffer();

		orderInfo.append("mchntid=").append(this.mchntid).append("&"); // 商户代码
		orderInfo.append("orderId=").append(this.orderId).append("&"); // 订单Id
		orderInfo.append("txnAmt=").append(this.txnAmt).append("&");// 交易金额
		orderInfo.append("currencyId=").append(this.currencyId).append("&");// 币种
		orderInfo.append("transTime=").append(this.transTime).append("&");//交易时间
		orderInfo.append("txnType=").append(this.txnType).append("&");//交易类型
		orderInfo.append("version=").append(this.version).append("&");//版本号
		orderInfo.append("pageUrl=").append(utf8(this.pageUrl)).append("&");//页面跳转URL
		orderInfo.append("bgUrl=").append(utf8(this.bgUrl)).append("&");//后台回调URL
		orderInfo.append("productName=").append(utf8(this.productName)).append("&");//商品名称
		orderInfo.append("productNum=").append(this.productNum).append("&");//商品数量
		orderInfo.append("productDesc=").append(utf8(this.productDesc)).append("&");//商品描述
		orderInfo.append("reserved=").append(this.reserved).append("&");//保留域
		// The MD5 is recomputed from the current fields on each call; it is an empty string if MD5
		// is unavailable.
		orderInfo.append("signMsg=").append(getSignMsg()).append("&");//校验字段
		// childMchntid is always sent empty and is the only key without a trailing ampersand.
		orderInfo.append("childMchntid=").append("");//子商户号

		return new String(orderInfo);
	}
	
	/**
	 * Hashes the string's bytes in the platform default charset with MD5 and returns 32 uppercase
	 * hex digits, two per digest byte.
	 */
	public String convert(String original) throws NoSuchAlgorithmException{
		 
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(original.getBytes());
		return bytesToHexString(md.digest());

	}
	
	/**
	 * Masks each byte with 0xFF so negatives map to 0..255, then pads single digits with a leading
	 * zero; for example -1 becomes FF and 10 becomes 0A.
	 */
	public static final String bytesToHexString(byte[] bArray) {
		StringBuffer sb = new StringBuffer(bArray.length);
		String sTemp;
		for (int i = 0; i < bArray.length; i++) {
			sTemp = Integer.toHexString(0xFF & bArray[i]);
			if (sTemp.length() < 2)
				sb.append(0);
			sb.append(sTemp.toUpperCase());
		}
		return sb.toString();
	}

	public String getBgUrl() {
		return bgUrl;
	}

	public String getCurrencyId() {
		return currencyId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductNum() {
		return productNum;
	}

	public String getReserved() {
		return reserved;
	}

	/**
	 * Builds the same key sequence as buildOrderInfo without encoding and ends with key= instead
	 * of signMsg and childMchntid. It returns the MD5 hex of that string, or an empty string on
	 * NoSuchAlgorithmException.
	 */
	public String getSignMsg() {
		String temp = "";
		StringBuffer orderInfo = new StringBuffer();
		orderInfo.append("mchntid=").append(this.mchntid).append("&"); // 商户代码(参数)
		orderInfo.append("orderId=").append(this.orderId).append("&"); // 订单Id(参数)
		orderInfo.append("txnAmt=").append(this.txnAmt).append("&");// 交易金额(参数）
		orderInfo.append("currencyId=").append(this.currencyId).append("&");// 币种(参数)
		orderInfo.append("transTime=").append(this.transTime).append("&");//交易时间（参数）
		orderInfo.append("txnType=").append(this.txnType).append("&");//交易类型（参数）
		orderInfo.append("version=").append(this.version).append("&");//版本号（参数）
		orderInfo.append("pageUrl=").append(this.pageUrl).append("&");//页面跳转URL（参数）
		orderInfo.append("bgUrl=").append(this.bgUrl).append("&");//后台回调URL（参数）
		orderInfo.append("productName=").append(this.productName).append("&");//商品名称（参数）
		orderInfo.append("productNum=").append(this.productNum).append("&");//商品数量（参数）
		orderInfo.append("productDesc=").append(this.productDesc).append("&");//商品描述（参数）
		orderInfo.append("reserved=").append(this.reserved).append("&");//保留域（参数）
		orderInfo.append("key=").append(this.key);//校验字段
		try {
			temp = convert(orderInfo.toString());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return temp;
	}

	public String getTransTime() {
		return transTime;
	}

	public String getTxnAmt() {
		return txnAmt;
	}

	public String getTxnType() {
		return txnType;
	}

	public String getVersion() {
		return version;
	}
	
	@Override
	public boolean initPayInfo(String orderId, ResPayOrder resOrder, Activity activity, Handler mHandler) {
		boolean flag = true;
		try {
			// 充值单位(1=元,2=角,其他=分)，换算成分
			int times = 1;
			// Example: PayAmt 5 with PayUnit 1 gives times 100 and txnAmt "500"; any unit other
			// than 1 or 2 leaves times at 1.
			switch (resOrder.order.PayUnit) {
			case 1:
				times = 100;
				break;
			case 2:
				times = 10;
				break;
			}

			this.setOrderId(orderId);
			this.setTxnAmt(resOrder.order.PayAmt * times + "");
			this.setTransTime(resOrder.order.Time + "");
			// The QQuin value travels in the reserved field and is therefore covered by the
			// signature.
			this.setReserved(resOrder.order.QQuin + "");
			
			// Must run after the setters above, because both the string and its signature read
			// those fields.
			this.orderInfo = buildOrderInfo();
			if ( QLog.isColorLevel()) {
				QLog.i("BJCardPay", QLog.CLR, orderInfo);
			}
			elepay = new ElEPay(activity, mHandler,orderInfo);
			
			
		} catch (Exception ex) {
			// Any failure, including one from the ElEPay constructor, is reported only as false;
			// elepay keeps whatever it held before.
			flag = false;
			ex.printStackTrace();
		}
		return flag;
	}
	
	@Override
	public void pay(Intent intent) {
		// Without a successful initPayInfo the intent is silently dropped.
		if (elepay!=null) {
			if ( QLog.isColorLevel()) {
				QLog.i("BJCardPay", QLog.CLR, "elepay.onNewIntent");
			}
			elepay.onNewIntent(intent);
		}
	}
	
	public void setBgUrl(String bgUrl) {
		this.bgUrl = bgUrl;
	}

	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	public void setTxnAmt(String txnAmt) {
		this.txnAmt = txnAmt;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	/**
	 * Percent-encodes with URLEncoder, so spaces become plus signs; if UTF-8 is unsupported it
	 * returns an empty string.
	 */
	public String utf8(String url) {
		String ret = "";
		try {
			ret = URLEncoder.encode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ret;
	}

}
