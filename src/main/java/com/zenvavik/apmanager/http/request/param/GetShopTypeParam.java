package com.zenvavik.apmanager.http.request.param;

import java.io.Serializable;

/**
 * Shop type cascade data query; it sends no fields of its own.
 */
public class GetShopTypeParam implements Serializable {
}
