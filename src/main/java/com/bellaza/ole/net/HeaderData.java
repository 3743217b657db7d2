/*
 * Builds signed request headers. The constructor reads userId and a stored session id from
 * PreferencesUtils and DES-encrypts a member JSON into the token. It then hashes a query-style
 * string of the header values with DesUtils.String2SHA256StrJava to form the sign. getHeaders()
 * copies these values into an HttpHeaders object. Every value is fixed at construction, so a
 * reused instance sends the same timestamp and sign each time.
 */
package com.bellaza.ole.net;

import android.text.TextUtils;

import com.bellaza.ole.utils.DesUtils;
import com.bellaza.ole.utils.PreferencesUtils;
import com.lzy.okgo.model.HttpHeaders;

public class HeaderData {
    private String appKey = "PYT_APPKEY";
    /**
     * Milliseconds since the epoch, captured once when the object is created.
     */
    private String timestamp = String.valueOf(System.currentTimeMillis());
    private String V = "1.0";
    private String resource = "OleApp";
    private String token;
    private String sessionId;
    private String sign;

    public HeaderData() {
        String userId = PreferencesUtils.getInstance().getString("userId");
        try {
            // token 为会员信息 JSON（memberId、unionId、openid 均为 userId）的 DES 加密结果
            token = DesUtils.encrypt("{\"memberId\":\"" + userId + "\",\"unionId\":\"" + userId + "\",\"openid\":\"" + userId + "\"}", "YOUR_DES_KEY");
        } catch (Exception e) {
            // If encryption throws, token stays null, and StringBuilder then appends the text
            // "null" after "token=".
            e.printStackTrace();
        }
        sessionId = PreferencesUtils.getInstance().getString("request_cookies_isid");
        // The order and spelling of keys here, such as "resouce", feed the hash, so changing
        // either one changes the sign value.
        StringBuilder signStr = new StringBuilder();
        signStr.append("token=").append(token)
                .append("&appKey=").append(appKey)
                .append("&timestamp=").append(timestamp)
                .append("&v=").append(V)
                .append("&resouce=").append(resource);
        // The session id enters the signed string only when it is non-empty, which matches the
        // header added in getHeaders().
        if (!TextUtils.isEmpty(sessionId)){
        signStr.append("&sessionId=").append(sessionId);
        }
        sign = DesUtils.String2SHA256StrJava(signStr.toString());
    }

    public HttpHeaders getHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("appkey", appKey);
        headers.put("timestamp", timestamp);
        headers.put("V", V);
        headers.put("resouce", resource);
        headers.put("token", token);
        headers.put("sign", sign);
        if (!TextUtils.isEmpty(sessionId)){
        headers.put("sessionId", sessionId);
        }
        return headers;
    }

    private class Token {

        private String menberId;
        private String unionId;
        private String openid;

        public Token(String  memberId) {
            this.menberId = memberId;
            this.unionId = memberId;
            this.openid = memberId;
        }
    }
}
