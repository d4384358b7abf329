/*
 * Shows the user's profile settings screen. It fills the nickname, phone and avatar from
 * AccountManager's current account and sends taps on its rows to sign-out, nickname editing,
 * picture picking or other pages. Nickname edits and avatar uploads go through SettingPresent,
 * which calls back modifyNickName or updateIcon on success. Those callbacks update the in-memory
 * account, the visible view and the UserBean saved under "tag_user_bean" in preferences. The
 * avatar flow takes two steps: PictureSelector is started with request code 21, and
 * onActivityResult turns the returned "image_Path" into a multipart upload.
 */
package com.shop.user.ui.settingpage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.shop.base.basepacket.BaseApplication;
import com.shop.base.data.AccountManager;
import com.shop.base.data.UserBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.PreferenceUtil;
import com.shop.base.util.ToastUtil;
import com.shop.user.R;
import com.shop.user.request.ModifyNickNameReq;
import com.shop.user.view.CommonDialog;
import com.wildma.pictureselector.PictureSelector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingActivity extends BaseMvpActivity<SettingPresent> implements SettingContract.View {
    /**
     * These views are assigned by SettingActivity_ViewBinding from the id in each annotation and
     * set back to null when it unbinds.
     */
    @BindView(R.id.mTvLeft)
    TextView mTvLeft;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvAvatar)
    SuperTextView tvAvatar;
    @BindView(R.id.mIvAvatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.mTvPhone)
    SuperTextView mTvPhone;
    @BindView(R.id.mTvReset)
    SuperTextView mTvReset;
    @BindView(R.id.mTvSignOut)
    RoundTextView mTvSignOut;
    @BindView(R.id.mTvNickName)
    SuperTextView mTvNickName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // The presenter exists only after this line, so the click handlers and onActivityResult
        // rely on initView having run first.
        mPresenter = new SettingPresent();
        mPresenter.attachView(this);
        mTvTitle.setText(R.string.persion_info);
        // These values come from AccountManager's in-memory account, which modifyNickName and
        // updateIcon write back to after a successful change.
        mTvNickName.setRightString(AccountManager.getAccountInfo().getNickName());
        mTvPhone.setRightString(AccountManager.getAccountInfo().getPhone());
        Glide.with(this).load(AccountManager.getAccountInfo().getTxUrl()).into(mIvAvatar);
    }

    /**
     * The presenter calls showLoading and hideLoading around the nickname request only; the avatar
     * upload shows no loading dialog.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        closeDialog();
    }

    /**
     * Called by the presenter when a request fails in transport, not when the server answers with
     * an error status.
     */
    @Override
    public void onError(Throwable throwable) {
        ToastUtil.defaultShowConnectError();
    }

    /**
     * One handler serves all nine listed ids and branches on the id; mTvPhone is listed but has no
     * branch, so tapping it does nothing.
     */
    @OnClick({R.id.mIvLeft, R.id.tvAvatar, R.id.mIvAvatar, R.id.mTvPhone, R.id.mTvReset, R.id.mTvSignOut, R.id.mTvNickName, R.id.service_agreement_tv, R.id.protocol_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mIvLeft) {
            finish();
        } else if (id == R.id.mTvSignOut) {
            // The sign-out confirmation dialog: the positive button closes this screen, clears the
            // account and opens the login page, and the negative button only dismisses.
            new AlertDialog.Builder(SettingActivity.this)
                    .setTitle(R.string.login_out)
                    .setMessage(R.string.sure_login_out)
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 点击“确认”后的操作
                            finish();
                            AccountManager.signOut();
                            JumpUtil.jumpToLoginPage(SettingActivity.this, 0);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        } else if (id == R.id.mTvNickName) {
            modifyDialog();
        } else if (id == R.id.mIvAvatar) {
            // The avatar image and the avatar row start the same picker with request code 21,
            // which onActivityResult matches.
            PictureSelector.create(SettingActivity.this, 21).selectPicture(true, 200, 200, 1, 1);
        } else if (id == R.id.tvAvatar) {
            PictureSelector.create(SettingActivity.this, 21).selectPicture(true, 200, 200, 1, 1);
        } else if (id == R.id.service_agreement_tv) {
            //跳转服务协议
            JumpUtil.jumpToServiceAgreementPage(SettingActivity.this);
        } else if (id == R.id.protocol_tv) {
            //隐私政策
            JumpUtil.jumpToPryvacyPage(SettingActivity.this);
        } else if (id == R.id.mTvReset) {
            //重置密码
            JumpUtil.jumpToForgetPasswordPage(this, 1);
        }
    }

    /**
     * Called only when the server returns STATUS_OK, with nickName taken from the request. The
     * stored UserBean is read and written back whole, so only its nickname changes.
     */
    @Override
    public void modifyNickName(BaseNetModel baseNetModel,String nickName) {
        AccountManager.getAccountInfo().setNickName(nickName);
        mTvNickName.setRightString(nickName);
        UserBean userBean = PreferenceUtil.getObject(BaseApplication.mContext, "tag_user_bean", UserBean.class);
        userBean.setNickName(nickName);
        PreferenceUtil.saveObject(BaseApplication.mContext, "tag_user_bean", userBean);
    }

    /**
     * The response data's string form is used as the new avatar URL. It is applied to the account,
     * the image view and the stored UserBean.
     */
    @Override
    public void updateIcon(BaseNetModel baseNetModel) {
        AccountManager.getAccountInfo().setTxUrl(baseNetModel.getData().toString());
        Glide.with(this).load(baseNetModel.getData().toString()).into(mIvAvatar);
        UserBean userBean = PreferenceUtil.getObject(BaseApplication.mContext, "tag_user_bean", UserBean.class);
        userBean.setTxUrl(baseNetModel.getData().toString());
        PreferenceUtil.saveObject(BaseApplication.mContext, "tag_user_bean", userBean);
    }

    /**
     * Wraps a plain string as a text/plain body, so it is sent as an ordinary form field inside
     * the multipart upload.
     */
    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21 with a non-null result is handled; the result code is not checked.
        if (requestCode == 21 && data != null) {
            String path = data.getStringExtra("image_Path");
            Log.d("cuckoo", "onActivityResult: "+path);
            Map<String, RequestBody> requestBodyMap = new HashMap<>();
            // The form field "userId" carries the account's uuid alongside the image part.
            requestBodyMap.put("userId", toRequestBody(AccountManager.getAccountInfo().getUuid()));
            List<MultipartBody.Part> partList = new ArrayList<>();
            File file = new File(path);
            Log.d("cuckoo", "onViewClicked: "+file);
            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part is named "img" and keeps the file's own name, so a path ending in /a.jpg is
            // uploaded with filename a.jpg.
            MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), fileRequestBody);
            partList.add(part);
            mPresenter.updateIcon(requestBodyMap,partList);
        }
    }



    /**
     * Opens CommonDialog prefilled with the current nickname. The positive button sends a
     * ModifyNickNameReq with the uuid and the entered name, then dismisses at once without waiting
     * for the result. The screen changes only when the presenter calls modifyNickName back.
     */
    private void modifyDialog() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("修改昵称")
                .setSingle(false)
                .setMessage(AccountManager.getAccountInfo().getNickName()).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick(String nickname) {
                ModifyNickNameReq mModifyNickNameReq = new ModifyNickNameReq();
                mModifyNickNameReq.setUserId(AccountManager.getAccountInfo().getUuid());
                mModifyNickNameReq.setNickName(nickname);
                mPresenter.modifyNickName(mModifyNickNameReq);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        })
                .show();
    }
}
