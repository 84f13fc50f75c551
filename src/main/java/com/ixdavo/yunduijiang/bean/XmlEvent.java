/*
 * Carries one string given to the constructor. getXml returns it, and the public isSuccess field
 * holds the same value and can be read or replaced directly.
 */
package com.ixdavo.yunduijiang.bean;

public class XmlEvent {
    public String isSuccess;
    public XmlEvent(String XML){
        this.isSuccess=XML;
    }
    public String getXml(){
        return isSuccess;
    }
}
