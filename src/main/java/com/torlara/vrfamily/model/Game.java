/*
 * Holds a game's name, logo, id and time as strings; getIcon returns the logo field.
 */
package com.torlara.vrfamily.model;

public class Game {
    private String name;
    private String logo;
    private String id;
    private String time;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return logo;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }
}
