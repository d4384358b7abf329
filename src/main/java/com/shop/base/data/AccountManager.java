/*
 * Caches the signed-in user in memory in front of the preference store. Reads go through
 * getAccountInfo, while signIn and signOut write the store and drop the cache so the next read
 * reloads it.
 */
package com.shop.base.data;

import android.content.Context;
import android.text.TextUtils;

import com.shop.base.basepacket.BaseApplication;
import com.shop.base.basepacket.BaseConstant;
import com.shop.base.util.PreferenceUtil;

/**
 * The signed-in account: the UserBean under BaseConstant.TAG_USER_BEAN and the token under
 * BaseConstant.TAG_TOKEN, both through PreferenceUtil.
 */
public class AccountManager {

    private static UserBean sUser;
    /** The app context sUser was read for: a new Application instance reads the store again. */
    private static Context sUserContext;

    /**
     * The cached account; never null: an empty UserBean (uuid null) when signed out.
     */
    public static synchronized UserBean getAccountInfo() {
        Context context = BaseApplication.mContext;
        // Reloads when nothing is cached or the app context has changed. For example, after signIn
        // sets sUser to null, the next call reads the newly saved bean.
        if (sUser == null || sUserContext != context) {
            sUser = PreferenceUtil.getObject(context, BaseConstant.TAG_USER_BEAN, UserBean.class);
            if (sUser == null) {
                sUser = new UserBean();
            }
            sUserContext = context;
        }
        return sUser;
    }

    public static boolean isLogin() {
        // Signed in means the cached bean has a non-empty uuid, so a bean stored without one
        // counts as signed out.
        return !TextUtils.isEmpty(getAccountInfo().getUuid());
    }

    public static synchronized void signIn(UserBean userBean) {
        PreferenceUtil.saveObject(BaseApplication.mContext, BaseConstant.TAG_USER_BEAN, userBean);
        // Cleared rather than set to userBean, so later reads return exactly what the store now
        // holds.
        sUser = null;
    }

    public static void signInToken(String token) {
        PreferenceUtil.saveObject(BaseApplication.mContext, BaseConstant.TAG_TOKEN, token);
    }

    public static synchronized void signOut() {
        PreferenceUtil.saveObject(BaseApplication.mContext, BaseConstant.TAG_USER_BEAN, null);
        PreferenceUtil.saveObject(BaseApplication.mContext, BaseConstant.TAG_TOKEN, null);
        sUser = null;
    }
}
