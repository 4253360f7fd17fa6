package com.zenvavik.apmanager.http.request.param;

import java.io.Serializable;

/**
 * Area cascade data query; it sends no fields of its own.
 */
public class GetLocationParam implements Serializable {
}
