/*
 * Declares an empty package-private class with no members.
 */
package com.zenvavik.apmanager.widget;

class EmptyHolder {
}
