package com.shop.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The whole in-memory state of the stand-in shop. Plain public classes with public fields; every endpoint runs
 * under the lock of this object (ShopServer synchronizes on it), and so must any test-only step that changes it.
 * Status codes: order/item 1 待付款, 3 退款中, 5 待发货, 7 待收货, 9 已完成, 11 已退款, 13 已取消;
 * after-sale 1 审核中, 2 审核通过, 3 审核不通过, 4 退款成功, 5 已取消; after-sale type 1 退款, 2 退款退货, 3 换货/退货;
 * pay type 1 支付宝, 2 微信, 3 快捷支付, 4 农行支付.
 */
public final class State {

    public static class Account {
        public String uuid;
        public String phone;
        public String password;
        public String nickName;
        public String txUrl;
        /** The live token; a new sign-in replaces it, null = signed out everywhere. */
        public String token;
        /** Third-party account bound to this one (userGate/tppLoginCheck). */
        public String openId;
        /** Real name and id number once a bank card is bound (bank/getUserName). */
        public String userName;
        public String idNo;
        public int score;
        /** Goods subjects whose detail this account opened (myInfo "history"). */
        public List<String> viewed = new ArrayList<>();
    }

    public static class Session {
        public String id;
        /** The last image code issued by userGate/validimg to this session (null after use). */
        public String imageCode;
    }

    public static class SmsCode {
        public String code;
        /** 1 register, 2 reset password, 3 bind (VerificationCodeReq.type); other areas may use their own. */
        public int type;
        public long sentAt;
    }

    public static class Category {
        public String uuid;
        public String name;
        public String icon;
        /** Parent uuid; null for a first-level category. */
        public String pid;
    }

    public static class NameValue {
        public String name;
        public String value;
    }

    public static class AttrGroup {
        public String attrName;
        public List<AttrOption> options = new ArrayList<>();
    }

    public static class AttrOption {
        public String attrValue;
        public String skuUrl;
    }

    /** A goods subject (SPU). Lists show it by its first SKU id; the detail accepts either id. */
    public static class Goods {
        public String uuid;
        public String goodName;
        public String subtitle;
        public String introduce;
        /** Second-level category uuid. */
        public String classifyId;
        public String img;
        public List<String> banners = new ArrayList<>();
        public List<String> details = new ArrayList<>();
        public List<AttrGroup> attrs = new ArrayList<>();
        public List<NameValue> services = new ArrayList<>();
        public List<NameValue> params = new ArrayList<>();
        /** Home labels: 1 精选 (chosen), 2 特惠 (special), 3 秒杀 (flash sale). */
        public List<Integer> labels = new ArrayList<>();
        public BigDecimal origPrice;
        public int salesNum;
        /** "yyyy-MM-dd HH:mm:ss" (sorts as text). */
        public String createdTime;
        public List<Sku> skus = new ArrayList<>();
    }

    public static class Sku {
        public String uuid;
        public String goodsId;
        /** Option values in attr-group order joined by ",". */
        public String attrsValue;
        public BigDecimal price;
        public int stock;
        public String skuUrl;
    }

    public static class Link {
        public String name;
        public String img;
        public String backColor;
        /** A goods id, or a URL (contains "."). */
        public String link;
    }

    public static class Icon {
        public String uuid;
        public String name;
        public String icon;
        /** Category level of uuid: 1 or 2; 0 for the fixed entries (热销, 全部分类) with an empty uuid. */
        public int level;
    }

    public static class Home {
        public List<Link> bannerList = new ArrayList<>();
        public List<Icon> iconList = new ArrayList<>();
        public List<Link> goodGoodsList = new ArrayList<>();
        public List<Link> topList = new ArrayList<>();
        public List<Link> shopAreaList = new ArrayList<>();
        public List<Link> specialOfferList = new ArrayList<>();
    }

    public static class CartRow {
        public String uuid;
        public String userId;
        /** SKU id. */
        public String goodId;
        public int goodNum;
        public int isCheck;
        public String goodName;
        public String goodImg;
        public String goodAttrValue;
    }

    public static class Collection {
        public String uuid;
        public String userId;
        /** The SKU id the user collected from. */
        public String goodId;
        /** Its goods subject: collections are per subject. */
        public String goodsId;
    }

    public static class Address {
        public String uuid;
        public String userId;
        public String consignee;
        public String contact;
        public String area;
        public String address;
        /** 1 = the user's one default. */
        public int isDefault;
    }

    public static class Trace {
        public String acceptStation;
        public String acceptTime;
    }

    public static class Order {
        public String uuid;
        public String orderNo;
        public String userId;
        public int status;
        public boolean canRefund = true;
        public List<OrderItem> items = new ArrayList<>();
        public BigDecimal totalPrice;
        public BigDecimal origTotalPrice;
        public String consignee;
        public String contact;
        public String area;
        public String address;
        public String createdTime;
        /** 0 unpaid, else the pay type. */
        public int payType;
        public String expressName;
        public String expressNum;
        /** Newest first. */
        public List<Trace> traces = new ArrayList<>();
    }

    public static class OrderItem {
        public String uuid;
        /** The order's uuid (userOrderId). */
        public String orderId;
        public String goodId;
        public String goodsId;
        public String goodName;
        public String goodAttrValue;
        public String skuUrl;
        public int goodNum;
        public BigDecimal totalPrice;
        public int status;
        public boolean commented;
    }

    public static class Refund {
        public String uuid;
        public String userId;
        public String orderId;
        public String orderInfoId;
        /** 1 退款, 2 退款退货, 3 换货/退货. */
        public int type;
        public String reason;
        public String reasonRemark;
        public BigDecimal refundAmount;
        /** 1 审核中, 2 审核通过, 3 审核不通过, 4 退款成功, 5 已取消. */
        public int status;
        public String createdTime;
        public List<String> evidenceImgs = new ArrayList<>();
        /** The item status before the refund, restored on cancel. */
        public int itemStatusBefore;
        public boolean deleted;
    }

    public static class Comment {
        public String uuid;
        public String userId;
        public String goodsId;
        public String goodId;
        public String orderId;
        public String orderInfoId;
        public String content;
        public int commentLevel;
        public String goodAttrsName;
        public List<String> contentImgs = new ArrayList<>();
        public String createdTime;
    }

    public static class BankCard {
        public String uuid;
        public String userId;
        public String bankName;
        public String bankNo;
        /** "0" debit, "1" credit. */
        public String bankType;
        public String userName;
        public String idNo;
        public String reservedMobile;
    }

    public static class Blob {
        public String contentType;
        public byte[] bytes;
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** Last SMS code per phone. */
    public final Map<String, SmsCode> sms = new HashMap<>();
    public final List<Category> categories = new ArrayList<>();
    public final Map<String, Goods> goods = new LinkedHashMap<>();
    public final Map<String, Sku> skus = new LinkedHashMap<>();
    public Home home = new Home();
    public final List<String> refundReasons = new ArrayList<>();
    public final List<CartRow> carts = new ArrayList<>();
    public final List<Collection> collections = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Refund> refunds = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<BankCard> bankCards = new ArrayList<>();
    public final Map<String, Blob> files = new HashMap<>();
    /** One-time order-preview tokens (OrderPayApi): token to user id. */
    public final Map<String, String> previewTokens = new HashMap<>();
    /** Pending bound-card charges (OrderPayApi) by their handle thpinfo. */
    final Map<String, OrderPayApi.CardCharge> cardCharges = new HashMap<>();
    /** Pending card bindings (BankApi) by their handle thpinfo. */
    final Map<String, BankApi.Binding> bindings = new HashMap<>();

    private final AtomicLong seq = new AtomicLong(1000);

    /** A fresh id: prefix + a number unique in this server. */
    public String id(String prefix) {
        return prefix + seq.incrementAndGet();
    }

    /** A strictly increasing stamp (creation order, newest = largest). */
    public long stamp() {
        return seq.incrementAndGet();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "12.50": the form prices travel in. */
    public static String money(BigDecimal v) {
        return v == null ? "0.00" : v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public Account accountByToken(String token) {
        if (token == null) return null;
        for (Account a : accounts.values()) if (token.equals(a.token)) return a;
        return null;
    }

    public Account accountByPhone(String phone) {
        for (Account a : accounts.values()) if (a.phone != null && a.phone.equals(phone)) return a;
        return null;
    }

    /** Creates an account and signs it in (a fresh token). */
    public Account newAccount(String phone, String password, String nickName) {
        Account a = new Account();
        a.uuid = id("U");
        a.phone = phone;
        a.password = password;
        a.nickName = nickName != null ? nickName : "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        a.token = newToken();
        accounts.put(a.uuid, a);
        return a;
    }

    public String newToken() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    public Sku sku(String id) {
        return id == null ? null : skus.get(id);
    }

    /** The goods subject of a SKU id or of a subject id; null if neither. */
    public Goods goodsOf(String id) {
        if (id == null) return null;
        Sku s = skus.get(id);
        return s != null ? goods.get(s.goodsId) : goods.get(id);
    }

    /** The lowest SKU price of a subject. */
    public static BigDecimal minPrice(Goods g) {
        BigDecimal m = null;
        for (Sku s : g.skus) if (m == null || s.price.compareTo(m) < 0) m = s.price;
        return m == null ? BigDecimal.ZERO : m;
    }

    public static BigDecimal maxPrice(Goods g) {
        BigDecimal m = null;
        for (Sku s : g.skus) if (m == null || s.price.compareTo(m) > 0) m = s.price;
        return m == null ? BigDecimal.ZERO : m;
    }

    public static int stock(Goods g) {
        int n = 0;
        for (Sku s : g.skus) n += s.stock;
        return n;
    }

    public Category category(String uuid) {
        for (Category c : categories) if (c.uuid.equals(uuid)) return c;
        return null;
    }

    public Order order(String uuid) {
        for (Order o : orders) if (o.uuid.equals(uuid)) return o;
        return null;
    }

    /** The order item with this uuid, in any order. */
    public OrderItem orderItem(String uuid) {
        for (Order o : orders) for (OrderItem i : o.items) if (i.uuid.equals(uuid)) return i;
        return null;
    }

    public List<Order> ordersOf(String userId) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) if (o.userId.equals(userId)) l.add(o);
        return l;
    }

    public Collection collection(String userId, String goodsId) {
        for (Collection c : collections) if (c.userId.equals(userId) && c.goodsId.equals(goodsId)) return c;
        return null;
    }

    public List<Address> addressesOf(String userId) {
        List<Address> l = new ArrayList<>();
        for (Address a : addresses) if (a.userId.equals(userId)) l.add(a);
        return l;
    }

    /** The user's default address, else null. */
    public Address defaultAddress(String userId) {
        for (Address a : addresses) if (a.userId.equals(userId) && a.isDefault == 1) return a;
        return null;
    }

    /** Makes this address the user's only default. */
    public void makeDefault(Address a) {
        for (Address o : addresses) if (o.userId.equals(a.userId)) o.isDefault = 0;
        a.isDefault = 1;
    }

    public Session session(String id) {
        return sessions.get(id);
    }

    public Session newSession() {
        Session s = new Session();
        s.id = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(s.id, s);
        return s;
    }
}
