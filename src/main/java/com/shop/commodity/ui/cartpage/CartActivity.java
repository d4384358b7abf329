/*
 * Shows the signed-in user's cart as a paged, swipe-to-delete list and keeps a running total of
 * the ticked rows. Every load goes through initData to the presenter, which calls back
 * getCartData, deleteCart, modifyCartNum or onError. Those callbacks update mCartBean and then run
 * totalPrice. totalPrice is the only place that rebuilds the selected-row uuids and the selected
 * item count. Those two values then decide what the delete and settle buttons do. currentPage and
 * totalPage are shared by pull-to-refresh, load-more and the callbacks, so each refresh resets the
 * page to 1 before asking.
 */
package com.shop.commodity.ui.cartpage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.req.CartReq;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.adapter.CartAdapter;
import com.shop.commodity.manager.CommodityManager;
import com.shop.commodity.request.OrderReq;
import com.shop.commodity.ui.orderpage.OrderActivity;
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
 * Cart screen acting as the view half of CartContract, with CartPresent driving the network calls.
 */
public class CartActivity extends BaseMvpActivity<CartPresent> implements CartContract.View{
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

    private CartAdapter mCartAdapter;
    private CartReq mCartReq;

    /**
     * 1-based page number of the next cart request; every full reload sets it back to 1.
     */
    private int currentPage = 1;
    private List<CartBean.RowsBean> mCartBean = new ArrayList<>();
    /**
     * Comma-joined order parameters filled by getGoodInfo, in the same row order so the nth id
     * matches the nth count and attribute.
     */
    private String goodIds = "", goodNums = "", attrValues = "";
    /**
     * Page count taken from the latest cart response; load-more stops once currentPage passes it.
     */
    private int totalPage = 0;
    private int pageSize = 10;

    /**
     * True while the header button shows "done", which means the delete button replaces the settle
     * button.
     */
    private boolean isEdit = false;
    /**
     * Total quantity of ticked rows from the last totalPrice run; settle and delete refuse to act
     * while it is 0 or less.
     */
    private int totalCartNum = 0;
    /**
     * Comma-joined uuids of the ticked rows, rebuilt by totalPrice and sent by the batch delete.
     */
    private String uuids = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initView() {
        CommodityManager.getInstance().addActivity(this);
        // The presenter must be attached before refreshView and onResume can trigger initData.
        mPresenter = new CartPresent();
        mPresenter.attachView(this);

        mTvTitle.setText("购物车");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.guanli);

        refreshView();
        initSwipeView();
    }

    @Override
    public void onResume() {
        // Reloads from page 1 on every return to the screen, so counts changed elsewhere show up;
        // nothing is requested without an account.
        if(AccountManager.getAccountInfo() != null){
            currentPage = 1;
            initData(false);
        }

        super.onResume();
    }

    private void initSwipeView(){
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Each row gets one right-side delete item, 100dp wide and as tall as the row.
                int width = getResources().getDimensionPixelOffset(R.dimen.dp_100);

                SwipeMenuItem deleteItem = new SwipeMenuItem(CartActivity.this)
                        .setBackground(R.color.red)
                        .setText("删除")
                        .setTextColorResource(R.color.black)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };

        cartRv.setSwipeMenuCreator(swipeMenuCreator);

        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // Deletes only the swiped row by its uuid; the deleteCart callback then reloads
                // the list from page 1.
                menuBridge.closeMenu();
                CartReq cartReq = new CartReq();
                cartReq.setUserId(AccountManager.getAccountInfo().getUuid());
                cartReq.setUuids(mCartBean.get(position).getUuid());
                mPresenter.deleteCart(cartReq);
            }
        };

        cartRv.setSwipeMenuItemClickListener(mMenuItemClickListener);
    }


    /**
     * 刷新、加载更多
     */
    private void refreshView() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                initData(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the check. For example, with totalPage 3 and
                // currentPage 3 a pull makes it 4, so no request is sent and the no-more-data
                // toast shows.
                currentPage ++;
                if(currentPage <= totalPage){
                    initData(true);
                }else {
                    ToastUtil.showNoMoreData();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void getCartData(BaseNetModel<CartBean> cartBean, boolean isLoadMore) {
        // Both animations are ended whatever kind of request this answered, so neither spinner is
        // left running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        totalPage = cartBean.getData().getTotalPage();
        if (!isLoadMore){
            // A refresh replaces the whole list, and the empty-cart panel follows the server's
            // count rather than the list size.
            mCartBean = cartBean.getData().getRows();
            if(cartBean.getData().getCount() == 0){
                cartEmptyLl.setVisibility(View.VISIBLE);
            }else {
                cartEmptyLl.setVisibility(View.GONE);
            }

        }else {
            // A load-more appends the new page to the existing rows.
            mCartBean.addAll(cartBean.getData().getRows());
            mCartAdapter.notifyDataSetChanged();
        }

        // A new adapter and listener are built on each response over the same list, so the earlier
        // adapter is dropped.
        mCartAdapter = new CartAdapter(this, mCartBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cartRv.setLayoutManager(layoutManager);

        cartRv.setAdapter(mCartAdapter);

        // Select-all is cleared after each load, but totalPrice still counts rows the server sent
        // already ticked.
        allCb.setChecked(false);
        totalPrice();

        mCartAdapter.setOnItemClickListener(new CartAdapter.OnItemClickListener() {
            @Override
            public void modifyCartNum(int position, int num) {
                CartReq cartReq = new CartReq();
                cartReq.setUserId(AccountManager.getAccountInfo().getUuid());
                cartReq.setGoodNum(num);
                cartReq.setGoodId(mCartBean.get(position).getGoodId());
                // The position is passed through the presenter so the response can update the same
                // row.
                mPresenter.modifyCartNum(position, cartReq);
            }

            @Override
            public void choseGoods(boolean isChose, int position) {
                if(isChose){
                    mCartBean.get(position).setIsCheck(1);
                }else {
                    mCartBean.get(position).setIsCheck(0);
                }

                // The select-all box follows the rows, so ticking the last unticked row checks it.
                if(isAllCheck()){
                    allCb.setChecked(true);
                }else {
                    allCb.setChecked(false);
                }
                //计算总数和结算价格
                totalPrice();
            }

            @Override
            public void itemClick(int position) {
                JumpUtil.jumpToCommodityPage(CartActivity.this, mCartBean.get(position).getGoodId());
            }
        });
    }

    /**
     * True only when every row is ticked; an empty list also returns true.
     */
    private boolean isAllCheck(){
        for(CartBean.RowsBean rowsBean : mCartBean){
            if(rowsBean.getIsCheck() != 1){
                return false;
            }
        }
        return true;
    }

    /**
     * 计算总价
     */
    private void totalPrice(){
        // Sums price times quantity over ticked rows. For example, rows ("12.5", 2) and ("3", 1)
        // give ¥28.00, a count of 3 and uuids "a,b".
        uuids = "";
        float allPrice = 0f;
        int totalNum = 0;
        for(CartBean.RowsBean rowsBean : mCartBean){
            if(rowsBean.getIsCheck() == 1){
                // Prices arrive as strings and are parsed as floats for the sum.
                allPrice += Float.parseFloat(rowsBean.getPrice()) * rowsBean.getGoodNum();
                totalNum += rowsBean.getGoodNum();
                uuids += rowsBean.getUuid() + ",";
            }
        }

        // Drops the trailing comma left by the loop; with no ticked rows uuids stays empty.
        if(uuids.length() > 1){
            uuids = uuids.substring(0, uuids.length() - 1);
        }
        DecimalFormat df = new DecimalFormat("0.00");
        String sumPrice = df.format(allPrice);
        totalPriceTv.setText("¥" + sumPrice);
        totalCartNum = totalNum;

        // The settle label shows the count only when something is ticked, otherwise the plain pay
        // text.
        if(totalNum != 0){
            settleAccountsTv.setText(String.format(Locale.CHINA, getResources().getString(R.string.go_pay_num), totalNum));
        }else {
            settleAccountsTv.setText(getResources().getString(R.string.go_pay));
        }
    }

    /**
     * Builds the three order strings from the ticked rows. It needs at least one ticked row,
     * because with none substring(0, -1) throws; the settle click calls it only after totalCartNum
     * is above 0.
     */
    private void getGoodInfo(){
        goodIds = "";
        goodNums = "";
        attrValues = "";
        for(CartBean.RowsBean rowsBean : mCartBean){
            if(rowsBean.getIsCheck() == 1){
                goodIds += rowsBean.getGoodId() + ",";
                goodNums += rowsBean.getGoodNum()  + ",";
                attrValues += rowsBean.getGoodAttrValue() + ",";
            }
        }

        goodIds = goodIds.substring(0, goodIds.length() - 1);
        goodNums = goodNums.substring(0, goodNums.length() - 1);
        attrValues = attrValues.substring(0, attrValues.length() - 1);
    }

    @Override
    public void loadMoreFailed() {
        // onLoadMore advanced the page before asking for it; the next pull asks for it again.
        currentPage--;
    }

    @Override
    public void deleteCart(BaseNetModel baseNetModel) {
        // Any successful delete, swiped or batch, reloads from page 1 so paging matches the server
        // again.
        currentPage = 1;
        initData(false);
    }

    /**
     * Asks the presenter for currentPage with pageSize 10; isLoadMore tells getCartData whether to
     * append or replace.
     */
    private void initData(boolean isLoadMore){
        CartReq cartReq = new CartReq();
        cartReq.setUserId(AccountManager.getAccountInfo().getUuid());
        cartReq.setPage(currentPage);
        cartReq.setPageSize(pageSize);
        mPresenter.getCartInfo(cartReq, isLoadMore);
    }

    @Override
    public void modifyCartNum(int position, BaseNetModel<CartNumBean> cartNumBean) {
        // Takes the quantity from the server reply rather than the requested one, redraws that row
        // with payload 0 and recomputes the totals.
        mCartBean.get(position).setGoodNum(cartNumBean.getData().getGoodNum());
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
    public void onError(Throwable e) {
        Logger.d(e);
        // Ends both refresh states so a failed request doesn't leave the spinner running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.defaultShowConnectError();
    }

    @OnClick({R2.id.mIvLeft, R2.id.all_cb, R2.id.settle_accounts_tv, R2.id.go_buy_tv, R2.id.mTvRight, R2.id.delete_tv})
    public void onViewClicked(View view) {
        // The click has already toggled the box, so isChecked is the new state, and it is copied
        // to every row.
        if(view.getId() == R.id.all_cb){
            if(allCb.isChecked()){
                for(CartBean.RowsBean bean : mCartBean){
                    bean.setIsCheck(1);
                }
                if (mCartAdapter != null){
                    mCartAdapter.notifyDataSetChanged();
                }
            }else {
                for(CartBean.RowsBean bean : mCartBean){
                    bean.setIsCheck(0);
                }
                if (mCartAdapter != null){
                    mCartAdapter.notifyDataSetChanged();
                }
            }
            totalPrice();
        }else if(view.getId() == R.id.settle_accounts_tv){
            // A settle with nothing ticked only shows a toast.
            if(totalCartNum <= 0){
                ToastUtil.show(getString(R.string.choose_none_goods));
            }else {
                // Opens the order page with the comma lists, marked as coming from the cart.
                getGoodInfo();
                OrderReq orderReq = new OrderReq();
                orderReq.setGoodIds(goodIds);
                orderReq.setGoodNums(goodNums);
                orderReq.setUserId(AccountManager.getAccountInfo().getUuid());
                orderReq.setFromType(BaseConstant.CART_TO_ORDER);
                orderReq.setAttrValues(attrValues);
                IntentUtil.get().goActivity(this, OrderActivity.class, orderReq);
            }

        }else if(view.getId() == R.id.mIvLeft){
            finish();
        }else if(view.getId() == R.id.go_buy_tv){
            JumpUtil.jumpToMainPage(this, 0);
        }
        else if(view.getId() == R.id.mTvRight){
            // Toggles manage mode by swapping the settle and delete buttons; the row selection is
            // kept.
            if(!isEdit){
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

        }else if(view.getId() == R.id.delete_tv){
            // Deletes every ticked row in one request using the uuids from the last totalPrice,
            // after the user confirms.
            if(totalCartNum <= 0){
                ToastUtil.show(getString(R.string.choose_none_goods));
            }else{
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("删除选中宝贝")
                        .setMessage("确定删除选中宝贝吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                CartReq cartReq = new CartReq();
                                cartReq.setUserId(AccountManager.getAccountInfo().getUuid());
                                cartReq.setUuids(uuids);
                                mPresenter.deleteCart(cartReq);
                            }
                        }).setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create();
                alertDialog.show();
            }

        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }
}
