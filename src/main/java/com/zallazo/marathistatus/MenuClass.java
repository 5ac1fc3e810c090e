package com.zallazo.marathistatus;

/**
 * One status row read by MyDatabase.getStatuses.
 */
public class MenuClass {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
