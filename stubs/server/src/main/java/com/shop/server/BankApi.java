package com.shop.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Bank cards (area orderpay, registered by OrderPayApi): real-name data, card-number lookup, binding with an SMS
 * code sent through the gateway stand-in, and the user's bound cards. Pending bindings live in State.bindings under
 * the handle thpinfo the app carries to the SMS step.
 */
final class BankApi {
    private BankApi() {
    }

    /** Supported card-number prefixes: prefix, bank, card type ("0" debit, "1" credit). */
    static final String[][] BINS = {
            {"622848", "农业银行", "0"}, {"622202", "工商银行", "0"}, {"621700", "建设银行", "0"},
            {"436742", "建设银行", "1"}, {"621661", "中国银行", "0"}, {"625907", "中国银行", "1"}};

    /** A binding waiting for its SMS code. */
    static final class Binding {
        String userId;
        String bankNo;
        String bankName;
        String bankType;
        String userName;
        String idNo;
        String reservedMobile;
        String code;
    }

    static void register(ShopServer s) {
        s.route("bank/getUserName", c -> {
            State.Account a = c.user();
            return Call.obj("userName", a.userName, "idNo", a.idNo);
        });
        s.route("bank/getBankAndUser", BankApi::lookup);
        s.route("bank/bindCardApply", BankApi::apply);
        s.route("bank/bindCardConfirm", BankApi::confirm);
        s.route("bank/getBankCardList", c -> {
            State.Account a = c.user();
            List<Object> l = new ArrayList<>();
            for (State.BankCard b : c.state.bankCards) {
                if (b.userId.equals(a.uuid)) l.add(Call.obj("uuid", b.uuid, "bankName", b.bankName, "bankNo", b.bankNo));
            }
            return l;
        });
    }

    /** The user's bound card with this id. */
    static State.BankCard card(Call c, State.Account a, String id) throws ApiException {
        for (State.BankCard b : c.state.bankCards) if (b.uuid.equals(id) && b.userId.equals(a.uuid)) return b;
        throw new ApiException("银行卡不存在");
    }

    /** The bank row of a card number, refusing numbers that are not 16-19 digits or of no supported bank. */
    static String[] bin(String bankNo) throws ApiException {
        if (bankNo == null || !bankNo.trim().matches("\\d{16,19}")) throw new ApiException("请输入正确的银行卡号");
        for (String[] b : BINS) if (bankNo.trim().startsWith(b[0])) return b;
        throw new ApiException("暂不支持该银行的银行卡");
    }

    private static Object lookup(Call c) throws ApiException {
        c.user();
        String[] b = bin(c.str("bankNo"));
        Set<String> banks = new LinkedHashSet<>();
        for (String[] r : BINS) banks.add(r[1]);
        List<Object> items = new ArrayList<>();
        for (String n : banks) items.add(Call.obj("itemName", n));
        return Call.obj("bankName", b[1], "bankType", b[2], "bankDataList", items);
    }

    private static Object apply(Call c) throws ApiException {
        State.Account a = c.user();
        String bankNo = c.need("bankNo", "请输入正确的银行卡号").trim();
        bin(bankNo);
        for (State.BankCard b : c.state.bankCards) {
            if (b.userId.equals(a.uuid) && b.bankNo.equals(bankNo)) throw new ApiException("该银行卡已绑定");
        }
        Binding p = new Binding();
        p.userId = a.uuid;
        p.bankNo = bankNo;
        p.bankName = c.need("bankName", "请选择开户银行");
        p.bankType = "1".equals(c.str("bankType")) ? "1" : "0";
        p.userName = c.need("userName", "请输入持卡人姓名");
        p.idNo = c.need("idNo", "请输入身份证号");
        p.reservedMobile = c.str("reservedMobile");
        if (p.reservedMobile == null || !p.reservedMobile.matches("1\\d{10}")) throw new ApiException("请输入有效手机号");
        if ("1".equals(p.bankType)) {
            String cvv = c.str("cvv2"), date = c.str("validdate");
            if (cvv == null || !cvv.matches("\\d{3}") || date == null || !date.matches("(0[1-9]|1[0-2])\\d{2}")) {
                throw new ApiException("请填写信用卡有效期和安全码");
            }
        }
        if ((a.userName != null && !a.userName.equals(p.userName)) || (a.idNo != null && !a.idNo.equalsIgnoreCase(p.idNo))) {
            throw new ApiException("持卡人须与实名信息一致");
        }
        String handle = c.str("thpinfo");
        Binding old = c.state.bindings.get(handle);
        if (old == null || !old.userId.equals(a.uuid)) handle = c.state.id("BH");
        p.code = c.server.sendSms(p.reservedMobile, 11);
        c.state.bindings.put(handle, p);
        c.msg("验证码已发送至" + p.reservedMobile);
        return handle;
    }

    private static Object confirm(Call c) throws ApiException {
        State.Account a = c.user();
        String handle = c.str("thpinfo");
        Binding p = c.state.bindings.get(handle);
        if (p == null || !p.userId.equals(a.uuid)) throw new ApiException("绑卡申请已失效，请重新申请");
        if (!p.code.equals(c.str("code"))) throw new ApiException("验证码错误");
        State.BankCard b = new State.BankCard();
        b.uuid = c.state.id("B");
        b.userId = a.uuid;
        b.bankName = p.bankName;
        b.bankNo = p.bankNo;
        b.bankType = p.bankType;
        b.userName = p.userName;
        b.idNo = p.idNo;
        b.reservedMobile = p.reservedMobile;
        c.state.bankCards.add(b);
        if (a.userName == null) a.userName = p.userName;
        if (a.idNo == null) a.idNo = p.idNo;
        c.state.bindings.remove(handle);
        c.msg("绑卡成功");
        return null;
    }
}
