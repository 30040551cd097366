package com.bellelin.arch.model.bean;

import java.io.Serializable;

/**
 * The logged-in user, as the server returns it and as SPUtils stores it (Gson). vipGrade 0 is a
 * plain user, 1 a VIP and 2 a senior VIP.
 */
public class UserBean implements Serializable {
    /**
     * Gson matches JSON keys by these field names, so renaming one drops that value from server
     * replies and stored users.
     */
    private int userId;
    private String token;
    private String nickName;
    private String headUrl;
    private int vipGrade;
    /**
     * "yyyy-MM-dd HH:mm:ss" of the end of the membership.
     */
    private String vipEndTime;

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    /**
     * True for grade 1 and 2.
     */
    public boolean isVIP() {
        return vipGrade > 0;
    }

    public boolean isSeniorVIP() {
        // True only from grade 2 up.
        return vipGrade > 1;
    }

    /**
     * "会员到期：2026-12-31", the date part of vipEndTime; empty when the server sent none.
     */
    public String vipDueDate() {
        if (vipEndTime == null || vipEndTime.isEmpty()) return "";
        // The part before the first space, e.g. "2026-12-31 23:59:59" gives "2026-12-31"; a value
        // without a space is used whole.
        return "会员到期：" + vipEndTime.split(" ")[0];
    }
}
