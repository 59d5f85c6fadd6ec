/*
 * Holds a set of app configuration values: links, purchase strings, counts, prize amounts and
 * ordering numbers, plus a nested AppVersionModel. The fields are package-private so
 * ConfigModel$$Parcelable can read and write them directly. That class builds instances through
 * the implicit no-argument constructor, so adding a constructor with parameters needs a
 * no-argument one kept alongside it. Getters and setters only copy values and do no checks.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

import org.parceler.Parcel;

@Parcel
public class ConfigModel implements BaseModel {
    /**
     * Null until set; written and read through AppVersionModel$$Parcelable rather than as a plain
     * value.
     */
    AppVersionModel appVersion;
    String baseUrl;
    /**
     * Crosses a Parcel as the int 1 or 0.
     */
    boolean bannerAutoSwitch;
    /**
     * The three buy values are strings, not numbers, and default to null.
     */
    String buyValue1;
    String buyValue2;
    String buyValue3;
    int firstBubble;
    int instagramValue;
    int inviteValue;
    String baseUrlInvite;
    /**
     * The capitalised field names are used as they are by the parcel wrapper, so renaming them
     * means changing that class too.
     */
    int MathSeasonPrize;
    int orderShowCheshmakAds;
    int orderShowTapselAds;
    int rateValue;
    int seasonCount;
    int TestSeasonPrize;
    int VideoValue;
    int WordSeasonPrize;

    public int getOrderShowCheshmakAds() {
        return orderShowCheshmakAds;
    }

    public void setOrderShowCheshmakAds(int orderShowCheshmakAds) {
        this.orderShowCheshmakAds = orderShowCheshmakAds;
    }

    public int getOrderShowTapselAds() {
        return orderShowTapselAds;
    }

    public void setOrderShowTapselAds(int orderShowTapselAds) {
        this.orderShowTapselAds = orderShowTapselAds;
    }

    public boolean isBannerAutoSwitch() {
        return bannerAutoSwitch;
    }

    public void setBannerAutoSwitch(boolean bannerAutoSwitch) {
        this.bannerAutoSwitch = bannerAutoSwitch;
    }

    public int getInstagramValue() {
        return instagramValue;
    }

    public void setInstagramValue(int value) {
        this.instagramValue = value;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrlInvite() {
        return baseUrlInvite;
    }

    /**
     * The parameter is named baseUrl but sets baseUrlInvite, leaving baseUrl itself untouched.
     */
    public void setBaseUrlInvite(String baseUrl) {
        this.baseUrlInvite = baseUrl;
    }

    public int getTestSeasonPrize() {
        return TestSeasonPrize;
    }

    public void setTestSeasonPrize(int testSeasonPrize) {
        this.TestSeasonPrize = testSeasonPrize;
    }

    public int getWordSeasonPrize() {
        return WordSeasonPrize;
    }

    public void setWordSeasonPrize(int wordSeasonPrize) {
        this.WordSeasonPrize = wordSeasonPrize;
    }

    public int getMathSeasonPrize() {
        return MathSeasonPrize;
    }

    public void setMathSeasonPrize(int mathSeasonPrize) {
        this.MathSeasonPrize = mathSeasonPrize;
    }

    public int getSeasonCount() {
        return seasonCount;
    }

    public void setSeasonCount(int seasonCount) {
        this.seasonCount = seasonCount;
    }

    public int getVideoValue() {
        return VideoValue;
    }

    /**
     * Assigns without this because the parameter name differs only in case from the field.
     */
    public void setVideoValue(int videoValue) {
        VideoValue = videoValue;
    }

    public int getInviteValue() {
        return inviteValue;
    }

    public void setInviteValue(int inviteValue) {
        this.inviteValue = inviteValue;
    }

    public int getFirstBubble() {
        return firstBubble;
    }

    public void setFirstBubble(int firstBubble) {
        this.firstBubble = firstBubble;
    }

    public int getRateValue() {
        return rateValue;
    }

    public void setRateValue(int rateValue) {
        this.rateValue = rateValue;
    }

    public AppVersionModel getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionModel appVersion) {
        this.appVersion = appVersion;
    }

    public String getBuyValue1() {
        return buyValue1;
    }

    public void setBuyValue1(String buyValue1) {
        this.buyValue1 = buyValue1;
    }

    public String getBuyValue2() {
        return buyValue2;
    }

    public void setBuyValue2(String buyValue2) {
        this.buyValue2 = buyValue2;
    }

    public String getBuyValue3() {
        return buyValue3;
    }

    public void setBuyValue3(String buyValue3) {
        this.buyValue3 = buyValue3;
    }
}
