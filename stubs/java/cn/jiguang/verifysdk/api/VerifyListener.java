// Stand-in for the JiGuang (carrier one-click login) VerifyListener: the answer of loginAuth.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    /**
     * @param code     6000 success (content = login token), 6002 the user closed the auth page,
     *                 anything else a failure (content = message)
     * @param content  the token or the message
     * @param operator the carrier; the stand-in has none (null)
     */
    void onResult(int code, String content, String operator);
}
