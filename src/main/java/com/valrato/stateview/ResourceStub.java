/*
 * An empty public final class that declares no fields or methods.
 */
package com.valrato.stateview;

public final class ResourceStub {
}
