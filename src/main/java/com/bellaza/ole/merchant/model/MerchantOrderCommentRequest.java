/*
 * Carries an order comment to be sent: an order id and a list of per-goods entries, each with
 * text, a numeric goods id and an image URL. There are setters only, so callers build it and
 * nothing in the class reads it back.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

public class MerchantOrderCommentRequest implements Serializable {
    private List<CommentContent> content;
    private String orderId;

    public void setContent(List<CommentContent> content) {
        this.content = content;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public static class CommentContent implements Serializable {
        private String content;
        private long goodsId;
        private String imageUrl;

        public void setContent(String content) {
            this.content = content;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
