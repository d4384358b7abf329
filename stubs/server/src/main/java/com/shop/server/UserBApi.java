package com.shop.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The user's orders (list by tab, detail, cancel, confirm receipt, logistics), after-sales (reasons, apply, list,
 * cancel/delete, detail) and reviews (waiting, written, detail, publish). Steps no screen takes are the static
 * methods pay, ship and approveRefund, for tests.
 */
public final class UserBApi {
    private UserBApi() {
    }

    public static void register(ShopServer s) {
        s.route("order/selectOrderInfo", c -> {
            State.Account a = c.user();
            // type 0 = every order, else the orders in that status
            int type = c.num("type", 0);
            List<Object> rows = new ArrayList<>();
            List<State.Order> mine = c.state.ordersOf(a.uuid);
            for (int i = mine.size() - 1; i >= 0; i--) {
                State.Order o = mine.get(i);
                if (type == 0 || o.status == type) rows.add(orderRow(o));
            }
            return c.page(rows);
        });
        s.route("order/orderInfoDetail", c -> {
            State.Order o = order(c);
            List<Object> items = new ArrayList<>();
            for (State.OrderItem i : o.items) {
                items.add(Call.obj("uuid", i.uuid, "userOrderId", o.uuid, "orderNo", o.orderNo, "goodName", i.goodName,
                        "goodAttrValue", i.goodAttrValue, "skuUrl", i.skuUrl, "goodNum", i.goodNum,
                        "totalPrice", State.money(i.totalPrice), "status", i.status));
            }
            Map<String, Object> entity = Call.obj("uuid", o.uuid, "status", o.status, "consignee", o.consignee,
                    "contact", o.contact, "area", o.area, "address", o.address, "totalPrice", State.money(o.totalPrice),
                    "origTotalPrice", State.money(o.origTotalPrice), "orderNo", o.orderNo, "createdTime", o.createdTime,
                    "payType", o.payType);
            return Call.obj("canComment", canComment(o), "orderEntity", entity, "orderInfoList", items);
        });
        s.route("order/cancelOrder", c -> {
            State.Order o = order(c);
            if (o.status != 1) throw new ApiException("该订单不能取消");
            o.status = 13;
            for (State.OrderItem i : o.items) {
                i.status = 13;
                State.Sku k = c.state.sku(i.goodId);
                if (k != null) k.stock += i.goodNum;
            }
            c.msg("订单已取消");
            return null;
        });
        s.route("order/confirmReceived", c -> {
            State.Order o = order(c);
            if (o.status != 7) throw new ApiException("该订单不能确认收货");
            o.status = 9;
            for (State.OrderItem i : o.items) if (i.status == 7) i.status = 9;
            c.msg("已确认收货");
            return null;
        });
        s.route("order/selectDeliverInfo", c -> {
            State.Order o = order(c);
            if (o.expressNum == null) throw new ApiException("该订单尚未发货");
            List<Object> traces = new ArrayList<>();
            for (State.Trace t : o.traces) traces.add(Call.obj("acceptStation", t.acceptStation, "acceptTime", t.acceptTime));
            // detailInfo.state: "3" delivered (the order is completed), else "2" on the way
            return Call.obj("expressNum", o.expressNum, "expressName", o.expressName,
                    "detailInfo", Call.obj("state", o.status == 9 ? "3" : "2", "traces", traces));
        });
        s.route("order/goAfterSalesPage", c -> items(order(c)));
        s.route("order/goCommentPage", c -> items(order(c)));

        s.route("after/refundReason", c -> {
            List<Object> l = new ArrayList<>();
            for (String r : c.state.refundReasons) l.add(Call.obj("itemValue", r));
            return l;
        });
        s.route("after/applyRefund", c -> {
            State.Account a = c.user();
            State.OrderItem i = c.state.orderItem(c.str("orderInfoId"));
            State.Order o = i == null ? null : c.state.order(i.orderId);
            if (o == null || !o.userId.equals(a.uuid)) throw new ApiException("订单不存在");
            if (i.status != 5 && i.status != 7 && i.status != 9) throw new ApiException("该商品不能申请售后");
            String reason = c.need("reason", "请选择退款原因");
            int type = c.num("type", 1);
            if (type < 1 || type > 3) throw new ApiException("售后类型有误");
            State.Refund r = new State.Refund();
            r.uuid = c.state.id("R");
            r.userId = a.uuid;
            r.orderId = o.uuid;
            r.orderInfoId = i.uuid;
            r.type = type;
            r.reason = reason;
            r.reasonRemark = c.str("reasonRemark");
            // the item's own price: the refund never exceeds what was paid for it
            r.refundAmount = i.totalPrice;
            r.status = 1;
            r.createdTime = State.now();
            for (Call.Part p : c.files("evidenceImgs")) r.evidenceImgs.add(c.store(p));
            r.itemStatusBefore = i.status;
            c.state.refunds.add(r);
            i.status = 3;
            o.canRefund = false;
            c.msg("申请已提交");
            return null;
        });
        s.route("after/afterSalesList", c -> {
            State.Account a = c.user();
            List<Object> rows = new ArrayList<>();
            for (State.Refund r : c.state.refunds) {
                if (!r.userId.equals(a.uuid) || r.deleted) continue;
                State.OrderItem i = c.state.orderItem(r.orderInfoId);
                rows.add(0, Call.obj("uuid", r.uuid, "goodName", i.goodName, "skuUrl", i.skuUrl, "goodAttr", i.goodAttrValue,
                        "goodNum", i.goodNum, "price", State.money(r.refundAmount), "status", r.status, "type", r.type));
            }
            return c.page(rows);
        });
        s.route("after/channelApplyRefund", c -> {
            State.Refund r = refund(c);
            if (c.num("type", 0) == 1) {
                if (r.status != 1) throw new ApiException("该申请不能取消");
                r.status = 5;
                restore(c.state, r);
                c.msg("已取消申请");
            } else if (c.num("type", 0) == 2) {
                if (r.status != 3 && r.status != 4 && r.status != 5) throw new ApiException("该记录不能删除");
                r.deleted = true;
                c.msg("记录已删除");
            } else {
                throw new ApiException("操作有误");
            }
            return null;
        });
        s.route("after/afterSalesDetail", c -> {
            State.Refund r = refund(c);
            State.OrderItem i = c.state.orderItem(r.orderInfoId);
            return Call.obj("status", r.status, "refundAmount", State.money(r.refundAmount), "skuUrl", i.skuUrl,
                    "goodName", i.goodName, "goodAttr", i.goodAttrValue, "reason", r.reason, "createdTime", r.createdTime,
                    "uuid", r.uuid);
        });

        s.route("comment/selectWaitComment", c -> {
            State.Account a = c.user();
            List<Object> rows = new ArrayList<>();
            List<State.Order> mine = c.state.ordersOf(a.uuid);
            for (int n = mine.size() - 1; n >= 0; n--) {
                State.Order o = mine.get(n);
                if (o.status != 9) continue;
                for (State.OrderItem i : o.items) {
                    if (i.status == 9 && !i.commented) {
                        rows.add(Call.obj("uuid", i.uuid, "goodName", i.goodName, "skuUrl", i.skuUrl,
                                "goodAttrValue", i.goodAttrValue, "commentLevel", 0));
                    }
                }
            }
            return c.page(rows);
        });
        s.route("comment/selectUserComment", c -> {
            State.Account a = c.user();
            List<Object> rows = new ArrayList<>();
            for (State.Comment m : c.state.comments) {
                if (!m.userId.equals(a.uuid)) continue;
                State.OrderItem i = c.state.orderItem(m.orderInfoId);
                rows.add(0, Call.obj("uuid", m.uuid, "goodName", i.goodName, "skuUrl", i.skuUrl,
                        "goodAttrValue", i.goodAttrValue, "commentLevel", m.commentLevel));
            }
            return c.page(rows);
        });
        s.route("comment/selectCommentDetail", c -> {
            State.Account a = c.user();
            State.Comment m = null;
            for (State.Comment k : c.state.comments) if (k.uuid.equals(c.str("uuid")) && k.userId.equals(a.uuid)) m = k;
            if (m == null) throw new ApiException("评价不存在");
            State.OrderItem i = c.state.orderItem(m.orderInfoId);
            return Call.obj("userImg", a.txUrl, "userNickname", a.nickName, "commentLevel", m.commentLevel,
                    "createdTime", m.createdTime, "skuUrl", i.skuUrl, "goodAttrValue", i.goodAttrValue,
                    "goodName", i.goodName, "content", m.content, "contentImgs", m.contentImgs);
        });
        s.route("comment/addComment", c -> {
            State.Account a = c.user();
            State.OrderItem i = c.state.orderItem(c.str("orderInfoId"));
            State.Order o = i == null ? null : c.state.order(i.orderId);
            if (o == null || !o.userId.equals(a.uuid)) throw new ApiException("订单不存在");
            if (o.status != 9 || i.status != 9) throw new ApiException("确认收货后才能评价");
            if (i.commented) throw new ApiException("该商品已评价");
            int level = c.num("commentLevel", 0);
            if (level < 1 || level > 5) throw new ApiException("请为商品评分");
            String content = c.need("content", "请输入评价内容");
            State.Comment m = new State.Comment();
            m.uuid = c.state.id("C");
            m.userId = a.uuid;
            m.goodsId = i.goodsId;
            m.goodId = i.goodId;
            m.orderId = o.uuid;
            m.orderInfoId = i.uuid;
            m.content = content;
            m.commentLevel = level;
            m.goodAttrsName = i.goodAttrValue;
            for (Call.Part p : c.files("contentImgs")) m.contentImgs.add(c.store(p));
            m.createdTime = State.now();
            c.state.comments.add(m);
            i.commented = true;
            c.msg("评价成功");
            return null;
        });
    }

    /** Test-only: the payment of an unpaid order succeeds (status 1 to 5). */
    public static void pay(ShopServer s, String orderId, int payType) {
        synchronized (s.state) {
            State.Order o = s.state.order(orderId);
            if (o.status != 1) throw new IllegalStateException("order " + orderId + " is not awaiting payment");
            OrderPayApi.paid(o, payType);
        }
    }

    /** Test-only: the seller ships a paid order (5 to 7) with a tracking number and traces (newest first). */
    public static void ship(ShopServer s, String orderId, String expressName, String expressNum, String... stations) {
        synchronized (s.state) {
            State.Order o = s.state.order(orderId);
            if (o.status != 5) throw new IllegalStateException("order " + orderId + " is not awaiting shipment");
            o.status = 7;
            o.expressName = expressName;
            o.expressNum = expressNum;
            for (String st : stations) {
                State.Trace t = new State.Trace();
                t.acceptStation = st;
                t.acceptTime = State.now();
                o.traces.add(t);
            }
            for (State.OrderItem i : o.items) if (i.status == 5) i.status = 7;
        }
    }

    /** Test-only: the shop approves an after-sale and pays the money back (1 to 4); the item becomes 11 (退款). */
    public static void approveRefund(ShopServer s, String refundId) {
        synchronized (s.state) {
            State.Refund r = find(s.state, refundId);
            if (r.status != 1) throw new IllegalStateException("refund " + refundId + " is not under review");
            r.status = 4;
            State.Order o = s.state.order(r.orderId);
            s.state.orderItem(r.orderInfoId).status = 11;
            boolean all = true;
            for (State.OrderItem i : o.items) all &= i.status == 11;
            if (all) o.status = 11;
            o.canRefund = true;
        }
    }

    private static State.Refund find(State st, String uuid) {
        for (State.Refund r : st.refunds) if (r.uuid.equals(uuid)) return r;
        throw new IllegalArgumentException("no refund " + uuid);
    }

    /** The item of a refund no longer under way returns to where its order is. */
    private static void restore(State st, State.Refund r) {
        State.Order o = st.order(r.orderId);
        State.OrderItem i = st.orderItem(r.orderInfoId);
        i.status = o.status == 9 ? 9 : r.itemStatusBefore;
        o.canRefund = true;
    }

    private static State.Order order(Call c) throws ApiException {
        State.Account a = c.user();
        State.Order o = c.state.order(c.str("orderId"));
        if (o == null || !o.userId.equals(a.uuid)) throw new ApiException("订单不存在");
        return o;
    }

    private static State.Refund refund(Call c) throws ApiException {
        State.Account a = c.user();
        for (State.Refund r : c.state.refunds) {
            if (r.uuid.equals(c.str("uuid")) && r.userId.equals(a.uuid) && !r.deleted) return r;
        }
        throw new ApiException("售后记录不存在");
    }

    private static boolean canComment(State.Order o) {
        if (o.status != 9) return false;
        for (State.OrderItem i : o.items) if (i.status == 9 && !i.commented) return true;
        return false;
    }

    private static Map<String, Object> orderRow(State.Order o) {
        List<String> imgs = new ArrayList<>();
        int num = 0;
        for (State.OrderItem i : o.items) {
            imgs.add(i.skuUrl);
            num += i.goodNum;
        }
        State.OrderItem first = o.items.isEmpty() ? null : o.items.get(0);
        return Call.obj("uuid", o.uuid, "orderNo", o.orderNo, "status", o.status, "canRefund", o.canRefund,
                "canComment", canComment(o), "imgsUrl", imgs, "goodName", first == null ? null : first.goodName,
                "goodAttrValue", first == null ? null : first.goodAttrValue, "goodsNum", num,
                "totalPrice", State.money(o.totalPrice), "orderInfoId", first == null ? null : first.uuid);
    }

    private static List<Object> items(State.Order o) {
        List<Object> l = new ArrayList<>();
        for (State.OrderItem i : o.items) {
            l.add(Call.obj("uuid", i.uuid, "goodName", i.goodName, "goodAttrValue", i.goodAttrValue, "skuUrl", i.skuUrl,
                    "goodsNum", i.goodNum, "totalPrice", State.money(i.totalPrice), "status", i.status,
                    "canComment", o.status == 9 && i.status == 9 && !i.commented));
        }
        return l;
    }
}
