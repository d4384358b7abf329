/*
 * Screen for adding, editing or deleting a delivery address. initView switches to edit mode when
 * the launching Intent carries an AddressBean, and fills the form from it. Save validates the
 * inputs and sends an AddAddressReq or UpdateAddressReq through the presenter. Delete asks for
 * confirmation, then sends a DefaultReq, and every success callback closes the screen. A picked
 * contact fills the name and phone, with READ_CONTACTS requested at runtime first when needed.
 */
package com.shop.user.ui.addaddresspage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.base.data.AccountManager;
import com.shop.base.data.AddressBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.KeyboardUtil;
import com.shop.base.util.ToastUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.request.AddAddressReq;
import com.shop.user.request.DefaultReq;
import com.shop.user.request.UpdateAddressReq;

/**
 * 添加收货地址页面
 */
public class AddAddressActivity extends BaseMvpActivity<AddAddressPresent> implements AddAddressContract.View {
    @BindView(R2.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.mTvRight)
    TextView mTvRight;
    @BindView(R2.id.mEtName)
    EditText mEtName;
    @BindView(R2.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R2.id.mTvLocation)
    SuperTextView mTvLocation;
    @BindView(R2.id.mEtReminder)
    EditText mEtReminder;
    @BindView(R2.id.contracts_iv)
    ImageView contractsIv;
    @BindView(R2.id.default_switch)
    Switch defaultSwitch;
    @BindView(R2.id.delete_tv)
    TextView deleteTv;

    /**
     * Chooses between building an add request and an update request on save; initView sets it from
     * whether an AddressBean was passed in.
     */
    private boolean isAddAddress = true;
    /**
     * The address being edited, null in add mode. Its uuid names the record for update and delete,
     * and both are only reachable in edit mode.
     */
    private AddressBean editAddressBean;
    // 联系人选择的request码
    private static final int PICK_CONTACT = 1;
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 2; // 动态权限设置回调
    /**
     * Keeps the contact-picker result while READ_CONTACTS is being requested, so
     * onRequestPermissionsResult can still read the contact once it is granted.
     */
    private Intent mIntent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {

        // Created and attached before any input is possible, since every click handler below calls
        // mPresenter.
        mPresenter = new AddAddressPresent();
        mPresenter.attachView(this);

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextSize(14);
        mTvRight.setText(R.string.save);

        // A non-null bean from the caller switches the screen into edit mode; null leaves it
        // adding a new address.
        editAddressBean = IntentUtil.getParcelableExtra(this);
        if (editAddressBean != null) {
            mTvTitle.setText("修改收货地址");
            mEtName.setText(editAddressBean.getConsignee());
            mEtPhone.setText(editAddressBean.getContact());
            mTvLocation.setRightString(editAddressBean.getArea());
            mEtReminder.setText(editAddressBean.getAddress());
            defaultSwitch.setChecked(editAddressBean.getIsDefault() == 1);
            deleteTv.setVisibility(View.VISIBLE);
            isAddAddress = false;
        } else {
            mTvTitle.setText("添加收货地址");
            deleteTv.setVisibility(View.GONE);
            isAddAddress = true;
        }

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        closeDialog();
    }

    /**
     * A failed request only shows a generic connection toast, and the screen stays open with its
     * input kept.
     */
    @Override
    public void onError(Throwable e) {
        ToastUtil.defaultShowConnectError();
    }

    /**
     * 选择地址返回
     */
    @Override
    public void showAddressArea(String province, String city, String district) {
        // The parts are joined without separators, so province A, city B and district C give
        // "ABC". That string is later sent unchanged as the area field.
        mTvLocation.setRightString(province + city + district);
    }

    /**
     * 添加地址返回
     */
    @Override
    public void addAddress(BaseNetModel baseNetModel) {
        finish();
    }

    /**
     * 修改地址返回
     */
    @Override
    public void updateAddress(BaseNetModel baseNetModel) {
        finish();
    }

    /**
     * 删除地址返回
     */
    @Override
    public void deleteAddress(BaseNetModel baseNetModel) {
        finish();
    }

    @OnClick({R2.id.mIvLeft, R2.id.mTvRight, R2.id.mTvLocation, R2.id.contracts_iv, R2.id.delete_tv})
    public void onViewClicked(View view) {
        int resId = view.getId();
        if (resId == R.id.mIvLeft) finish();
        else if (resId == R.id.mTvLocation) {
            // 点击弹出地址
            KeyboardUtil.hideKeyboard(this);
            mPresenter.showAddressArea(this);
        } else if (resId == R.id.mTvRight) {
            // Validation stops at the first empty field and shows one toast for it, in the order
            // name, phone, area, detailed address. Only lengths are checked, so text made of
            // spaces passes.
            if (mEtName.getText().toString().length() == 0) {
                ToastUtil.show("请输入收货人");
                return;
            } else if (mEtPhone.getText().toString().length() == 0) {
                ToastUtil.show("请输入手机号");
                return;
            } else if (mTvLocation.getRightString().equals("请选择")) {
                ToastUtil.show("请选择地址");
                return;
            } else if (mEtReminder.getText().toString().length() == 0) {
                ToastUtil.show("请输入详细地址");
                return;
            } else {
                if (isAddAddress){
                    AddAddressReq req = new AddAddressReq();
                    req.setUserId(AccountManager.getAccountInfo().getUuid());
                    req.setConsignee(mEtName.getText().toString());
                    req.setContact(mEtPhone.getText().toString());
                    req.setArea(mTvLocation.getRightString());
                    req.setAddress(mEtReminder.getText().toString());
                    // The switch maps back to the int flag, checked to 1 and unchecked to 0,
                    // matching how initView reads getIsDefault.
                    req.setIsDefault(defaultSwitch.isChecked() ? 1 : 0);
                    mPresenter.addAddress(req);
                } else {
                    UpdateAddressReq req = new UpdateAddressReq();
                    req.setUserId(AccountManager.getAccountInfo().getUuid());
                    // This branch runs only in edit mode, where editAddressBean is set; its uuid
                    // tells the server which address to overwrite.
                    req.setUuid(editAddressBean.getUuid());
                    req.setConsignee(mEtName.getText().toString());
                    req.setContact(mEtPhone.getText().toString());
                    req.setArea(mTvLocation.getRightString());
                    req.setAddress(mEtReminder.getText().toString());
                    req.setIsDefault(defaultSwitch.isChecked() ? 1 : 0);
                    mPresenter.updateAddress(req);
                }
            }
        } else if (resId == R.id.contracts_iv) {
            // 选择通讯录
            Log.d("tester", "onViewClicked: contracts_iv");
            // ACTION_PICK on the contacts URI opens the system contact picker; the result returns
            // to onActivityResult under PICK_CONTACT.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT);
        } else if (resId == R.id.delete_tv) {
            // 删除地址
            new AlertDialog.Builder(this)
                    .setTitle(R.string.delete_address)
                    .setMessage(R.string.sure_delete_address)
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs only after the user confirms. It pairs the account uuid with
                            // the edited address uuid, the DefaultReq shape that UserService posts
                            // to address/deleteAddressById.
                            DefaultReq req = new DefaultReq();
                            req.setUserId(AccountManager.getAccountInfo().getUuid());
                            req.setUuid(editAddressBean.getUuid());
                            mPresenter.deleteAddress(req);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
    }

    // Handle the result from the contact picker.
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        switch (reqCode) {
            case PICK_CONTACT:
                // Saved first, because when permission has to be requested the contact is read
                // later, in onRequestPermissionsResult.
                mIntent = data;
                // Runtime permissions start at Android 6.0 (M); below that, READ_CONTACTS is
                // granted at install time, so the contact is read directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasReadContactsPermission = checkSelfPermission(Manifest.permission.READ_CONTACTS);
                    if (hasReadContactsPermission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
                    } else {
                        getContacts(data);
                    }
                } else {
                    getContacts(data);
                }
                break;
            default:
                super.onActivityResult(reqCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //  重写以获取动态权限申请的情况
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            // An empty grantResults array means the request was interrupted, so it is treated like
            // a denial and only a toast is shown.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getContacts(mIntent);
            } else {
                ToastUtil.show("你拒绝了此应用对读取联系人权限的申请！");
            }
        }
    }

    private void getContacts(Intent data) {
        // A cancelled picker yields a null Intent or no data URI, and both end here without
        // touching the form.
        if (data == null) return;
        if (data.getData() == null) return;
        Uri uri = data.getData();
        //Cursor 游标用于遍历数据库的数据
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex("display_name"));
            String hasPhone = cursor.getString(cursor.getColumnIndex("has_phone_number"));
            String contactId = cursor.getString(cursor.getColumnIndex("_id"));
            String phone = "";
            // has_phone_number comes back as a string and only "1" counts as having a phone. In
            // that case the phone table is searched by this contact's _id.
            if (Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true" : "false")) {
                Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                // 取最后一个号码
                while (phones.moveToNext()) {
                    // Each number overwrites the previous one, so the last row wins: a contact
                    // with numbers X then Y ends with Y.
                    phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
            }
            cursor.close();
            // Spaces are stripped, so "138 0000 0000" becomes "13800000000". A contact without a
            // phone yields an empty string.
            phone = phone.replaceAll(" ", "");

            // Picking a contact replaces whatever name and phone were typed, even when the phone
            // is empty.
            mEtName.setText(name);
            mEtPhone.setText(phone);
        } else {
            cursor.close();
        }
    }

}
