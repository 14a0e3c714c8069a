/*
 * Callback for an Alipay authorization: success with the result bean, cancellation, or an error
 * message.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

public interface AlipayAuthListener {

    void onSuccess(AlipayAuthBean authBean);

    void onCancel();

    void onError(String msg);

}
