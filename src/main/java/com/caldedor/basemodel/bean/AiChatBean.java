package com.caldedor.basemodel.bean;

import java.io.Serializable;

/**
 * An AI chat partner: its profile, the last message and unread count of the session, and the
 * statistics keys of a click and an unlock. is_unlock 1 means the session still needs an ad to
 * unlock. Serializable, as it is passed to the chat screen in an intent.
 */
public class AiChatBean implements Serializable {
    private int id;
    private String name;
    private String avatar;
    private int age;
    private String area;
    private String career;
    private String character;
    private String content;
    private int unread;
    private int is_unlock;
    /**
     * The statistics keys of a click and an unlock of this partner.
     */
    private int clickID;
    private int unlockID;
    /**
     * Whether the row's delete menu is open; list state only, public for the list to reset.
     */
    public boolean openDel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getCareer() {
        return career;
    }

    public String getCharacter() {
        return character;
    }

    public String getContent() {
        return content;
    }

    public int getUnread() {
        return unread;
    }

    public int getIs_unlock() {
        return is_unlock;
    }

    public int getClickID() {
        return clickID;
    }

    public int getUnlockID() {
        return unlockID;
    }

    public boolean isOpenDel() {
        return openDel;
    }

    public void setOpenDel(boolean openDel) {
        this.openDel = openDel;
    }
}
