package com.galvatix.sandbox.home.bean;

/**
 * A row of the favourite positions list. FavoritePosAct fills it from a saved position: the record
 * id in createdAt, the address in tag, the coordinate type in count, latitude and longitude as text
 * in name and address, the remark in title and the save time in duration.
 */
public class RouteInfoBean {

    private Long createdAt;
    private String tag;
    private int count;
    private String name;
    private String address;
    private String title;
    private long duration;

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
