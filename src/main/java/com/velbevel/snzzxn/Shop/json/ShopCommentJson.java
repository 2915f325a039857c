/*
 * Payload for one comment, holding an order item id, a rating and text as strings; it has setters
 * only.
 */
package com.velbevel.snzzxn.Shop.json;

public class ShopCommentJson {
    private String rec_id, goods_rank, content;

    public void setRec_id(String rec_id) { this.rec_id = rec_id; }
    public void setGoods_rank(String goods_rank) { this.goods_rank = goods_rank; }
    public void setContent(String content) { this.content = content; }
}
