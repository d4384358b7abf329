/*
 * Shows the signed-in user's cart as a paged, swipeable list and keeps a price total, checked
 * quantity and uuid list in step with the user's selections. Resume, unhide, pull-to-refresh and
 * load-more all call initData, which hands a CartReq to CartPresent. Replies come back through
 * getCartData, deleteCart, modifyCartNum or onError. mCartBean is shared with CartAdapter, and
 * every check or quantity change is followed by totalPrice so the labels and the ids used by
 * settle and bulk delete stay current. initView creates the presenter, so it must run before any
 * request.
 */
package com.shop.main.ui.cartpage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.base.basepacket.BaseConstant;
import com.shop.base.data.AccountManager;
import com.shop.base.data.CartBean;
import com.shop.base.data.CartNumBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpFragment;
import com.shop.base.req.CartReq;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.commodity.adapter.CartAdapter;
import com.shop.commodity.request.OrderReq;
import com.shop.commodity.ui.orderpage.OrderActivity;
import com.shop.main.R;
import com.shop.main.R2;
import com.shop.main.ui.mainpage.MainActivity;
import com.uber.autodispose.AutoDisposeConverter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Describe :购物车页面
 */
public class CartFragment extends BaseMvpFragment<CartPresent> implements CartContract.View {

    @BindView(R2.id.mTvLeft)
    TextView mTvLeft;
    @BindView(R2.id.cart_rv)
    SwipeMenuRecyclerView cartRv;
    @BindView(R2.id.mTvRight)
    TextView mTvRight;
    @BindView(R2.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.all_cb)
    CheckBox allCb;
    @BindView(R2.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R2.id.settle_accounts_tv)
    TextView settleAccountsTv;
    @BindView(R2.id.go_buy_tv)
    TextView goBuyTv;
    @BindView(R2.id.cart_empty_ll)
    LinearLayout cartEmptyLl;
    @BindView(R2.id.delete_tv)
    TextView deleteTv;
    /**
     * One-based number of the last page merged into mCartBean; a refresh resets it to 1 and only a
     * successful load-more raises it.
     */
    private int currentPage = 1;
    /**
     * Row list shared by reference with the current CartAdapter. Positions from the adapter and
     * the swipe menu index into it, so replacing it also needs a new adapter, as getCartData does.
     */
    private List<CartBean.RowsBean> mCartBean = new ArrayList<>();
    private CartReq mCartReq;
    /**
     * Comma-joined values of the checked rows, filled by getGoodInfo just before settling. All
     * three lists keep the same row order, for example ids "7,9" with nums "2,1".
     */
    private String goodIds = "";
    private String goodNums = "";
    private String attrValues = "";
    /**
     * Page count from the last cart response. It is 0 until the first reply, so an early load-more
     * takes the no-more-data branch because 1 is not below 0.
     */
    private int totalPage = 0;
    private int pageSize = 50;
    private CartAdapter mCartAdapter;

    private boolean isEdit = false;
    /**
     * Quantity sum of the checked rows from the last totalPrice call; settling and bulk delete
     * stop with a toast when it is 0.
     */
    private int totalCartNum = 0;
    private String uuids = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView(View view) {
        // The presenter must exist and be attached before refreshView and initSwipeView register
        // listeners that call it.
        mPresenter = new CartPresent();
        mPresenter.attachView(this);
        mIvLeft.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setText(R.string.cart);
        mTvLeft.setTextSize(24);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.guanli);
        refreshView();
        initSwipeView();
    }

    @Override
    public void onResume() {
        // A resume reloads from page 1, but only for a signed-in user, since initData reads the
        // account uuid.
        if (AccountManager.getAccountInfo() != null) {
            currentPage = 1;
            initData(false);
        }
        super.onResume();
    }

    private void initSwipeView() {
        SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> {
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_100);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            rightMenu.addMenuItem(new SwipeMenuItem(getActivity())
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColorResource(R.color.black)
                    .setWidth(width)
                    .setHeight(height));
        };
        cartRv.setSwipeMenuCreator(swipeMenuCreator);
        // The menu is closed first, then only that row's uuid is sent. The position indexes
        // mCartBean, and a successful reply reloads from page 1 through deleteCart.
        SwipeMenuItemClickListener menuItemClickListener = (menuBridge, position) -> {
            menuBridge.closeMenu();
            CartReq cartReq = new CartReq();
            cartReq.setUserId(AccountManager.getAccountInfo().getUuid());
            cartReq.setUuids(mCartBean.get(position).getUuid());
            mPresenter.deleteCart(cartReq);
        };
        cartRv.setSwipeMenuItemClickListener(menuItemClickListener);
    }

    private void refreshView() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            currentPage = 1;
            initData(false);
        });
        // When no request is made, neither getCartData nor onError will run, so the footer must be
        // stopped here.
        // currentPage moves on only when the next page arrives, so a failed load-more asks for
        // the same page again.
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Example: with totalPage 3, currentPage 2 requests page 3, while currentPage 3 sends
            // nothing and shows the no-more-data toast.
            if (currentPage < totalPage) {
                initData(true);
            } else {
                ToastUtil.showNoMoreData();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (!AccountManager.isLogin()) {
                return;
            }
            currentPage = 1;
            initData(false);
        }
        super.onHiddenChanged(hidden);
    }

    private void initData(boolean isLoadMore) {
        CartReq cartReq = new CartReq();
        cartReq.setUserId(AccountManager.getAccountInfo().getUuid());
        // A load-more asks for the page after currentPage without changing it. From currentPage 2
        // it requests page 3, and currentPage becomes 3 only when getCartData handles that reply.
        cartReq.setPage(isLoadMore ? currentPage + 1 : currentPage);
        cartReq.setPageSize(pageSize);
        mPresenter.getCartInfo(cartReq, isLoadMore);
    }

    /**
     * A refresh (isLoadMore false) replaces the list and creates a new adapter. A load-more
     * appends to the list the current adapter already holds and makes its page the current one.
     * totalPage is updated on every response.
     */
    @Override
    public void getCartData(BaseNetModel<CartBean> cartBean, boolean isLoadMore) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        totalPage = cartBean.getData().getTotalPage();
        if (!isLoadMore) {
            // The response's list object becomes mCartBean, and the adapter is built on that same
            // object, so later addAll and setIsCheck calls are visible to it.
            mCartBean = cartBean.getData().getRows();
            // The empty layout follows the server's total count, not the size of this page.
            if (cartBean.getData().getCount() == 0) {
                cartEmptyLl.setVisibility(View.VISIBLE);
            } else {
                cartEmptyLl.setVisibility(View.GONE);
            }
            mCartAdapter = new CartAdapter(getContext(), mCartBean);
            cartRv.setLayoutManager(new LinearLayoutManager(getContext()));
            cartRv.setAdapter(mCartAdapter);
            // The select-all box is cleared on every refresh, while totalPrice recomputes the
            // labels from each row's own isCheck value as received.
            allCb.setChecked(false);
            totalPrice();
            mCartAdapter.setOnItemClickListener(new CartAdapter.OnItemClickListener() {

                // The row keeps its old quantity until the server answers; the fragment's
                // modifyCartNum then stores the returned number.
                @Override
                public void modifyCartNum(int position, int num) {
                    CartReq req = new CartReq();
                    req.setUserId(AccountManager.getAccountInfo().getUuid());
                    req.setGoodNum(num);
                    req.setGoodId(mCartBean.get(position).getGoodId());
                    mPresenter.modifyCartNum(position, req);
                }

                // Stores the check as 1 or 0, then syncs the select-all box and the totals.
                // setChecked does not fire the box's click handler, so this does not loop into
                // onViewClicked.
                @Override
                public void choseGoods(boolean isCheck, int position) {
                    if (isCheck) {
                        mCartBean.get(position).setIsCheck(1);
                    } else {
                        mCartBean.get(position).setIsCheck(0);
                    }
                    if (isAllCheck()) {
                        allCb.setChecked(true);
                    } else {
                        allCb.setChecked(false);
                    }
                    totalPrice();
                }

                @Override
                public void itemClick(int position) {
                    JumpUtil.jumpToCommodityPage(getActivity(), mCartBean.get(position).getGoodId());
                }
            });
            // A host activity implementing OnCartNumNotification gets the row count of this first
            // page, not the summed quantities.
            if (getActivity() instanceof OnCartNumNotification) {
                ((OnCartNumNotification) getActivity()).cartNum(mCartBean.size());
            }
        } else {
            currentPage += 1;
            mCartBean.addAll(cartBean.getData().getRows());
            mCartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True only when every row has isCheck 1; an empty list also returns true.
     */
    private boolean isAllCheck() {
        for (CartBean.RowsBean rowsBean : mCartBean) {
            if (rowsBean.getIsCheck() != 1)
                return false;
        }
        return true;
    }

    /**
     * Recomputes the price label, the settle button text, totalCartNum and uuids from the rows
     * whose isCheck is 1. Example: checked rows priced "12.50" with quantity 2 and "3" with
     * quantity 1 give ¥28.00 and totalNum 3.
     */
    private void totalPrice() {
        uuids = "";
        int totalNum = 0;
        float totalPrice = 0.00F;
        for (CartBean.RowsBean rowsBean : mCartBean) {
            if (rowsBean.getIsCheck() == 1) {
                // Price arrives as a string and is parsed for each row; text that is not a number
                // makes Float.parseFloat throw NumberFormatException.
                totalPrice += Float.parseFloat(rowsBean.getPrice()) * rowsBean.getGoodNum();
                totalNum += rowsBean.getGoodNum();
                uuids += rowsBean.getUuid() + ",";
            }
        }
        if (uuids.length() > 1) {
            uuids = uuids.substring(0, uuids.length() - 1);
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String result = decimalFormat.format(totalPrice);
        totalPriceTv.setText("¥" + result);
        totalCartNum = totalNum;
        if (totalNum != 0) {
            // The settle button shows the checked quantity through the go_pay_num format string,
            // and the plain go_pay text when the quantity is zero.
            settleAccountsTv.setText(String.format(Locale.CHINA, getResources().getString(R.string.go_pay_num), totalNum));
        } else {
            settleAccountsTv.setText(getResources().getString(R.string.go_pay));
        }
    }

    /**
     * Builds the three parallel lists from the checked rows for the order request; it runs only
     * after the settle click has checked that totalCartNum is above 0.
     */
    private void getGoodInfo() {
        goodIds = "";
        goodNums = "";
        attrValues = "";
        for (CartBean.RowsBean rowsBean : mCartBean) {
            if (rowsBean.getIsCheck() == 1) {
                goodIds += rowsBean.getGoodId() + ",";
                goodNums += rowsBean.getGoodNum() + ",";
                attrValues += rowsBean.getGoodAttrValue() + ",";
            }
        }
        //去掉逗号
        goodIds = goodIds.substring(0, goodIds.length() - 1);
        goodNums = goodNums.substring(0, goodNums.length() - 1);
        attrValues = attrValues.substring(0, attrValues.length() - 1);
    }

    /**
     * 删除购物车
     */
    @Override
    public void deleteCart(BaseNetModel baseNetModel) {
        // A successful delete reloads from page 1, which rebuilds the adapter, clears the
        // select-all box and recomputes the totals.
        currentPage = 1;
        initData(false);
    }

    /**
     * 修改购物车商品数量
     */
    @Override
    public void modifyCartNum(int position, BaseNetModel<CartNumBean> baseNetModel) {
        // The stored quantity is the one the server returned, not the one sent.
        mCartBean.get(position).setGoodNum(baseNetModel.getData().getGoodNum());
        mCartAdapter.notifyItemChanged(position, 0);
        totalPrice();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        closeDialog();
    }

    @Override
    public void onError(Throwable t) {
        Logger.d(t);
        // Stopping both indicators keeps a failed refresh or load-more from spinning; currentPage
        // is left unchanged.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @OnClick({R2.id.all_cb, R2.id.settle_accounts_tv, R2.id.go_buy_tv,R2.id.mTvRight,R2.id.delete_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.all_cb) {
            // A CheckBox has already toggled when the click arrives, so isChecked holds the new
            // state and decides whether every row is checked or unchecked.
            if (allCb.isChecked()) {
                for (CartBean.RowsBean rowsBean : mCartBean) {
                    rowsBean.setIsCheck(1);
                }
                if (mCartAdapter != null)
                    mCartAdapter.notifyDataSetChanged();
            } else {
                for (CartBean.RowsBean rowsBean : mCartBean) {
                    rowsBean.setIsCheck(0);
                }
                if (mCartAdapter != null)
                    mCartAdapter.notifyDataSetChanged();
            }
            totalPrice();
        } else if (id == R.id.settle_accounts_tv) {
            //结算
            if (totalCartNum <= 0) {
                ToastUtil.show(getString(R.string.choose_none_goods));
                return;
            }
            getGoodInfo();
            OrderReq orderReq = new OrderReq();
            orderReq.setGoodIds(goodIds);
            orderReq.setGoodNums(goodNums);
            orderReq.setUserId(AccountManager.getAccountInfo().getUuid());
            // fromType marks the order as started from the cart; goodIds, goodNums and attrValues
            // keep matching row order.
            orderReq.setFromType(BaseConstant.CART_TO_ORDER);
            orderReq.setAttrValues(attrValues);
            IntentUtil.get().goActivity(getActivity(), OrderActivity.class, orderReq);
        } else if (id == R.id.go_buy_tv) {
            //去逛逛
            JumpUtil.jumpToMainPage(getActivity(), MainActivity.TYPE_HOME);
        } else if (id == R.id.mTvRight) {
            //管理
            if (!isEdit){
                mTvRight.setText(R.string.done);
                settleAccountsTv.setVisibility(View.GONE);
                deleteTv.setVisibility(View.VISIBLE);
                isEdit = true;
            }else {
                mTvRight.setText(R.string.guanli);
                settleAccountsTv.setVisibility(View.VISIBLE);
                deleteTv.setVisibility(View.GONE);
                isEdit = false;
            }
        } else if (id == R.id.delete_tv) {
            //删除选中商品
            if (totalCartNum <= 0) {
                ToastUtil.show(getString(R.string.choose_none_goods));
                return;
            }
            new AlertDialog.Builder(getActivity())
                    .setTitle("删除选中宝贝")
                    .setMessage("确定删除选中宝贝吗？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        CartReq cartReq = new CartReq();
                        cartReq.setUserId(AccountManager.getAccountInfo().getUuid());
                        cartReq.setUuids(uuids);
                        mPresenter.deleteCart(cartReq);
                    })
                    .setNegativeButton("再想想", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }
    }

    public interface OnCartNumNotification {
        void cartNum(int num);
    }
}
