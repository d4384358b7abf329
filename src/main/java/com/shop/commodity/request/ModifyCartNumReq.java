package com.shop.commodity.request;

/**
 * Body type of CommodifyService.changeCartNum; no caller sets any field.
 */
public class ModifyCartNumReq {
}
