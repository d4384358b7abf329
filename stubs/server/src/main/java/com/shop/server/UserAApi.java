package com.shop.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Addresses (one default per user), the collection list, nickname and avatar of the signed-in user.
 * (The order preview's default address is OrderPayApi's; the collection state and good/deleteCollectGood are GoodApi's.)
 */
public final class UserAApi {
    private UserAApi() {
    }

    public static void register(ShopServer s) {
        s.route("address/selectAllAddressById", UserAApi::allAddresses);
        s.route("address/addAddress", UserAApi::addAddress);
        s.route("address/updateAddressById", UserAApi::updateAddress);
        s.route("address/deleteAddressById", UserAApi::deleteAddress);
        s.route("address/setDefaultAddressById", UserAApi::setDefault);
        s.route("good/getAllCollectGood", UserAApi::collections);
        s.route("user/updateNickName", UserAApi::updateNickName);
        s.route("user/updateIcon", UserAApi::updateIcon);
    }

    /** The user's addresses, the default first; [] when none. */
    static Object allAddresses(Call c) throws ApiException {
        State.Account u = c.user();
        List<Object> l = new ArrayList<>();
        State.Address d = c.state.defaultAddress(u.uuid);
        if (d != null) l.add(view(d));
        for (State.Address a : c.state.addressesOf(u.uuid)) if (a != d) l.add(view(a));
        return l;
    }

    static Object addAddress(Call c) throws ApiException {
        State.Account u = c.user();
        State.Address a = new State.Address();
        a.uuid = c.state.id("A");
        a.userId = u.uuid;
        fill(c, a);
        c.state.addresses.add(a);
        if (a.isDefault == 1) c.state.makeDefault(a);
        c.msg("添加成功");
        return null;
    }

    static Object updateAddress(Call c) throws ApiException {
        State.Address a = own(c);
        fill(c, a);
        if (a.isDefault == 1) c.state.makeDefault(a);
        c.msg("修改成功");
        return null;
    }

    static Object deleteAddress(Call c) throws ApiException {
        State.Address a = own(c);
        c.state.addresses.remove(a);
        c.msg("删除成功");
        return null;
    }

    static Object setDefault(Call c) throws ApiException {
        c.state.makeDefault(own(c));
        c.msg("设置成功");
        return null;
    }

    /** One page of the user's collections, newest first: {totalPage, count, rows[{uuid, goodId, goodName, price, goodImg}]}. */
    static Object collections(Call c) throws ApiException {
        State.Account u = c.user();
        List<Object> rows = new ArrayList<>();
        for (int i = c.state.collections.size() - 1; i >= 0; i--) {
            State.Collection col = c.state.collections.get(i);
            if (!col.userId.equals(u.uuid)) continue;
            State.Goods g = c.state.goodsOf(col.goodsId);
            if (g == null) continue;
            State.Sku sku = c.state.sku(col.goodId);
            rows.add(Call.obj("uuid", col.uuid, "goodId", col.goodId, "goodName", g.goodName,
                    "price", State.money(sku != null ? sku.price : State.minPrice(g)),
                    "goodImg", sku != null ? sku.skuUrl : g.img));
        }
        return c.page(rows);
    }

    static Object updateNickName(Call c) throws ApiException {
        State.Account u = c.user();
        u.nickName = c.need("nickName", "昵称不能为空");
        c.msg("修改成功");
        return null;
    }

    /** Stores the "img" file part and answers the URL it is served at (a bare string). */
    static Object updateIcon(Call c) throws ApiException {
        State.Account u = c.user();
        List<Call.Part> img = c.files("img");
        if (img.isEmpty() || img.get(0).bytes.length == 0) throw new ApiException("请选择图片");
        u.txUrl = c.store(img.get(0));
        c.msg("修改成功");
        return u.txUrl;
    }

    /** The address named by uuid, if it is the signed-in user's. */
    private static State.Address own(Call c) throws ApiException {
        State.Account u = c.user();
        String uuid = c.str("uuid");
        for (State.Address a : c.state.addressesOf(u.uuid)) if (a.uuid.equals(uuid)) return a;
        throw new ApiException("地址不存在");
    }

    private static void fill(Call c, State.Address a) throws ApiException {
        a.consignee = c.need("consignee", "请输入收货人");
        a.contact = c.need("contact", "请输入手机号");
        a.area = c.need("area", "请选择地址");
        a.address = c.need("address", "请输入详细地址");
        a.isDefault = c.num("isDefault", 0) == 1 ? 1 : 0;
    }

    static Map<String, Object> view(State.Address a) {
        return Call.obj("uuid", a.uuid, "consignee", a.consignee, "contact", a.contact, "area", a.area,
                "address", a.address, "isDefault", a.isDefault);
    }
}
