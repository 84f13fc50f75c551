/*
 * Builds one XML config document from a list of XmlConfigBean items and returns it as a UTF-8
 * string. Each item feeds one section under the sys root by fixed position: index 0 gives uid, 1
 * gives gid, 2 ui, 3 admin, 4 talk, 5 sip, 6 ad, 7 dnps, 8 stun, 9 volume, 10 panel, 11 gps and 12
 * lan. Each element text comes from one getter of its item. Any exception, including a list with
 * fewer than 13 items, is caught and yields an empty string.
 */
package com.ixdavo.yunduijiang.utils;

import android.util.Xml;

import com.ixdavo.yunduijiang.bean.XmlConfigBean;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class CreateConfigUtils {
    public static String getXmlString(List<XmlConfigBean> xconflist) {
        // Stays empty unless the whole document is written and decoded without an exception.
        String result = "";
        XmlSerializer xs = Xml.newSerializer();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            xs.setOutput(out, "utf-8");
            // Writes an XML declaration with UTF-8 encoding and standalone set to true before the
            // root element.
            xs.startDocument("utf-8", true);
            // Every section below is a child of this sys element, and the root is closed just
            // before endDocument.
            xs.startTag(null, "sys");

            xs.startTag(null, "uid");
            // Only the getter that belongs to its section is read from each item. Item 0 supplies
            // uid alone, and item 1 supplies gid alone.
            xs.text(xconflist.get(0).getUid());
            xs.endTag(null, "uid");

            xs.startTag(null, "gid");
            xs.text(xconflist.get(1).getGid());
            xs.endTag(null, "gid");

            xs.startTag(null, "ui");
            xs.startTag(null, "version");
            // Item 2 supplies the version text, nested inside ui.
            xs.text(xconflist.get(2).getVersion());
            xs.endTag(null, "version");
            xs.endTag(null, "ui");

            xs.startTag(null, "admin");
            xs.startTag(null, "passwd");
            // The admin passwd comes from item 3. The talk and sip sections each write their own
            // passwd element from items 4 and 5.
            xs.text(xconflist.get(3).getPasswd());
            xs.endTag(null, "passwd");
            xs.endTag(null, "admin");

            //talk
            xs.startTag(null, "talk");
            xs.startTag(null, "building");
            // Every element in talk, from building through mode, is read from the same item at
            // index 4.
            xs.text(xconflist.get(4).getBuilding());
            xs.endTag(null, "building");

            xs.startTag(null, "unit");
            xs.text(xconflist.get(4).getUnit());
            xs.endTag(null, "unit");

            xs.startTag(null, "floor");
            xs.text(xconflist.get(4).getFloor());
            xs.endTag(null, "floor");

            xs.startTag(null, "family");
            xs.text(xconflist.get(4).getFamily());
            xs.endTag(null, "family");

            xs.startTag(null, "dcode");
            xs.text(xconflist.get(4).getDcode());
            xs.endTag(null, "dcode");

            xs.startTag(null, "sync");
            xs.text(xconflist.get(4).getSync());
            xs.endTag(null, "sync");

            xs.startTag(null, "server");
            xs.text(xconflist.get(4).getServer());
            xs.endTag(null, "server");

            xs.startTag(null, "passwd");
            xs.text(xconflist.get(4).getPasswd());
            xs.endTag(null, "passwd");

            xs.startTag(null, "timeout");
            xs.text(xconflist.get(4).getTimeout());
            xs.endTag(null, "timeout");

            xs.startTag(null, "auto_msg");
            xs.text(xconflist.get(4).getAuto_msg());
            xs.endTag(null, "auto_msg");

            xs.startTag(null, "auto_answer");
            xs.text(xconflist.get(4).getAuto_answer());
            xs.endTag(null, "auto_answer");

            xs.startTag(null, "mode");
            xs.text(xconflist.get(4).getMode());
            xs.endTag(null, "mode");
            xs.endTag(null, "talk");

            //talk end&sip
            xs.startTag(null, "sip");
            xs.startTag(null, "ex_enable");
            // Every sip element is read from item 5. The ex_slv and ex_slv_url elements are
            // written as pairs 0 to 3, and each pair has its own getters.
            xs.text(xconflist.get(5).getEx_enable());
            xs.endTag(null, "ex_enable");

            xs.startTag(null, "call_center");
            xs.text(xconflist.get(5).getCall_center());
            xs.endTag(null, "call_center");

            xs.startTag(null, "proxy");
            xs.text(xconflist.get(5).getProxy());
            xs.endTag(null, "proxy");

            xs.startTag(null, "realm");
            xs.text(xconflist.get(5).getRealm());
            xs.endTag(null, "realm");

            xs.startTag(null, "ex_user");
            xs.text(xconflist.get(5).getEx_user());
            xs.endTag(null, "ex_user");

            xs.startTag(null, "passwd");
            xs.text(xconflist.get(5).getPasswd());
            xs.endTag(null, "passwd");

            xs.startTag(null, "nvideo");
            xs.text(xconflist.get(5).getNvideo());
            xs.endTag(null, "nvideo");

            xs.startTag(null, "host2id");
            xs.text(xconflist.get(5).getHost2id());
            xs.endTag(null, "host2id");

            xs.startTag(null, "ex_slv0");
            xs.text(xconflist.get(5).getEx_slv0());
            xs.endTag(null, "ex_slv0");

            xs.startTag(null, "ex_slv_url0");
            xs.text(xconflist.get(5).getEx_slv_url0());
            xs.endTag(null, "ex_slv_url0");

            xs.startTag(null, "ex_slv1");
            xs.text(xconflist.get(5).getEx_slv1());
            xs.endTag(null, "ex_slv1");

            xs.startTag(null, "ex_slv_url1");
            xs.text(xconflist.get(5).getEx_slv_url1());
            xs.endTag(null, "ex_slv_url1");

            xs.startTag(null, "ex_slv2");
            xs.text(xconflist.get(5).getEx_slv2());
            xs.endTag(null, "ex_slv2");

            xs.startTag(null, "ex_slv_url2");
            xs.text(xconflist.get(5).getEx_slv_url2());
            xs.endTag(null, "ex_slv_url2");

            xs.startTag(null, "ex_slv3");
            xs.text(xconflist.get(5).getEx_slv3());
            xs.endTag(null, "ex_slv3");

            xs.startTag(null, "ex_slv_url3");
            xs.text(xconflist.get(5).getEx_slv_url3());
            xs.endTag(null, "ex_slv_url3");
            xs.endTag(null, "sip");

            //sip end & ad
            xs.startTag(null, "ad");
            xs.startTag(null, "gid");
            // The ad section reads item 6. Its gid and proxy are separate from the top-level gid
            // of item 1 and the sip proxy of item 5.
            xs.text(xconflist.get(6).getGid());
            xs.endTag(null, "gid");

            xs.startTag(null, "proxy");
            xs.text(xconflist.get(6).getProxy());
            xs.endTag(null, "proxy");

            xs.startTag(null, "gpsLatitude");
            xs.text(xconflist.get(6).getGpsLatitude());
            xs.endTag(null, "gpsLatitude");

            xs.startTag(null, "gpsLongitude");
            xs.text(xconflist.get(6).getGpsLongitude());
            xs.endTag(null, "gpsLongitude");

            xs.startTag(null, "mute");
            xs.text(xconflist.get(6).getMute());
            xs.endTag(null, "mute");

            xs.endTag(null, "ad");
            //ad end && dnps
            xs.startTag(null, "dnps");
            xs.startTag(null, "proxy");
            // The dnps section reads proxy and url from item 7.
            xs.text(xconflist.get(7).getProxy());
            xs.endTag(null, "proxy");

            xs.startTag(null, "url");
            xs.text(xconflist.get(7).getUrl());
            xs.endTag(null, "url");

            xs.endTag(null, "dnps");
            //dnps end & stun
            xs.startTag(null, "stun");
            xs.startTag(null, "ip");
            // The stun ip and port come from item 8, while the ip inside lan comes from item 12.
            xs.text(xconflist.get(8).getIp());
            xs.endTag(null, "ip");

            xs.startTag(null, "port");
            xs.text(xconflist.get(8).getPort());
            xs.endTag(null, "port");

            xs.endTag(null, "stun");
            //stun end & volume
            xs.startTag(null, "volume");
            xs.startTag(null, "talk");
            // This talk element is nested inside volume and holds item 9's value. It is separate
            // from the talk section written from item 4.
            xs.text(xconflist.get(9).getTalk());
            xs.endTag(null, "talk");

            xs.startTag(null, "cue_tone");
            xs.text(xconflist.get(9).getCue_tone());
            xs.endTag(null, "cue_tone");
            xs.endTag(null, "volume");

            //volume end & panel
            xs.startTag(null, "panel");
            xs.startTag(null, "mode");
            // The panel section reads mode and index from item 10, and that mode is separate from
            // the talk mode of item 4.
            xs.text(xconflist.get(10).getMode());
            xs.endTag(null, "mode");

            xs.startTag(null, "index");
            xs.text(xconflist.get(10).getIndex());
            xs.endTag(null, "index");

            xs.endTag(null, "panel");
            //panel end
            xs.startTag(null, "gps");
            // gps is a single element directly under sys, filled from item 11.
            xs.text(xconflist.get(11).getGps());
            xs.endTag(null, "gps");

            //lan
            xs.startTag(null, "lan");

            xs.startTag(null, "dhcp");
            // Every lan element, from dhcp through dns, comes from item 12, the highest index
            // read. The list therefore needs at least 13 items.
            xs.text(xconflist.get(12).getDhcp());
            xs.endTag(null, "dhcp");

            xs.startTag(null, "ip");
            xs.text(xconflist.get(12).getIp());
            xs.endTag(null, "ip");

            xs.startTag(null, "mask");
            xs.text(xconflist.get(12).getMask());
            xs.endTag(null, "mask");

            xs.startTag(null, "gateway");
            xs.text(xconflist.get(12).getGateway());
            xs.endTag(null, "gateway");

            xs.startTag(null, "dns");
            xs.text(xconflist.get(12).getDns());
            xs.endTag(null, "dns");

            xs.endTag(null, "lan");
            //lan end

            xs.endTag(null, "sys");
            // Ends the document, closing any still-open tags and flushing the serializer into the
            // byte stream before the bytes are read.
            xs.endDocument();
            // Decodes the bytes with the same UTF-8 encoding that setOutput used.
            result = new String(out.toByteArray(), "utf-8");
        } catch (Exception e) {
            // The stack trace is printed and the method still returns, with the empty string it
            // started with.
            e.printStackTrace();
        }
        return result;
    }
}
