/*
 * Holds one item read from a panel settings XML: scalar attributes such as tag, uri and type, plus
 * string lists for attributes, options, option values, a function map and QR code URLs.
 */
package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * One item of a panel settings section, read from its XML.
 */
public class XmlLabelBean {
    private String tag;
    private String uri;
    private String type;
    private String mapVal;
    /**
     * qrcodesSplit is kept as a raw string beside qrcodesUrls. This class never splits or joins
     * either one.
     */
    private String qrcodesSplit;
    private String mapKey;
    private String oppsKey;
    /**
     * Every list starts null, and each getter returns the stored list itself. Callers must check
     * for null, and edits made through a returned list change this item.
     */
    private List<String> attrs;
    /**
     * Nothing here keeps options and optionsValue the same length, so code that pairs them by
     * index must check both sizes.
     */
    private List<String> options;
    private List<String> optionsValue;
    private List<String> functionMap;
    private List<String> qrcodesUrls;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMapVal() {
        return mapVal;
    }

    public void setMapVal(String mapVal) {
        this.mapVal = mapVal;
    }

    public String getQrcodesSplit() {
        return qrcodesSplit;
    }

    public void setQrcodesSplit(String qrcodesSplit) {
        this.qrcodesSplit = qrcodesSplit;
    }

    public String getMapKey() {
        return mapKey;
    }

    public void setMapKey(String mapKey) {
        this.mapKey = mapKey;
    }

    public String getOppsKey() {
        return oppsKey;
    }

    public void setOppsKey(String oppsKey) {
        this.oppsKey = oppsKey;
    }

    public List<String> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<String> attrs) {
        this.attrs = attrs;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<String> getOptionsValue() {
        return optionsValue;
    }

    public void setOptionsValue(List<String> optionsValue) {
        this.optionsValue = optionsValue;
    }

    public List<String> getFunctionMap() {
        return functionMap;
    }

    public void setFunctionMap(List<String> functionMap) {
        this.functionMap = functionMap;
    }

    public List<String> getQrcodesUrls() {
        return qrcodesUrls;
    }

    public void setQrcodesUrls(List<String> qrcodesUrls) {
        this.qrcodesUrls = qrcodesUrls;
    }
}
