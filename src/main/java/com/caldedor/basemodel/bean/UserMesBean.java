/*
 * Holds a user profile as snake_case fields, almost all mirrored one-to-one by accessors.
 * getAvatar is the one getter that reads shared state: when its own avatar is empty, it returns
 * the avatar from the user info held by the UserManage singleton, if that exists. Experience, box
 * level and today's progress are separate ints, and no derived values are computed here.
 */
package com.caldedor.basemodel.bean;

import android.text.TextUtils;

import com.caldedor.basemodel.util.UserManage;

/**
 * User profile fields. Times are plain ints, the numeric IP a long, and only getAvatar has extra logic.
 */
public class UserMesBean {

    private int id;
    private String mobile;
    private String nickname;
    private String avatar;
    /**
     * Stored as an int code; this class defines no allowed values.
     */
    private int first_reg_type;
    private String ip;
    /**
     * A long, as an IPv4 address from 128.0.0.0 up is larger than an int holds.
     */
    private long ip_long;
    private String finger;
    /**
     * create_time and update_time are neither compared nor validated, so update_time may be
     * earlier than create_time.
     */
    private int create_time;
    private int update_time;
    /**
     * A flag kept as an int rather than a boolean, so readers compare it against numbers.
     */
    private int is_realname;
    /**
     * Current and next experience points are independent. Nothing here keeps points below the next
     * threshold or recomputes experience_level when points change.
     */
    private int experience_points;
    private int experience_next_points;
    private int experience_level;
    private int experience_box_level;
    /**
     * An int, so balance carries no fractional part, unlike the float money limits in AppInitBean.
     */
    private int balance;
    private int experience_box_level_today;
    private int experience_points_today;
    /**
     * Another int flag; it is read and written on its own, with no link to
     * experience_points_today.
     */
    private int experience_points_today_is_receive;

    public int getExperience_points_today_is_receive() {
        return experience_points_today_is_receive;
    }

    public void setExperience_points_today_is_receive(int experience_points_today_is_receive) {
        this.experience_points_today_is_receive = experience_points_today_is_receive;
    }

    public int getExperience_points_today() {
        return experience_points_today;
    }

    public void setExperience_points_today(int experience_points_today) {
        this.experience_points_today = experience_points_today;
    }

    public int getExperience_box_level_today() {
        return experience_box_level_today;
    }

    public void setExperience_box_level_today(int experience_box_level_today) {
        this.experience_box_level_today = experience_box_level_today;
    }

    public int getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(int is_realname) {
        this.is_realname = is_realname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        // isEmpty covers both null and "". Example: avatar "" with a stored user whose avatar is
        // "a.png" returns "a.png". With no stored user, it returns "" unchanged. getUserinfo is
        // called twice: once to test and once to read.
        if (TextUtils.isEmpty(avatar) && UserManage.getInstance().getUserinfo() != null) {
            return UserManage.getInstance().getUserinfo().getAvatar();
        }
        return avatar;
    }

    /**
     * Stores the value as given; setting null or "" makes getAvatar fall back to the stored user
     * info again.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFirst_reg_type() {
        return first_reg_type;
    }

    public void setFirst_reg_type(int first_reg_type) {
        this.first_reg_type = first_reg_type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public long getIp_long() {
        return ip_long;
    }

    public void setIp_long(long ip_long) {
        this.ip_long = ip_long;
    }

    public String getFinger() {
        return finger;
    }

    public void setFinger(String finger) {
        this.finger = finger;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getExperience_points() {
        return experience_points;
    }

    public void setExperience_points(int experience_points) {
        this.experience_points = experience_points;
    }

    public int getExperience_next_points() {
        return experience_next_points;
    }

    public void setExperience_next_points(int experience_next_points) {
        this.experience_next_points = experience_next_points;
    }

    public int getExperience_level() {
        return experience_level;
    }

    public void setExperience_level(int experience_level) {
        this.experience_level = experience_level;
    }

    public int getExperience_box_level() {
        return experience_box_level;
    }

    public void setExperience_box_level(int experience_box_level) {
        this.experience_box_level = experience_box_level;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
