/*
 * Describes one box entry as snake_case fields: type, level requirement, unlock and receive flags,
 * amounts, a title and an icon. It only stores values; nothing links one field to another.
 */
package com.caldedor.basemodel.bean;

public class OpenBoxBeanV2 {

    private int event_type;
    /**
     * Amounts are floats, so decimal values such as 0.1 are approximate in their last digits.
     */
    private float max_amount;
    /**
     * points and schedule are strings, so numeric use needs parsing by the caller, which must
     * allow for null.
     */
    private String points;
    private String schedule;
    private String title;
    /**
     * The boolean getters are named isIs_… because the bean convention prepends "is" to the field
     * name; under Gson-style mapping the keys stay is_unlock and is_receive.
     */
    private boolean is_unlock;
    private int level;
    /**
     * level and level_need are stored separately, and nothing here compares them. Whether a level
     * is reached is decided by callers.
     */
    private int level_need;
    private int type;
    private boolean is_receive;
    private float amount;
    private String icon;

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public float getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(float max_amount) {
        this.max_amount = max_amount;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIs_unlock() {
        return is_unlock;
    }

    public void setIs_unlock(boolean is_unlock) {
        this.is_unlock = is_unlock;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel_need() {
        return level_need;
    }

    public void setLevel_need(int level_need) {
        this.level_need = level_need;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isIs_receive() {
        return is_receive;
    }

    public void setIs_receive(boolean is_receive) {
        this.is_receive = is_receive;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
