package CardPay;

/**
 * 支付服务下发的订单
 */
public class Order {
	public String PayInfo = "";	// 订单信息
	public int PayAmt;	// 金额
	public int PayUnit;	// 单位(1=元,2=角,其他=分)
	public long Time;	// 交易时间
	public long QQuin;	// QQ号
}
