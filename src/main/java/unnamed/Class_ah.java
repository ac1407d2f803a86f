/*
 * String helpers: numbered placeholder substitution, copying a Vector into an array, and boolean
 * parsing.
 */
package unnamed;

import java.util.Vector;

public final class Class_ah {

    public static String sub_396(String src, String[] args) {
        for (int i = 0; i < args.length; i++) {
            // Replaces every "%0s", "%1s", and so on, with the matching entry of args, in order.
            src = sub_409(src, "%" + i + "s", args[i]);
        }

        src = sub_409(src, "%s", "s");
        return src;
    }

    public static String sub_409(String str, String pat, String val) {
        // A null value is inserted as empty text.
        if (val == null) {
            val = "";
        }

        int idx;
        while ((idx = str.indexOf(pat)) != -1) {
            str = str.substring(0, idx) + val + str.substring(idx + pat.length());
        }
        return str;
    }

    public static String[] sub_486(Vector v) {
        String[] args = new String[v.size()];
        // copyInto throws ArrayStoreException if any element is not a String.
        v.copyInto(args);
        return args;
    }

    public static boolean sub_4af(String s) {
        // Only "true" or "1" give true; null gives false.
        return "true".equals(s) || "1".equals(s);
    }

}
