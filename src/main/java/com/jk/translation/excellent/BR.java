/*
 * Numbers the bindable property names 0 to 7, with 0 for _all; InnerBrLookup in
 * DataBinderMapperImpl maps them back to names.
 */
package com.jk.translation.excellent;

public class BR {
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int bool = 2;
    public static final int date = 3;
    public static final int message = 4;
    public static final int onClick = 5;
    public static final int status = 6;
    public static final int title = 7;
}
