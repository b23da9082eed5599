/*
 * Holds one live-list item as thirty-two String fields, each with a getter and a setter that
 * returns this, so several fields can be set in one chained expression. The class is Serializable,
 * so whole instances can pass through Java serialization. No serialVersionUID is declared, so the
 * runtime derives one from the class shape, and adding, removing or renaming fields changes it.
 * Nothing validates or converts the values.
 */
package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

public class LiveListEntry implements Serializable {

    /**
     * Flags such as islive, isvideo, ismic, ishot and isrecommend are strings too, so tests must
     * compare text rather than booleans, and a field that is never set is null.
     */
    private String uid;
    private String showid;
    private String islive;
    /**
     * starttime and starttimeText are stored separately; setting one never updates the other.
     */
    private String starttime;
    private String title;
    /**
     * province and city are separate strings, and no shared format rule is enforced here.
     */
    private String province;
    private String city;
    /**
     * stream, pull and pkstream are plain strings; the class does not combine or check them.
     */
    private String stream;
    private String thumb;
    private String pull;
    /**
     * lng and lat are strings, so distance or map math needs them parsed to numbers first, and
     * parsing a field that was never set fails on null.
     */
    private String lng;
    private String lat;
    private String type;
    private String typeVal;
    private String isvideo;
    private String wyCid;
    private String gameAction;
    private String bankerCoin;
    /**
     * goodnum, bankerCoin and hotvotes are also text; sorting them by number needs parsing, since
     * string order puts "10" before "9".
     */
    private String goodnum;
    private String anyway;
    /**
     * liveclassid is text like the rest, so matching it against a numeric class id means
     * converting one side.
     */
    private String liveclassid;
    private String hotvotes;
    private String pkuid;
    private String pkstream;
    private String ismic;
    private String ishot;
    private String isrecommend;
    private String deviceinfo;
    private String iszbyy;
    /**
     * ticketId stays null until set; nothing here requires it before other fields are used.
     */
    private String ticketId;
    /**
     * The field is named getWechatPrice, so its accessors come out as getGetWechatPrice and
     * setGetWechatPrice.
     */
    private String getWechatPrice;
    private String starttimeText;



    /**
     * Getters return the stored reference directly; since every field is an immutable String,
     * callers cannot change the entry through them.
     */
    public String getUid() {
        return uid;
    }

    /**
     * Chained setters change and return the same instance, so a builder-style chain does not
     * create a copy.
     */
    public LiveListEntry setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getShowid() {
        return showid;
    }

    public LiveListEntry setShowid(String showid) {
        this.showid = showid;
        return this;
    }

    public String getIslive() {
        return islive;
    }

    public LiveListEntry setIslive(String islive) {
        this.islive = islive;
        return this;
    }

    public String getStarttime() {
        return starttime;
    }

    public LiveListEntry setStarttime(String starttime) {
        this.starttime = starttime;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public LiveListEntry setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public LiveListEntry setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public LiveListEntry setCity(String city) {
        this.city = city;
        return this;
    }

    public String getStream() {
        return stream;
    }

    public LiveListEntry setStream(String stream) {
        this.stream = stream;
        return this;
    }

    public String getThumb() {
        return thumb;
    }

    public LiveListEntry setThumb(String thumb) {
        this.thumb = thumb;
        return this;
    }

    public String getPull() {
        return pull;
    }

    public LiveListEntry setPull(String pull) {
        this.pull = pull;
        return this;
    }

    public String getLng() {
        return lng;
    }

    public LiveListEntry setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public String getLat() {
        return lat;
    }

    public LiveListEntry setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public String getType() {
        return type;
    }

    public LiveListEntry setType(String type) {
        this.type = type;
        return this;
    }

    public String getTypeVal() {
        return typeVal;
    }

    public LiveListEntry setTypeVal(String typeVal) {
        this.typeVal = typeVal;
        return this;
    }

    public String getIsvideo() {
        return isvideo;
    }

    public LiveListEntry setIsvideo(String isvideo) {
        this.isvideo = isvideo;
        return this;
    }

    public String getWyCid() {
        return wyCid;
    }

    public LiveListEntry setWyCid(String wyCid) {
        this.wyCid = wyCid;
        return this;
    }

    public String getGameAction() {
        return gameAction;
    }

    public LiveListEntry setGameAction(String gameAction) {
        this.gameAction = gameAction;
        return this;
    }

    public String getBankerCoin() {
        return bankerCoin;
    }

    public LiveListEntry setBankerCoin(String bankerCoin) {
        this.bankerCoin = bankerCoin;
        return this;
    }

    public String getGoodnum() {
        return goodnum;
    }

    /**
     * Like the other setters, this one assigns the value and then returns this for chaining.
     */
    public LiveListEntry setGoodnum(String goodnum) {
        this.goodnum = goodnum;

        return this;
    }

    public String getAnyway() {
        return anyway;
    }

    public LiveListEntry setAnyway(String anyway) {
        this.anyway = anyway;
        return this;
    }

    public String getLiveclassid() {
        return liveclassid;
    }

    public LiveListEntry setLiveclassid(String liveclassid) {
        this.liveclassid = liveclassid;
        return this;
    }

    public String getHotvotes() {
        return hotvotes;
    }

    public LiveListEntry setHotvotes(String hotvotes) {
        this.hotvotes = hotvotes;
        return this;
    }

    public String getPkuid() {
        return pkuid;
    }

    public LiveListEntry setPkuid(String pkuid) {
        this.pkuid = pkuid;
        return this;
    }

    public String getPkstream() {
        return pkstream;
    }

    public LiveListEntry setPkstream(String pkstream) {
        this.pkstream = pkstream;
        return this;
    }

    public String getIsmic() {
        return ismic;
    }

    public LiveListEntry setIsmic(String ismic) {
        this.ismic = ismic;
        return this;
    }

    public String getIshot() {
        return ishot;
    }

    public LiveListEntry setIshot(String ishot) {
        this.ishot = ishot;
        return this;
    }

    public String getIsrecommend() {
        return isrecommend;
    }

    public LiveListEntry setIsrecommend(String isrecommend) {
        this.isrecommend = isrecommend;
        return this;
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public LiveListEntry setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
        return this;
    }

    public String getIszbyy() {
        return iszbyy;
    }

    public LiveListEntry setIszbyy(String iszbyy) {
        this.iszbyy = iszbyy;
        return this;
    }

    public String getTicketId() {
        return ticketId;
    }

    public LiveListEntry setTicketId(String ticketId) {
        this.ticketId = ticketId;
        return this;
    }

    public String getGetWechatPrice() {
        return getWechatPrice;
    }

    public LiveListEntry setGetWechatPrice(String getWechatPrice) {
        this.getWechatPrice = getWechatPrice;
        return this;
    }

    public String getStarttimeText() {
        return starttimeText;
    }

    /**
     * The last setter also returns this, so a chain may end on any setter.
     */
    public LiveListEntry setStarttimeText(String starttimeText) {
        this.starttimeText = starttimeText;
        return this;
    }
}
