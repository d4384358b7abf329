package com.shop.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** index/selectIndexBanner and the catalog queries: labels, categories, filter/search with sort and pages. */
public final class HomeApi {
    private HomeApi() {
    }

    public static void register(ShopServer s) {
        s.route("index/selectIndexBanner", c -> c.state.home);
        s.route("good/selectGoodBylabel", c -> {
            int type = c.num("type", 0);
            List<Object> rows = new ArrayList<>();
            for (State.Goods g : c.state.goods.values()) if (g.labels.contains(type)) rows.add(row(g));
            return c.page(rows);
        });
        s.route("good/selectAllClassify", c -> categories(c.state, null));
        s.route("good/selectSubClassifyByPid", c -> categories(c.state, c.need("classifyId", "缺少分类")));
        s.route("good/selectGoodByFilter", c -> {
            String sid = c.str("classifySid");
            String kw = c.str("keyword");
            kw = kw == null ? "" : kw.trim().toLowerCase(Locale.ROOT);
            List<State.Goods> hits = new ArrayList<>();
            for (State.Goods g : c.state.goods.values()) {
                if (sid != null && !sid.isEmpty() && !inCategory(c.state, g, sid)) continue;
                if (!kw.isEmpty() && !matches(c.state, g, kw)) continue;
                hits.add(g);
            }
            String type = c.str("type");
            if ("1".equals(type)) hits.sort(Comparator.comparing(State::minPrice));
            else if ("2".equals(type)) hits.sort(Comparator.<State.Goods, java.math.BigDecimal>comparing(State::minPrice).reversed());
            else if ("3".equals(type)) hits.sort(Comparator.comparingInt((State.Goods g) -> g.salesNum).reversed());
            else if ("4".equals(type)) hits.sort(Comparator.comparing((State.Goods g) -> g.createdTime).reversed());
            List<Object> rows = new ArrayList<>();
            for (State.Goods g : hits) rows.add(row(g));
            return c.page(rows);
        });
    }

    /** A goods list row (GoodsBean.RowsBean): uuid = the subject's first SKU id, the id the detail page opens. */
    public static Map<String, Object> row(State.Goods g) {
        return Call.obj("uuid", g.skus.get(0).uuid, "goodName", g.goodName, "goodImg", g.img,
                "price", State.money(State.minPrice(g)));
    }

    private static List<Object> categories(State st, String pid) {
        List<Object> l = new ArrayList<>();
        for (State.Category k : st.categories) {
            if (pid == null ? k.pid == null : pid.equals(k.pid)) l.add(Call.obj("uuid", k.uuid, "name", k.name, "icon", k.icon));
        }
        return l;
    }

    /** Second-level category of g, or its first-level parent. */
    private static boolean inCategory(State st, State.Goods g, String sid) {
        if (sid.equals(g.classifyId)) return true;
        State.Category k = st.category(g.classifyId);
        return k != null && sid.equals(k.pid);
    }

    private static boolean matches(State st, State.Goods g, String kw) {
        State.Category k = st.category(g.classifyId);
        String text = g.goodName + " " + g.subtitle + " " + (k == null ? "" : k.name);
        return text.toLowerCase(Locale.ROOT).contains(kw);
    }
}
