/*
 * Joins strings with the separator only between items: [a, b, c] with "," gives "a,b,c", and an
 * empty list gives "".
 */
package com.velbevel.snzzxn.utils;

import java.util.List;

public class Lists {
    public static String listToString(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(separator);
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
