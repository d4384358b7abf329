package com.shop.server;

/** One endpoint path: computes the envelope's data from the request and the state (see ShopServer.route). */
public interface Endpoint {
    Object handle(Call c) throws ApiException;
}
