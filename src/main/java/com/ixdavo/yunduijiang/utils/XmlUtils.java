/*
 * Reads and rewrites element text in an XML document through dom4j XPath queries. Each public
 * method parses a fresh document from its stream with a reader built by newSafeReader, which turns
 * off external general and parameter entities, so one stream serves one call. Readers take the
 * trimmed text of the last matching element; writers set text on every match, then serialize the
 * whole document pretty-printed and return it as a UTF-8 string. Exceptions are printed and
 * swallowed, so callers get partial results or an empty string instead of an error.
 */
package com.ixdavo.yunduijiang.utils;

import android.text.TextUtils;

import com.ixdavo.yunduijiang.bean.XmlLabelBean;
import com.ixdavo.yunduijiang.bean.XmlUiBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

public class XmlUtils {

	// 创建禁止解析外部实体的SAXReader
	private static SAXReader newSafeReader() {
		// If the parser rejects either feature, the error is printed and the reader is returned
		// anyway.
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return reader;
	}

	/**
	 * 根据宏获取XML中对应的值
	 * 
	 * @param xList
	 *            XmlUiBean列表
	 * @param inStream
	 *            读取的APC XML
	 * @return List<XmlUiBean>，从输入流中拿到数据，写入各标签后返回
	 */
	public static List<XmlUiBean> getXmlVal(List<XmlUiBean> xList, InputStream inStream) {
		SAXReader reader = newSafeReader();
		Document verbatimDoc;
		String text = "";
		try {
			verbatimDoc = reader.read(inStream);
			for (XmlUiBean x : xList) {
				for (XmlLabelBean mm : x.getXmlLabelBeenList()) {
					// Label URIs lack the leading slash, so one is added to form an absolute path.
					// No match stores "0"; with several matches the last one's text wins.
					String s = "/" + mm.getUri();
					List nodeList = verbatimDoc.selectNodes(s);
					Iterator nodeIter = nodeList.iterator();

					if (nodeIter.hasNext()) {
						while (nodeIter.hasNext()) {
							Element verbatimElement = (Element) nodeIter.next();
							text = verbatimElement.getTextTrim();
						}
					} else {
						text = "0";
					}
					mm.setMapVal(text);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xList;
	}

	public static List<String> getSipAccount(InputStream inStream, List<String> Uri) {
		SAXReader reader = newSafeReader();
		Document verbatimDoc;
		String text = "";
		List<String> list = new ArrayList<>();
		try {
			verbatimDoc = reader.read(inStream);
			// Paths are used as given, with no slash added. One entry per path in order, "" when
			// nothing matches; a failure midway returns only the entries gathered so far.
			for (String s : Uri) {
				List nodeList = verbatimDoc.selectNodes(s);
				Iterator nodeIter = nodeList.iterator();
				if (nodeIter.hasNext()) {
					while (nodeIter.hasNext()) {
						Element verbatimElement = (Element) nodeIter.next();
						text = verbatimElement.getTextTrim();
					}
				} else {
					text = "";
				}
				list.add(text);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获取呼叫图片
	 */
	public static String getSipImgUrl(InputStream inStream, String Uri) {
		SAXReader reader = newSafeReader();
		Document verbatimDoc;
		String text = "";
		try {
			verbatimDoc = reader.read(inStream);
			// The last match's trimmed text, or "" when nothing matches or parsing fails.
			List nodeList = verbatimDoc.selectNodes(Uri);
			Iterator nodeIter = nodeList.iterator();
			if (nodeIter.hasNext()) {
				while (nodeIter.hasNext()) {
					Element verbatimElement = (Element) nodeIter.next();
					text = verbatimElement.getTextTrim();
				}
			} else {
				text = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * 根据标签路径设置XML中对应的值
	 * 
	 * @param xlabel
	 *            标签
	 * @param inStream
	 *            读取的APC XML
	 * @param val
	 *            设置的值
	 * @return 更改后的APC XML
	 */
	public static String changeXmlVal(XmlLabelBean xlabel, InputStream inStream, String val) {
		SAXReader reader = newSafeReader();
		Document verbatimDoc;
		String text = "";
		try {
			verbatimDoc = reader.read(inStream);

			// Every match gets val; with no match the document is still written out, differing
			// from the input only in formatting.
			String s = "/" + xlabel.getUri();
			List nodeList = verbatimDoc.selectNodes(s);
			Iterator nodeIter = nodeList.iterator();

			if (nodeIter.hasNext()) {
				while (nodeIter.hasNext()) {
					Element verbatimElement = (Element) nodeIter.next();
					verbatimElement.setText(val);
				}
			}

			// 输出修改后的APC XML
			ByteArrayOutputStream Outxml = new ByteArrayOutputStream();
			// Pretty printing re-indents the whole document, so output whitespace need not match
			// the input.
			OutputFormat format = OutputFormat.createPrettyPrint();
			XMLWriter writer = new XMLWriter(Outxml, format);
			// 写入XML
			writer.write(verbatimDoc);
			writer.close();
			text = new String(Outxml.toByteArray(), "utf-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * 根据xml路径设置数据
	 * 
	 * @param uri
	 *            xml路径
	 * @param inStream
	 *            读取的APC XML
	 * @param val
	 *            设置的值
	 * @return 更改后的APC XML
	 */
	public static String changeXmlVal(String uri, InputStream inStream, String val) {
		SAXReader reader = newSafeReader();
		Document verbatimDoc;
		String text = "";
		try {
			verbatimDoc = reader.read(inStream);

			// Unlike the label overload, uri is used as given with no slash added.
			List nodeList = verbatimDoc.selectNodes(uri);
			Iterator nodeIter = nodeList.iterator();

			if (nodeIter.hasNext()) {
				while (nodeIter.hasNext()) {
					Element verbatimElement = (Element) nodeIter.next();
					verbatimElement.setText(val);
				}
			}

			ByteArrayOutputStream Outxml = new ByteArrayOutputStream();
			OutputFormat format = OutputFormat.createPrettyPrint();
			XMLWriter writer = new XMLWriter(Outxml, format);
			// 写入XML
			writer.write(verbatimDoc);
			writer.close();
			text = new String(Outxml.toByteArray(), "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	public static String changeXmlVal(InputStream inStream, Map<String, String> map) {
		SAXReader reader = newSafeReader();
		Document verbatimDoc;
		String text = "";
		try {
			verbatimDoc = reader.read(inStream);
			for (Map.Entry<String, String> entry : map.entrySet()) {

				List nodeList = verbatimDoc.selectNodes(entry.getKey());
				Iterator nodeIter = nodeList.iterator();
				if (nodeIter.hasNext()) {
					while (nodeIter.hasNext()) {
						Element verbatimElement = (Element) nodeIter.next();
						String value = entry.getValue();
						// Null or empty values leave the element's existing text in place.
						if (!TextUtils.isEmpty(value))
							verbatimElement.setText(value);
					}
				}
			}

			ByteArrayOutputStream Outxml = new ByteArrayOutputStream();
			OutputFormat format = OutputFormat.createPrettyPrint();
			XMLWriter writer = new XMLWriter(Outxml, format);
			// 写入XML
			writer.write(verbatimDoc);
			writer.close();
			text = new String(Outxml.toByteArray(), "utf-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	public static String beforeSubmit(InputStream inStream, Set<String> uri) {
		SAXReader reader = newSafeReader();
		Document verbatimDoc;
		String text = "";
		try {
			verbatimDoc = reader.read(inStream);
			// Keeps only direct children of the root whose element name exactly matches an entry
			// in uri; the rest are removed with all their descendants. An empty set leaves the
			// root with no child elements.
			Element sys = verbatimDoc.getRootElement();
			List<Element> elementList = sys.elements();// 获取子节点
			Iterator it = elementList.iterator();

			while (it.hasNext()) {
				Element verbatimElement = (Element) it.next();
				boolean flag = false;
				for (String key : uri) {
					if (key.equals(verbatimElement.getName())) {
						flag = true;
						break;
					}
				}
				if (!flag) {
					sys.remove(verbatimElement);
				}

			}

			ByteArrayOutputStream Outxml = new ByteArrayOutputStream();
			OutputFormat format = OutputFormat.createPrettyPrint();
			XMLWriter writer = new XMLWriter(Outxml, format);
			// 写入XML
			writer.write(verbatimDoc);
			writer.close();
			text = new String(Outxml.toByteArray(), "utf-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}
}
