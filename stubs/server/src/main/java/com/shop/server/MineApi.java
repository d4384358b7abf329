package com.shop.server;

/** user/myInfo: the mine tab's counters, computed from this user's orders, collections and after-sales. */
public final class MineApi {
    private MineApi() {
    }

    public static void register(ShopServer s) {
        s.route("user/myInfo", c -> {
            State.Account a = c.user();
            int collect = 0;
            for (State.Collection k : c.state.collections) if (k.userId.equals(a.uuid)) collect++;
            int waitPay = 0, waitReceiving = 0, waitComment = 0, waitAfter = 0;
            for (State.Order o : c.state.ordersOf(a.uuid)) {
                if (o.status == 1) waitPay++;
                if (o.status == 7) waitReceiving++;
                for (State.OrderItem i : o.items) if (i.status == 9 && !i.commented) waitComment++;
            }
            for (State.Refund r : c.state.refunds) {
                if (r.userId.equals(a.uuid) && !r.deleted && (r.status == 1 || r.status == 2)) waitAfter++;
            }
            return Call.obj("collect", collect, "coupon", 0, "score", a.score, "history", a.viewed.size(),
                    "waitPay", waitPay, "waitReceiving", waitReceiving, "waitComment", waitComment, "waitAfter", waitAfter);
        });
    }
}
