package com.rentevan.daily.yogaguide;

public interface OnYogaTypeClick
{
    /**
     * Tap callback carrying a position, a from value and a subcategory id.
     */
    void YogaClick(int pos,int from, String subcatid);
}
