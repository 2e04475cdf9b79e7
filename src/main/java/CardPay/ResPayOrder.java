/*
 * Wraps the single Order returned when an order is placed.
 */
package CardPay;

/**
 * 下单回包
 */
public class ResPayOrder {
	public Order order;
}
