package com.shop.main.request;

/**
 * Body of index/selectAllBoutique, which nothing calls.
 */
public class BoutiqueReq {
}
