/*
 * An empty class with no fields or methods.
 */
package com.ixdavo.yunduijiang.utils;

public class SendMsg2Jnis {
}
