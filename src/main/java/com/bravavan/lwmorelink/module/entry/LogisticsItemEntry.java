/*
 * Holds one shipment tracking record as four text fields with plain accessors. It also offers a
 * static lookup that turns a numeric status code string into a Chinese display label. The lookup
 * needs no instance, so callers use it without building an entry.
 */
package com.bravavan.lwmorelink.module.entry;

public class LogisticsItemEntry {
    /**
     * Fields start with a capital letter, so each setter's lowercase parameter is a distinct name
     * and the plain assignment needs no this prefix.
     */
    private String Action;
    private String AcceptStation;
    private String AcceptTime;
    private String Location;

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getAcceptStation() {
        return AcceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        AcceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        AcceptTime = acceptTime;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    /**
     * Matches the exact code string, so "201" and "2" give different labels, while a variant like
     * " 2" or "02" falls to the default. A null status throws NullPointerException, because
     * switching on a null String does.
     */
    public static String getLogisticsStatusName(String status) {
        // unknown codes fall back to "no tracking info"
        String statusName = "暂无轨迹信息";
        switch (status) {
            case "0":
                statusName = "暂无轨迹信息";
                break;
            case "1":
                statusName = "已揽收";
                break;
            case "2":
                statusName = "在途中";
                break;
            case "201":
                statusName = "到达派件城市";
                break;
            case "202":
                statusName = "派件中";
                break;
            case "211":
                statusName = "已放入快递柜或驿站";
                break;
            case "3":
                statusName = "已签收";
                break;
            case "301":
                statusName = "正常签收";
                break;
            case "302":
                statusName = "派件异常后最终签收";
                break;
            case "304":
                statusName = "代收签收";
                break;
            case "311":
                statusName = "快递柜或驿站签收";
                break;
            case "4":
                statusName = "问题件";
                break;
            case "401":
                statusName = "发货无信息";
                break;
            case "402":
                statusName = "超时未签收";
                break;
            case "403":
                statusName = "超时未更新";
                break;
            case "404":
                statusName = "拒收(退件)";
                break;
            case "405":
                statusName = "派件异常";
                break;
            case "406":
                statusName = "退货签收";
                break;
            case "407":
                statusName = "退货未签收";
                break;
            case "412":
                statusName = "快递柜或驿站超时未取";
                break;
            // The default keeps the initial label, so codes such as "303" or "5" return the same
            // text as "0".
            default:
                break;
        }
        return statusName;
    }
}
