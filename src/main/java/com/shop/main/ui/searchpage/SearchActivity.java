/*
 * Runs the search screen: a search typed in the text field, or a tap on a history or hot term,
 * builds a first-page request and opens the classification screen. Typed and hot terms are also
 * saved through RealmUtils. The history list is rebuilt from storage in updateHistory, which runs
 * on every resume, after a single delete and after clearing all. initView must run before
 * onResume, because updateHistory uses the history adapter and the bound history section. The back
 * icon and the delete-all icon share one click handler.
 */
package com.shop.main.ui.searchpage;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.view.dialog.CommonDialog;
import com.shop.commodity.realm.HistoryBean;
import com.shop.commodity.realm.RealmUtils;
import com.shop.main.R;
import com.shop.main.R2;
import com.shop.main.adapter.SearchAdapter;
import com.shop.main.request.ClassificationReq;
import com.shop.main.ui.classificationpage.ClassificationActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchPresent> implements SearchContract.View {

    @BindView(R2.id.et_sousuo)
    EditText etSousuo;//每次按搜索按钮去存进history的数据库里

    @BindView(R2.id.history_search_rv)
    RecyclerView historySearchRv;//历史记录
    @BindView(R2.id.hot_search_rv)
    RecyclerView hotSearchRv;//热门搜索
    @BindView(R2.id.back_iv)
    ImageView backIv;
    @BindView(R2.id.history_search_rl)
    RelativeLayout historySearchRl;
    /**
     * Created in initView; updateHistory calls notifyDataSetChanged on the history adapter.
     */
    private SearchAdapter mHistorySearchAdapter;
    private SearchAdapter mHotSearchAdapter;
    private List<String> hotDatas = new ArrayList<>();//热门搜索的数据
    /**
     * Handed to the history adapter once; updateHistory clears and refills this same list instead
     * of assigning a new one.
     */
    private List<String> historyDatas = new ArrayList<>();//历史搜索的数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        //设置搜索
        etSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A key event with Enter going down starts a search, and so does the soft
                // keyboard's search or done action, which arrives with a null event.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    // && binds before ||, so a null event passes, while a real key event needs
                    // both Enter and ACTION_DOWN; the key-up of the same press does not search
                    // again.
                    if (event == null || KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                            && KeyEvent.ACTION_DOWN == event.getAction()) {


                        // Keyword and title are both the field's current text, asking for page 1
                        // with 10 items; an empty field still builds and sends a request.
                        ClassificationReq req = new ClassificationReq();
                        req.setKeyword(etSousuo.getText().toString());
                        req.setTitle(etSousuo.getText().toString());
                        req.setPage(1);
                        req.setPageSize(10);
                        IntentUtil.get().goActivity(SearchActivity.this, ClassificationActivity.class, req);
                        // The term is saved after the next screen is launched; it shows in the
                        // history list only once onResume reloads it.
                        RealmUtils.addRealmData(etSousuo.getText().toString());


                    }
                }

                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        // The hot terms are a fixed list, added once in initView.
        hotDatas.add("垃圾桶");
        hotDatas.add("毛巾");
        hotDatas.add("脸盆");
        hotDatas.add("切菜板");
        hotDatas.add("收纳盒");
        hotDatas.add("洗碗清洁抹布");
        hotDatas.add("置物架");
        hotDatas.add("搓澡巾");

        //创建FlexboxLayoutManager
        FlexboxLayoutManager historyLayoutManager = new FlexboxLayoutManager(this);
        //设置换行
        historyLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置主轴排列方式
        historyLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置项目对齐方式
        historyLayoutManager.setAlignItems(AlignItems.STRETCH);
        //设置主轴上的对齐方式
        historyLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        historySearchRv.setLayoutManager(historyLayoutManager);
        //设置adapter
        mHistorySearchAdapter = new SearchAdapter(this, historyDatas, 0);
        historySearchRv.setAdapter(mHistorySearchAdapter);
        mHistorySearchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                ClassificationReq req = new ClassificationReq();
                // position indexes historyDatas, which updateHistory fills in the order
                // queryAllData returns.
                req.setKeyword(historyDatas.get(position));
                req.setTitle(historyDatas.get(position));
                req.setPage(1);
                req.setPageSize(10);
                IntentUtil.get().goActivity(SearchActivity.this, ClassificationActivity.class, req);
            }

            @Override
            public void deleteItem(int position) {
                // The list position is passed straight to storage, so this relies on the stored
                // order matching historyDatas; the list is then reloaded.
                RealmUtils.deleteRealmData(position);//删除一条数据
                updateHistory();
            }
        });
        //创建FlexboxLayoutManager
        FlexboxLayoutManager hotLayoutManager = new FlexboxLayoutManager(this);
        //设置换行
        hotLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置主轴排列方式
        hotLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置项目对齐方式
        hotLayoutManager.setAlignItems(AlignItems.STRETCH);
        //设置主轴上的对齐方式
        hotLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        hotSearchRv.setLayoutManager(hotLayoutManager);
        //设置adapter
        mHotSearchAdapter = new SearchAdapter(this, hotDatas, 1);
        hotSearchRv.setAdapter(mHotSearchAdapter);
        mHotSearchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                ClassificationReq req = new ClassificationReq();
                req.setKeyword(hotDatas.get(position));
                req.setTitle(hotDatas.get(position));
                req.setPage(1);
                req.setPageSize(10);
                IntentUtil.get().goActivity(SearchActivity.this, ClassificationActivity.class, req);
                // Tapping a hot term also records it in history, unlike tapping a history term.
                RealmUtils.addRealmData(hotDatas.get(position));


            }

            // Hot items have no delete behaviour.
            @Override
            public void deleteItem(int position) {
            }
        });


    }

    @Override
    protected void onResume() {
        // Reloads on every resume so searches saved before leaving show up on return;
        // mHistorySearchAdapter must already exist.
        updateHistory();
        super.onResume();
    }

    /**
     * Rebuilds the history strings from every stored HistoryBean, refreshes the adapter and hides
     * the whole history section when nothing is stored.
     */
    private void updateHistory() {
        historyDatas.clear();
        List<HistoryBean> list = RealmUtils.queryAllData();
        for (HistoryBean bean : list) {
            historyDatas.add(bean.getItem());
        }
        mHistorySearchAdapter.notifyDataSetChanged();

        if (historyDatas.size() > 0) {
            historySearchRl.setVisibility(View.VISIBLE);
        } else {
            historySearchRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * One handler serves both icons and branches on the clicked view's id.
     */
    @OnClick({R2.id.back_iv, R2.id.delete_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.delete_iv) {
            // Asks for confirmation before clearing; confirming deletes every stored record and
            // reloads the now empty list, which hides the history section, and both buttons
            // dismiss the dialog.
            CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage("确认删除历史搜索？").setTitle("删除历史搜索").setPositive("确认").setNegtive("取消").setSingle(false)
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    RealmUtils.deleteAllRealmData();
                    updateHistory();
                    dialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {
                    dialog.dismiss();

                }
            }).show();

        }
    }
}
