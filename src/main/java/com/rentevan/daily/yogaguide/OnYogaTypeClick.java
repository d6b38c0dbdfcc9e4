package com.rentevan.daily.yogaguide;

public interface OnYogaTypeClick
{
    /**
     * Tap callback carrying the category, the row position and the row's name.
     */
    void YogaClick(int case_position,int pos, String title);
}
