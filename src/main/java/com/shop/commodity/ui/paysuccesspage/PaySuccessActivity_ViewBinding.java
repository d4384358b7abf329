/*
 * Binds PaySuccessActivity's annotated fields to the views of its layout and clears them again.
 * The constructor finds each required view by id in the source view and casts it into the matching
 * activity field. For the three clickable views it installs a debouncing listener that forwards to
 * onViewClicked. unbind undoes all of this, and only once.
 */
package com.shop.commodity.ui.paysuccesspage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.commodity.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    /**
     * Kept so unbind can remove the click listeners from the same views it set them on.
     */
    private View mIvLeftView;
    private View goHomeTvView;
    private View goDetailTvView;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // With no explicit source, the activity window's decor view is searched, so the activity's
        // layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
        mIvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_home_tv, "field 'goHomeTv' and method 'onViewClicked'");
        target.goHomeTv = Utils.castView(view, R.id.go_home_tv, "field 'goHomeTv'", TextView.class);
        goHomeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_detail_tv, "field 'goDetailTv' and method 'onViewClicked'");
        target.goDetailTv = Utils.castView(view, R.id.go_detail_tv, "field 'goDetailTv'", TextView.class);
        goDetailTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
        target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.pay_status_tv, "field 'payStatusTv'", TextView.class);
        target.payStatusDetailTv = Utils.findRequiredViewAsType(source, R.id.pay_status_detail_tv, "field 'payStatusDetailTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        // A second unbind call fails here, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLeft = null;
        target.mTvTitle = null;
        target.goHomeTv = null;
        target.goDetailTv = null;
        target.picIv = null;
        target.payStatusTv = null;
        target.payStatusDetailTv = null;

        // Listeners are detached before the references are dropped, so the views stop calling into
        // the activity.
        mIvLeftView.setOnClickListener(null);
        mIvLeftView = null;
        goHomeTvView.setOnClickListener(null);
        goHomeTvView = null;
        goDetailTvView.setOnClickListener(null);
        goDetailTvView = null;
    }
}
