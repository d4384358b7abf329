package com.shop.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Order previews and confirmation, the default address, pay channels and the pay calls (area orderpay).
 * Payments stay unpaid: no endpoint marks an order paid unless a test first called {@link #approveCardPayment}
 * (the bank's side of a bound-card charge).
 */
public final class OrderPayApi {
    private OrderPayApi() {
    }

    static final SecureRandom RANDOM = new SecureRandom();

    /** A bound-card charge waiting for its SMS code. */
    static final class CardCharge {
        String thpinfo;
        String userId;
        String orderId;
        String bankId;
        String code;
        /** Set only by a test (the bank accepted the charge). */
        boolean approved;
    }

    /** One line of a preview or an order: a SKU and a quantity. */
    static final class Line {
        State.Sku sku;
        State.Goods goods;
        int num;
    }

    public static void register(ShopServer s) {
        s.route("order/buyNowInfoPage", OrderPayApi::buyNow);
        s.route("order/buyCartInfoPage", OrderPayApi::buyCart);
        s.route("order/orderConfirm", OrderPayApi::orderConfirm);
        s.route("pay/payTypeList", OrderPayApi::payTypeList);
        s.route("pay/aliPay", OrderPayApi::aliPay);
        s.route("pay/wxPay", OrderPayApi::wxPay);
        s.route("pay/abcPay", OrderPayApi::abcPay);
        s.route("pay/allinPay", OrderPayApi::allinPay);
        s.route("pay/allinPaysmsagree", OrderPayApi::allinPaySms);
        s.route("pay/allinPayAgreeConfirm", OrderPayApi::allinPayConfirm);
        BankApi.register(s);
    }

    // ---- test-only steps ----

    /** The bank accepts the pending bound-card charges of this order (a test's call only). */
    public static void approveCardPayment(ShopServer s, String orderId) {
        synchronized (s.state) {
            for (CardCharge p : s.state.cardCharges.values()) if (orderId.equals(p.orderId)) p.approved = true;
        }
    }

    static void paid(State.Order o, int payType) {
        o.status = 5;
        o.payType = payType;
        for (State.OrderItem i : o.items) i.status = 5;
    }

    // ---- previews and confirmation ----

    private static Object buyNow(Call c) throws ApiException {
        State.Account a = c.user();
        List<Line> lines = lines(c, c.need("goodId", "请选择商品规格"), c.str("goodNum"));
        return preview(c, a, lines);
    }

    private static Object buyCart(Call c) throws ApiException {
        State.Account a = c.user();
        return preview(c, a, cartLines(c, a, c.need("goodIds", "请选择商品")));
    }

    private static Object preview(Call c, State.Account a, List<Line> lines) {
        List<Object> infos = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Line l : lines) {
            infos.add(Call.obj("goodName", l.goods.goodName, "goodImg", l.sku.skuUrl, "goodAttrValue", l.sku.attrsValue,
                    "goodNum", l.num, "price", State.money(l.sku.price)));
            total = total.add(l.sku.price.multiply(BigDecimal.valueOf(l.num)));
        }
        String token = c.state.newToken();
        c.state.previewTokens.put(token, a.uuid);
        return Call.obj("addressEntity", address(c.state.defaultAddress(a.uuid)), "totalPrice", State.money(total),
                "goodsInfoTO", infos, "token", token);
    }

    /** Buy-now lines: SKU ids and quantities, comma-joined and in step. */
    private static List<Line> lines(Call c, String ids, String nums) throws ApiException {
        String[] id = ids.split(",");
        String[] num = nums == null ? new String[0] : nums.split(",");
        if (num.length != id.length) throw new ApiException("商品数量有误");
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < id.length; i++) {
            int n;
            try {
                n = Integer.parseInt(num[i].trim());
            } catch (NumberFormatException e) {
                throw new ApiException("商品数量有误");
            }
            lines.add(line(c, id[i].trim(), n));
        }
        return lines;
    }

    /** Cart lines: the user's cart rows of these SKU ids, with the quantities the cart holds. */
    private static List<Line> cartLines(Call c, State.Account a, String ids) throws ApiException {
        List<Line> lines = new ArrayList<>();
        for (String id : ids.split(",")) {
            State.CartRow row = GoodApi.cartRow(c.state, a.uuid, id.trim());
            if (row == null) throw new ApiException("购物车中没有该商品");
            lines.add(line(c, row.goodId, row.goodNum));
        }
        return lines;
    }

    private static Line line(Call c, String skuId, int n) throws ApiException {
        Line l = new Line();
        l.sku = c.state.sku(skuId);
        if (l.sku == null) throw new ApiException("商品不存在");
        l.goods = c.state.goods.get(l.sku.goodsId);
        if (n < 1) throw new ApiException("最少购买一件");
        if (n > l.sku.stock) throw new ApiException(l.goods.goodName + " 库存不足");
        l.num = n;
        return l;
    }

    private static Object address(State.Address d) {
        return d == null ? null : UserAApi.view(d);
    }

    private static Object orderConfirm(Call c) throws ApiException {
        State.Account a = c.user();
        String token = c.str("token");
        if (token == null || !a.uuid.equals(c.state.previewTokens.get(token))) throw new ApiException("订单已提交或已失效，请重新下单");
        String consignee = c.str("consignee"), contact = c.str("contact"), area = c.str("area"), addr = c.str("address");
        if (blank(consignee) || blank(contact) || blank(area) || blank(addr)) throw new ApiException("请选择收货地址");
        boolean fromCart = "1".equals(c.str("isCartPage"));
        String ids = c.need("goodIds", "请选择商品");
        List<Line> lines = fromCart ? cartLines(c, a, ids) : lines(c, ids, c.str("goodNums"));

        State.Order o = new State.Order();
        o.uuid = c.state.id("O");
        o.orderNo = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + o.uuid.substring(1);
        o.userId = a.uuid;
        o.status = 1;
        o.consignee = consignee;
        o.contact = contact;
        o.area = area;
        o.address = addr;
        o.createdTime = State.now();
        o.totalPrice = BigDecimal.ZERO;
        o.origTotalPrice = BigDecimal.ZERO;
        for (Line l : lines) {
            State.OrderItem i = new State.OrderItem();
            i.uuid = c.state.id("I");
            i.orderId = o.uuid;
            i.goodId = l.sku.uuid;
            i.goodsId = l.goods.uuid;
            i.goodName = l.goods.goodName;
            i.goodAttrValue = l.sku.attrsValue;
            i.skuUrl = l.sku.skuUrl;
            i.goodNum = l.num;
            i.totalPrice = l.sku.price.multiply(BigDecimal.valueOf(l.num));
            i.status = 1;
            o.items.add(i);
            o.totalPrice = o.totalPrice.add(i.totalPrice);
            BigDecimal orig = l.goods.origPrice != null && l.goods.origPrice.compareTo(l.sku.price) > 0 ? l.goods.origPrice : l.sku.price;
            o.origTotalPrice = o.origTotalPrice.add(orig.multiply(BigDecimal.valueOf(l.num)));
            l.sku.stock -= l.num;
        }
        c.state.orders.add(o);
        c.state.previewTokens.remove(token);
        if (fromCart) {
            List<String> bought = Arrays.asList(ids.replace(" ", "").split(","));
            for (Iterator<State.CartRow> it = c.state.carts.iterator(); it.hasNext(); ) {
                State.CartRow r = it.next();
                if (r.userId.equals(a.uuid) && bought.contains(r.goodId)) it.remove();
            }
        }
        c.msg("下单成功");
        return Call.obj("uuid", o.uuid);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- pay ----

    private static Object payTypeList(Call c) throws ApiException {
        c.user();
        List<Object> top = new ArrayList<>();
        top.add(Call.obj("bankName", "农业银行", "status", "1"));
        top.add(Call.obj("bankName", "银行卡", "status", "1"));
        List<Object> pay = new ArrayList<>();
        for (String name : new String[]{"支付宝", "微信支付", "云闪付"}) pay.add(Call.obj("bankName", name));
        return Call.obj("topPayList", top, "payList", pay);
    }

    /** The user's order, still waiting to be paid. */
    static State.Order unpaid(Call c, State.Account a) throws ApiException {
        State.Order o = c.state.order(c.need("orderId", "订单不存在"));
        if (o == null || !o.userId.equals(a.uuid)) throw new ApiException("订单不存在");
        if (o.status != 1) throw new ApiException("订单状态已改变，无需支付");
        return o;
    }

    private static Object aliPay(Call c) throws ApiException {
        State.Order o = unpaid(c, c.user());
        String content = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + o.orderNo + "\",\"total_amount\":\""
                + State.money(o.totalPrice) + "\",\"subject\":\"" + o.items.get(0).goodName
                + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + State.now() + "&version=1.0";
        return content + "&sign=" + sign(content);
    }

    private static Object wxPay(Call c) throws ApiException {
        State.Order o = unpaid(c, c.user());
        String prepay = "wx" + o.orderNo;
        String nonce = Long.toHexString(RANDOM.nextLong());
        String time = Long.toString(System.currentTimeMillis() / 1000);
        String sign = sign("appid=wx0000000000000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid="
                + prepay + "&timestamp=" + time).toUpperCase();
        return Call.obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", prepay,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign);
    }

    private static Object abcPay(Call c) throws ApiException {
        State.Order o = unpaid(c, c.user());
        return "ABC" + o.orderNo + sign(o.uuid + State.money(o.totalPrice)).substring(0, 8);
    }

    private static Object allinPay(Call c) throws ApiException {
        State.Account a = c.user();
        State.BankCard card = BankApi.card(c, a, c.need("bankId", "请选择银行卡"));
        State.Order o = unpaid(c, a);
        CardCharge p = new CardCharge();
        p.thpinfo = c.state.id("TH");
        p.userId = a.uuid;
        p.orderId = o.uuid;
        p.bankId = card.uuid;
        p.code = c.server.sendSms(card.reservedMobile, 12);
        c.state.cardCharges.put(p.thpinfo, p);
        c.msg("验证码已发送至银行预留手机号");
        return p.thpinfo;
    }

    private static CardCharge charge(Call c, State.Account a) throws ApiException {
        CardCharge p = c.state.cardCharges.get(c.str("thpinfo"));
        if (p == null || !p.userId.equals(a.uuid) || !p.orderId.equals(c.str("orderId"))) {
            throw new ApiException("支付申请已失效，请重新支付");
        }
        return p;
    }

    private static Object allinPaySms(Call c) throws ApiException {
        State.Account a = c.user();
        CardCharge p = charge(c, a);
        p.code = c.server.sendSms(BankApi.card(c, a, p.bankId).reservedMobile, 12);
        c.msg("验证码已重新发送");
        return p.thpinfo;
    }

    private static Object allinPayConfirm(Call c) throws ApiException {
        State.Account a = c.user();
        CardCharge p = charge(c, a);
        if (!p.code.equals(c.str("smscode"))) throw new ApiException("验证码错误");
        State.Order o = unpaid(c, a);
        if (!p.approved) throw new ApiException("银行未确认扣款，订单未支付");
        paid(o, 3);
        c.state.cardCharges.remove(p.thpinfo);
        c.msg("支付成功");
        return null;
    }

    /** Stand-in signature: SHA-256 hex of the content with the server's key. */
    static String sign(String content) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("shop-stand-in-key&" + content).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
