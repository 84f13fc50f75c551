/*
 * Reads or writes one value of a config bean list chosen by a label's slash-separated URI, which
 * needs at least two segments. Both methods use the last two: if the second-to-last is "sys", the
 * bean whose tag equals the last segment matches; a bean tagged with the second-to-last segment
 * matches too, and the last segment is the key passed to getDate or setDate. E.g. "a/net/ip" picks
 * the bean tagged "net" with key "ip".
 */
package com.ixdavo.yunduijiang.utils;

import com.ixdavo.yunduijiang.bean.XmlConfigBean;
import com.ixdavo.yunduijiang.bean.XmlLabelBean;
import com.ixdavo.yunduijiang.utils.photo.StringUtils;

import java.util.List;

public class XmlMappingEntityUtils {

	/**
	 * 解析xml数据
	 * @param entityList 配置数据
	 * @param XmlVal 标签
	 * @return String
     */
	public static String getUriVal(List<XmlConfigBean> entityList, XmlLabelBean XmlVal) {
		// Stays empty when no bean matches.
		String val = "";
		String[] strs = XmlVal.getUri().split("/");
		int len = strs.length;
		for (XmlConfigBean x : entityList) {
			String prefix = strs[len - 2];
			String suffix = strs[len - 1];
			if (prefix.equals("sys"))
				if (suffix.equals(x.getTag())) {
					val = x.getDate(strs[len - 1]);
					break;
				}
			if (prefix.equals(x.getTag())) {
				val = x.getDate(strs[len - 1]);
				break;
			}
		}
		return val;
	}

	/**
	 * 修改xml文件需要提交的数据
	 * @param entityList
	 * @param XmlVal
	 * @param setVal
     * @return
     */
	public static List<XmlConfigBean> setUriVal(List<XmlConfigBean> entityList, XmlLabelBean XmlVal, String setVal) {
		String[] strs = XmlVal.getUri().split("/");
		int len = strs.length;
		for (XmlConfigBean x : entityList) {
			String prefix = strs[len - 2];
			String suffix = strs[len - 1];
			if (prefix.equals("sys") && suffix.equals(x.getTag())) {
				x.setDate(suffix, setVal);
				break;
			}
			if (prefix.equals(x.getTag())) {
				// Choice labels store the option's index, or with an opps key its optionsValue
				// entry: options ["Off","On"] and setVal "On" store "1" or optionsValue[1]. An
				// unmatched setVal writes nothing but still ends the search.
				if ("SPINNER".equals(XmlVal.getType()) || "RADIO".equals(XmlVal.getType())) {
					if (StringUtils.isEmpty(XmlVal.getOppsKey())) {
						for (int i = 0; i < XmlVal.getOptions().size(); i++) {
							if (setVal.equals(XmlVal.getOptions().get(i))) {
								x.setDate(suffix, i + "");
								break;
							}
						}
					} else {
						for (int i = 0; i < XmlVal.getOptions().size(); i++) {
							if (setVal.equals(XmlVal.getOptions().get(i))) {
								x.setDate(suffix, XmlVal.getOptionsValue().get(i));
								break;
							}
						}
					}
					break;
				} else {
					x.setDate(suffix, setVal);
					break;
				}
			} else
				continue;
		}

		return entityList;
	}

}
