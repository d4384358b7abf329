package com.shop.base.model;

/**
 * Empty request body.
 */
public class NoReq {
}
