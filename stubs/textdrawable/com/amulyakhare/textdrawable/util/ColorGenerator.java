package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the TextDrawable library's colour picker: the same key always gets the same colour
 * of a fixed palette.
 */
public class ColorGenerator {

    public static ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xffc62828, 0xff6a1b9a, 0xff283593, 0xff0277bd,
            0xff00695c, 0xff558b2f, 0xffef6c00, 0xff4e342e));

    private final List<Integer> colors;

    private ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        return colors.get(Math.floorMod(key.hashCode(), colors.size()));
    }
}
