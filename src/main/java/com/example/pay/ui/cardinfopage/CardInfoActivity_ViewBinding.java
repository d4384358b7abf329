/*
 * Wires CardInfoActivity's views by looking up each one by id under the given root and assigning
 * it straight to the activity's package-visible fields. Four views, the date label, the submit
 * text, the bank row and the back icon, get a DebouncingOnClickListener that forwards to
 * onViewClicked. Their references are kept so unbind can detach them. unbind works once: it nulls
 * the activity fields and the listeners, and a second call throws.
 */
package com.example.pay.ui.cardinfopage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.pay.R;

public class CardInfoActivity_ViewBinding implements Unbinder {
    private CardInfoActivity target;

    private View cardDateClick;
    private View agreeClick;
    private View khhClick;
    private View mIvLeftClick;

    public CardInfoActivity_ViewBinding(CardInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this is built.
        this(target, target.getWindow().getDecorView());
    }

    public CardInfoActivity_ViewBinding(final CardInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'cardNameTv'", TextView.class);
        target.cardNumTv = Utils.findRequiredViewAsType(source, R.id.card_num_tv, "field 'cardNumTv'", TextView.class);
        // The date view fills a field and also handles clicks, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.card_date_tv, "field 'cardDateTv' and method 'onViewClicked'");
        target.cardDateTv = Utils.castView(view, R.id.card_date_tv, "field 'cardDateTv'", TextView.class);
        // Kept so unbind can remove this listener.
        cardDateClick = view;
        // The debouncing listener filters out repeated taps that arrive in quick succession before
        // forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardCvvEt = Utils.findRequiredViewAsType(source, R.id.card_cvv_et, "field 'cardCvvEt'", TextView.class);
        target.cardPhoneEt = Utils.findRequiredViewAsType(source, R.id.card_phone_et, "field 'cardPhoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onViewClicked'");
        target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
        agreeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.creditCardLl = Utils.findRequiredViewAsType(source, R.id.credit_card_ll, "field 'creditCardLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.khh_ll, "field 'khhLl' and method 'onViewClicked'");
        target.khhLl = Utils.castView(view, R.id.khh_ll, "field 'khhLl'", LinearLayout.class);
        khhClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
        target.idCardTv = Utils.findRequiredViewAsType(source, R.id.id_card_tv, "field 'idCardTv'", TextView.class);
        target.backInfoTv = Utils.findRequiredViewAsType(source, R.id.back_info_tv, "field 'backInfoTv'", TextView.class);
        // The back icon has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.mIvLeft, "method 'onViewClicked'");
        mIvLeftClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CardInfoActivity target = this.target;
        // target is nulled on the first call, which makes a repeat call detectable here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.cardNameTv = null;
        target.cardNumTv = null;
        target.cardDateTv = null;
        target.cardCvvEt = null;
        target.cardPhoneEt = null;
        target.agreeTv = null;
        target.creditCardLl = null;
        target.khhLl = null;
        target.bankNameTv = null;
        target.idCardTv = null;
        target.backInfoTv = null;

        // Removing the listeners stops the views from holding this binding, and through it the
        // activity.
        cardDateClick.setOnClickListener(null);
        cardDateClick = null;
        agreeClick.setOnClickListener(null);
        agreeClick = null;
        khhClick.setOnClickListener(null);
        khhClick = null;
        mIvLeftClick.setOnClickListener(null);
        mIvLeftClick = null;
    }
}
