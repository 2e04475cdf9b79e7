/*
 * Declares an empty class with no fields or methods.
 */
package com.tencent.mobileqq.cardpay.view;

public class PayAdapter {
}
