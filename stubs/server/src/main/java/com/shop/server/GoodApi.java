package com.shop.server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** good/*: the goods detail, collections (collect/uncollect), the cart; comment/selectAllComment. */
public final class GoodApi {
    private GoodApi() {
    }

    /** Comments shown on the detail page. */
    static final int DETAIL_COMMENTS = 2;

    public static void register(ShopServer s) {
        s.route("good/selectGoodDetailByGoodsId", GoodApi::detail);
        s.route("good/collectGood", c -> {
            State.Account a = c.user();
            State.Goods g = goods(c);
            if (c.state.collection(a.uuid, g.uuid) == null) {
                State.Collection k = new State.Collection();
                k.uuid = c.state.id("K");
                k.userId = a.uuid;
                k.goodId = c.str("goodId");
                k.goodsId = g.uuid;
                c.state.collections.add(k);
            }
            c.msg("收藏成功");
            return null;
        });
        s.route("good/deleteCollectGood", c -> {
            // by collection row (user module: uuid) or by goods (commodity: goodId)
            State.Account a = c.user();
            String uuid = c.str("uuid");
            String goodsId = uuid == null ? goods(c).uuid : null;
            boolean removed = false;
            for (Iterator<State.Collection> it = c.state.collections.iterator(); it.hasNext(); ) {
                State.Collection k = it.next();
                if (k.userId.equals(a.uuid) && (k.uuid.equals(uuid) || k.goodsId.equals(goodsId))) {
                    it.remove();
                    removed = true;
                }
            }
            if (!removed) throw new ApiException("未收藏该商品");
            c.msg("已取消收藏");
            return null;
        });
        s.route("good/addUserShoppingCart", c -> {
            State.Account a = c.user();
            State.Sku sku = c.state.sku(c.str("goodId"));
            if (sku == null) throw new ApiException("商品不存在");
            int num = c.num("goodNum", 1);
            if (num < 1) throw new ApiException("数量不正确");
            State.CartRow row = cartRow(c.state, a.uuid, sku.uuid);
            int total = num + (row == null ? 0 : row.goodNum);
            if (total > sku.stock) throw new ApiException("库存不足");
            if (row == null) {
                State.Goods g = c.state.goods.get(sku.goodsId);
                row = new State.CartRow();
                row.uuid = c.state.id("R");
                row.userId = a.uuid;
                row.goodId = sku.uuid;
                row.goodName = g.goodName;
                row.goodImg = sku.skuUrl;
                row.goodAttrValue = sku.attrsValue;
                c.state.carts.add(row);
            }
            row.goodNum = total;
            c.msg("加入购物车成功");
            return null;
        });
        s.route("good/getUserShoppingCart", c -> {
            State.Account a = c.user();
            List<Object> rows = new ArrayList<>();
            for (State.CartRow r : c.state.carts) {
                if (!r.userId.equals(a.uuid)) continue;
                rows.add(0, Call.obj("uuid", r.uuid, "goodId", r.goodId, "goodName", r.goodName, "goodImg", r.goodImg,
                        "goodAttrValue", r.goodAttrValue, "goodNum", r.goodNum, "isCheck", r.isCheck,
                        "price", State.money(c.state.sku(r.goodId).price)));
            }
            return c.page(rows);
        });
        s.route("good/updateUserShoppingCart", c -> {
            State.Account a = c.user();
            State.CartRow row = cartRow(c.state, a.uuid, c.str("goodId"));
            if (row == null) throw new ApiException("购物车中没有该商品");
            int stock = c.state.sku(row.goodId).stock;
            int num = c.num("goodNum", row.goodNum);
            if (num > stock) c.msg("库存不足");
            row.goodNum = Math.max(1, Math.min(num, stock));
            return Call.obj("goodNum", row.goodNum);
        });
        s.route("good/deleteUserShoppingCart", c -> {
            State.Account a = c.user();
            List<String> ids = new ArrayList<>();
            for (String id : c.need("uuids", "请选择商品").split(",")) ids.add(id.trim());
            int n = 0;
            for (Iterator<State.CartRow> it = c.state.carts.iterator(); it.hasNext(); ) {
                State.CartRow r = it.next();
                if (r.userId.equals(a.uuid) && ids.contains(r.uuid)) {
                    it.remove();
                    n++;
                }
            }
            if (n == 0) throw new ApiException("请选择商品");
            c.msg("删除成功");
            return null;
        });
        s.route("comment/selectAllComment", c -> {
            String gid = c.need("goodSubjectId", "缺少商品");
            return c.page(commentRows(c.state, gid));
        });
    }

    public static State.CartRow cartRow(State st, String userId, String skuId) {
        for (State.CartRow r : st.carts) if (r.userId.equals(userId) && r.goodId.equals(skuId)) return r;
        return null;
    }

    private static State.Goods goods(Call c) throws ApiException {
        State.Goods g = c.state.goodsOf(c.str("goodId"));
        if (g == null) throw new ApiException("商品不存在");
        return g;
    }

    /** CommodifyBean for a SKU id (or subject id); isCollected for the signed-in user, if any. */
    private static Object detail(Call c) throws ApiException {
        State.Goods g = goods(c);
        State.Account a = c.account();
        if (a != null && !a.viewed.contains(g.uuid)) a.viewed.add(g.uuid);
        List<Object> banners = new ArrayList<>(), details = new ArrayList<>(), attrs = new ArrayList<>();
        for (String u : g.banners) banners.add(Call.obj("url", u));
        for (String u : g.details) details.add(Call.obj("url", u));
        for (State.AttrGroup grp : g.attrs) {
            List<Object> to = new ArrayList<>();
            for (State.AttrOption o : grp.options) {
                to.add(Call.obj("attrValue", o.attrValue, "skuUrl", o.skuUrl, "isCheck", 0, "isEnable", 0));
            }
            attrs.add(Call.obj("attrName", grp.attrName, "toList", to));
        }
        List<Object> services = new ArrayList<>(), params = new ArrayList<>(), attrData = new ArrayList<>();
        for (State.NameValue nv : g.services) services.add(Call.obj("serviceName", nv.name, "serviceValue", nv.value));
        for (State.NameValue nv : g.params) params.add(Call.obj("paramName", nv.name, "paramValue", nv.value));
        for (State.Sku k : g.skus) {
            attrData.add(Call.obj("goodId", k.uuid, "attrsValue", k.attrsValue, "price", State.money(k.price), "stock", k.stock));
        }
        Map<String, Object> subject = Call.obj("uuid", g.uuid, "goodName", g.goodName, "introduce", g.introduce,
                "salesNum", g.salesNum, "bannerList", banners, "detailList", details, "attrList", attrs,
                "serviceList", services, "paramList", params);
        List<Map<String, Object>> all = commentRows(c.state, g.uuid);
        return Call.obj("goodSubjectId", g.uuid, "goodSubject", subject,
                "intervalPriceMin", State.money(State.minPrice(g)), "intervalPriceMax", State.money(State.maxPrice(g)),
                "subtitle", g.subtitle, "isCollected", a != null && c.state.collection(a.uuid, g.uuid) != null ? 1 : 0,
                "commentList", new ArrayList<>(all.subList(0, Math.min(DETAIL_COMMENTS, all.size()))),
                "commentNum", all.size(), "stock", State.stock(g), "attrData", attrData);
    }

    /** Published comments of a goods subject, newest first, as EvaluationBean.RowsBean / CommentListBean. */
    public static List<Map<String, Object>> commentRows(State st, String goodsId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (State.Comment m : st.comments) {
            if (m.goodsId.equals(goodsId)) l.add(0, commentRow(st, m));
        }
        return l;
    }

    public static Map<String, Object> commentRow(State st, State.Comment m) {
        State.Account u = st.accounts.get(m.userId);
        return Call.obj("uuid", m.uuid, "userImg", u == null ? null : u.txUrl, "userNickname", u == null ? null : u.nickName,
                "content", m.content, "commentLevel", m.commentLevel, "goodAttrsName", m.goodAttrsName,
                "createdTime", m.createdTime, "contentImgs", m.contentImgs);
    }
}
