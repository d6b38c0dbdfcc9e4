package com.rentevan.daily.yogaguide.DataClass;

/**
 * One row of a pose list: the pose's name and its picture's drawable id, kept as a string.
 */
public class SubTypesOfYogaData {
    String name;
    String img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
