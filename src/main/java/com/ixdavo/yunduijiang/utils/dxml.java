/*
 * Builds an XML message in one dom4j Document. Each setText call walks a slash path from the root
 * and creates any missing elements, so the tree grows across calls; toString serializes the whole
 * tree.
 */
package com.ixdavo.yunduijiang.utils;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 对讲消息的XML：setText("/params/xxx", 值)按路径建节点，toString()得到整篇XML
 */
public class dxml {

    private Document document;

    public dxml() {
        document = DocumentHelper.createDocument();
    }

    /**
     * 按"/a/b/c"路径找到或创建节点并设置文本
     */
    public void setText(String path, String value) {
        // For example, "/params/a" splits to "", "params", "a", and the empty part is skipped. The
        // first name must equal an existing root, or the call returns without changing anything. A
        // path with no names sets nothing.
        String[] names = path.split("/");
        Element current = null;
        for (String name : names) {
            if (name.length() == 0) {
                continue;
            }
            if (current == null) {
                current = document.getRootElement();
                if (current == null) {
                    current = document.addElement(name);
                } else if (!current.getName().equals(name)) {
                    return;
                }
            } else {
                // element(name) returns the first child with that name, so setText on the same
                // path again overwrites the text instead of adding a sibling.
                Element child = current.element(name);
                if (child == null) {
                    child = current.addElement(name);
                }
                current = child;
            }
        }
        if (current != null) {
            current.setText(value == null ? "" : value);
        }
    }

    @Override
    public String toString() {
        return document.asXML();
    }
}
