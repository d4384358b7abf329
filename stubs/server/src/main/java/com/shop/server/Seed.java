package com.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads seed.json (beside this class) into the state. Each goods lists 2 attribute groups; its SKUs are every
 * combination (id = goods id + "-" + n from 1), priced price + step x (index in the second group), stock 50 unless
 * "stocks" gives them. Images are placeholder URLs on this server (img/...).
 */
final class Seed {
    private Seed() {
    }

    static void load(State st, String base) {
        JsonObject root;
        try (Reader r = new InputStreamReader(Seed.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        for (JsonElement e : root.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            State.Category c = category(o, null, base);
            st.categories.add(c);
            for (JsonElement k : o.getAsJsonArray("children")) st.categories.add(category(k.getAsJsonObject(), c.uuid, base));
        }
        List<State.NameValue> services = pairs(root.getAsJsonArray("services"));
        for (JsonElement e : root.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            State.Goods g = new State.Goods();
            g.uuid = o.get("uuid").getAsString();
            g.goodName = o.get("name").getAsString();
            g.subtitle = o.get("subtitle").getAsString();
            g.introduce = g.goodName + "，" + g.subtitle + "。";
            g.classifyId = o.get("cat").getAsString();
            g.img = base + "img/" + g.uuid + ".png";
            for (int i = 1; i <= 2; i++) {
                g.banners.add(base + "img/" + g.uuid + "-b" + i + ".png");
                g.details.add(base + "img/" + g.uuid + "-d" + i + ".png");
            }
            g.origPrice = new BigDecimal(o.get("orig").getAsString());
            g.salesNum = o.get("sales").getAsInt();
            g.createdTime = o.get("created").getAsString();
            for (JsonElement l : o.getAsJsonArray("labels")) g.labels.add(l.getAsInt());
            g.services.addAll(services);
            g.params.addAll(pairs(o.getAsJsonArray("params")));
            JsonArray attrs = o.getAsJsonArray("attrs");
            for (int a = 0; a < attrs.size(); a++) {
                JsonArray arr = attrs.get(a).getAsJsonArray();
                State.AttrGroup grp = new State.AttrGroup();
                grp.attrName = arr.get(0).getAsString();
                for (int i = 1; i < arr.size(); i++) {
                    State.AttrOption opt = new State.AttrOption();
                    opt.attrValue = arr.get(i).getAsString();
                    if (a == 0) opt.skuUrl = base + "img/" + g.uuid + "-o" + i + ".png";
                    grp.options.add(opt);
                }
                g.attrs.add(grp);
            }
            BigDecimal price = new BigDecimal(o.get("price").getAsString());
            BigDecimal step = new BigDecimal(o.get("step").getAsString());
            JsonArray stocks = o.getAsJsonArray("stocks");
            int n = 0;
            for (State.AttrOption first : g.attrs.get(0).options) {
                for (int j = 0; j < g.attrs.get(1).options.size(); j++) {
                    State.Sku s = new State.Sku();
                    s.uuid = g.uuid + "-" + (n + 1);
                    s.goodsId = g.uuid;
                    s.attrsValue = first.attrValue + "," + g.attrs.get(1).options.get(j).attrValue;
                    s.price = price.add(step.multiply(BigDecimal.valueOf(j)));
                    s.stock = stocks == null ? 50 : stocks.get(n).getAsInt();
                    s.skuUrl = first.skuUrl;
                    g.skus.add(s);
                    st.skus.put(s.uuid, s);
                    n++;
                }
            }
            st.goods.put(g.uuid, g);
        }
        JsonObject home = root.getAsJsonObject("home");
        st.home.bannerList = links(home.getAsJsonArray("bannerList"), base);
        st.home.goodGoodsList = links(home.getAsJsonArray("goodGoodsList"), base);
        st.home.topList = links(home.getAsJsonArray("topList"), base);
        st.home.shopAreaList = links(home.getAsJsonArray("shopAreaList"), base);
        st.home.specialOfferList = links(home.getAsJsonArray("specialOfferList"), base);
        for (JsonElement e : home.getAsJsonArray("iconList")) {
            JsonObject o = e.getAsJsonObject();
            State.Icon i = new State.Icon();
            i.uuid = o.get("uuid").getAsString();
            i.name = o.get("name").getAsString();
            i.level = o.get("level").getAsInt();
            i.icon = base + "img/icon" + (st.home.iconList.size() + 1) + ".png";
            st.home.iconList.add(i);
        }
        JsonObject b = root.getAsJsonObject("buyer");
        State.Account buyer = st.newAccount(b.get("phone").getAsString(), b.get("password").getAsString(), b.get("nickName").getAsString());
        buyer.txUrl = base + "img/avatar-" + buyer.uuid + ".png";
        int day = 1;
        for (JsonElement e : root.getAsJsonArray("comments")) {
            JsonArray a = e.getAsJsonArray();
            State.Goods g = st.goods.get(a.get(0).getAsString());
            State.Comment c = new State.Comment();
            c.uuid = st.id("M");
            c.userId = buyer.uuid;
            c.goodsId = g.uuid;
            c.goodId = g.skus.get(0).uuid;
            c.goodAttrsName = g.skus.get(0).attrsValue;
            c.commentLevel = a.get(1).getAsInt();
            c.content = a.get(2).getAsString();
            c.createdTime = String.format("2024-07-%02d 12:00:00", day++);
            st.comments.add(c);
        }
        for (JsonElement e : root.getAsJsonArray("refundReasons")) st.refundReasons.add(e.getAsString());
    }

    private static State.Category category(JsonObject o, String pid, String base) {
        State.Category c = new State.Category();
        c.uuid = o.get("uuid").getAsString();
        c.name = o.get("name").getAsString();
        c.icon = base + "img/" + c.uuid + ".png";
        c.pid = pid;
        return c;
    }

    private static List<State.NameValue> pairs(JsonArray arr) {
        List<State.NameValue> l = new ArrayList<>();
        for (JsonElement e : arr) {
            State.NameValue nv = new State.NameValue();
            nv.name = e.getAsJsonArray().get(0).getAsString();
            nv.value = e.getAsJsonArray().get(1).getAsString();
            l.add(nv);
        }
        return l;
    }

    private static List<State.Link> links(JsonArray arr, String base) {
        List<State.Link> l = new ArrayList<>();
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            State.Link k = new State.Link();
            k.name = o.has("name") ? o.get("name").getAsString() : null;
            k.img = base + o.get("img").getAsString();
            k.backColor = o.has("backColor") ? o.get("backColor").getAsString() : null;
            k.link = o.get("link").getAsString();
            l.add(k);
        }
        return l;
    }
}
