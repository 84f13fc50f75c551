package com.ixdavo.yunduijiang.bean;

import java.util.List;

/**
 * One section of a panel's settings screen: its title and its items.
 */
public class XmlUiBean {
    private String title;
    private List<XmlLabelBean> xmlLabelBeenList;

    public XmlUiBean(String title, List<XmlLabelBean> xmlLabelBeenList) {
        this.title = title;
        this.xmlLabelBeenList = xmlLabelBeenList;
    }

    public String getTitle() {
        return title;
    }

    public List<XmlLabelBean> getXmlLabelBeenList() {
        return xmlLabelBeenList;
    }
}
