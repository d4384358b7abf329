/*
 * Builds and reads server data for the pay tests, always inside the server.state lock because the
 * server reads and changes the same objects while answering. Each builder makes new ids through
 * state.id, so repeated calls add separate records.
 */
package com.shop.commodity.order;

import com.shop.server.ShopServer;
import com.shop.server.State;

import java.math.BigDecimal;

/** Server state a pay test arranges (an address, an unpaid order, a bound card) and reads (an order's status). */
public final class OrderPayFixtures {
    private OrderPayFixtures() {
    }

    public static State.Address defaultAddress(ShopServer s, State.Account user) {
        synchronized (s.state) {
            State.Address a = new State.Address();
            a.uuid = s.state.id("A");
            a.userId = user.uuid;
            a.consignee = "张三";
            a.contact = "13900001111";
            a.area = "北京市朝阳区";
            a.address = "建国路1号";
            s.state.addresses.add(a);
            // Saved as the default, so the order preview picks it up without the user choosing.
            s.state.makeDefault(a);
            return a;
        }
    }

    /** An unpaid order of one SKU, as order/orderConfirm leaves it. */
    public static State.Order unpaidOrder(ShopServer s, State.Account user, String skuId, int num) {
        synchronized (s.state) {
            State.Sku sku = s.state.sku(skuId);
            State.Order o = new State.Order();
            o.uuid = s.state.id("O");
            // The order number is derived from the uuid, so it is unique whenever the uuid is.
            o.orderNo = "T" + o.uuid;
            o.userId = user.uuid;
            o.status = 1;
            State.OrderItem i = new State.OrderItem();
            i.uuid = s.state.id("I");
            i.orderId = o.uuid;
            i.goodId = skuId;
            i.goodsId = sku.goodsId;
            i.goodName = s.state.goods.get(sku.goodsId).goodName;
            i.goodNum = num;
            // The line total is the SKU price times the count: for num 2 it is twice the price.
            // The order total copies it because the order has this single line.
            i.totalPrice = sku.price.multiply(BigDecimal.valueOf(num));
            i.status = 1;
            o.items.add(i);
            o.totalPrice = i.totalPrice;
            s.state.orders.add(o);
            return o;
        }
    }

    public static State.BankCard boundCard(ShopServer s, State.Account user, String bankName, String bankNo, String mobile) {
        synchronized (s.state) {
            State.BankCard b = new State.BankCard();
            b.uuid = s.state.id("B");
            b.userId = user.uuid;
            b.bankName = bankName;
            b.bankNo = bankNo;
            // The tests read the codes sent for a card through the reserved mobile given here.
            b.bankType = "0";
            b.reservedMobile = mobile;
            s.state.bankCards.add(b);
            return b;
        }
    }

    public static int status(ShopServer s, State.Order o) {
        synchronized (s.state) {
            // Read under the lock so a status the server set from another thread is seen.
            return o.status;
        }
    }
}
