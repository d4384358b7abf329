/*
 * Model role for the phone-login screen; it declares no requests.
 */
package com.shop.login.ui.phoneloginpage;

public class PhoneLoginModel implements PhoneLoginContract.Model {


}
