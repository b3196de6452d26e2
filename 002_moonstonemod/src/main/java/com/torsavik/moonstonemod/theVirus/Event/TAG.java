package com.torsavik.moonstonemod.theVirus.Event;

import com.torsavik.moonstonemod.init.InIt;

import java.util.ArrayList;

/**
 * A shared, mutable static list that starts empty; nothing in this class adds to it.
 */
public class TAG {
    public static ArrayList<InIt> items = new ArrayList<>();
}
