/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package bean.alipay_result;

public class AliPayFail {
}
